/*
 * Opens MessageDetailActivity_ for the clicked row, passing the row's card id and device model.
 */
package com.garsavia.wekuang.device.detail;

import android.view.View;
import android.widget.AdapterView;

import com.garsavia.wekuang.model.NotifyMessage;
import com.garsavia.wekuang.msg.MessageDetailActivity_;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MineListFragment fragment;
	
	MessageItemClickListener(MineListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The message is read from the row view's tag rather than by position; a tag that is not a
		// NotifyMessage throws ClassCastException.
		NotifyMessage msg = (NotifyMessage) view.getTag();
		MessageDetailActivity_.createIntentBuilder(this.fragment.getActivity()).setCardId(msg.getCardId())
		.setDeviceModel(msg.getDeviceModel()).start();
	}
}
