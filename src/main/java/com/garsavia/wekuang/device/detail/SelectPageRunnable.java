/*
 * Holds the page index captured when it was posted, and passes it to the base showPage when the
 * main-thread handler runs it.
 */
package com.garsavia.wekuang.device.detail;

class SelectPageRunnable implements Runnable {
    final DeviceDetailActivity_ activity;
    final int position;

    SelectPageRunnable(DeviceDetailActivity_ activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        this.activity.callSuperShowPage(this.position);
    }
}
