/*
 * Reads device totals and posts them as a RunDeviceInfoChangedEvent on the default EventBus;
 * onSuccess always receives null.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.event.RunDeviceInfoChangedEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 设备运行统计 实体类解析
 */
final class RunInfoRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) {
        return parseRunInfo(root);
    }

    public Void parseRunInfo(JSONObject jsonObject) {
        // No event is posted when total is missing or null; run defaults to 0 when it is absent.
        if (!jsonObject.isNull("total")) {
            // 设备总数与活动设备数
            int total = jsonObject.optInt("total");
            int run = jsonObject.optInt("run");
            // 发布通知
            EventBus.getDefault().post(new RunDeviceInfoChangedEvent(total, run));
        }
        return null;
    }
}
