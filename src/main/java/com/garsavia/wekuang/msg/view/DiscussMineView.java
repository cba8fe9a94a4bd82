/*
 * One row of the discussion list: it passes a NotifyMessage's main card to the nested MainCardView
 * and keeps the message's device and card id.
 */
package com.garsavia.wekuang.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garsavia.wekuang.model.DeviceModel;
import com.garsavia.wekuang.model.NotifyMessage;

public class DiscussMineView extends LinearLayout {

    View background;
    MainCardView mainCard;

    DeviceModel device;
    int cardId;

    public DiscussMineView(Context context) {
        super(context);
    }

    public DiscussMineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscussMineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(NotifyMessage message, boolean showDevice, boolean highlighted) {
        // The background resource is applied only when highlighted is true, and the adapter passes
        // its own flag to every row.
        if (highlighted) {
            background.setBackgroundResource(2130837569);
        }
        device = message.getDeviceModel();
        cardId = message.getCardId();
        // With showDevice false the card gets no device and so no device link; replyNum is -1 when
        // isShowReply is false, and the avatar header is always shown.
        mainCard.bind(message.getMainCard(), showDevice ? message.getDeviceModel() : null, true, message.isShowReply() ? message.getReplyNum() : -1);
    }
}
