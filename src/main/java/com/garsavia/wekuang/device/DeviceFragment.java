/*
 * Shows the logged-in user's devices in a list and updates single rows when a device status event
 * arrives. onCreate registers on the EventBus and starts loading. The network reply reaches
 * showDevices through DeviceFragmentCallback, which fills the adapter that is built once the list
 * view exists. Status events edit the matching DeviceModel in place and redraw the list, and the
 * fragment unregisters in onDestroy. Both loading and refreshing also request run info alongside
 * the device list.
 */
package com.garsavia.wekuang.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.garsavia.wekuang.api.EquipmentApi;
import com.garsavia.wekuang.api.PostApi;
import com.garsavia.wekuang.common.MainFragment;
import com.garsavia.wekuang.common.UserPrefs;
import com.garsavia.wekuang.event.DeviceStatusChangedEvent;
import com.garsavia.wekuang.login.LoginActivity_;
import com.garsavia.wekuang.model.DeviceModel;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * Lists the user's devices and keeps each row's online status and description in step with
 * DeviceStatusChangedEvent.
 */
public class DeviceFragment extends MainFragment {

	ListView listView;

	DeviceListAdapter adapter;

	void initAdapter() {
		adapter = new DeviceListAdapter(getActivity());
		listView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		loadData();
	}

	/**
	 * Delivered on the main thread, so the adapter can be changed directly. The loop stops at the
	 * first row whose id matches, and nothing changes when no row matches.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(DeviceStatusChangedEvent event) {
		String deviceId = event.getModelId(); // 状态变化的设备ID
		for (DeviceModel model : (List<DeviceModel>) adapter.getItems()) {
			if (TextUtils.equals(model.getDeviceId(), deviceId)) { // 更新对应设备的在线状态以及描述
				model.setOnlineStatus(event.getModelStatus());
				model.setDescription(event.getModelInfo());
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 加载设备列表
	 */
	private void loadDevices() {
		// Without a login this is reached only from refreshData, because loadData checks first. In
		// that case the login screen opens instead of a request being sent.
		if (!UserPrefs.isLoggedIn()) {
			// 没有登录->登录
			LoginActivity_.intent(getActivity()).start();
		} else {
			EquipmentApi.loadEquipmentList(getActivity(), UserPrefs.getUserId(), new DeviceFragmentCallback(this));
		}
	}

	/**
	 * 显示设备列表
	 */
	void showDevices(List devices) {
		// The reply can arrive before the view and adapter exist, and then the list is dropped,
		// not kept.
		if (adapter != null) {
			adapter.setItems(devices);
		}	
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page timing is keyed by the runtime class's simple name and is paired with onPageEnd in
		// onPause.
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	@Override
	public void loadData() {
		if (UserPrefs.isLoggedIn()) {
			loadDevices();
		}
		PostApi.loadRunInfo(getActivity(), null);
	}

	@Override
	public void refreshData() {
		super.refreshData();
		loadDevices();
		PostApi.loadRunInfo(getActivity(), null);
	}
}
