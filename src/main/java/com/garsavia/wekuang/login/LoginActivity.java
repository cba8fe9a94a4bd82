/*
 * Collects a username and password, rejects empty fields with a toast, and passes valid input to
 * UserApi.login with a LoginSuccessCallback. The edit fields are assigned by the view binding in
 * LoginActivity_, so login works only after the layout is set.
 */
package com.garsavia.wekuang.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.garsavia.wekuang.api.UserApi;
import com.garsavia.wekuang.common.BaseActivity;

public class LoginActivity extends BaseActivity {

    EditText usernameEdit;

    EditText passwordEdit;


    void afterViews() {

    }


    void login() {
        String username = usernameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        if (!validateInput(username, password)) {
            return;
        }
        UserApi.login(this, username, password, new LoginSuccessCallback(this));
    }


    /**
     * The username is checked first, so when both fields are empty only the username message
     * shows. Either empty field returns false, and login stops before any request is sent.
     */
    private boolean validateInput(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            showToastRes(2131034196);
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            showToastRes(2131034183);
            return false;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
