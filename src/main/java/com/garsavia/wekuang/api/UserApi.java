/*
 * Account endpoints for login, profile editing and password change. Each builds a parameter map
 * and sends it through a request class that parses the reply.
 */
package com.garsavia.wekuang.api;

import android.content.Context;

import com.garsavia.wekuang.util.Md5CacheUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户相关接口
 */
public class UserApi extends PostParser {

    /**
     * 用户登录
     */
    public static void login(Context context, String username, String password, RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("user_phone", username); // 手机号
        // The password is sent as the result of Md5CacheUtils.md5, never as entered; editPassword
        // does the same for both of its passwords.
        params.put("user_password", Md5CacheUtils.md5(password)); // 密码
        LoginRequest request = new LoginRequest();
        request.get(context, params, "/User/login", listener);
    }

    /**
     * 编辑用户信息
     */
    public static void editUser(Context context, int userId, Map<String, String> user, RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(userId)); // 用户ID
        // The entries of user are added after user_id, so a user_id key in that map replaces the
        // argument.
        params.putAll(user); // 用户信息
        EditUserRequest request = new EditUserRequest();
        request.post(context, params, "/User/edit_user", listener);
    }

    /**
     * 更新密码
     */
    public static void editPassword(Context context, int userId, String oldPwd, String newPwd, RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(userId));
        params.put("old_password", Md5CacheUtils.md5(oldPwd));
        params.put("new_password", Md5CacheUtils.md5(newPwd));
        EditPasswordRequest request = new EditPasswordRequest();
        // Password change and login use get, while profile edits use post.
        request.get(context, params, "/User/edit_password", listener);
    }

}
