/*
 * Binds DeviceMineActivity's views, extras and menu. onCreate registers this activity as the view
 * listener and reads the deviceModel extra before super.onCreate, then sets the layout. Each
 * setContentView variant fires onViewChanged, which looks up the three views and calls setupViews.
 * The options menu's submit item calls submit, and DeviceMineIntentBuilder starts this class with
 * the device attached.
 */
package com.garsavia.wekuang.device;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavia.wekuang.imageview.ImageAddView;
import com.garsavia.wekuang.model.DeviceModel;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public class DeviceMineActivity_ extends DeviceMineActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Extras must be read before the layout is set, because setupViews reads the name from
        // deviceModel as soon as the views are found.
        initInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before setContentView, but the listener was registered on this instance's own
        // notifier, so notifyViewChanged still reaches it.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after super.onCreate, is what triggers the view lookups and
        // setupViews.
        setContentView(2130903066);
    }

    private void initInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DeviceMineIntentBuilder builder(Context context) {
        return new DeviceMineIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes back-key presses to onBackPressed only on platform versions before ECLAIR, where
        // the system does not dispatch that callback; newer versions call it themselves.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.imageAddView = ((ImageAddView) hasViews.findViewById(2131427418));
        this.contentEdit = ((EditText) hasViews.findViewById(2131427417));
        // All three fields are assigned before setupViews, which uses nameView and imageAddView.
        this.nameView = ((TextView) hasViews.findViewById(2131427426));
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(2131492864, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item id falls through to the superclass, and its answer is returned.
        boolean _handled_ = true;
        switch (item.getItemId()) {
            case 2131427546:
                submit();
               break;
            default:
                _handled_ = super.onOptionsItemSelected(item);
        }
        return _handled_;
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Without the extra, deviceModel keeps its prior value, which is null on first creation.
        if (extras_ != null)
            if (extras_.containsKey("deviceModel"))
                this.deviceModel = ((DeviceModel) extras_.getSerializable("deviceModel"));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so that a replacing intent updates deviceModel. Views that were
        // already set up are not refreshed.
        injectExtras();
    }
}
