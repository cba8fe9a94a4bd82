/*
 * Forwards a click on the menu text to the owning action bar, which reports it as the same menu
 * click that the menu image raises.
 */
package com.garsavia.wekuang.common.view;

import android.view.View;

class ActionBarMenuTextClickListener
    implements View.OnClickListener
{

    final ActionBarView_ actionBarView;

    ActionBarMenuTextClickListener(ActionBarView_ actionBarView) {
        this.actionBarView = actionBarView;
    }

    @Override
    public void onClick(View view) {
        actionBarView.notifyMenuTextClicked();
    }

}
