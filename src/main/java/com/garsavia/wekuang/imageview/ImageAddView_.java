/*
 * Subclass that inflates view_add_image into the picker, binds gridView and then calls setupGrid
 * to create the adapter. Every constructor registers the view on its own notifier. onFinishInflate
 * inflates and notifies only once, guarded by injected. Until that runs, adapter is null, and so
 * is every method that uses it.
 */
package com.garsavia.wekuang.imageview;

import android.content.Context;
import android.widget.GridView;

import com.garsavia.wekuang.R;

public final class ImageAddView_
    extends ImageAddView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private boolean injected = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier bindingHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    public ImageAddView_(Context context) {
        super(context);
        init_();
    }

    public ImageAddView_(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ImageAddView_(Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public ImageAddView_(Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            inflate(getContext(), R.layout.view_add_image, this);
            bindingHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This notifier is made current just long enough to register the view with it, then the
        // previous one is restored.
        org.androidannotations.api.view.OnViewChangedNotifier previousBindingHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(bindingHelper);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousBindingHelper);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        gridView = ((GridView) hasViews.findViewById(R.id.id_image_grid_view));
        // setupGrid needs gridView already set, so it runs after the lookup.
        setupGrid();
    }

}
