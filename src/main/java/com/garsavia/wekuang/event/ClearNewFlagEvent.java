package com.garsavia.wekuang.event;

/**
 * 清除消息得new状态
 */
public class ClearNewFlagEvent {
}
