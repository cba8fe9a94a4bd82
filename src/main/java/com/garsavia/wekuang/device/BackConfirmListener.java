/*
 * Handles the exit button of the discard-edit dialog: the activity leaves through the normal back
 * path.
 */
package com.garsavia.wekuang.device;

import android.content.DialogInterface;

import com.garsavia.wekuang.api.ApiRequest;

class BackConfirmListener implements DialogInterface.OnClickListener {

    final DeviceMineActivity activity;

    BackConfirmListener(DeviceMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exitActivity();
        // Any request tied to the activity is cancelled only while a submit is underway, since
        // submit() sets the flag and the failure callbacks clear it.
        if (activity.submitting) {
            ApiRequest.cancelRequests(activity);
        }
    }
}
