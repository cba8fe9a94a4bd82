/*
 * Supplies MediaView's layout, assigns the single image and grid views, then sets up the grid.
 * Every constructor registers the instance with its own view-changed notifier; onFinishInflate
 * inflates the layout once and fires that notifier, which runs onViewChanged.
 */
package com.garsavia.wekuang.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MediaView_
    extends MediaView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MediaView_(Context context) {
        super(context);
        init_();
    }

    public MediaView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MediaView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public MediaView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag prevents a second inflation, which would add the children a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), 2130903102, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes into this view's notifier, and the previous static notifier is put
        // back at once.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        singleImage = ((ImageView) hasViews.findViewById(R.id.media_url_single));
        gridView = ((GridViewForScroll) hasViews.findViewById(R.id.media_url_grid));
        // setupGrid uses gridView, so it must follow the lookup above.
        setupGrid();
    }

}
