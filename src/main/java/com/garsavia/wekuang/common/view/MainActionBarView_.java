/*
 * Inflates the main action bar layout into MainActionBarView and binds its title view.
 * Constructors register this view with its own OnViewChangedNotifier. onFinishInflate inflates
 * once and fires the notifier, and onViewChanged then stores the TextView found by id.
 */
package com.garsavia.wekuang.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActionBarView_
    extends MainActionBarView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MainActionBarView_(Context context) {
        super(context);
        init_();
    }

    public MainActionBarView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MainActionBarView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public MainActionBarView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a repeated onFinishInflate from inflating the layout a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_main_action_bar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is swapped only around registration, so this listener lands on this
        // instance's notifier and the others are left untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field is null when the inflated layout lacks this id.
        titleView = ((TextView) hasViews.findViewById(R.id.action_bar_title_txt));
    }

}
