/*
 * Handles the result of an avatar file upload. A returned photo is passed to submitAvatar, which
 * saves it on the profile. A null photo shows an upload-failed toast, and a failure only closes
 * the progress dialog.
 */
package com.garsavia.wekuang.setting;

import com.garsavia.wekuang.api.RequestCallback;
import com.garsavia.wekuang.model.PhotoModel;

class AvatarUploadCallback implements RequestCallback<PhotoModel> {

    final UserSettingFragment fragment;

    AvatarUploadCallback(UserSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PhotoModel avatar) {
        if (avatar == null) {
            fragment.showToast("上传失败，请重试");
            fragment.dismissProgress();
        } else {
            fragment.submitAvatar(avatar);
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        fragment.dismissProgress();
    }
}
