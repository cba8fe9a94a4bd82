package com.garsavia.wekuang.setting;

import com.garsavia.wekuang.api.RequestCallback;
import com.garsavia.wekuang.database.UserDao;
import com.garsavia.wekuang.model.PhotoModel;

/**
 * The field user holds the uploaded PhotoModel, not a user.
 */
class AvatarSaveCallback implements RequestCallback<Void> {

    final UserSettingFragment fragment;
    final PhotoModel user;

    AvatarSaveCallback(UserSettingFragment fragment, PhotoModel user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onSuccess(Void aVoid) {
        fragment.dismissProgress();
        // Stores url as "avatar" and thumbUrl as "thumb_avatar".
        UserDao.updateField(fragment.getActivity(), "avatar", user.getUrl());
        UserDao.updateField(fragment.getActivity(), "thumb_avatar", user.getThumbUrl());
        fragment.user.setName(user.getUrl());
        fragment.user.setAvatar(user.getThumbUrl());
        // loadAvatar tries getAvatar (the thumbnail) first and falls back to getName (the full
        // URL).
        fragment.loadAvatar();
        fragment.showToast("修改成功");
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        fragment.dismissProgress();
    }
}
