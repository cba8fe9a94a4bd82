package com.garsavia.wekuang.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class LoginActivityBuilder
        extends
            org.androidannotations.api.a.a_2 {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public LoginActivityBuilder(Context context) {
        super(context, LoginActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        if(supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else if(fragment != null) {
            // The options overload needs API 16; below that, the extra is dropped.
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(c, requestCode, a);
            } else {
                fragment.startActivityForResult(c, requestCode);
            }
        } else {
            // A non-Activity context cannot return a result, so requestCode is ignored there.
            if(b instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
            } else {
                if (Build.VERSION.SDK_INT >= 16) {
                    b.startActivity(c, a);
                } else {
                    b.startActivity(c);
                }
            }
        }
    }

}
