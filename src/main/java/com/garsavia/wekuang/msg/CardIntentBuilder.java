/*
 * Builds the launch intent for MessageDetailActivity_ and CommentActivity_. It stores values under
 * the keys "cardId" and "deviceModel", which those screens read in onCreate. Each setter returns
 * the builder, so calls chain.
 */
package com.garsavia.wekuang.msg;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import com.garsavia.wekuang.model.DeviceModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Starts a screen about one post (cardId) of a device (deviceModel).
 */
public class CardIntentBuilder extends ActivityIntentBuilder<CardIntentBuilder> {

    public CardIntentBuilder(Context context, Class<?> activity) {
        super(context, activity);
    }

    public CardIntentBuilder setCardId(int cardId) {
        return super.extra("cardId", cardId);
    }

    public CardIntentBuilder setDeviceModel(DeviceModel deviceModel) {
        return super.extra("deviceModel", deviceModel);
    }

    @Override
    public void startForResult(int requestCode) {
        // Only an Activity can receive a result, so from any other context the screen is simply
        // started and requestCode is dropped.
        if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent, lastOptions);
        }
    }
}
