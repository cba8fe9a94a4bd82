/*
 * Binds DeviceHistoryLogFragment's views and arguments. onCreate makes the fragment's own notifier
 * current long enough to register itself and read deviceModel from the arguments. Each time the
 * view is created, onViewCreated notifies it, so onViewChanged assigns every view field, attaches
 * the arrow listeners and calls initViews. Because this repeats for every new view, history
 * restarts at the current month whenever the view is recreated.
 */
package com.garsavia.wekuang.device.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavia.wekuang.device.view.MonthStatisticsView;
import com.garsavia.wekuang.device.view.WeekStatisticsView;
import com.garsavia.wekuang.model.DeviceModel;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceHistoryLogFragment_ extends DeviceHistoryLogFragment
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
    // Returns null before onCreateView and after onDestroyView, so lookups never reach a view tree
    // that is gone.
    return this.rootView == null ? null : this.rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      // Inflated with attachToRoot false because the fragment manager adds the returned view to
      // the container itself.
      this.rootView = inflater.inflate(2130903075, container, false);
    }
    return this.rootView;
  }

  @Override
  public void onDestroyView() {
    // Cleared so that findViewById returns null once the view is destroyed.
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

  public static DeviceHistoryLogFragmentBuilder builder()
  {
    return new DeviceHistoryLogFragmentBuilder();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.nextArrow = ((TextView)hasViews.findViewById(2131427456));
    this.focusTarget = ((TextView)hasViews.findViewById(2131427446));
    this.totalView = ((TextView)hasViews.findViewById(2131427449));
    this.monthView = ((MonthStatisticsView)hasViews.findViewById(2131427447));
    this.countView = ((TextView)hasViews.findViewById(2131427448));
    this.weekView = ((WeekStatisticsView)hasViews.findViewById(2131427452));
    this.prevArrow = ((TextView)hasViews.findViewById(2131427454));
    this.dateView = ((TextView)hasViews.findViewById(2131427455));
    this.durationView = ((TextView)hasViews.findViewById(2131427450));
    // Only the arrows are null-checked before listeners are set: nextArrow gets
    // ReloadClickListener (next month) and prevArrow gets ClearClickListener (previous month).
    if (this.nextArrow != null) {
      this.nextArrow.setOnClickListener(new ReloadClickListener(this));
    }
    if (this.prevArrow != null) {
      this.prevArrow.setOnClickListener(new ClearClickListener(this));
    }
    // Called last so that every field showStats writes to is already assigned.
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
