/*
 * Adds the layout and wiring to the device row. The constructors register the row as a view-change
 * listener. onFinishInflate inflates the row layout once and notifies that listener, and
 * onViewChanged then finds the child views and attaches the click listeners. build creates a row
 * in code and runs the inflation step itself.
 */
package com.garsavia.wekuang.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceItemView_ extends DeviceItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated, and the listeners from being attached, more than once
     * if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DeviceItemView_(Context context) {
        super(context);
        init_();
    }

    public DeviceItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DeviceItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A row created in code is not inflated from XML, so build calls onFinishInflate itself to
     * make the views exist before bind.
     */
    public static DeviceItemView build(Context context) {
        DeviceItemView_ instance = new DeviceItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (! alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), 2130903094, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this row's notifier current just long enough to register the row, then restores
        // the previous one, so the listener lands only in this row's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = ((ImageView) hasViews.findViewById(R.id.iconView));
        titleView = ((TextView) hasViews.findViewById(2131427516));
        toggleView = ((TextView) hasViews.findViewById(R.id.toggleView));
        subtitleView = ((TextView) hasViews.findViewById(R.id.subtitleView));
        // Each listener is attached only when its view exists in the inflated layout, so a layout
        // without it skips that wiring instead of failing.
        if (toggleView != null) {
            toggleView.setOnClickListener(new PowerClickListener(this));
        }
        View view;
        view = hasViews.findViewById(R.id.wrapper);

        if (view != null) {
            view.setOnClickListener(new DetailClickListener(this));
        }
        View view_mine;
        view_mine = hasViews.findViewById(R.id.operation_device_mine);

        if (view_mine != null) {
            view_mine.setOnClickListener(new MineClickListener(this));
        }
    }

}
