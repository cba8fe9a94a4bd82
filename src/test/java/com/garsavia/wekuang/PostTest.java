/*
 * Tests for posts: the home list with paging and an unread count, the post detail, new posts with
 * pictures, the picture grid and its pager, replies, new discussions, and pictures shown in the
 * list. Server data is created first through call and upload. A signed-in MainActivity is then
 * built and its lists are polled until they hold the expected count. open builds whatever activity
 * the last click started. Results from other screens are handed back with receiveResult, as pick
 * does, so picture files must be written before the picker is opened.
 */
package com.garsavia.wekuang;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsavia.wekuang.device.DeviceMineActivity_;
import com.garsavia.wekuang.device.detail.DeviceDetailActivity_;
import com.garsavia.wekuang.imageview.ImageViewPagerActivity_;
import com.garsavia.wekuang.model.DeviceModel;
import com.garsavia.wekuang.model.NotifyMessage;
import com.garsavia.wekuang.msg.CommentActivity_;
import com.garsavia.wekuang.msg.MessageDetailActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostTest extends AppTest {

    /**
     * n pictures in the device's pictures folder, where the picker looks.
     */
    private static List<String> pictures(int n) throws Exception {
        // The files go in the public pictures directory. mkdirs creates it on the first call and
        // does nothing once it exists.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Files are named p0.png, p1.png and so on, so a later call overwrites the files with
            // the same index.
            File file = new File(dir, "p" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // The shift binds tighter than the OR, so the alpha byte is opaque and the green byte
            // is i*40: picture 1 gets green 40 and picture 2 gets 80. From i = 7, the value 280
            // carries into the red byte, which keeps the colours distinct but no longer pure
            // green.
            bitmap.eraseColor(0xff000000 | (i * 40) << 8);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Taps the add tile and ticks the first n pictures in the picker.
     */
    private static void pick(DeviceMineActivity_ mine, int n) {
        GridView grid = (GridView) mine.findViewById(R.id.id_image_grid_view);
        // The add tile is the grid's last cell, so clicking position getCount()-1 opens the
        // picker.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        Intent intent = nextStarted();
        // The grid counts the add tile. With only that tile the limit is 10 - 1 = 9, and with four
        // pictures plus the tile it is 10 - 5 = 5.
        assertEquals(10 - grid.getCount(), intent.getIntExtra("max_select_count", 0));
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
        // The picker's views are found by child position: child 0 is clicked to confirm, and child
        // 1 is the list of pictures. Any other layout breaks these casts.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) layout.getChildAt(1);
        for (int i = 0; i < n; i++) {
            // The loop ticks list positions 0 to n-1, the first n entries in the picker's own
            // order.
            list.performItemClick(null, i, i);
        }
        layout.getChildAt(0).performClick();
        // The picker's result code and intent are passed to the post screen by hand, because
        // Robolectric does not route activity results.
        shadowOf(mine).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static DeviceMineActivity_ newPost(DeviceModel device) {
        // The post screen is built directly for a device, skipping the device tab.
        return Robolectric.buildActivity(DeviceMineActivity_.class,
                DeviceMineActivity_.builder(RuntimeEnvironment.getApplication()).withDeviceModel(device).get()).setup().get();
    }

    private static <T extends android.app.Activity> T open(Class<T> type) {
        // The intent comes from nextStarted, so type must match the activity the last click
        // started, or the cast fails.
        return Robolectric.buildActivity(type, nextStarted()).setup().get();
    }

    @Test
    public void theHomeListShowsPostsAndRepliesPagesAndTheUnreadCount() throws Exception {
        // Thirty posts for device 103 are added before sign-in, so the home list holds more than
        // one page.
        for (int i = 0; i < 30; i++) {
            call("/Post/add_post", "fk_user_id", "2", "post_first", "1", "fk_equipment_id", "103", "post_message", "巡检" + i);
        }
        MainActivity main = signedInMain();
        ListView home = homeList(main, 25);
        NotifyMessage newest = (NotifyMessage) home.getAdapter().getItem(0);
        assertEquals("巡检29", newest.getMainCard().getText());
        // Getting row 24 binds the last row of the first page. Scroll state 0, SCROLL_STATE_IDLE,
        // then asks for the next page.
        row(home, 24);
        shadowOf(home).getOnScrollListener().onScrollStateChanged(home, 0);
        // The two posts already on the server plus the thirty new ones give 32 items, all loaded
        // after the second page.
        waitFor(() -> home.getCount() == 32);
        // Ids must fall strictly, newest first, which also proves no item repeats across the page
        // boundary.
        for (int i = 1; i < 32; i++) {
            assertTrue(((NotifyMessage) home.getAdapter().getItem(i - 1)).getPostId()
                    > ((NotifyMessage) home.getAdapter().getItem(i)).getPostId());
        }
        // Row 30 is a reply: its reply card is visible, and its main card quotes the post it
        // answers, prefixed with "@" and the author.
        View reply = row(home, 30);
        assertEquals(View.VISIBLE, reply.findViewById(R.id.message_reply_card).getVisibility());
        assertEquals("李娜", text(reply.findViewById(R.id.message_reply_card), R.id.discussion_user_name_txt));
        assertEquals("已安排检修", text(reply.findViewById(R.id.message_reply_card), R.id.main_card_content));
        assertEquals("@张伟:1号破碎机 1号破碎机声音有点大",
                text(reply.findViewById(R.id.message_main_card), R.id.main_card_content));
        View post = row(home, 31);
        assertEquals(View.GONE, post.findViewById(R.id.message_reply_card).getVisibility());
        assertEquals("张伟", text(post, R.id.discussion_user_name_txt));
        // The info line holds a date, a time and the discussion count. It is matched by pattern
        // because the time differs on each run.
        assertTrue(text(post, R.id.discussion_user_info_txt).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d 讨论:1"));
        main.findViewById(R.id.main_tab_home).performClick();
        // Clicking the home tab again reloads the list back to one page of 25.
        waitFor(() -> home.getCount() == 25);

        // A reply to post 1 from a different user is added on the server.
        call("/Post/add_post", "fk_user_id", "2", "post_first", "0", "post_pid", "1", "post_message", "好的");
        // The pause and resume make MainActivity check again, and the home tab then shows one
        // unread in brackets.
        mainController.pause().resume();
        waitFor(() -> "首页(1)".equals(text(main, R.id.main_tab_home)));
    }

    @Test
    public void aPostOpensWithItsReplies() throws Exception {
        // homeList waits for two items, and row 1 is the older one, the original post.
        ListView home = homeList(signedInMain(), 2);
        row(home, 1).findViewById(R.id.message_action).performClick();
        MessageDetailActivity_ detail = open(MessageDetailActivity_.class);
        ListView list = (ListView) detail.findViewById(R.id.message_detail_list);
        // The detail lists the post and its one reply, and each content line starts with the
        // device name.
        waitFor(() -> list.getCount() == 2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.string_message_detail), detail.getTitle());
        assertEquals("张伟", text(row(list, 0), R.id.discussion_user_name_txt));
        assertEquals("1号破碎机 1号破碎机声音有点大", text(row(list, 0), R.id.main_card_content));
        assertEquals("李娜", text(row(list, 1), R.id.discussion_user_name_txt));
        assertEquals("1号破碎机 已安排检修", text(row(list, 1), R.id.main_card_content));
    }

    @Test
    public void aNewPostWithPicturesShowsAtTheTopOfTheHomeList() throws Exception {
        // The two pictures are written before sign-in so the picker finds them.
        pictures(2);
        MainActivity main = signedInMain();
        ListView home = homeList(main, 2);
        // The post button on row 1 of the device tab opens the post screen for the second device.
        row(deviceTab(main), 1).findViewById(R.id.operation_device_mine).performClick();
        DeviceMineActivity_ mine = open(DeviceMineActivity_.class);
        assertEquals("2号输送机", text(mine, R.id.mine_device_name));
        ((EditText) mine.findViewById(R.id.mine_content_edit)).setText("皮带已更换");
        // The text is set before pick so both are in place when send is clicked.
        pick(mine, 2);
        shadowOf(mine).clickMenuItem(R.id.action_send);
        // The post screen finishes once sending succeeds. The new post is then first in the home
        // list and carries both pictures.
        waitFor(mine::isFinishing);
        NotifyMessage top = (NotifyMessage) home.getAdapter().getItem(0);
        assertEquals("皮带已更换", top.getMainCard().getText());
        assertEquals(2, top.getMainCard().getImages().size());
        // As after starting a device, MainActivity is started again once the post is made.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anEmptyPostIsRefusedAndBackAsksFirst() throws Exception {
        signedInMain();
        DeviceMineActivity_ mine = newPost(device("102", "2号输送机"));
        // The test waits for nothingSent before send, so the check after the toast covers only the
        // refused send.
        waitFor(AppTest::nothingSent);
        shadowOf(mine).clickMenuItem(R.id.action_send);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.null_mine_comment_alert),
                ShadowToast.getTextOfLatestToast());
        assertTrue(nothingSent());
        ((EditText) mine.findViewById(R.id.mine_content_edit)).setText("草稿");
        // With text typed, back shows a confirmation dialog and the screen stays open.
        mine.onBackPressed();
        assertEquals("退出此次编辑？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_title));
        assertFalse(mine.isFinishing());
    }

    @Test
    public void theGridTakesNinePicturesAndThePagerDeletesFromIt() throws Exception {
        List<String> paths = pictures(9);
        DeviceMineActivity_ mine = newPost(device("102", "2号输送机"));
        GridView grid = (GridView) mine.findViewById(R.id.id_image_grid_view);
        pick(mine, 4);
        // Four pictures plus the add tile make five cells, with "add" as the last item.
        assertEquals(5, grid.getCount());
        assertEquals("add", grid.getAdapter().getItem(4));
        pick(mine, 5);
        // The second pick gets a limit of 10 - 5 = 5. After it, nine cells hold pictures, with a
        // path at position 8, so the add tile is no longer shown.
        assertEquals(9, grid.getCount());
        assertEquals(paths.get(4), grid.getAdapter().getItem(8));
        // Clicking a picture cell opens the pager on it instead of the picker, showing 9/9.
        grid.performItemClick(null, 8, 8);
        Intent intent = nextStarted();
        assertEquals(ImageViewPagerActivity_.class.getName(), intent.getComponent().getClassName());
        ImageViewPagerActivity_ pager = Robolectric.buildActivity(ImageViewPagerActivity_.class, intent).setup().get();
        assertEquals("查看图片(9/9)", text(pager, R.id.action_bar_title_txt));
        // The pager's menu image deletes the shown picture from the grid. Eight pictures are left,
        // so the add tile returns as the ninth cell.
        pager.findViewById(R.id.action_bar_menu_img).performClick();
        assertEquals(9, grid.getCount());
        assertEquals("add", grid.getAdapter().getItem(8));
        // The cast to the project's ListAdapter gives access to the raw item list, to check that
        // the deleted path is gone.
        assertFalse(((List) ((com.garsavia.wekuang.common.ListAdapter) grid.getAdapter()).getItems()).contains(paths.get(4)));
    }

    @Test
    public void aReplyAndANewDiscussionShowWhereTheyBelong() throws Exception {
        MainActivity main = signedInMain();
        ListView home = homeList(main, 2);
        // message_retry on row 1 opens the reply screen for that post.
        row(home, 1).findViewById(R.id.message_retry).performClick();
        CommentActivity_ comment = open(CommentActivity_.class);
        waitFor(AppTest::nothingSent);
        shadowOf(comment).clickMenuItem(R.id.action_send);
        // An empty reply gives its own toast text and is not sent.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.null_reply_comment_alert),
                ShadowToast.getTextOfLatestToast());
        assertTrue(nothingSent());
        ((EditText) comment.findViewById(R.id.mine_content_edit)).setText("明天处理");
        shadowOf(comment).clickMenuItem(R.id.action_send);
        waitFor(comment::isFinishing);
        NotifyMessage top = (NotifyMessage) home.getAdapter().getItem(0);
        assertEquals("明天处理", top.getReplyCard().getText());
        // The reply moves its thread to the top: the reply card holds the new text, and
        // getCardId() is 1, the post that was answered.
        assertEquals(1, top.getCardId());

        DeviceDetailActivity_ device = Robolectric.buildActivity(DeviceDetailActivity_.class,
                DeviceDetailActivity_.createIntentBuilder(RuntimeEnvironment.getApplication())
                        .setDeviceModel(device("101", "1号破碎机")).setInitIndex(0).get()).setup().get();
        ListView posts = (ListView) device.findViewById(R.id.device_list_view);
        waitFor(() -> posts.getCount() == 1);
        device.findViewById(R.id.new_discuss).performClick();
        comment = open(CommentActivity_.class);
        ((EditText) comment.findViewById(R.id.mine_content_edit)).setText("下周停机保养");
        shadowOf(comment).clickMenuItem(R.id.action_send);
        // The new discussion shows in the device's list without the detail being reopened.
        waitFor(() -> posts.getCount() == 2);
        posts.performItemClick(row(posts, 1), 1, 1);
        MessageDetailActivity_ detail = open(MessageDetailActivity_.class);
        ListView replies = (ListView) detail.findViewById(R.id.message_detail_list);
        // The older post now has three entries: the post, the earlier reply and the reply sent
        // above.
        waitFor(() -> replies.getCount() == 3);
        assertEquals("1号破碎机 明天处理", text(row(replies, 2), R.id.main_card_content));
    }

    @Test
    public void picturesOpenInThePager() throws Exception {
        List<String> paths = pictures(3);
        // Each upload returns JSON whose img_name is used in post_imgs. Several names are joined
        // with "|".
        String a = upload(paths.get(0)).getString("img_name"), b = upload(paths.get(1)).getString("img_name"),
                c = upload(paths.get(2)).getString("img_name");
        call("/Post/add_post", "fk_user_id", "1", "post_first", "1", "fk_equipment_id", "102",
                "post_message", "三张", "post_imgs", a + "|" + b + "|" + c);
        call("/Post/add_post", "fk_user_id", "1", "post_first", "1", "fk_equipment_id", "102",
                "post_message", "一张", "post_imgs", a);
        call("/Post/add_post", "fk_user_id", "2", "post_first", "0", "post_pid", "1",
                "post_message", "看图", "post_imgs", b);
        // Two existing items plus the three added give five. Row 0 is the reply, row 1 the
        // one-picture post and row 2 the three-picture post.
        ListView home = homeList(signedInMain(), 5);

        GridView grid = (GridView) row(home, 2).findViewById(R.id.media_url_grid);
        assertEquals(3, grid.getCount());
        // Clicking the second cell opens the pager at index 1, titled 2/3.
        grid.performItemClick(null, 1, 1);
        ImageViewPagerActivity_ pager = open(ImageViewPagerActivity_.class);
        waitFor(() -> ((ViewPager) pager.findViewById(R.id.page_pager_view)).getCurrentItem() == 1);
        assertEquals("查看图片(2/3)", text(pager, R.id.action_bar_title_txt));

        row(home, 1).findViewById(R.id.media_url_single).performClick();
        ImageViewPagerActivity_ single = open(ImageViewPagerActivity_.class);
        // The main looper is idled so pending work is run before item_image is clicked. That click
        // finishes the pager.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        single.findViewById(R.id.item_image).performClick();
        assertTrue(single.isFinishing());

        TextView replyText = (TextView) row(home, 0).findViewById(R.id.message_reply_card).findViewById(R.id.main_card_content);
        // A reply's picture is shown as link text after the message, not as a grid.
        assertEquals("看图 a查看图片", replyText.getText().toString());
        ClickableSpan[] links = ((Spanned) replyText.getText()).getSpans(0, replyText.length(), ClickableSpan.class);
        // Clicking the span starts the pager at position 0 of a one-item url list.
        links[0].onClick(replyText);
        Intent intent = nextStarted();
        assertEquals(0, intent.getIntExtra("postion", -1));
        assertEquals(1, intent.getStringArrayListExtra("urlList").size());
    }
}
