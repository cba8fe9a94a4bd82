/*
 * Confirm handler for the rename dialog that sends the input's current text to updateUserName. It
 * does no check of its own, so an empty name is submitted as typed.
 */
package com.garsavia.wekuang.setting;

import android.content.DialogInterface;

import com.garsavia.wekuang.common.view.InputEditTextView;

class RenameDialogClickListener implements DialogInterface.OnClickListener {

    final UserSettingFragment fragment;
    final InputEditTextView nameInput;

    RenameDialogClickListener(UserSettingFragment fragment, InputEditTextView nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.updateUserName(nameInput.getText());
    }
}
