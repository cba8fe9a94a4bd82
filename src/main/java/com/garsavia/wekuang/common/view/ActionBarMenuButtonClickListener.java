/*
 * Forwards a click on the menu image to the owning action bar, which reports it to its listener,
 * if any, as a menu click.
 */
package com.garsavia.wekuang.common.view;

import android.view.View;

class ActionBarMenuButtonClickListener
    implements View.OnClickListener
{

    final ActionBarView_ actionBarView;

    ActionBarMenuButtonClickListener(ActionBarView_ actionBarView) {
        this.actionBarView = actionBarView;
    }

    @Override
    public void onClick(View view) {
        actionBarView.notifyMenuButtonClicked();
    }

}
