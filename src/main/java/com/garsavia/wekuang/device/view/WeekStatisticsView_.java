/*
 * Adds the layout and wiring to the weekly statistics view. The constructors register the view as
 * a view-change listener, and onFinishInflate inflates its layout once and notifies it.
 * onViewChanged then finds the list view and creates the adapter.
 */
package com.garsavia.wekuang.device.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garsavia.wekuang.R;
import com.garsavia.wekuang.common.view.ListViewForScrool;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeekStatisticsView_ extends WeekStatisticsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a repeated onFinishInflate call from inflating the layout and creating a second
     * adapter.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WeekStatisticsView_(Context context) {
        super(context);
        init_();
    }

    public WeekStatisticsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public WeekStatisticsView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public WeekStatisticsView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (! alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), 2130903107, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListViewForScrool) hasViews.findViewById(R.id.listView));
        // setupAdapter is called here because it needs listView, which is assigned only on the
        // line above.
        setupAdapter();
    }

}
