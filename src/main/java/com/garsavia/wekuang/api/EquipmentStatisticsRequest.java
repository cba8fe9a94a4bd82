/*
 * Fills a ContactItem supplied by the caller with a device's monthly and weekly statistics and
 * returns that same object. The caller of loadEquipmentStatistics therefore sees the results in
 * place.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.entity.ContactItem;
import com.garsavia.wekuang.entity.UpdateInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class EquipmentStatisticsRequest extends ApiRequest {
    /**
     * Belongs to the caller; parseStatistics changes this object instead of creating a new one.
     */
    final ContactItem statistics;

    EquipmentStatisticsRequest(ContactItem statistics) {
        this.statistics = statistics;
    }

    @Override
    public Object parseResponse(JSONObject root) {
        return parseStatistics(root);
    }

    public ContactItem parseStatistics(JSONObject root) {
        JSONObject month = root.optJSONObject("month");
        JSONArray weeks = root.optJSONArray("week");
        // prev_month and next_month are set even when month is absent, and default to 0.
        statistics.setPrevMonth(root.optInt("prev_month"));
        statistics.setNextMonth(root.optInt("next_month"));
        if (month != null) {
            statistics.setPercent(month.optString("percent")); // 百分比
            statistics.setDuration(month.optString("duration")); // 时长
            statistics.setActionCount(month.optInt("action_cnt"));  // 活动次数
            statistics.setDigits(ContactItem.parseDigits(month.optString("month_str")));
        }
        // days is always replaced, and becomes an empty list when week is missing; each entry goes
        // through PostApi.parseDailyStatistic.
        List<UpdateInfo> days = new ArrayList<>();
        if (weeks != null) {
            int nums = weeks.length();
            for (int i = 0; i < nums; ++i) {
                days.add(PostApi.parseDailyStatistic(weeks.optJSONObject(i)));
            }
        }
        statistics.setDays(days);
        return statistics;
    }
}
