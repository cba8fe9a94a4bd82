/*
 * Shows one device as a list row and carries that row's actions. bind fills the icon and texts
 * from a DeviceModel and keeps the model in device, which the actions and the power callback read
 * and update. Clicks reach openDetail, openMine and showToggleConfirm through small listener
 * classes, and confirming the dialog calls sendPowerCommand. The subclass fills the view fields
 * once its layout is inflated, so bind is only usable after that.
 */
package com.garsavia.wekuang.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavia.wekuang.api.EquipmentApi;
import com.garsavia.wekuang.common.DialogBuilder;
import com.garsavia.wekuang.device.DeviceMineActivity_;
import com.garsavia.wekuang.device.detail.DeviceDetailActivity_;
import com.garsavia.wekuang.model.DeviceModel;

public class DeviceItemView extends LinearLayout {

    ImageView iconView;

    TextView titleView;
    TextView toggleView;
    TextView subtitleView;


    /**
     * Null until bind runs; the toggle dialog, the confirm listener and the result callback
     * dereference it, so they rely on a bound row.
     */
    DeviceModel device;


    public DeviceItemView(Context context) {
        super(context);
    }

    public DeviceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void bind(DeviceModel device) {
        this.device = device;

        titleView.setText(device.getDescription());
        subtitleView.setText(device.getName());

        // The online and offline branches each set their own icon and toggle label, so rebinding
        // with another device replaces both.
        if (device.isOnline()) {
            iconView.setImageResource(2130837606);
            toggleView.setText("停 机");
        } else {
            toggleView.setText("开 机");
            iconView.setImageResource(2130837605);
        }
    }

    void openDetail() {
        // Opens the detail screen for the bound device with its initial index set to 1.
        DeviceDetailActivity_.createIntentBuilder(getContext())
                .setDeviceModel(device)
                .setInitIndex(1)
                .start();
    }

    void openMine() {
        DeviceMineActivity_.builder(getContext())
                .withDeviceModel(device)
                .start();
    }

    /**
     * Only the negative button has a listener, and that listener sends the command; the title
     * names the action from the device's current online state.
     */
    void showToggleConfirm() {
        new DialogBuilder(getContext())
                .setTitle(
                        "确定要"
                                + (device.isOnline() ? "关闭 " : "开启 ")
                                + device.getName()
                                + " 设备吗？")
                .setPositiveButton("取消", null)
                .setNegativeButton("确定", new ToggleConfirmListener(this))
                .show();
    }

    /**
     * turnOn is the state to request, true meaning on. The callback gets the same flag so it can
     * record that state on success.
     */
    final void sendPowerCommand(String deviceId, boolean turnOn) {//turnOn 表示开启

        EquipmentApi.controlEquipment(getContext(), deviceId, turnOn, new ToggleResultCallback(this, turnOn));
    }

}
