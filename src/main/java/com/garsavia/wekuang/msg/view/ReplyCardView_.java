/*
 * Supplies ReplyCardView's layout and assigns its avatar and content views. Every constructor
 * registers the instance with its own view-changed notifier; onFinishInflate inflates the layout
 * once and fires that notifier, so onViewChanged can look up the children. This class has no build
 * factory, so it relies on the framework calling onFinishInflate after XML inflation.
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

public final class ReplyCardView_
    extends ReplyCardView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReplyCardView_(Context context) {
        super(context);
        init_();
    }

    public ReplyCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ReplyCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public ReplyCardView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), 2130903104, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previously active static notifier is restored after registering, so this instance is
        // added only to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // bind uses avatar and contentText without checks, so both must be assigned before any
        // bind call.
        avatar = ((UserAvatarView) hasViews.findViewById(R.id.main_card_avatar));
        contentText = ((TextView) hasViews.findViewById(R.id.main_card_content));
    }

}
