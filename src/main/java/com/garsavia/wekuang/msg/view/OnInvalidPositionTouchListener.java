/*
 * Callback for grid touches that hit no cell; returning true consumes them.
 */
package com.garsavia.wekuang.msg.view;

public interface OnInvalidPositionTouchListener {

    boolean onInvalidPositionTouch(int action);
}
