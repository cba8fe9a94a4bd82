/*
 * Shows a confirmation toast when the password change request succeeds. submitPassword opens no
 * progress dialog, so there is none to close here.
 */
package com.garsavia.wekuang.setting;

import com.garsavia.wekuang.api.RequestCallback;

class PasswordChangeCallback implements RequestCallback<Void> {

    final UserSettingFragment fragment;

    PasswordChangeCallback(UserSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void aVoid) {
        fragment.showToast("修改成功");
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {

    }
}
