/*
 * Forwards a click on a device row's toggle label to showToggleConfirm, so a tap first opens a
 * confirmation dialog instead of sending a command.
 */
package com.garsavia.wekuang.device.view;

import android.view.View;

class PowerClickListener implements View.OnClickListener {
    final DeviceItemView_ item;

    PowerClickListener(DeviceItemView_ deviceItemView_) {
        item = deviceItemView_;
    }

    @Override
    public void onClick(View view) {
        item.showToggleConfirm();
    }
}
