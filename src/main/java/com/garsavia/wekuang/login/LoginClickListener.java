/*
 * Sends sign-in button clicks to the activity's login method, which validates the input and starts
 * the request.
 */
package com.garsavia.wekuang.login;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity_ activity;


    LoginClickListener(final LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.login();
    }
}
