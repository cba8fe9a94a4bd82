/*
 * Builds the intent that opens ImageViewPagerActivity_, with each with* call adding one extra
 * under a fixed key before the activity is started. startForResult chooses how to launch it: an
 * attached support fragment first, then a platform fragment, and then the context itself.
 */
package com.garsavia.wekuang.imageview;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

public class ImageViewPagerIntentBuilder
        extends
            org.androidannotations.api.builder.ActivityIntentBuilder<ImageViewPagerIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ImageViewPagerIntentBuilder(Context context) {
        super(context, ImageViewPagerActivity_.class);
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

    public ImageViewPagerIntentBuilder withCanDelete(boolean canDelete) {
        return super.extra("candelete", canDelete);
    }

    public ImageViewPagerIntentBuilder withShowTitle(boolean showTitle) {
        return super.extra("showTitle", showTitle);
    }

    public ImageViewPagerIntentBuilder withPosition(int position) {
        // The key is "postion"; the receiving activity must read that exact key to get the start
        // position.
        return super.extra("postion", position);
    }

    public ImageViewPagerIntentBuilder withPressHidden(boolean pressHidden) {
        return super.extra("pressHiden", pressHidden);
    }

    public ImageViewPagerIntentBuilder withUrlList(ArrayList urlList) {
        return super.extra("urlList", urlList);
    }
}
