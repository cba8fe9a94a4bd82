/*
 * Turns the login reply into a MessageEntry. The entry carries a UserModel with the account fields
 * and token, and holds the abbreviation as its text.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.entity.MessageEntry;
import com.garsavia.wekuang.model.UserModel;

import org.json.JSONObject;

/**
 * 登录 实体类解析
 */
final class LoginRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) {
        return parseUserProfile(root);
    }

    public MessageEntry parseUserProfile(JSONObject root) {
        // Absent numbers default to 0 and absent strings to empty, so a reply without user_id
        // still yields a UserModel with id 0.
        int id = root.optInt("user_id");
        String name = root.optString("user_name");
        String picture = root.optString("user_picture");
        String thumb = root.optString("user_picture_thumb");
        String phone = root.optString("user_phone");
        int userType = root.optInt("user_type");
        int mineId = root.optInt("fk_mine_id");
        int groupId = root.optInt("fk_group_id");
        String email = root.optString("user_email");
        String token = root.optString("token");
        String abbreviation = root.optString("abbreviation");

        // 存放用户信息
        UserModel userModel = new UserModel();
        userModel.setId(id);
        userModel.setNickname(name);
        userModel.setPicture(picture);
        // user_picture_thumb becomes the avatar and user_picture the picture, the same mapping
        // PostParser uses for post authors.
        userModel.setAvatar(thumb);
        userModel.setPhone(phone); // 用户手机
        userModel.setToken(token);
        userModel.setUserType(userType);
        userModel.setMineId(mineId);
        userModel.setGroupId(groupId);
        userModel.setEmail(email);

        //  封装到登陆实体
        MessageEntry entry = new MessageEntry();
        entry.setUser(userModel);
        // UnreadInfoRequest also stores this abbreviation field, saving it into UserPrefs as the
        // app title.
        entry.setText(abbreviation);
        return entry;
    }
}
