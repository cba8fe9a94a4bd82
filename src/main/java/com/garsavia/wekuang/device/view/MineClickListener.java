/*
 * Forwards a click to the device row's openMine, which starts the mine activity for the row's
 * bound device.
 */
package com.garsavia.wekuang.device.view;

import android.view.View;

class MineClickListener implements View.OnClickListener {
    final DeviceItemView_ item;

    MineClickListener(DeviceItemView_ deviceItemView_) {
        item = deviceItemView_;
    }

    @Override
    public void onClick(View v) {
        item.openMine();
    }
}
