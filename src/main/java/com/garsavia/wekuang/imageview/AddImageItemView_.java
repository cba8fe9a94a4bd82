/*
 * Subclass that inflates add_view_image_item into the cell and binds imageView. Each constructor
 * registers the view as a listener on its own notifier. onFinishInflate inflates once and then
 * notifies, which runs onViewChanged to look up item_image. Views made in code should come from
 * build, because it calls onFinishInflate so imageView is set before setImage runs.
 */
package com.garsavia.wekuang.imageview;

import android.content.Context;
import android.widget.ImageView;

import com.garsavia.wekuang.R;

public final class AddImageItemView_
    extends AddImageItemView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private boolean injected = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier bindingHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    public AddImageItemView_(Context context) {
        super(context);
        init_();
    }

    public AddImageItemView_(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AddImageItemView_(Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Calling onFinishInflate here does by hand what layout inflation would otherwise trigger.
     */
    public static AddImageItemView build(Context context) {
        AddImageItemView_ instance = new AddImageItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The injected flag keeps the layout from being inflated and bound a second time if
        // onFinishInflate runs again.
        if (!injected) {
            injected = true;
            inflate(getContext(), R.layout.add_view_image_item, this);
            bindingHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the static register call attach the listener to
        // it. Restoring the previous notifier afterwards leaves any outer binding in progress
        // unaffected.
        org.androidannotations.api.view.OnViewChangedNotifier previousBindingHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(bindingHelper);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousBindingHelper);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        imageView = ((ImageView) hasViews.findViewById(R.id.item_image));
    }

}
