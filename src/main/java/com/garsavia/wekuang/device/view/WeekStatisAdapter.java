/*
 * Supplies one WeekStatisItemView for each UpdateInfo item in a list.
 */
package com.garsavia.wekuang.device.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garsavia.wekuang.common.ListAdapter;
import com.garsavia.wekuang.entity.UpdateInfo;

public class WeekStatisAdapter extends ListAdapter {

    public WeekStatisAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WeekStatisItemView itemView;
        // Reuses the recycled row when one is given and builds a new one otherwise; binding every
        // time makes the row show this position's data.
        if (convertView == null) {
            itemView = WeekStatisItemView_.build(context);
        } else {
            itemView = (WeekStatisItemView) convertView;
        }
        itemView.bind((UpdateInfo) items.get(position));
        return itemView;
    }

}
