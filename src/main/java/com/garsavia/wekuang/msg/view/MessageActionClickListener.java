/*
 * Click handler that forwards any tap on its view to openDetail of the message view it was built
 * with.
 */
package com.garsavia.wekuang.msg.view;

import android.view.View;

class MessageActionClickListener implements View.OnClickListener {

    final MessageView_ messageView;

    MessageActionClickListener(MessageView_ messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(View view) {
        messageView.openDetail();
    }
}
