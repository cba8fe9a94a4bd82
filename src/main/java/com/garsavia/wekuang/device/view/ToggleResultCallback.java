/*
 * Applies the outcome of a power command to the row that sent it. On success with a non-null
 * entry, it records the requested state and the entry's title on the shared device object and
 * caches the entry's message. It then posts status-change and new-message events and starts
 * MainActivity.
 */
package com.garsavia.wekuang.device.view;

import com.garsavia.wekuang.MainActivity;
import com.garsavia.wekuang.api.RequestCallback;
import com.garsavia.wekuang.common.UserPrefs;
import com.garsavia.wekuang.entity.NotifyEntry;
import com.garsavia.wekuang.event.DeviceStatusChangedEvent;
import com.garsavia.wekuang.event.NewMessageEvent;
import com.garsavia.wekuang.util.NotifyMessageCache;

import de.greenrobot.event.EventBus;

class ToggleResultCallback implements RequestCallback {
    final DeviceItemView item;
    final boolean turnOn;

    ToggleResultCallback(DeviceItemView item, boolean turnOn) {
        this.item = item;
        this.turnOn = turnOn;
    }

    @Override
    public void onSuccess(Object entry) {
        handleResult((NotifyEntry) entry);
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    public void handleResult(NotifyEntry entry) {
        if (entry == null) {
            return;
        }
        // The new state comes from the requested flag rather than from the entry: 1 for on, 0 for
        // off.
        item.device.setOnlineStatus(turnOn ? 1 : 0);
        item.device.setDescription(entry.getTitle());
        NotifyMessageCache.getInstance().addMessage(UserPrefs.getUserId(),
                0,
                entry.getMessage());
        EventBus.getDefault().post(new DeviceStatusChangedEvent(item.device));
        EventBus.getDefault().post(new NewMessageEvent(entry.getMessage()));
        MainActivity.start(item.getContext());
    }
}
