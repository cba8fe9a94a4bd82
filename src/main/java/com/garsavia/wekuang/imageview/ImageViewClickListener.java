/*
 * Maps the action bar's two buttons onto the image viewer activity: back behaves like the system
 * back key, and the menu button calls deleteCurrent on the activity.
 */
package com.garsavia.wekuang.imageview;

import com.garsavia.wekuang.common.view.ActionBarListener;

class ImageViewClickListener implements ActionBarListener {
    final ImageViewPagerActivity activity;

    ImageViewClickListener(final ImageViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClicked() {
        activity.onBackPressed();
    }

    @Override
    public void onMenuClicked() {
        activity.deleteCurrent();
    }
}
