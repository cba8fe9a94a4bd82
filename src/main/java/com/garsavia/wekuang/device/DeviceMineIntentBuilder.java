/*
 * Builds the intent that opens DeviceMineActivity_ with a DeviceModel attached as a serializable
 * extra. startForResult picks the launcher in order of priority: a support fragment, then a
 * platform fragment, then an Activity context, and otherwise a plain startActivity.
 */
package com.garsavia.wekuang.device;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.garsavia.wekuang.model.DeviceModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DeviceMineIntentBuilder extends ActivityIntentBuilder<DeviceMineIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public DeviceMineIntentBuilder(Context context) {
        super(context, DeviceMineActivity_.class);
    }
    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        }else if (fragment!= null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        }else if (context instanceof Activity) {
            // ActivityCompat passes the options along on platform versions that support them.
            ActivityCompat .startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            context.startActivity(intent, lastOptions);
        }else {
            context.startActivity(intent);
        }

    }

    /**
     * The key must stay equal to the one read in DeviceMineActivity_.injectExtras.
     */
    public DeviceMineIntentBuilder withDeviceModel(DeviceModel deviceModel) {
        return super.extra("deviceModel", deviceModel);
    }
}
