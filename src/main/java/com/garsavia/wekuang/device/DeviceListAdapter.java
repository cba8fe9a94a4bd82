/*
 * Renders each DeviceModel in the shared item list as a DeviceItemView. A new row is built only
 * when no recycled view is offered, and recycled rows are rebound to the current position.
 */
package com.garsavia.wekuang.device;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garsavia.wekuang.common.ListAdapter;
import com.garsavia.wekuang.device.view.DeviceItemView;
import com.garsavia.wekuang.device.view.DeviceItemView_;
import com.garsavia.wekuang.model.DeviceModel;

public class DeviceListAdapter extends ListAdapter {

    public DeviceListAdapter(Context context) {
        super(context);
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeviceItemView itemView;
		if (convertView == null) {
			itemView = DeviceItemView_.build(context);
		} else {
			// The cast relies on the list handing back only views that this adapter produced.
			itemView = (DeviceItemView) convertView;
		}
		itemView.bind((DeviceModel) items.get(position));
		return itemView;
	}
}
