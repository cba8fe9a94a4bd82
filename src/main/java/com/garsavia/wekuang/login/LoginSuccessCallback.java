/*
 * Handles the result of the login request. On success it treats the result as a MessageEntry,
 * records the login in MyApplication, restarts the main activity, shows a toast and finishes the
 * login screen.
 */
package com.garsavia.wekuang.login;

import com.garsavia.wekuang.MyApplication;
import com.garsavia.wekuang.api.RequestCallback;
import com.garsavia.wekuang.entity.MessageEntry;

class LoginSuccessCallback implements RequestCallback {

    final LoginActivity activity;

    LoginSuccessCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result must be a MessageEntry; any other type throws ClassCastException here.
        onLoginSuccess((MessageEntry) obj);
    }


    public void onLoginSuccess(MessageEntry entry) {
        // Login state is stored before the main activity restarts, and the login activity finishes
        // last so it does not stay on the back stack.
        MyApplication.getInstance().onLoginSuccess(entry);
        MyApplication.getInstance().restartMainActivity();
        activity.showToast("登陆成功");
        activity.finish();
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }
}
