/*
 * Pages between a device's post list and its statistics in a ViewPager. The screen stays
 * registered on the EventBus for its whole life, and titles itself with the device name once
 * deviceModel is set. initViews builds both page fragments for that device, shows an image for its
 * online state and opens page initIndex. Any NewMessageEvent passes the device to both pages
 * again.
 */
package com.garsavia.wekuang.device.detail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.garsavia.wekuang.common.BaseActivity;
import com.garsavia.wekuang.event.NewMessageEvent;
import com.garsavia.wekuang.model.DeviceModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Arrays;

/**
 * A device's two pages: its posts (0) and its statistics (1).
 */
public class DeviceDetailActivity extends BaseActivity {

    ViewPager viewPager;
    ImageView imageView;
    /**
     * The page opened first: 0 is the post list, 1 the statistics.
     */
    int initIndex;
    DeviceModel deviceModel;

    MineListFragment mineList;
    DeviceHistoryLogFragment historyLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    void onExtrasInjected() {
        setTitle(deviceModel.getName());
    }

    void initViews() {
        mineList = MineListFragment_.builder().setDeviceModel(deviceModel).build();
        historyLog = DeviceHistoryLogFragment_.builder().setDeviceModel(deviceModel).build();
        // Both fragments are kept in fields so refreshData can reach them later; the adapter lists
        // them in page order.
        viewPager.setAdapter(new DetailPagerAdapter(this, getSupportFragmentManager(),
                Arrays.asList(mineList, historyLog)));
        imageView.setImageResource(deviceModel.isOnline() ? 2130837606 : 2130837605);
        // Called only after the adapter is set, since setCurrentItem needs pages to move to.
        showPage(initIndex);
    }

    public void showPage(int index) {
        viewPager.setCurrentItem(index);
    }

    void onPrevClick() {
        // ViewPager keeps the index within its pages, so Prev on page 0 and Next on page 1 leave
        // the page as it is.
        showPage(viewPager.getCurrentItem() - 1);
    }

    void onNextClick() {
        showPage(viewPager.getCurrentItem() + 1);
    }

    /**
     * Reloads both pages.
     */
    public void refreshData() {
        mineList.setDeviceModel(deviceModel);
        historyLog.setDeviceModel(deviceModel);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(NewMessageEvent event) {
        refreshData();
    }
}
