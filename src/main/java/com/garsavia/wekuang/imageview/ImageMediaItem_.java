/*
 * Subclass that inflates view_image into the item and binds imageView from item_image. Each
 * constructor registers the view on its own notifier. onFinishInflate inflates and notifies only
 * once, guarded by injected. build calls onFinishInflate directly, so views made in code have
 * imageView set before setMedia or setSize.
 */
package com.garsavia.wekuang.imageview;

import android.content.Context;
import android.widget.ImageView;

import com.garsavia.wekuang.R;

public final class ImageMediaItem_
    extends ImageMediaItem
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private boolean injected = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier bindingHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    public ImageMediaItem_(Context context) {
        super(context);
        init_();
    }

    public ImageMediaItem_(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ImageMediaItem_(Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ImageMediaItem build(Context context) {
        ImageMediaItem_ instance = new ImageMediaItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The injected flag makes repeated onFinishInflate calls skip inflating and binding again.
        if (!injected) {
            injected = true;
            inflate(getContext(), R.layout.view_image, this);
            bindingHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only for registration, then the previous one is restored.
        org.androidannotations.api.view.OnViewChangedNotifier previousBindingHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(bindingHelper);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousBindingHelper);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        imageView = ((ImageView) hasViews.findViewById(R.id.item_image));
    }

}
