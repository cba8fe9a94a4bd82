/*
 * Hands the message list loaded by the posts request to MineListFragment.showMessages, which
 * replaces the adapter's items.
 */
package com.garsavia.wekuang.device.detail;

import com.garsavia.wekuang.api.RequestCallback;

import java.util.List;

class MessageDataCallback implements RequestCallback {

	final MineListFragment fragment;

	MessageDataCallback(MineListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Object result) {
		// The untyped result is cast to a raw List.
		onMessages((List) result);
	}
	
	/** 获取数据成功 */
	public void onMessages(List msgs){
		fragment.showMessages(msgs);
	}

	@Override
	public void onFailure(int code, String error) {

	}
}
