/*
 * Forwards a click on a device row's wrapper view to that row's openDetail, which opens the device
 * detail screen.
 */
package com.garsavia.wekuang.device.view;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final DeviceItemView_ item;

    DetailClickListener(DeviceItemView_ deviceItemView_) {
        item = deviceItemView_;
    }

    @Override
    public void onClick(View view) {
        item.openDetail();
    }
}
