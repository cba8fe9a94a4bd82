/*
 * Equipment endpoints: one lists a user's devices by GET, the other switches a device on or off by
 * POST. Each builds a string parameter map and passes it to the matching request class, whose
 * parser shapes what the listener receives.
 */
package com.garsavia.wekuang.api;

import android.content.Context;
import android.os.Build;

import com.garsavia.wekuang.common.UserPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备信息接口
 */
public class EquipmentApi extends PostParser {

    /**
     * 读取设备列表
     */
    public static void loadEquipmentList(Context context, int userId, RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(userId));
        EquipmentListRequest request = new EquipmentListRequest();
        request.get(context, params, "/Equipment/equipment_list", listener);
    }

    /**
     * 启动、停止设备
     */
    public static void controlEquipment(Context context, String equipmentId, boolean running,
                                        RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        // The user id comes from UserPrefs here, whereas loadEquipmentList takes it as an
        // argument.
        params.put("user_id", "" + UserPrefs.getUserId());
        params.put("equipment_id", String.valueOf(equipmentId));
        // true sends action 1 and false sends 0.
        params.put("action", String.valueOf(running ? 1 : 0));
        params.put("cellmodel", ApiRequest.encodeUtf8(Build.MODEL));
        // PostInfoRequest reads the reply into a NotifyEntry.
        PostInfoRequest request = new PostInfoRequest();
        request.post(context, params, "/Equipment/equipment_action", listener);
    }
}
