/*
 * Turns the device post screen into a reply screen when cardId is set, sending the text and images
 * to PostApi.addReply with a SaveCallback. Otherwise it saves a post the way the parent does.
 */
package com.garsavia.wekuang.msg;

import com.garsavia.wekuang.R;
import com.garsavia.wekuang.api.PostApi;
import com.garsavia.wekuang.device.DeviceMineActivity_;
import com.garsavia.wekuang.device.SaveCallback;

import java.util.List;

/**
 * The new-post screen of a device, writing a reply to card cardId when there is one.
 */
public class CommentActivity extends DeviceMineActivity_ {

    int cardId;

    @Override
    protected int emptyAlertRes() {
        return R.string.null_reply_comment_alert;
    }

    @Override
    protected void savePost(String content, List relatedImages) {
        // cardId stays 0 when no extra was given, which means a new post rather than a reply.
        if (cardId > 0) {
            PostApi.addReply(this, cardId, deviceModel.getDeviceId(), content, relatedImages, new SaveCallback(this));
        } else {
            super.savePost(content, relatedImages);
        }
    }
}
