/*
 * Passes the unread count from PostApi.loadUnreadInfo to MainActivity.showUnread. On failure
 * nothing happens, so the labels keep their last values.
 */
package com.garsavia.wekuang;

import com.garsavia.wekuang.api.RequestCallback;

class UnreadInfoCallback implements RequestCallback<Integer> {

    final MainActivity activity;

    UnreadInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer unread) {
        activity.showUnread(unread);
    }

    @Override
    public void onFailure(int errCode, String msg) {
    }
}
