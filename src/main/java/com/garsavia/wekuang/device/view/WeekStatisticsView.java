/*
 * Holds a list of weekly statistics rows. The subclass finds the list view after inflation and
 * calls setupAdapter, and setItems then hands UpdateInfo items to that adapter.
 */
package com.garsavia.wekuang.device.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garsavia.wekuang.common.view.ListViewForScrool;
import com.garsavia.wekuang.entity.UpdateInfo;

import java.util.List;

public class WeekStatisticsView extends LinearLayout {

    ListViewForScrool listView;

    WeekStatisAdapter adapter;

    public WeekStatisticsView(Context context) {
        super(context);
    }

    public WeekStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WeekStatisticsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Must run after listView is assigned; within these files it is the only place adapter is set.
     */
    void setupAdapter() {
        adapter = new WeekStatisAdapter(getContext());
        listView.setAdapter(adapter);
    }


    /**
     * adapter is null until setupAdapter has run, so calling this earlier throws.
     */
    public void setItems(List<UpdateInfo> items) {

        adapter.setItems(items);
    }
}
