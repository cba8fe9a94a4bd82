/*
 * Click handler for the settings page's change-password view; a tap calls changePassword, which
 * opens the password dialog or the login screen.
 */
package com.garsavia.wekuang.setting;

import android.view.View;

class ModifyPasswordClickListener implements View.OnClickListener {

    final UserSettingFragment_ fragment;

    ModifyPasswordClickListener(UserSettingFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        fragment.changePassword();
    }
}
