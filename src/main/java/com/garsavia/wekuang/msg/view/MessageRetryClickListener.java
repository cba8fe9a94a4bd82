/*
 * Click handler that forwards any tap on its view to openComment of the message view it was built
 * with.
 */
package com.garsavia.wekuang.msg.view;

import android.view.View;

class MessageRetryClickListener implements View.OnClickListener {

    final MessageView_ messageView;

    MessageRetryClickListener(MessageView_ messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(View view) {
        messageView.openComment();
    }
}
