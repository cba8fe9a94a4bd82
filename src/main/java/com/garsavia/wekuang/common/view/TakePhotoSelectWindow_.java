/*
 * Inflates the photo selection layout into TakePhotoSelectWindow and wires its three buttons.
 * Constructors register this view with its own OnViewChangedNotifier. onFinishInflate inflates
 * once and fires the notifier, and onViewChanged attaches one listener per button that calls
 * notifyTakePhoto, notifyPickPhoto or notifyCancel. build is the entry point for code that
 * constructs the window without XML.
 */
package com.garsavia.wekuang.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TakePhotoSelectWindow_
    extends TakePhotoSelectWindow
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TakePhotoSelectWindow_(Context context) {
        super(context);
        init_();
    }

    public TakePhotoSelectWindow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TakePhotoSelectWindow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static TakePhotoSelectWindow build(Context context) {
        TakePhotoSelectWindow_ instance_ = new TakePhotoSelectWindow_(context);
        // Without XML inflation the framework does not call onFinishInflate, so it is called here
        // to inflate the layout and wire the buttons.
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        // A repeated call skips inflation, so the buttons are wired only once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_take_photo_select_window, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is current only while registering; the previous one is put back
        // straight after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the click handlers are needed, so the found views are not kept in fields; a missing
        // id just leaves that choice unwired.
        View view = hasViews.findViewById(R.id.take_photo);
        if (view!= null) {
            view.setOnClickListener(new TakePhotoFirstClickListener(this));
        }
        View view_ = hasViews.findViewById(R.id.pick_photo);
        if (view_!= null) {
            view_.setOnClickListener(new TakePhotoSecondClickListener(this));
        }
        View view__ = hasViews.findViewById(R.id.cancel_take_photo);
        if (view__ !=null) {
            view__.setOnClickListener(new TakePhotoThirdClickListener(this));
        }
    }

}
