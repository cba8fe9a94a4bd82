/*
 * Adds the layout and view lookups to the weekly statistics row. The constructors register the row
 * as a view-change listener. onFinishInflate inflates the layout once and notifies that listener,
 * and onViewChanged assigns the five text views that bind writes to. build creates a row in code
 * and runs that step itself.
 */
package com.garsavia.wekuang.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeekStatisItemView_ extends WeekStatisItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a repeated onFinishInflate call from inflating the layout a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WeekStatisItemView_(Context context) {
        super(context);
        init_();
    }

    public WeekStatisItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public WeekStatisItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A row built in code is not inflated from XML, so build calls onFinishInflate itself to make
     * the text views exist before bind.
     */
    public static WeekStatisItemView build(Context context) {
        WeekStatisItemView_ instance = new WeekStatisItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (! alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), 2130903108, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this row's notifier current only while registering, so the listener lands in this
        // row's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(2131427544));
        valueTwoView = ((TextView) hasViews.findViewById(R.id.valueTwoView));
        valueOneView = ((TextView) hasViews.findViewById(R.id.valueOneView));
        dayView = ((TextView) hasViews.findViewById(R.id.dayView));
        valueThreeView = ((TextView) hasViews.findViewById(R.id.valueThreeView));
    }

}
