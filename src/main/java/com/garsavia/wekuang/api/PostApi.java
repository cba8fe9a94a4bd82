/*
 * Post and statistics endpoints. Each public method builds a string parameter map, mostly keyed by
 * the signed-in user id from UserPrefs, and sends it through a request subclass whose
 * parseResponse decides what onSuccess receives. parsePostSummary and parseDailyStatistic are
 * shared parsers, used by the equipment post list, post detail and statistics requests. Publishing
 * a post and replying use the same path; they differ only in post_first, post_pid and the request
 * class that reads the reply.
 */
package com.garsavia.wekuang.api;

import android.content.Context;
import android.os.Build;

import com.garsavia.wekuang.common.UserPrefs;
import com.garsavia.wekuang.entity.ContactItem;
import com.garsavia.wekuang.entity.UpdateInfo;
import com.garsavia.wekuang.model.DeviceModel;
import com.garsavia.wekuang.model.NotifyMessage;
import com.garsavia.wekuang.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 帖子相关接口
 */
public class PostApi extends PostParser {

    /**
     * 统计信息
     */
    public static void loadRunInfo(Context context, RequestCallback listener) {
        // When nobody is logged in, nothing is sent and the listener is never called. On success
        // the totals arrive through an EventBus event, and onSuccess receives null.
        if (UserPrefs.isLoggedIn()) {
            // 已登陆
            Map<String, String> params = new HashMap<>();
            params.put("user_id", String.valueOf(UserPrefs.getUserId()));
            RunInfoRequest request = new RunInfoRequest();
            request.post(context, params, "/Equipment/equipment_run", listener);
        }
    }

    /**
     * 发表主贴
     */
    public static void addPost(Context context, String equipmentId, String msg,
                               List<String> imgList, RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("fk_user_id", String.valueOf(UserPrefs.getUserId()));
        params.put("post_first", String.valueOf(1)); // 是否主贴, 1代表主贴, 0 代表跟贴
        params.put("fk_equipment_id", equipmentId);
        params.put("post_message", msg); // 帖子内容
        // The device model is URL-encoded as UTF-8 first, so a model name with spaces is sent with
        // plus signs in their place.
        params.put("post_cellmodel", ApiRequest.encodeUtf8(Build.MODEL));
        // Image paths are combined into one value with the '|' separator passed to
        // StringUtils.join.
        params.put("post_imgs", StringUtils.join(imgList, "|")); // 图片路径
        AddPostRequest request = new AddPostRequest();
        request.post(context, params, "/Post/add_post", listener);
    }

    /**
     * 回帖
     */
    public static void addReply(Context context, int postId, String equipmentId,
                                String msg, List<String> imgList, RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("fk_user_id", String.valueOf(UserPrefs.getUserId()));
        params.put("post_first", String.valueOf(0)); // 是否主贴, 1代表主贴, 0 代表跟贴
        // post_first 0 together with post_pid marks a reply to postId. AddReplyRequest reads the
        // reply from the same post_info member that AddPostRequest uses.
        params.put("post_pid", String.valueOf(postId)); // 回复的帖子id
        params.put("fk_equipment_id", equipmentId);
        params.put("post_message", msg); // 帖子内容
        params.put("post_cellmodel", ApiRequest.encodeUtf8(Build.MODEL));
        params.put("post_imgs", StringUtils.join(imgList, "|")); // 图片路径
        AddReplyRequest request = new AddReplyRequest();
        request.post(context, params, "/Post/add_post", listener);
    }

    /**
     * 获取帖子列表
     */
    public static void loadPostList(Context context, int pid, RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(UserPrefs.getUserId()));
        params.put("post_id", String.valueOf(pid)); // 帖子号
        // The page size is fixed at 25. The list parser returns null when the reply has no list.
        params.put("page_size", String.valueOf(25));
        PostListRequest request = new PostListRequest();
        request.get(context, params, "/Post/post_list", listener);
    }

    // [帖子简要信息]
    static NotifyMessage parsePostSummary(JSONObject jsonObject) {
        NotifyMessage message = new NotifyMessage();
        DeviceModel device = new DeviceModel();
        device.setDeviceId(jsonObject.optString("fk_equipment_id"));
        device.setName(jsonObject.optString("equipment_name")); // 设备名称
        message.setDeviceModel(device);
        message.setMainCard(parsePostCard(jsonObject));
        return message;
    }

    /**
     * 获取消息中心的未读消息数
     */
    public static void loadUnreadInfo(Context context, RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(UserPrefs.getUserId()));
        UnreadInfoRequest request = new UnreadInfoRequest();
        // onSuccess receives an Integer unread count; parsing also saves abbreviation into
        // UserPrefs.
        request.get(context, params, "/Post/unread_info", listener);
    }

    /**
     * [帖子内容详情]
     */
    public static void loadPostDetail(Context context, int postId, RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(UserPrefs.getUserId()));
        params.put("post_id", String.valueOf(postId));
        PostDetailRequest request = new PostDetailRequest();
        // onSuccess receives a List: the post itself first, then its replies.
        request.get(context, params, "/Post/post_detail", listener);
    }

    /**
     * [设备帖子列表]
     */
    public static void loadEquipmentPosts(Context context, String equipmentId, RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(UserPrefs.getUserId()));
        params.put("equipment_id", equipmentId);
        EquipmentPostListRequest request = new EquipmentPostListRequest();
        // Each element is a post summary with reply display turned on.
        request.get(context, params, "/Post/equipment_post_list", listener);
    }

    /**
     * [设备统计信息]
     */
    public static void loadEquipmentStatistics(Context context, String equipmentId,
                                               ContactItem statistics,
                                               RequestCallback listener) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(UserPrefs.getUserId()));
        params.put("equipment_id", equipmentId);
        // The date comes from the ContactItem passed in, and EquipmentStatisticsRequest fills and
        // returns that same object.
        params.put("date", statistics.getDate());
        EquipmentStatisticsRequest request = new EquipmentStatisticsRequest(statistics);
        request.get(context, params, "/Equipment/equipment_statistics", listener);
    }

    /**
     * 解析单日统计信息
     */
    static UpdateInfo parseDailyStatistic(JSONObject jsonObject) {
        // Missing counters default to 0 and missing text fields to empty strings; jsonObject must
        // not be null.
        UpdateInfo info = new UpdateInfo();
        info.setDate(jsonObject.optString("date_str")); // 日期
        info.setActionCount(jsonObject.optInt("action_cnt")); // 活动次数
        info.setPostCount(jsonObject.optInt("post_cnt")); // 发帖数
        info.setPercent(jsonObject.optString("percent")); // 百分比
        info.setDuration(jsonObject.optString("duration")); // 时长
        info.setDiscussCount(jsonObject.optInt("discuss_cnt")); // 评论数
        return info;
    }
}
