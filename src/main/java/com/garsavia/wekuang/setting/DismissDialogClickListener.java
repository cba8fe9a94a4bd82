/*
 * Dialog button handler that only dismisses its dialog. The password dialog uses it for cancel
 * because that dialog has auto-dismiss turned off.
 */
package com.garsavia.wekuang.setting;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final UserSettingFragment fragment;

    DismissDialogClickListener(UserSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
