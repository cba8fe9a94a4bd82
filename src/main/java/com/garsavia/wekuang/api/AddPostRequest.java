/*
 * Turns the data object returned after publishing a main post into a NotifyMessage, read by
 * PostParser from its post_info member alone.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.model.NotifyMessage;

import org.json.JSONObject;

/**
 * 发表主贴 实体类解析
 */
final class AddPostRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) {
        return parseAddPostResult(root);
    }

    public NotifyMessage parseAddPostResult(JSONObject root) {
        return PostParser.parseNotifyMessage(root.optJSONObject("post_info"));
    }
}
