/*
 * Gives every Refreshable method an empty body, so concrete fragments override only the calls they
 * need.
 */
package com.garsavia.wekuang.common;

import com.garsavia.wekuang.Refreshable;

public abstract  class MainFragment extends BaseFragment implements Refreshable {
    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void loadMoreData() {
    }

}
