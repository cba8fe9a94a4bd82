/*
 * Builds the intent that starts DeviceDetailActivity_, storing the start page index and the device
 * model as extras under the keys readIntentExtras reads. startForResult uses the first launcher
 * available: a support fragment, then a platform fragment, then the context if it is an Activity,
 * and otherwise a plain startActivity.
 */
package com.garsavia.wekuang.device.detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.garsavia.wekuang.model.DeviceModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DeviceDetailIntentBuilder extends ActivityIntentBuilder<DeviceDetailIntentBuilder>
{
    private Fragment appFragment;
    private android.support.v4.app.Fragment supportFragment;

    public DeviceDetailIntentBuilder(Context context)
    {
        super(context, DeviceDetailActivity_.class);
    }

    public DeviceDetailIntentBuilder setInitIndex(int initIndex) {
        return super.extra("initIndex", initIndex);
    }

    public DeviceDetailIntentBuilder setDeviceModel(DeviceModel deviceModel) {
        return super.extra("deviceModel", deviceModel);
    }

    @Override
    public void startForResult(int requestCode) {
        if (this.supportFragment != null)
            this.supportFragment.startActivityForResult(this.intent, requestCode);
        else if (this.appFragment != null) {
            // Only API 16 and later have the overload that takes an options bundle, so older
            // devices drop lastOptions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                this.appFragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
            else
                this.appFragment.startActivityForResult(this.intent, requestCode);
        }
        else if ((this.context instanceof Activity))
            ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            this.context.startActivity(this.intent, this.lastOptions);
        else
            this.context.startActivity(this.intent);
    }
}
