/*
 * Adds layout inflation and view binding to ActionBarView. Each constructor registers this view
 * with its own OnViewChangedNotifier. When the framework calls onFinishInflate, the layout is
 * inflated into this view and the notifier fires. The notifier then runs onViewChanged, which
 * looks up the four child views and attaches click listeners that call back into the notify
 * methods. The view is usable only after onFinishInflate has run.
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

public final class ActionBarView_
    extends ActionBarView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ActionBarView_(Context context) {
        super(context);
        init_();
    }

    public ActionBarView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ActionBarView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ActionBarView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen only once, so a repeated onFinishInflate call adds no
        // duplicate children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_action_bar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one only while registerOnViewChangedListener
        // runs, so the listener attaches here. The previous notifier is then restored so that
        // other views under construction are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        menuText = ((TextView) hasViews.findViewById(R.id.action_bar_menu_txt));
        backButton = ((ImageView) hasViews.findViewById(R.id.action_bar_back_img));
        menuButton = ((ImageView) hasViews.findViewById(R.id.action_bar_menu_img));
        titleView = ((TextView) hasViews.findViewById(R.id.action_bar_title_txt));
        // Each listener is attached only if its view was found, so a layout that lacks one of
        // these ids leaves that click path silent instead of throwing.
        if (backButton!= null) {
            backButton.setOnClickListener(new ActionBarBackClickListener(this));
        }
        if (menuText!= null) {
            menuText.setOnClickListener(new ActionBarMenuTextClickListener(this));
        }
        if (menuButton!= null) {
            menuButton.setOnClickListener(new ActionBarMenuButtonClickListener(this));
        }
    }

}
