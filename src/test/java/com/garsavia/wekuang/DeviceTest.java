/*
 * Robolectric tests of the device tab in MainActivity and of the device detail screen it opens.
 * Each test gets a signed-in MainActivity, the device ListView, rows and view text from helpers
 * inherited from AppTest, and drives the UI with clicks. Where the screen changes only after
 * asynchronous work, waitFor polls a condition. Confirmation dialogs are read through
 * ShadowDialog.getLatestDialog, so a test reads the dialog right after the click that shows it.
 * Started activities are read back with nextStarted and, where needed, built from that intent.
 */
package com.garsavia.wekuang;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.garsavia.wekuang.device.detail.DeviceDetailActivity_;
import com.garsavia.wekuang.login.LoginActivity_;
import com.garsavia.wekuang.model.NotifyMessage;
import com.garsavia.wekuang.msg.CommentActivity_;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceTest extends AppTest {

    /**
     * Returns the resource id that the row's icon drawable was created from, read through its
     * Robolectric shadow. This lets a running row be told from a stopped one by icon, without
     * comparing pixels. The cast assumes each row holds an ImageView with id iconView.
     */
    private static int iconOf(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iconView)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void signedOutTheDeviceTabAsksToSignIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is clicked twice while signed out. The assertion reads only the next started
        // intent, so it holds whichever click launched the login screen.
        main.findViewById(R.id.main_tab_device).performClick();
        main.findViewById(R.id.main_tab_device).performClick();
        assertEquals(LoginActivity_.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void listsTheUsersDevicesAndHowManyRun() throws Exception {
        // The variable is final because the anonymous Callable below reads it.
        final MainActivity main = signedInMain();
        ListView list = deviceTab(main);
        View running = row(list, 0);
        assertEquals("1号破碎机", text(running, R.id.subtitleView));
        assertEquals("运行中", text(running, R.id.device_title));
        assertEquals("停 机", text(running, R.id.toggleView));
        assertEquals(2130837606, iconOf(running));
        View stopped = row(list, 1);
        assertEquals("已停机", text(stopped, R.id.device_title));
        assertEquals(2130837605, iconOf(stopped));
        // The tab label is polled rather than read at once. It counts running devices over all
        // devices: starting the stopped row in the next test changes 1/3 to 2/3.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "设备 1/3".equals(text(main, R.id.main_tab_device));
            }
        });
    }

    @Test
    public void startingADeviceChangesItsRowTheCountsAndTheHomeList() throws Exception {
        final MainActivity main = signedInMain();
        final ListView list = deviceTab(main);
        // Row 1 is the stopped device, so its toggle asks to start it.
        row(list, 1).findViewById(R.id.toggleView).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定要开启 2号输送机 设备吗？", text(dialog, R.id.dialog_title));
        // In this dialog the negative button confirms. cancellingTheConfirmationSendsNothing shows
        // that the positive button cancels.
        dialog.findViewById(R.id.button_negative).performClick();
        // The row text and the tab count both change only after the start completes, so both are
        // polled in one condition.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "运行中".equals(text(row(list, 1), R.id.device_title))
                        && "设备 2/3".equals(text(main, R.id.main_tab_device));
            }
        });
        assertEquals(2130837606, iconOf(row(list, 1)));
        // The home message list gains an item at position 0 that records the start and points to
        // the started device.
        NotifyMessage top = (NotifyMessage) ((ListView) main.findViewById(R.id.message_list_view)).getAdapter().getItem(0);
        assertEquals("开启了设备", top.getMainCard().getText());
        assertEquals("2号输送机", top.getDeviceModel().getName());
        Intent front = nextStarted();
        assertEquals(MainActivity.class.getName(), front.getComponent().getClassName());
        // The bit test checks for FLAG_ACTIVITY_REORDER_TO_FRONT whatever other flags are set, so
        // MainActivity is brought forward rather than checked as a fresh launch.
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }

    @Test
    public void cancellingTheConfirmationSendsNothing() throws Exception {
        MainActivity main = signedInMain();
        ListView list = deviceTab(main);
        // The test waits for nothingSent before the click, so the later assertTrue(nothingSent())
        // covers only what the cancel produced and not the list load.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return nothingSent();
            }
        });
        row(list, 0).findViewById(R.id.toggleView).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定要关闭 1号破碎机 设备吗？", text(dialog, R.id.dialog_title));
        // Here the positive button cancels, so the running row must keep its state.
        dialog.findViewById(R.id.button_positive).performClick();
        assertTrue(nothingSent());
        assertEquals("运行中", text(row(list, 0), R.id.device_title));
    }

    @Test
    public void aRowOpensTheDetailOnItsStatisticsPage() throws Exception {
        ListView list = deviceTab(signedInMain());
        // The row's wrapper view opens the detail, while the toggle inside the same row does not.
        row(list, 0).findViewById(R.id.wrapper).performClick();
        Intent intent = nextStarted();
        assertEquals(DeviceDetailActivity_.class.getName(), intent.getComponent().getClassName());
        // The detail is built from the started intent by hand, since Robolectric records the start
        // but does not run the activity.
        DeviceDetailActivity_ detail = Robolectric.buildActivity(DeviceDetailActivity_.class, intent).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) detail.findViewById(2131427425);
        // Once set up, the pager sits on index 1. The two header views clicked below move it to 0
        // and back to 1, and each change is polled.
        waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals("1号破碎机", detail.getTitle().toString());
        detail.findViewById(2131427422).performClick();
        waitFor(() -> pager.getCurrentItem() == 0);
        detail.findViewById(2131427423).performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
    }

    /**
     * Turned, the detail shows the pages it restores; the pages it built anew but never shows load
     * nothing when a new discussion comes. Left, it drops the answer that comes after.
     */
    @Test
    public void aTurnedOrLeftDetailTakesNoAnswerForPagesItDoesNotShow() throws Exception {
        // The sign-in runs for its side effect only; the detail is the sole screen driven here.
        signedInMain();
        // setup().recreate() rebuilds the activity from its saved state, and controller.get()
        // afterwards returns the new instance.
        ActivityController<DeviceDetailActivity_> controller = Robolectric.buildActivity(DeviceDetailActivity_.class,
                DeviceDetailActivity_.createIntentBuilder(RuntimeEnvironment.getApplication())
                        .setDeviceModel(device("101", "1号破碎机")).get()).setup().recreate();
        DeviceDetailActivity_ detail = controller.get();
        ListView posts = (ListView) detail.findViewById(R.id.device_list_view);
        waitFor(() -> posts.getCount() == 1);
        detail.findViewById(R.id.new_discuss).performClick();
        // The comment screen is built from the intent that the new-discussion click started.
        CommentActivity_ comment = Robolectric.buildActivity(CommentActivity_.class, nextStarted()).setup().get();
        ((EditText) comment.findViewById(R.id.mine_content_edit)).setText("下周停机保养");
        shadowOf(comment).clickMenuItem(R.id.action_send);
        // The comment screen finishes after sending, and the test then waits for nothingSent so
        // the post's answer is handled while the detail is still alive.
        waitFor(comment::isFinishing);
        waitFor(AppTest::nothingSent);

        // This click starts another load, whose answer must arrive after the detail is gone.
        detail.findViewById(R.id.history_prev).performClick();
        // Waits without running the main looper, so the answer is handled only after leaving.
        for (int i = 0; i < 500 && !nothingSent(); i++) {
            // The loop makes at most 500 sleeps of 20 ms, about ten seconds, and ends early once
            // nothingSent holds.
            Thread.sleep(20);
        }
        // The detail is torn down before the main looper has run the pending answer.
        controller.pause().stop().destroy();
        // Idling now delivers the answer to a destroyed activity, and the test passes if nothing
        // throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
