package com.garsavia.wekuang.msg.view;

import android.view.View;

import com.garsavia.wekuang.imageview.ImageViewPagerActivity_;
import com.garsavia.wekuang.model.PhotoModel;

import java.util.List;

class MediaItemClickListener implements View.OnClickListener {

    final MediaView mediaView;
    final List<PhotoModel> mediaItems;

    MediaItemClickListener(MediaView mediaView, List<PhotoModel> mediaItems) {
        this.mediaView = mediaView;
        this.mediaItems = mediaItems;
    }

    @Override
    public void onClick(View v) {
        // Opens every item's url in a viewer that closes on a tap and cannot delete. mediaItems may be null
        // or empty, because bindMedia attaches this listener in those cases too.
        ImageViewPagerActivity_.build(mediaView.getContext())
                .withUrlList(PhotoModel.extractUrls(mediaItems)).withCanDelete(false).withPressHidden(true).start();
    }
}
