/*
 * Inflates the user avatar layout into UserAvatarView and binds its image view and two text views
 * by id. Constructors register this view with its own OnViewChangedNotifier. The framework's
 * onFinishInflate call inflates the layout once and fires the notifier, which runs onViewChanged
 * to fill the fields that bind uses.
 */
package com.garsavia.wekuang.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserAvatarView_
    extends UserAvatarView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UserAvatarView_(Context context) {
        super(context);
        init_();
    }

    public UserAvatarView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public UserAvatarView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public UserAvatarView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Inflation is guarded so that a second onFinishInflate call adds no duplicate children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_user_avatar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is current only while registering, so the listener attaches
        // here and the previously current notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No click handling here: these lookups only fill fields, and a field stays null if its id
        // is missing from the layout.
        nameView = ((TextView) hasViews.findViewById(R.id.discussion_user_name_txt));
        avatarView = ((ImageView) hasViews.findViewById(R.id.discussion_avatar_img));
        infoView = ((TextView) hasViews.findViewById(R.id.discussion_user_info_txt));
    }

}
