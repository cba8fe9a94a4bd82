/*
 * Returns the unread count as an Integer, 0 when absent. As a side effect it stores abbreviation
 * in UserPrefs as the app title.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.common.UserPrefs;

import org.json.JSONObject;

/**
 * 读取消息中心未读信息数 实体类解析
 */
final class UnreadInfoRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) {
        return parseUnreadCount(root);
    }

    public Integer parseUnreadCount(JSONObject jsonObject) {
        // 保存标题
        UserPrefs.setAppTitle(jsonObject.optString("abbreviation"));
        return jsonObject.optInt("unread");
    }
}
