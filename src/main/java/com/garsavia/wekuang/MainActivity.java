/*
 * Hosts the three main tabs. Labels live in tabs and screens in fragments, sharing one index: 0
 * the home list, 1 the devices, 2 the settings. onCreate adds all three fragments hidden in one
 * transaction and then shows tab 0. From then on selectTab swaps which fragment is visible, or
 * reloads the visible one when it is tapped again. Counts reach the labels from outside: the
 * unread count from PostApi into the home label, and device counts through EventBus into the
 * device label. Results from the image picker and cropper are routed to the settings fragment.
 */
package com.garsavia.wekuang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.garsavia.wekuang.api.PostApi;
import com.garsavia.wekuang.common.BaseActivity;
import com.garsavia.wekuang.common.MainFragment;
import com.garsavia.wekuang.common.UserPrefs;
import com.garsavia.wekuang.common.view.MainActionBarView;
import com.garsavia.wekuang.device.DeviceFragment_;
import com.garsavia.wekuang.event.DeviceStatusChangedEvent;
import com.garsavia.wekuang.event.RunDeviceInfoChangedEvent;
import com.garsavia.wekuang.msg.MessageListFragment_;
import com.garsavia.wekuang.setting.UserSettingFragment;
import com.garsavia.wekuang.setting.UserSettingFragment_;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The main screen: a title bar and three tabs, the home list, the devices and the settings.
 */
public class MainActivity extends BaseActivity {

    MainActionBarView actionBar;
    TextView[] tabs;
    MainFragment[] fragments;
    /**
     * -1 means no tab is shown yet, so the first selectTab(0) takes the show branch instead of
     * reloading.
     */
    int currentTab = -1;

    /**
     * Brings the main screen to the front.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // A context that is not an Activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK. REORDER_TO_FRONT reuses a running main screen rather than
        // stacking a second one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        actionBar = (MainActionBarView) findViewById(R.id.main_action_bar);
        // tabs and fragments must keep the same order, because selectTab, the label updates and
        // onActivityResult all use fixed indexes.
        tabs = new TextView[]{(TextView) findViewById(R.id.main_tab_home),
                (TextView) findViewById(R.id.main_tab_device), (TextView) findViewById(R.id.main_tab_setting)};
        fragments = new MainFragment[]{new MessageListFragment_(), DeviceFragment_.newBuilder().build(),
                UserSettingFragment_.builder().build()};
        // Registered before the tabs load, so the counts they ask for find this screen.
        EventBus.getDefault().register(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Every fragment is added and hidden at once, so each keeps its views and state while
            // tabs switch. commitNow finishes this before selectTab issues show and hide on them.
            transaction.add(R.id.main_container, fragments[i]).hide(fragments[i]);
            tabs[i].setOnClickListener(new TabClickListener(this, i));
        }
        transaction.commitNow();
        selectTab(0);
    }

    /**
     * Shows the chosen tab; choosing the shown tab again reloads it.
     */
    void selectTab(int index) {
        // Reselecting the shown tab is the reload gesture: only refreshData runs on its fragment,
        // and no label or visibility changes.
        if (index == currentTab) {
            fragments[index].refreshData();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only the chosen label is marked selected and only its fragment is shown; the others
            // are hidden in the same transaction.
            tabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
        currentTab = index;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the title and unread count catch up with changes
        // made elsewhere. Without a signed-in user no unread request goes out.
        actionBar.setTitle(UserPrefs.getAppTitle());
        if (UserPrefs.isLoggedIn()) {
            PostApi.loadUnreadInfo(this, new UnreadInfoCallback(this));
        }
    }

    void showUnread(int unread) {
        actionBar.setTitle(UserPrefs.getAppTitle());
        // Example: an unread count of 3 gives the home label followed by "(3)"; 0 or less gives
        // the label alone.
        tabs[0].setText(getString(R.string.main_home) + (unread > 0 ? "(" + unread + ")" : ""));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RunDeviceInfoChangedEvent event) {
        // Example: 2 running of 5 in total gives the device label followed by " 2/5".
        tabs[1].setText(getString(R.string.main_device) + " " + event.getRunDevice() + "/" + event.getTotalDevice());
    }

    /**
     * A device started or stopped changes the counts on the device tab.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeviceStatusChangedEvent event) {
        // Asks for the run counts again with no callback. The device label itself is set only in
        // the RunDeviceInfoChangedEvent handler above.
        PostApi.loadRunInfo(this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // A picked image goes to the settings fragment to be cropped, and the finished crop goes
        // back to it to be uploaded. Any other result, or a cancelled one, goes to the base class.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            ((UserSettingFragment) fragments[2]).cropImage(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            ((UserSettingFragment) fragments[2]).uploadCroppedAvatar(Crop.getOutput(result));
        } else {
            super.onActivityResult(requestCode, resultCode, result);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so the bus holds no reference to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
