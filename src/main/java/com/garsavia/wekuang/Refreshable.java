/*
 * Names the load calls; MessageListFragment's refreshData simply repeats loadData.
 */
package com.garsavia.wekuang;

/**
 * A main screen tab that can load, reload and page its data.
 */
public interface Refreshable {

    void loadData();

    void refresh();

    void refreshData();

    void loadMoreData();
}
