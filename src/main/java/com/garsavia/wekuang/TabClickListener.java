/*
 * Binds one tab's fixed index to MainActivity.selectTab, so a tap shows that tab, or reloads it if
 * it is already shown.
 */
package com.garsavia.wekuang;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final MainActivity activity;
    final int index;

    TabClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(index);
    }
}
