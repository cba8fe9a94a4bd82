/*
 * Sends a tap on the detail screen's comment button to openComment, which opens the reply screen
 * for the same card.
 */
package com.garsavia.wekuang.msg;

import android.view.View;

class DetailCommentClickListener implements View.OnClickListener {

    final MessageDetailActivity activity;

    DetailCommentClickListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openComment();
    }
}
