/*
 * Handles the edit-user reply; only success matters, so parseResponse always hands null to
 * onSuccess.
 */
package com.garsavia.wekuang.api;

import org.json.JSONObject;

/**
 * 编辑用户信息 实体类解析
 */
final class EditUserRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) {
        return parseEmpty(root);
    }

    public Void parseEmpty(JSONObject jsonObject) {
        return null;
    }
}
