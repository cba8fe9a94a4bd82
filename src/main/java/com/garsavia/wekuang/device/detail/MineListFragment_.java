/*
 * Binds MineListFragment's list view, its new-discussion click handler and its deviceModel
 * argument. onCreate makes this fragment's notifier current so it can register itself, reads the
 * arguments before the base onCreate, then restores the previous notifier. onViewCreated later
 * notifies it, and onViewChanged binds listView, attaches CommentClickListener and calls
 * initViews. Since this runs on each view creation, a recreated view gets a new adapter and
 * reloads.
 */
package com.garsavia.wekuang.device.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garsavia.wekuang.model.DeviceModel;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineListFragment_ extends MineListFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    injectArguments(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id)
  {
    // Returns null outside the span from onCreateView to onDestroyView.
    return this.rootView == null ? null : this.rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      // Inflated with attachToRoot false; the fragment manager attaches the returned view.
      this.rootView = inflater.inflate(2130903077, container, false);
    }
    return this.rootView;
  }

  @Override
  public void onDestroyView() {
    this.rootView = null;
    super.onDestroyView();
  }

  private void injectArguments(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.viewNotifier.notifyViewChanged(this);
  }

  public static MineListFragmentBuilder builder()
  {
    return new MineListFragmentBuilder();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.listView = ((ListView)hasViews.findViewById(2131427435));
    // Only the discussion button is null-checked; no listener is set when the layout lacks it.
    View view_new_discuss = hasViews.findViewById(2131427436);
    if (view_new_discuss != null) {
      view_new_discuss.setOnClickListener(new CommentClickListener(this));
    }
    // Runs after listView is assigned, because initViews sets its adapter.
    initViews();
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args != null)
    {
      if (args.containsKey("deviceModel")) {
        this.deviceModel = ((DeviceModel)args.getSerializable("deviceModel"));
      }
    }
  }
}
