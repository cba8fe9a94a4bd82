/*
 * Subclass that starts the image pager. onCreate reads the intent extras under its own notifier,
 * runs the base onCreate, then sets activity_image_pager. Each setContentView override notifies
 * after the content is set. That binds the pager, action bar and centre title and then calls
 * setup, so the extras and views are ready before setup reads them. build returns an intent
 * builder for launching the activity. setIntent rereads the extras into the fields.
 */
package com.garsavia.wekuang.imageview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garsavia.wekuang.R;
import com.garsavia.wekuang.common.view.ActionBarView;

public final class ImageViewPagerActivity_
    extends ImageViewPagerActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registered in injectExtras_ goes onto this activity's bindingHelper, which
        // is current only until the restore.
        org.androidannotations.api.view.OnViewChangedNotifier previousBindingHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(bindingHelper);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousBindingHelper);
        // Binding works even after the restore, because setContentView notifies this activity's
        // own bindingHelper directly.
        setContentView(R.layout.activity_image_pager);
    }

    private final org.androidannotations.api.view.OnViewChangedNotifier bindingHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void injectExtras_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindingHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindingHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindingHelper.notifyViewChanged(this);
    }

    public static ImageViewPagerIntentBuilder build(Context context) {
        return new ImageViewPagerIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by hand only below Eclair; on later levels the platform calls
        // onBackPressed itself.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    // A repeat count of 0 skips key auto-repeat, so holding back fires
                    // onBackPressed once.
                    if (event.getRepeatCount()== 0) {
                        onBackPressed();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // The base handler still runs in every case.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        viewPager = ((ViewPager) hasViews.findViewById(R.id.page_pager_view));
        actionBar = ((ActionBarView) hasViews.findViewById(R.id.actionbar));
        titleView = ((TextView) hasViews.findViewById(R.id.center_title));
        // setup runs only after all three views are assigned.
        setup();
    }

    private void readExtras() {
        // Missing extras keep the field defaults: deletion off, title shown, position 0,
        // pressHidden false and urls null. The keys are read exactly as spelt, including
        // candelete, postion and pressHiden.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("candelete")) {
                canDelete = extras_.getBoolean("candelete");
            }
            if (extras_.containsKey("showTitle")) {
                showTitle = extras_.getBoolean("showTitle");
            }
            if (extras_.containsKey("postion")) {
                position = extras_.getInt("postion");
            }
            if (extras_.containsKey("pressHiden")) {
                pressHidden = extras_.getBoolean("pressHiden");
            }
            if (extras_.containsKey("urlList")) {
                urls = extras_.getStringArrayList("urlList");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the fields are reread; the views and the pager keep what setup gave them.
        super.setIntent(newIntent);
        readExtras();
    }

}
