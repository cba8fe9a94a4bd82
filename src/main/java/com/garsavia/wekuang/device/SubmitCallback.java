/*
 * Carries the typed text across the image upload. When the upload returns image ids, the post is
 * saved with them. On failure, progress is hidden and submitting is cleared so that submit can be
 * retried.
 */
package com.garsavia.wekuang.device;

import com.garsavia.wekuang.api.RequestCallback;

import java.util.List;

class SubmitCallback implements RequestCallback<List<String>> {

    final DeviceMineActivity activity;
    final String content;

    SubmitCallback(DeviceMineActivity activity,String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onSuccess(List<String> imageIds) {
        activity.savePost(content, imageIds);
    }

    @Override
    public void onFailure(int code, String message) {
        activity.dismissProgress();
        activity.submitting = false;
    }
}
