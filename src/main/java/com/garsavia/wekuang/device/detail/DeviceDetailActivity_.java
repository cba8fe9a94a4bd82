/*
 * Adds intent-extra reading, view binding and click wiring to DeviceDetailActivity. onCreate makes
 * the activity's own notifier current so it can register itself, reads extras before the base
 * onCreate, restores the previous notifier and then sets the content view. Every setContentView
 * variant notifies that notifier, so onViewChanged binds viewPager and imageView, attaches the
 * prev and next listeners and calls initViews. showPage and refreshData are posted to a
 * main-looper handler that calls back into the base versions.
 */
package com.garsavia.wekuang.device.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garsavia.wekuang.model.DeviceModel;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceDetailActivity_ extends DeviceDetailActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted work runs on the UI thread whichever thread calls showPage
   * or refreshData.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // registerOnViewChangedListener adds the listener to whichever notifier is current, so
    // registration must happen between this swap and the restore below.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    injectExtras(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903065);
  }

  private void injectExtras(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.viewNotifier.notifyViewChanged(this);
  }

  public static DeviceDetailIntentBuilder createIntentBuilder(Context context) {
    return new DeviceDetailIntentBuilder(context);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only below API level ECLAIR is a first, non-repeated back press routed to onBackPressed; the
    // event still goes to super afterwards.
    if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.viewPager = ((ViewPager)hasViews.findViewById(2131427425));
    this.imageView = ((ImageView)hasViews.findViewById(2131427424));
    View view_prev = hasViews.findViewById(2131427422);
    if (view_prev != null) {
      view_prev.setOnClickListener(new PrevClickListener(this));
    }
    View view_next = hasViews.findViewById(2131427423);
    if (view_next != null) {
      view_next.setOnClickListener(new NextClickListener(this));
    }
    initViews();
  }

  private void readIntentExtras()
  {
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null)
    {
      // Keys match those set by DeviceDetailIntentBuilder; an absent key leaves the field's
      // current value unchanged.
      if (extras_.containsKey("initIndex")) {
        this.initIndex = extras_.getInt("initIndex");
      }
      if (extras_.containsKey("deviceModel")) {
        this.deviceModel = ((DeviceModel)extras_.getSerializable("deviceModel"));
      }
      // Called only when the intent has an extras bundle, even if neither key is present.
      onExtrasInjected();
    }
  }

  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Re-reading here makes a replacement intent, such as the one from onNewIntent, refill
    // initIndex and deviceModel.
    readIntentExtras();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
  }

  @Override
  public void showPage(int index)
  {
    // Deferred even on the main thread: the page switch happens after the current message
    // finishes.
    this.handler.post(new SelectPageRunnable(this, index));
  }

  @Override
  public void refreshData() {
    this.handler.post(new RefreshRunnable(this));
  }

  // Called from the posted runnables to run the base implementations on the main thread.
  void callSuperRefreshData() {
    super.refreshData();
  }

  void callSuperShowPage(int index) {
    super.showPage(index);
  }
}
