/*
 * A row of the message list: a MainCardView for the card, with a ReplyCardView under it when the
 * message is a reply. It keeps the card id and device from the last bind, so openComment and
 * openDetail can start their screens with them.
 */
package com.garsavia.wekuang.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garsavia.wekuang.model.DeviceModel;
import com.garsavia.wekuang.model.NotifyMessage;
import com.garsavia.wekuang.msg.CommentActivity_;
import com.garsavia.wekuang.msg.MessageDetailActivity_;

public class MessageView extends LinearLayout {

    ReplyCardView replyCard;
    MainCardView mainCard;

    int cardId;
    DeviceModel device;

    public MessageView(Context context) {
        super(context);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(NotifyMessage message) {
        this.device = message.getDeviceModel();
        // A main message shows the avatar header; otherwise the main card shows the author's
        // nickname inline.
        mainCard.bind(message.getMainCard(), message.getDeviceModel(), message.isMain(), message.getReplyNum());

        this.cardId = message.getCardId();
        // Main messages get the selected background and no reply card; replies get the default
        // background and a bound reply card.
        if (message.isMain()) {
            mainCard.setSelectedBackground();
            replyCard.setVisibility(View.GONE);
        } else {
            mainCard.setDefaultBackground();
            replyCard.setVisibility(View.VISIBLE);
            replyCard.bind(message.getReplyCard(), message.getReplyNum());
        }
    }

    void openComment() {
        CommentActivity_.createIntentBuilder(getContext()).setCardId(cardId).setDeviceModel(device).start();
    }

    void openDetail() {
        MessageDetailActivity_.createIntentBuilder(getContext()).setCardId(cardId).setDeviceModel(device).start();
    }

}
