/*
 * Wires LoginActivity to its layout. During onCreate it installs its own OnViewChangedNotifier,
 * registers itself on it and then sets the layout. Every setContentView variant then fires
 * onViewChanged, which finds the edit fields, attaches the sign-in click handler and calls
 * afterViews. The static intent method starts this activity through LoginActivityBuilder.
 */
package com.garsavia.wekuang.login;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garsavia.wekuang.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
        extends LoginActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before registerInjector so that the listener registration
        // lands on viewHelper. The previous notifier is restored after super.onCreate so that
        // later registrations go back to it.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Runs after the notifier is restored, but the call still goes through this class's
        // override, which notifies viewHelper directly, so onViewChanged runs here.
        setContentView(2130903067);
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public static LoginActivityBuilder intent(Context context) {
        return new LoginActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before ECLAIR, a first press of the back key (repeat count 0) is routed to
        // onBackPressed; the event is still passed on to the superclass afterward.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks an id, so the edit fields can end up
        // null. The click listener is attached only when the sign-in button exists, and afterViews
        // runs last, once the fields are bound.
        passwordEdit = ((EditText) hasViews.findViewById(R.id.password_edit));
        usernameEdit = ((EditText) hasViews.findViewById(R.id.username_edit));
        View view_btn_signin = hasViews.findViewById(R.id.btn_signin);
        if (view_btn_signin != null) {
            view_btn_signin.setOnClickListener(new LoginClickListener(this));
        }
        afterViews();
    }

}
