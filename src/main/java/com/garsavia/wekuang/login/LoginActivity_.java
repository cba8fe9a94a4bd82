package com.garsavia.wekuang.login;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garsavia.wekuang.R;

import org.androidannotations.api.b.a_2;
import org.androidannotations.api.b.b_2;
import org.androidannotations.api.b.c_2;

public final class LoginActivity_
        extends LoginActivity
        implements a_2, b_2 {

    private final c_2 viewHelper = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2 previousViewHelper = c_2.a(viewHelper);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousViewHelper);
        setContentView(2130903067);
    }

    private void registerInjector(Bundle savedInstanceState) {
        c_2.a((b_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView variant calls the helper only after super, so the views exist
        // before they are looked up.
        super.setContentView(layoutResID);
        viewHelper.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.a((a_2) this);
    }

    public static LoginActivityBuilder intent(Context context) {
        return new LoginActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.androidannotations.api.a_2.a() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(a_2 hasViews) {
        passwordEdit = ((EditText) hasViews.findViewById(R.id.password_edit));
        usernameEdit = ((EditText) hasViews.findViewById(R.id.username_edit));
        View view_btn_signin = hasViews.findViewById(R.id.btn_signin);
        // A layout without the sign-in button still binds; it just gets no click handler.
        if (view_btn_signin != null) {
            view_btn_signin.setOnClickListener(new LoginClickListener(this));
        }
        afterViews();
    }

}
