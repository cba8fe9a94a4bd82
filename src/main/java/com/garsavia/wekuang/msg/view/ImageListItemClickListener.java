/*
 * Opens the image pager when an item in a media view's image list is tapped, passing URLs taken
 * from the stored list. The adapter's item order must match that list, or the tapped position will
 * point at a different picture.
 */
package com.garsavia.wekuang.msg.view;

import android.view.View;
import android.widget.AdapterView;

import com.garsavia.wekuang.imageview.ImageViewPagerActivity_;
import com.garsavia.wekuang.model.PhotoModel;

import java.util.List;

class ImageListItemClickListener implements AdapterView.OnItemClickListener {

    final MediaView mediaView;
    final List images;

    ImageListItemClickListener(MediaView mediaView, List images) {
        this.mediaView = mediaView;
        this.images = images;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The position is used directly as the viewer's start index; deletion is disabled.
        ImageViewPagerActivity_.build(mediaView.getContext()).withPosition(position).withUrlList(PhotoModel.extractUrls(images)).withCanDelete(false).withShowTitle(true).start();
    }
}
