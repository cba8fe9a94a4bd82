/*
 * Parses a post detail reply into one List. The first element is the post itself, read by
 * PostParser.parseNotifyMessage; it is followed by each reply in list as a summary with reply
 * display turned off.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.model.NotifyMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取帖子详情 实体类解析
 */
final class PostDetailRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) throws JSONException {
        return parsePostDetail(root);
    }

    public List parsePostDetail(JSONObject jsonObject) throws JSONException {
        List list = new ArrayList<>();
        // 帖子详情
        NotifyMessage item = PostParser.parseNotifyMessage(jsonObject);
        if (item != null) {
            list.add(item);
        }
        // 跟贴列表
        if (!jsonObject.isNull("list")) {
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            NotifyMessage reply;
            for (int i = 0; i < jsonArray.length(); i++) {
                reply = PostApi.parsePostSummary((JSONObject) jsonArray.get(i));
                if (reply != null) {
                    reply.setShowReply(false);
                }
                list.add(reply);
            }
        }
        return list;
    }

}
