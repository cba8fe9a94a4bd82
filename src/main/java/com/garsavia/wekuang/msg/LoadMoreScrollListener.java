/*
 * Turns a stop at the bottom of the list into a call to MessageListFragment.loadMoreData, which
 * itself refuses repeated calls.
 */
package com.garsavia.wekuang.msg;

import android.widget.AbsListView;

/**
 * Asks for the next page when the list comes to rest at its last row.
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final MessageListFragment fragment;

    LoadMoreScrollListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked only when scrolling stops, never during onScroll. Example: with 20 rows, a last
        // visible position of 19 ≥ 19 asks for more. An empty list gives -1 ≥ -1, and loadMoreData
        // then declines because the adapter is empty.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
            fragment.loadMoreData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
