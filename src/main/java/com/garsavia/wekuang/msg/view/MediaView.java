/*
 * Shows a card's images either as one ImageView, for zero or one image, or as a grid backed by
 * ImageMediaAdapter for two or more, loading through the shared Universal Image Loader instance.
 * setupGrid must run once the child views are assigned and before bindMedia uses the adapter.
 */
package com.garsavia.wekuang.msg.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsavia.wekuang.model.PhotoModel;
import com.garsavia.wekuang.msg.adapter.ImageMediaAdapter;

import java.util.List;

public class MediaView extends LinearLayout {

    /**
     * One options object is shared by all instances: a single placeholder for loading, empty URI
     * and failure, a cleared view before each load so reused views do not show an old image, and
     * caching in memory and on disk.
     */
    static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(2130837585)
            .showImageForEmptyUri(2130837585)
            .showImageOnFail(2130837585)
            .resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true)
            .build();

    ImageView singleImage;
    GridViewForScroll gridView;
    ImageMediaAdapter adapter;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setupGrid() {
        this.adapter = new ImageMediaAdapter(getContext(), imageOptions);
        gridView.setAdapter(adapter);
        // The no-op listener leaves touches on empty grid space unconsumed by the grid.
        gridView.setOnTouchInvalidPositionListener(new NoOpInvalidPositionListener(this));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bindMedia(List<PhotoModel> mediaItems) {
        if (mediaItems == null || mediaItems.size() <= 1) {
            singleImage.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            singleImage.setOnClickListener(new MediaItemClickListener(this, mediaItems));

            // With no items the url is empty, so the loader shows the empty-URI placeholder.
            String url = mediaItems != null && mediaItems.size() == 1 ? mediaItems.get(0).getThumbUrl() : "";
            ImageLoader.getInstance().displayImage(url, singleImage, imageOptions, null);
        } else {
            if(mediaItems.size() > 1) {
                singleImage.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                // Grid taps go to ImageListItemClickListener with the full list.
                gridView.setOnItemClickListener(new ImageListItemClickListener(this, mediaItems));
                adapter.setItems(mediaItems);
            }
        }
    }
}
