/*
 * Converts the device list reply into a List of DeviceModel, with one model per object in the list
 * array.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.model.DeviceModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备列表 实体类解析
 */
final class EquipmentListRequest extends ApiRequest {

    @Override
    public Object parseResponse(JSONObject root) {
       return parseEquipmentList(root);
    }

    /**
     * Returns an empty list, never null, when list is missing. Entries that are not objects are
     * skipped, so the result can be shorter than the array.
     */
    public List parseEquipmentList(JSONObject root) {
        List<DeviceModel> list = new ArrayList<>();
        JSONArray jsonArray = root.optJSONArray("list");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                if (item != null) {
                    DeviceModel model = new DeviceModel();
                    // Missing string fields become empty strings through optString.
                    model.setDeviceId(item.optString("equipment_id"));
                    model.setDescription(item.optString("equipment_desc"));  // 设备描述
                    model.setBrand(item.optString("equipment_brand")); // 设备品牌
                    model.setModel(item.optString("equipment_model")); // 设备型号
                    // action is read as an int, so a missing field gives 0.
                    model.setOnlineStatus(item.optInt("action")); // 设备启动状态
                    model.setName(item.optString("equipment_name")); // 设备名称
                    list.add(model);
                }
            }
        }
        return list;
    }
}
