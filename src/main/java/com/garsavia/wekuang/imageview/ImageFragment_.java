/*
 * Subclass that wires arguments and views into the image page. onCreate swaps in its own notifier,
 * registers the fragment and reads the url and pressHiden arguments before the base onCreate runs.
 * onCreateView inflates fragment_image when the base returns no view and keeps that view for
 * findViewById. onViewCreated then notifies, which binds both image views, sets the close click on
 * the network view and loads the image. onDestroyView clears the kept view, after which
 * findViewById returns null.
 */
package com.garsavia.wekuang.imageview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garsavia.wekuang.R;

public final class ImageFragment_
    extends ImageFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making bindingHelper current here lets injectExtras_ register the listener on it. The
        // previous notifier is restored after the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousBindingHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(bindingHelper);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousBindingHelper);
    }

    private View contentView_;

    private final org.androidannotations.api.view.OnViewChangedNotifier bindingHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // fragment_image is inflated only when the base returns null.
            contentView_ = inflater.inflate(R.layout.fragment_image, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void injectExtras_(Bundle args) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here, after the view exists, is what runs onViewChanged and loadImage.
        bindingHelper.notifyViewChanged(this);
    }

    public static ImageFragmentBuilder builder() {
        return new ImageFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        localImage = ((ImageView) hasViews.findViewById(R.id.image));
        networkImage = ((ImageView) hasViews.findViewById(R.id.item_image));
        // The null check means a layout without item_image gets no close click and no crash.
        if (networkImage!= null) {
            networkImage.setOnClickListener(new CloseClickListener(this));
        }
        loadImage();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Keys missing from the arguments leave url null and pressHidden false. The flag is read
        // under the spelling "pressHiden".
        if (args != null) {
            if (args.containsKey("url")) {
                url = args.getString("url");
            }
            if (args.containsKey("pressHiden")) {
                pressHidden = args.getBoolean("pressHiden");
            }
        }
    }

}
