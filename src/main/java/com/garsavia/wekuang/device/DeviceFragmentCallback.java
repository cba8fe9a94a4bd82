/*
 * Receives the device-list request's reply and hands a successful list to the fragment. Failures
 * change nothing.
 */
package com.garsavia.wekuang.device;

import com.garsavia.wekuang.api.RequestCallback;

import java.util.List;

class DeviceFragmentCallback implements RequestCallback<List> {
    final DeviceFragment fragment;

    DeviceFragmentCallback(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List result) {
        setDevices(result);
    }
    public void setDevices(List devices) {
        // The update is skipped when the fragment is no longer attached, because the reply may
        // come back after it was removed.
        if (fragment.isAdded()) {
            fragment.showDevices(devices);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // 设备列表加载失败
    }


}
