/*
 * Bundles a main card, an optional reply card and a device for one notification. Its flags say
 * whether to show the reply and whether the main card is the target. The getters that read card
 * ids return 0 when the card they need is null.
 */
package com.garsavia.wekuang.model;

import java.io.Serializable;

public class NotifyMessage implements Serializable {
    CardModel mainCard;
    CardModel replyCard;
    DeviceModel deviceModel;

    boolean showReply;

    /**
     * Defaults to false, so getPostId reads the reply card until setMain(true) is called.
     */
    boolean isMain = false;

    public int getReplyNum() {
        return mainCard == null ? 0 : mainCard.getReplyNum();
    }

    public boolean isShowReply() {
        return showReply;
    }

    public void setShowReply(boolean showReply) {
        this.showReply = showReply;
    }

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getCardId() {
        return mainCard != null ? mainCard.getId() : 0;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public CardModel getReplyCard() {
        return replyCard;
    }

    public void setReplyCard(CardModel replyCard) {
        this.replyCard = replyCard;
    }

    public CardModel getMainCard() {
        return mainCard;
    }

    public void setMainCard(CardModel mainCard) {
        this.mainCard = mainCard;
    }

    public int getPostId() {
        // isMain selects which card supplies the id, and only that card is checked. With isMain
        // false, replyCard null and a main card of id 7, the result is 0, not 7.
        int postId = 0;
        if (isMain) {
            if (mainCard != null) {
                postId = mainCard.getId();
            }
        } else {
            if (replyCard != null) {
                postId = replyCard.getId();
            }
        }
        return postId;
    }


}
