/*
 * Builds the intent that opens LoginActivity_. In startForResult it chooses the launcher: an
 * attached support fragment first, then a platform fragment, and then the context itself.
 */
package com.garsavia.wekuang.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class LoginActivityBuilder
        extends
            org.androidannotations.api.builder.ActivityIntentBuilder<LoginActivityBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public LoginActivityBuilder(Context context) {
        super(context, LoginActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if(supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if(fragment != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else {
            if(context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }
    }

}
