/*
 * Forwards a click on the back image to the owning action bar, which passes it on as onBackClicked
 * when a listener is set.
 */
package com.garsavia.wekuang.common.view;

import android.view.View;

class ActionBarBackClickListener
    implements View.OnClickListener
{

    final ActionBarView_ actionBarView;

    ActionBarBackClickListener(ActionBarView_ actionBarView) {
        this.actionBarView = actionBarView;
    }

    @Override
    public void onClick(View view) {
        actionBarView.notifyBackClicked();
    }

}
