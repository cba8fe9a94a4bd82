/*
 * Click handler for the settings page's edit-name view; a tap calls editName, which opens the
 * rename dialog or the login screen.
 */
package com.garsavia.wekuang.setting;

import android.view.View;

class ChangeNameClickListener implements View.OnClickListener {

    final UserSettingFragment_ fragment;

    ChangeNameClickListener(UserSettingFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        fragment.editName();
    }
}
