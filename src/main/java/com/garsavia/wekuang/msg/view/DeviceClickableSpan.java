/*
 * MainCardView places this span over the device name; it keeps the card view for resources and
 * context, and the device to pass to the next screen.
 */
package com.garsavia.wekuang.msg.view;

import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.garsavia.wekuang.device.detail.DeviceDetailActivity_;
import com.garsavia.wekuang.model.DeviceModel;

/**
 * 点击设备昵称，进入设备详情。
 *
 */
class DeviceClickableSpan extends ClickableSpan {

    final MainCardView mainCard;
    final DeviceModel device;

    DeviceClickableSpan(MainCardView mainCard, DeviceModel device) {
        this.mainCard = mainCard;
        this.device = device;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the color is set and super is not called, so ClickableSpan's default underline is
        // not applied.
        ds.setColor(mainCard.getResources().getColor(2131361830));
    }

    @Override
    public void onClick(View widget) {
        // Clearing the selection drops the highlight that the link movement method left on the
        // tapped span.
        Selection.removeSelection((Spannable) ((TextView) widget).getText());
        DeviceDetailActivity_.createIntentBuilder(mainCard.getContext()).setDeviceModel(device).start();
    }
}
