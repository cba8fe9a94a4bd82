/*
 * Turns the data object returned after posting a reply into a NotifyMessage, read by PostParser
 * from post_info; other members are ignored.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.model.NotifyMessage;

import org.json.JSONObject;

/**
 * 回帖 实体类解析
 */
final class AddReplyRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) {
        return parseAddReplyResult(root);
    }

    public NotifyMessage parseAddReplyResult(JSONObject root) {
        return PostParser.parseNotifyMessage(root.optJSONObject("post_info"));
    }
}
