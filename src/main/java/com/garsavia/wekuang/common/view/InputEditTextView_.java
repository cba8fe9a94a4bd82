/*
 * Inflates the edit-view layout into InputEditTextView and binds its EditText. Constructors
 * register this view with a private OnViewChangedNotifier. onFinishInflate inflates the layout
 * once and fires that notifier, which calls onViewChanged to look up the field.
 */
package com.garsavia.wekuang.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.garsavia.wekuang.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InputEditTextView_
    extends InputEditTextView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InputEditTextView_(Context context) {
        super(context);
        init_();
    }

    public InputEditTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public InputEditTextView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * For creation from code: no XML inflation happens here, so onFinishInflate is called by hand
     * to inflate and bind before the view is returned.
     */
    public static InputEditTextView build(Context context) {
        InputEditTextView_ instance_ = new InputEditTextView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        // Skips inflation on any later call, so calling build and then onFinishInflate again adds
        // no duplicate children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_input_editview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration call, then restores the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        editText = ((EditText) hasViews.findViewById(R.id.edit_view_content));
    }

}
