/*
 * Forwards each click on its view to the activity's onPrevClick, as wired in
 * DeviceDetailActivity_.onViewChanged.
 */
package com.garsavia.wekuang.device.detail;

import android.view.View;

class PrevClickListener implements View.OnClickListener {
	final DeviceDetailActivity_ activity;

	PrevClickListener(DeviceDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.onPrevClick();
	}
}
