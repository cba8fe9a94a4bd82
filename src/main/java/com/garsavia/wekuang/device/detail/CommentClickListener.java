/*
 * Forwards each click to MineListFragment_.newDiscuss, which opens CommentActivity_ for the
 * current device model.
 */
package com.garsavia.wekuang.device.detail;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
	final MineListFragment_ fragment;

	CommentClickListener(MineListFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.newDiscuss();
	}
}
