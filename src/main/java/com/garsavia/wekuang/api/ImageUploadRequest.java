/*
 * Reads one uploaded image's original path, thumbnail path and name into a PhotoModel.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.model.PhotoModel;

import org.json.JSONObject;

/**
 * 图片信息(上传至服务器)
 */
final class ImageUploadRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) {
        return parseImage(root);
    }

    public PhotoModel parseImage(JSONObject root) {
        PhotoModel item;
        // A reply with no data object gives onSuccess null instead of an empty model.
        if (root == null) {
            item = null;
        } else {
            item = new PhotoModel();
            item.setUrl(root.optString("img_path")); // 原图路径
            item.setThumbUrl(root.optString("img_path_thumb")); // 缩略图路径
            item.setId(root.optString("img_name"));
        }
        return item;
    }
}
