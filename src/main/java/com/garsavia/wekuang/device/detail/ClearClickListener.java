package com.garsavia.wekuang.device.detail;

import android.view.View;

/**
 * Set on prevArrow; each click calls the fragment's showPreviousMonth, which reloads.
 */
class ClearClickListener implements View.OnClickListener {
	final DeviceHistoryLogFragment_ fragment;
	
	ClearClickListener(DeviceHistoryLogFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.showPreviousMonth();
	}
}
