/*
 * Supplies MainCardView's layout and assigns its avatar, background, media and content views. Each
 * constructor registers the instance with its own view-changed notifier; onFinishInflate inflates
 * the layout once and fires that notifier, which runs onViewChanged. This class has no build
 * factory, so it relies on onFinishInflate being called, as the framework does after inflating the
 * view from XML.
 */
package com.garsavia.wekuang.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garsavia.wekuang.R;
import com.garsavia.wekuang.common.view.UserAvatarView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainCardView_
    extends MainCardView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainCardView_(Context context) {
        super(context);
        init_();
    }

    public MainCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MainCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public MainCardView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), 2130903100, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The previous static notifier is restored right after registering, so this view's listener
     * goes into no other notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields must be set before MainCardView.bind runs, because bind and bindText use
        // them without null checks.
        avatar = ((UserAvatarView) hasViews.findViewById(R.id.main_card_avatar));
        background = hasViews.findViewById(R.id.main_card_background);
        mediaView = ((MediaView) hasViews.findViewById(R.id.main_card_media));
        contentText = ((TextView) hasViews.findViewById(R.id.main_card_content));
    }

}
