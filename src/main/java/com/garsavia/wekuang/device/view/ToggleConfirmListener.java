/*
 * Sends the power command when the toggle dialog is confirmed, requesting the opposite of the
 * device's online state as read at click time.
 */
package com.garsavia.wekuang.device.view;

import android.content.DialogInterface;

class ToggleConfirmListener implements DialogInterface.OnClickListener {
    final DeviceItemView item;

    ToggleConfirmListener(DeviceItemView item) {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        item.sendPowerCommand(item.device.getDeviceId(), !item.device.isOnline());
    }
}
