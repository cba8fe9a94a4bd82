/*
 * Passes choices from the avatar photo window to the fragment. Camera or gallery starts that
 * picker and then closes the window; cancel only closes it. Closing discards the window, so the
 * next opening builds a new one.
 */
package com.garsavia.wekuang.setting;

import com.garsavia.wekuang.common.view.TakePhotoListener;

class PhotoSelectListener implements TakePhotoListener {

    final UserSettingFragment fragment;

    PhotoSelectListener(UserSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.dismissPhotoWindow();
    }

    @Override
    public void onTakePhoto() {
        fragment.takePhoto();
        fragment.dismissPhotoWindow();
    }

    @Override
    public void onPickPhoto() {
        fragment.chooseFromGallery();
        fragment.dismissPhotoWindow();
    }
}
