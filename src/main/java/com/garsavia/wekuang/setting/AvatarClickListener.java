/*
 * Click handler for the settings page's avatar area; a tap opens the photo selection menu through
 * showPhotoMenu.
 */
package com.garsavia.wekuang.setting;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {

    final UserSettingFragment_ fragment;

    AvatarClickListener(UserSettingFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        fragment.showPhotoMenu();
    }
}
