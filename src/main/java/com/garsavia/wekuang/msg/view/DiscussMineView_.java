/*
 * Supplies DiscussMineView's layout and fills its view fields. Each constructor registers the
 * instance with its own view-changed notifier; onFinishInflate inflates the layout once and fires
 * that notifier, which runs onViewChanged to look up the children. background and mainCard stay
 * null until then, so bind must come after.
 */
package com.garsavia.wekuang.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiscussMineView_
    extends DiscussMineView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DiscussMineView_(Context context) {
        super(context);
        init_();
    }

    public DiscussMineView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DiscussMineView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view built in code gets no inflation callback, so build calls onFinishInflate itself
     * before returning the view.
     */
    public static DiscussMineView build(Context context) {
        DiscussMineView_ instance = new DiscussMineView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second call from inflating the layout again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), 2130903095, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is swapped in only long enough to register, and the previous one is
        // then restored, so the registration lands in no other view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        background = hasViews.findViewById(R.id.discuss_background);
        mainCard = ((MainCardView) hasViews.findViewById(R.id.message_main_card));
    }

}
