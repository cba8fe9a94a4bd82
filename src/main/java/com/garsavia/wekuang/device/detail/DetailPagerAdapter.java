/*
 * Serves a fixed list of fragments as pager pages. The page count is the list size, and each
 * position returns the list element at that index. Off-screen pages are removed and their saved
 * state is kept by the state-saving base adapter.
 */
package com.garsavia.wekuang.device.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

class DetailPagerAdapter extends FragmentStatePagerAdapter {

	final DeviceDetailActivity activity;
	List fragments;

	public DetailPagerAdapter(DeviceDetailActivity activity, FragmentManager fm,
			List fragments) {
		super(fm);
		this.activity = activity;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	// Pages are always recreated when the data set changes.
	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		// The raw list must hold only Fragments; any other element type throws ClassCastException
		// here.
		return (Fragment) fragments.get(position);
	}
}
