package com.garsavia.wekuang.setting;

import com.garsavia.wekuang.api.RequestCallback;
import com.garsavia.wekuang.database.UserDao;
import com.garsavia.wekuang.model.PhotoModel;

/**
 * Second step of saving an avatar: the profile update with the uploaded picture.
 */
class AvatarSaveCallback implements RequestCallback<Void> {

    final UserSettingFragment fragment;
    final PhotoModel avatar;

    AvatarSaveCallback(UserSettingFragment fragment, PhotoModel avatar) {
        this.fragment = fragment;
        this.avatar = avatar;
    }

    @Override
    public void onSuccess(Void aVoid) {
        fragment.dismissProgress();
        // Stores url as "avatar" and thumbUrl as "thumb_avatar".
        UserDao.updateField(fragment.getActivity(), "avatar", avatar.getUrl());
        UserDao.updateField(fragment.getActivity(), "thumb_avatar", avatar.getThumbUrl());
        fragment.user.setPicture(avatar.getUrl());
        fragment.user.setAvatar(avatar.getThumbUrl());
        // loadAvatar tries getAvatar (the thumbnail) first and falls back to getPicture (the full
        // URL).
        fragment.loadAvatar();
        fragment.showToast("修改成功");
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        fragment.dismissProgress();
    }
}
