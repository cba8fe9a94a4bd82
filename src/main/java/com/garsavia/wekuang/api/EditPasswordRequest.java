/*
 * Handles the password-change reply, where only success matters, so onSuccess always receives
 * null.
 */
package com.garsavia.wekuang.api;

import org.json.JSONObject;

/**
 * 编辑密码 实体类解析
 */
final class EditPasswordRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) {
        return parseEmpty(root);
    }

    public Void parseEmpty(JSONObject root) {
        return null;
    }
}
