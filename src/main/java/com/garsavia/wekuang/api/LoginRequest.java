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
        int id = root.optInt("user_id");
        String name = root.optString("user_name");
        String picture = root.optString("user_picture");
        String thumb = root.optString("user_picture_thumb");
        String phone = root.optString("user_phone");
        int sex = root.optInt("user_type");
        int level = root.optInt("fk_mine_id");
        int fans = root.optInt("fk_group_id");
        String region = root.optString("user_email");
        String nic = root.optString("token");
        String comment = root.optString("abbreviation");

        // 存放用户信息
        UserModel userModel = new UserModel();
        userModel.setId(id);
        userModel.setToken(name);
        userModel.setName(picture);
        userModel.setAvatar(thumb);
        userModel.setSignature(phone); // 用户手机
        userModel.setNickname(nic);
        userModel.setSex(sex);
        userModel.setLevel(level);
        userModel.setFans(fans);
        userModel.setRegion(region);

        //  封装到登陆实体
        MessageEntry entry = new MessageEntry();
        entry.setUser(userModel);
        entry.setText(comment);
        return entry;
    }
}
