/*
 * Confirm handler for the change-password dialog. Only an empty validate result closes the dialog
 * and submits the old and new passwords. Otherwise the message is toasted and the dialog stays
 * open, which relies on auto-dismiss being off.
 */
package com.garsavia.wekuang.setting;

import android.content.DialogInterface;
import android.text.TextUtils;

class PasswordDialogClickListener implements DialogInterface.OnClickListener {

    final UserSettingFragment fragment;
    final ModifyPasswordView passwordView;

    PasswordDialogClickListener(UserSettingFragment fragment, ModifyPasswordView passwordView) {
        this.fragment = fragment;
        this.passwordView = passwordView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String error = passwordView.validate();
        if (TextUtils.isEmpty(error)) {
            dialogInterface.dismiss();
            fragment.submitPassword(passwordView.getOld(), passwordView.getNew());
        } else {
            fragment.showToast(error);
        }
    }
}
