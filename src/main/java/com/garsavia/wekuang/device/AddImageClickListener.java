/*
 * Opens the multi-image picker when the add tile of the activity's ImageAddView is tapped, with
 * the camera shown and the selection capped at the view's free slots. The result returns under
 * request code 1011, which DeviceMineActivity.onActivityResult handles.
 */
package com.garsavia.wekuang.device;

import android.content.Intent;

import com.garsavia.wekuang.imageview.OnAddClickListener;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

class AddImageClickListener implements OnAddClickListener {
    final DeviceMineActivity activity;

    AddImageClickListener(DeviceMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClicked() {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", activity.imageAddView.getFreeCount());
        intent.putExtra("select_count_mode", 1);
        activity.startActivityForResult(intent, 1011);
    }
}
