/*
 * Reads the batch upload reply into a List of PhotoModel, one per uploaded image: original path,
 * thumbnail path, and img_name as the id.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图片信息列表(上传至服务器)
 */
final class ImageListUploadRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) {
        return parseImageList(root);
    }

    /**
     * Returns null, not an empty list, when root is null or list is missing, so callers must check
     * for null before iterating.
     */
    public List parseImageList(JSONObject root) {
        List list = null;
        if ((root != null) && !root.isNull("list")) {
            JSONArray jsonArray = root.optJSONArray("list");
            if (jsonArray != null) {
                list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    PhotoModel item = new PhotoModel();
                    JSONObject object = jsonArray.optJSONObject(i);
                    item.setUrl(object.optString("img_path")); // 原图路径
                    item.setThumbUrl(object.optString("img_path_thumb")); // 缩略图路径
                    item.setId(object.optString("img_name"));
                    list.add(item);
                }
            }
        }
        return list;
    }
}
