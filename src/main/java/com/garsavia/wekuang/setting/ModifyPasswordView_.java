/*
 * Subclass that inflates the password layout into the view and binds its three EditText fields.
 * Each constructor registers the view on its own notifier. onFinishInflate then inflates the
 * layout and notifies that notifier, whose onViewChanged looks the fields up by id. Views built in
 * code must come from create, because only XML inflation calls onFinishInflate by itself.
 */
package com.garsavia.wekuang.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifyPasswordView_ extends ModifyPasswordView
        implements HasViews, OnViewChangedListener {

    private boolean viewInjected = false;
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public ModifyPasswordView_(Context context) {
        super(context);
        init_();
    }

    public ModifyPasswordView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ModifyPasswordView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ModifyPasswordView create(Context context) {
        ModifyPasswordView_ instance = new ModifyPasswordView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated and the fields rebound a second time if
        // onFinishInflate runs again.
        if (!viewInjected) {
            viewInjected = true;
            inflate(getContext(), R.layout.modify_password_view, this);
            injectionHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier while registering, then restoring the previous one,
        // ties the static registration to this instance's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(injectionHelper);
        registerAnnotations();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerAnnotations() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        oldPassword = (EditText) hasViews.findViewById(R.id.oldPassword);
        confirmPassword = (EditText) hasViews.findViewById(R.id.confirmPassword);
        newPassword = (EditText) hasViews.findViewById(R.id.newPassword);
    }
}
