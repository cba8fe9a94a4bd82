/*
 * Binds the fragment's list view once its layout exists. onCreate makes this fragment's notifier
 * the current one while super.onCreate runs and registers the fragment as its listener.
 * onCreateView inflates a fixed layout unless the superclass supplies a view. onViewCreated then
 * fires onViewChanged, which looks up the ListView and builds the adapter.
 */
package com.garsavia.wekuang.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceFragment_
  extends DeviceFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous notifier is put back afterwards, so registrations made elsewhere are not
    // redirected to this fragment.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    registerInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id)
  {
    // Lookups return null before onCreateView and after onDestroyView, since views are searched
    // only under the saved root.
    return this.rootView_ == null ? null : this.rootView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView_ == null) {
      this.rootView_ = inflater.inflate(2130903074, container, false);
    }
    return this.rootView_;
  }

  @Override
  public void onDestroyView()
  {
    // Cleared so that findViewById stops reaching a destroyed view tree.
    this.rootView_ = null;
    super.onDestroyView();
  }

  private void registerInjector(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static DeviceFragmentBuilder newBuilder()
  {
    return new DeviceFragmentBuilder();
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Runs on every view creation, so a recreated view gets a new, empty adapter; items loaded
    // earlier are not carried over.
    this.listView = ((ListView) hasViews.findViewById(2131427435));
    initAdapter();
  }
}
