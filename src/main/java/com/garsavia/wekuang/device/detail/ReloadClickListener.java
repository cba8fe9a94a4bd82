package com.garsavia.wekuang.device.detail;

import android.view.View;

/**
 * Set on nextArrow; each click calls the fragment's showNextMonth, which reloads.
 */
class ReloadClickListener implements View.OnClickListener {
	final DeviceHistoryLogFragment_ fragment;

	ReloadClickListener(DeviceHistoryLogFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.showNextMonth();
	}
}
