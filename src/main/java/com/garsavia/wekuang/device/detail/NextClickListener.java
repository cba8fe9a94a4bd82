/*
 * Forwards each click on its view to the activity's onNextClick.
 */
package com.garsavia.wekuang.device.detail;

import android.view.View;

class NextClickListener implements View.OnClickListener {
	final DeviceDetailActivity_ activity;

	NextClickListener(DeviceDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.onNextClick();
	}
}
