/*
 * Receives the result of the statistics request and passes it to the fragment for display.
 */
package com.garsavia.wekuang.device.detail;

import com.garsavia.wekuang.api.RequestCallback;
import com.garsavia.wekuang.entity.ContactItem;

class HistoryDataCallback implements RequestCallback {

	final DeviceHistoryLogFragment fragment;

	HistoryDataCallback(DeviceHistoryLogFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Object obj) {
		// The result object is cast to ContactItem; any other type throws ClassCastException.
		showStats((ContactItem)obj);
	}
	
	/** 统计成功；页面已离开时不再显示 */
	public void showStats(ContactItem item){
		if (fragment.isFragmentActive()) {
			fragment.showStats(item);
		}
	}
	
	@Override
	public void onFailure(int code, String error) {
		
	}
}
