/*
 * Reads the start/stop device reply into a NotifyEntry. Its message is post_info parsed as a
 * NotifyMessage, and its title is desc.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.entity.NotifyEntry;

import org.json.JSONObject;

/**
 * 启动、停止设备 实体类解析
 */
final class PostInfoRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) {
        return parsePostInfo(root);
    }

    public NotifyEntry parsePostInfo(JSONObject root) {
        NotifyEntry item = new NotifyEntry();
        item.setMessage(PostParser.parseNotifyMessage(root.optJSONObject("post_info")));
        item.setTitle(root.optString("desc"));
        return item;
    }
}
