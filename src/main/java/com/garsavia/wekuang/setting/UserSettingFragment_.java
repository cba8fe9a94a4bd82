/*
 * Binds the settings page's views and click handlers and routes user refreshes through the main
 * thread. onCreate registers the fragment on its own notifier with the previous one swapped out.
 * onViewCreated fires that notifier, and onViewChanged looks up the name and avatar views,
 * attaches three click handlers and loads the user. findViewById searches the root view kept from
 * onCreateView.
 */
package com.garsavia.wekuang.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 个人设置页面
 */
public final class UserSettingFragment_ extends UserSettingFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    /**
     * Handler on the main looper, so posted refreshes touch views on the UI thread whatever thread
     * calls refreshUserInfo.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(injectionHelper);
        registerAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class supplies no view, the settings layout is inflated without attaching,
        // since the framework adds it to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_setting, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing rootView first makes findViewById return null once the view is destroyed.
        rootView = null;
        super.onDestroyView();
    }

    private void registerAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectionHelper.notifyViewChanged(this);
    }

    /**
     * Creates a builder for this fragment.
     */
    public static UserSettingFragmentBuilder builder() {
        return new UserSettingFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameView = (TextView) hasViews.findViewById(R.id.USF_name);
        avatarView = (ImageView) hasViews.findViewById(R.id.USF_avatar);
        {
            View view = hasViews.findViewById(R.id.USF_change_password);
            // Each handler is attached only if its view exists, so a layout missing one of these
            // ids just lacks that action.
            if (view != null) {
                view.setOnClickListener(new ModifyPasswordClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.USF_edit_name);
            if (view != null) {
                view.setOnClickListener(new ChangeNameClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.USF_avatar_click);
            if (view != null) {
                view.setOnClickListener(new AvatarClickListener(this));
            }
        }
        reloadUser();
    }

    @Override
    public void refreshUserInfo() {
        // Posting defers the refresh to a later main-thread turn even when called on it, so
        // callers return before the views change.
        handler.post(new RefreshUserInfoTask(this));
    }

    void superRefreshUserInfo() {
        super.refreshUserInfo();
    }
}
