/*
 * Forwards ViewPager page selection to the owning ImageViewPagerActivity so it can refresh its
 * title; scroll progress and scroll-state events do nothing.
 */
package com.garsavia.wekuang.imageview;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageViewPagerActivity activity;

    ImagePageChangeListener(final ImageViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs when a page becomes the selected one, passing its index so the title can match the
     * image now shown.
     */
    @Override
    public void onPageSelected(int position) {
        activity.updateTitle(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
