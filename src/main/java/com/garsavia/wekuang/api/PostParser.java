/*
 * Shared JSON parsing for posts, which the Api classes extend to reach these helpers.
 * parseNotifyMessage decides between main post and reply from tid, parsePostCard builds one post's
 * text, date, reply count, images and author, and parsePictures builds its image list. A reply
 * message carries two cards: its own and the main post it answers.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.model.CardModel;
import com.garsavia.wekuang.model.DeviceModel;
import com.garsavia.wekuang.model.NotifyMessage;
import com.garsavia.wekuang.model.PhotoModel;
import com.garsavia.wekuang.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子信息解析相关
 */
public class PostParser {

    protected static NotifyMessage parseNotifyMessage(JSONObject jsonObject) {
        NotifyMessage item = new NotifyMessage();
        DeviceModel device = new DeviceModel();
        device.setDeviceId(jsonObject.optString("fk_equipment_id"));
        device.setName(jsonObject.optString("equipment_name"));
        item.setDeviceModel(device);
        // Any tid other than 0, negative values included, marks a reply. A missing tid reads as 0,
        // and so as a main post.
        if (jsonObject.optInt("tid") == 0) {
            // tid为0时为主贴
            item.setMain(true);
        }
        if (item.isMain()) {
            // 主贴
            item.setMainCard(parsePostCard(jsonObject));
        } else {
            // 跟贴
            item.setReplyCard(parsePostCard(jsonObject));
            // For a reply, the main card comes from the nested main_post object, and it is null
            // when that object is missing.
            item.setMainCard(parsePostCard(jsonObject.optJSONObject("main_post")));
        }
        return item;
    }

    /**
     * Returns null for null input. The card id is read from post_pid.
     */
    protected static CardModel parsePostCard(JSONObject jsonObject) {
        CardModel item = null;
        if (jsonObject != null) {
            item = new CardModel();
            item.setId(jsonObject.optInt("post_pid"));
            item.setText(jsonObject.optString("post_message"));
            item.setDate(jsonObject.optString("post_dateline"));
            item.setReplyNum(jsonObject.optInt("post_reply"));
            // A JSONException from the picture list is only printed; the card is still returned
            // with its images left unset.
            try {
                item.setImages(parsePictures(jsonObject.optJSONArray("picture")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UserModel user = new UserModel();
            user.setId(jsonObject.optInt("fk_user_id"));
            user.setNickname(jsonObject.optString("post_name"));
            user.setPicture(jsonObject.optString("user_picture")); // 头像原图
            user.setAvatar(jsonObject.optString("user_picture_thumb")); // 头像缩略图
            item.setUser(user);
        }
        return item;
    }

    protected static List<PhotoModel> parsePictures(JSONArray jsonArray) throws JSONException {
        List<PhotoModel> list;
        // Null and empty arrays both yield an empty list, never null.
        if (jsonArray == null || jsonArray.length() == 0) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>();
            PhotoModel item;
            for (int i = 0; i < jsonArray.length(); i++) {
                item = new PhotoModel();
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                item.setId(jsonObject.optString("path"));
                item.setUrl(jsonObject.optString("post_picture")); // 原图路径
                item.setThumbUrl(jsonObject.optString("post_picture_thumb")); // 缩略图路径
                list.add(item);
            }
        }
        return list;
    }
}
