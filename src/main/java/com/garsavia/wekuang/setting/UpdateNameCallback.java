/*
 * Finishes a name change once the server accepts it. It closes the progress dialog, stores the
 * name in the local user record, updates the in-memory user, and redraws the name with a toast. On
 * failure only the dialog closes, so the old name stays everywhere.
 */
package com.garsavia.wekuang.setting;

import com.garsavia.wekuang.api.RequestCallback;
import com.garsavia.wekuang.database.UserDao;

class UpdateNameCallback implements RequestCallback<Void> {

    final UserSettingFragment fragment;
    final String newName;

    UpdateNameCallback(UserSettingFragment fragment, String newName) {
        this.fragment = fragment;
        this.newName = newName;
    }

    @Override
    public void onSuccess(Void aVoid) {
        fragment.dismissProgress();
        //记录本地
        UserDao.updateField(fragment.getActivity(), "name", newName);
        //刷新
        fragment.user.setNickname(newName);
        fragment.showUserName();
        fragment.showToast("修改成功");
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        fragment.dismissProgress();
    }
}
