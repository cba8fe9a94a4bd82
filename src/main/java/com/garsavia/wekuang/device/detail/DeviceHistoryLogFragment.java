/*
 * Shows one month of usage statistics for a device and lets the user step between months. history
 * holds the month being viewed: createStats sets it to the first day of the current month, and
 * each step moves it. Every load sends it with the device id to PostApi.loadEquipmentStatistics,
 * whose callback hands the result to showStats. initViews must run only after the view fields are
 * bound, and deviceModel must be set before any load.
 */
package com.garsavia.wekuang.device.detail;

import android.view.View;
import android.widget.TextView;

import com.garsavia.wekuang.api.PostApi;
import com.garsavia.wekuang.common.BaseFragment;
import com.garsavia.wekuang.device.view.MonthStatisticsView;
import com.garsavia.wekuang.device.view.WeekStatisticsView;
import com.garsavia.wekuang.entity.ContactItem;
import com.garsavia.wekuang.model.DeviceModel;
import com.garsavia.wekuang.util.DateUtils;
import com.umeng.analytics.MobclickAgent;

public class DeviceHistoryLogFragment extends BaseFragment {

	TextView countView;
	TextView dateView;
	TextView durationView;
	TextView totalView;
	MonthStatisticsView monthView;
	TextView nextArrow;
	TextView prevArrow;
	TextView focusTarget;
	WeekStatisticsView weekView;

	DeviceModel deviceModel;
	ContactItem history;

	void initViews() {
		createStats();
		// requestFocus has no effect on a view that is not focusable, so focusability in touch
		// mode is enabled first.
		focusTarget.setFocusable(true);
		focusTarget.setFocusableInTouchMode(true);
		focusTarget.requestFocus();
		loadHistory();
	}

	private void createStats() {
		history = new ContactItem();
		history.setDate(DateUtils.getFirstDayOfCurrentMonth());
	}

	/**
	 * Switching device always restarts at the current month; history is created here if the views
	 * are not bound yet, and then initViews loads instead.
	 */
	public void setDeviceModel(DeviceModel model) {
		this.deviceModel = model;
		if (history == null) {
			createStats();
		} else {
			history.setDate(DateUtils.getFirstDayOfCurrentMonth());
		}
		if (countView != null) {
			loadHistory();
		}
	}

	private void loadHistory() {
		PostApi.loadEquipmentStatistics(getActivity(), deviceModel.getDeviceId(), history, new HistoryDataCallback(this));
	}

	void showStats(ContactItem stats) {
		countView.setText(getString(2131034172, stats.getActionCount()));
		monthView.setData(stats.getDigits());
		totalView.setText(getString(2131034197, stats.getPercent()));
		durationView.setText("开机时长：" + stats.getDuration());
		weekView.setItems(stats.getDays());
		dateView.setText(DateUtils.formatDate(stats.getDate(), "M月"));
		// The arrows use INVISIBLE rather than GONE so they keep their layout space; for example,
		// a getNextMonth() of 0 hides the next arrow.
		if (stats.getNextMonth() > 0) {
			nextArrow.setVisibility(View.VISIBLE);
		} else {
			nextArrow.setVisibility(View.INVISIBLE);
		}
		if (stats.getPrevMonth() > 0) {
			prevArrow.setVisibility(View.VISIBLE);
		} else {
			prevArrow.setVisibility(View.INVISIBLE);
		}
	}

	void showNextMonth() {
		// The month is moved before loading because history itself is what the request queries.
		history.moveToNextMonth();
		loadHistory();
	}

	void showPreviousMonth() {
		history.moveToPreviousMonth();
		loadHistory();
	}

	@Override
	public void onResume() {
		super.onResume();
		// getSimpleName gives the runtime class, so a fragment made by the builder is tracked as
		// DeviceHistoryLogFragment_.
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
}
