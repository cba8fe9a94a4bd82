/*
 * Parses one device's posts into a List of NotifyMessage built by PostApi.parsePostSummary, each
 * marked to show replies.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.model.NotifyMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EquipmentPostListRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) throws JSONException {
        return parseEquipmentPostList(root);
    }

    public List parseEquipmentPostList(JSONObject jsonObject) throws JSONException {
        List list = new ArrayList<>();
        // A missing or null list yields an empty list. Each entry must be an object, because it is
        // cast to JSONObject directly.
        if (!jsonObject.isNull("list")) {
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            NotifyMessage reply;
            for (int i = 0; i < jsonArray.length(); i++) {
                reply = PostApi.parsePostSummary((JSONObject) jsonArray.get(i));
                if (reply != null) {
                    reply.setShowReply(true);
                }
                list.add(reply);
            }
        }
        return list;
    }
}
