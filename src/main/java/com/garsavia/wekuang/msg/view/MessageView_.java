/*
 * Supplies MessageView's layout, assigns its main and reply cards, and attaches click listeners to
 * the retry and action views. build creates an instance in code and starts inflation, and
 * MessageAdapter uses it for new rows. Each constructor registers the instance with its own
 * view-changed notifier, which onFinishInflate fires once after inflating.
 */
package com.garsavia.wekuang.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageView_
    extends MessageView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MessageView_(Context context) {
        super(context);
        init_();
    }

    public MessageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MessageView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MessageView build(Context context) {
        MessageView_ instance = new MessageView_(context);
        // A view built in code gets no inflation callback, so build calls onFinishInflate
        // directly.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), 2130903101, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Restoring the previous notifier after registering keeps the registration limited to this
        // view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mainCard = ((MainCardView) hasViews.findViewById(R.id.message_main_card));
        replyCard = ((ReplyCardView) hasViews.findViewById(R.id.message_reply_card));
        View view_retry = hasViews.findViewById(R.id.message_retry);
        // The retry and action views are optional; a layout without them gets no listener.
        if (view_retry != null) {
            // Both listeners receive this view.
            view_retry.setOnClickListener(new MessageRetryClickListener(this));
        }
        View view_action = hasViews.findViewById(R.id.message_action);
        if (view_action != null) {
            view_action.setOnClickListener(new MessageActionClickListener(this));
        }
    }

}
