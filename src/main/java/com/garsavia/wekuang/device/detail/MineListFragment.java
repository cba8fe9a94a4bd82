/*
 * Lists the posts for one device and lets the user start a new one. initViews runs after listView
 * is bound; it creates the adapter, wires row clicks and loads posts through
 * PostApi.loadEquipmentPosts, and the callback passes the list to showMessages.
 */
package com.garsavia.wekuang.device.detail;

import android.widget.ListView;

import com.garsavia.wekuang.api.PostApi;
import com.garsavia.wekuang.common.BaseFragment;
import com.garsavia.wekuang.model.DeviceModel;
import com.garsavia.wekuang.msg.CommentActivity_;
import com.garsavia.wekuang.msg.adapter.DiscussMineAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MineListFragment extends BaseFragment {

    ListView listView;

	DeviceModel deviceModel;

	DiscussMineAdapter adapter;

	void initViews() {
		adapter = new DiscussMineAdapter(getActivity(), false, true);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		loadMessages();
	}

	/**
	 * Reloads immediately for the new device once the list is bound; before that, initViews loads.
	 */
	public void setDeviceModel(DeviceModel model) {
		this.deviceModel = model;
		if (adapter != null) {
			loadMessages();
		}
	}

	private void loadMessages() {
		// A new callback is made for each request; deviceModel must already be set from the
		// arguments or by setDeviceModel.
		PostApi.loadEquipmentPosts(getActivity(), deviceModel.getDeviceId(), new MessageDataCallback(this));
	}

	void showMessages(List msgs) {
		this.adapter.setItems(msgs);
	}

	void newDiscuss() {
		// Passes the current deviceModel, so the post is made for whichever device was set last.
		CommentActivity_.createIntentBuilder(getActivity()).setDeviceModel(deviceModel).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
}
