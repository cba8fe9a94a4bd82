/*
 * Supplies ViewPager pages from the activity's shared urls list. getCount reads the list size,
 * getItem builds one ImageFragment_ per position with the activity's pressHidden flag, and
 * POSITION_NONE makes pages rebuild when the list changes.
 */
package com.garsavia.wekuang.imageview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.garsavia.wekuang.util.ReportUtils;

class ImagePagerAdapter extends FragmentStatePagerAdapter {

    final ImageViewPagerActivity activity;

    ImagePagerAdapter(ImageViewPagerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Records the current list size and the url at this position through ReportUtils under the
        // activity's TAG before the page is built.
        ReportUtils.recordEvent(ImageViewPagerActivity.TAG, "size:" + activity.urls.size());
        ReportUtils.recordEvent(ImageViewPagerActivity.TAG, "url:" + activity.urls.get(position));
        return ImageFragment_
                .builder()
                .withUrl((String) activity.urls.get(position))
                .withPressHidden(activity.pressHidden)
                .build();
    }


    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every fragment makes ViewPager discard and recreate its
        // pages after notifyDataSetChanged, so removed or replaced urls show up instead of stale
        // fragments.
        return PagerAdapter.POSITION_NONE;
    }


    @Override
    public int getCount() {
        return activity.urls.size();
    }
}
