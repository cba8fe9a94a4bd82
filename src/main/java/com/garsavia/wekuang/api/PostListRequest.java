/*
 * Parses the post list reply into NotifyMessage items through PostParser.parseNotifyMessage, each
 * flagged to show replies.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.model.NotifyMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取帖子列表 实体类解析
 */
final class PostListRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) throws JSONException {
        return parsePostList(root);
    }

    /**
     * Returns null rather than an empty list when list is missing or null, unlike the equipment
     * post list parser; an empty array gives an empty list.
     */
    public List parsePostList(JSONObject jsonObject) throws JSONException {
        List list = null;
        if (!jsonObject.isNull("list")) {
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            if (jsonArray != null) {
                list = new ArrayList<>();
                NotifyMessage item;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry is cast to JSONObject directly, so every element must be an
                    // object.
                    item = PostParser.parseNotifyMessage((JSONObject) jsonArray.get(i));
                    if (item != null) {
                        item.setShowReply(true);
                    }
                    list.add(item);
                }
            }
        }
        return list;
    }
}
