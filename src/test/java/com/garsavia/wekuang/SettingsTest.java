/*
 * Tests for the settings tab: the signed-out state, renaming, the password form, and setting the
 * avatar from the camera or a picked picture. Each test opens the tab with a click and reads
 * dialogs through ShadowDialog.getLatestDialog. Where it applies, a test checks the tab, the local
 * user row through UserDao, and the server's answer through get. The camera and crop screens never
 * run: the test writes the files they would write and returns their results with receiveResult.
 * PhoneMedia is registered under the media store authority to answer the app's call there.
 */
package com.garsavia.wekuang;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garsavia.wekuang.common.UserPrefs;
import com.garsavia.wekuang.database.UserDao;
import com.garsavia.wekuang.login.LoginActivity_;
import com.garsavia.wekuang.model.UserModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;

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
public class SettingsTest extends AppTest {

    private static View settingTab(MainActivity main) {
        main.findViewById(R.id.main_tab_setting).performClick();
        // The whole decor view is returned, so ids are found anywhere in the window, not just in
        // the tab.
        return main.getWindow().getDecorView();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static UserModel storedUser() {
        // The row is queried again on every call, so a polling condition sees fresh values.
        return UserDao.queryUser(RuntimeEnvironment.getApplication(), UserPrefs.getUserId());
    }

    private static File image(File file) throws Exception {
        // Parent directories are created because an output uri may point into a folder that does
        // not exist yet. A 60 by 40 single-colour JPEG is then written.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Answers the square crop the app asked for, as the crop screen would.
     */
    private static void crop(MainActivity main) throws Exception {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The crop request must be square, with aspect 1:1. Its EXTRA_OUTPUT names the file the
        // crop screen would write, and the app reads that file after RESULT_OK.
        assertEquals(1, intent.getIntExtra("aspect_x", 0));
        assertEquals(1, intent.getIntExtra("aspect_y", 0));
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        image(new File(output.getPath()));
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
    }

    /**
     * The avatar shows the picture loaded from url.
     */
    private static boolean avatarShows(MainActivity main, String url) {
        Drawable shown = ((ImageView) main.findViewById(R.id.USF_avatar)).getDrawable();
        // The check is by identity: the shown bitmap must be one of the bitmaps the image loader's
        // memory cache holds for url. A placeholder or an earlier picture fails it.
        return shown instanceof BitmapDrawable && MemoryCacheUtils.findCachedBitmapsForImageUri(url,
                ImageLoader.getInstance().getMemoryCache()).contains(((BitmapDrawable) shown).getBitmap());
    }

    /**
     * The phone's media store, which turns the camera's file address into one it shares.
     */
    public static class PhoneMedia extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Whatever method is named, arg is taken as a file path and returned as a file uri
            // under EXTRA_STREAM. The other overrides return null or 0.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void signedOutItShowsNobodyAndAsksToSignIn() throws Exception {
        // The tab is built without signing in, and it shows the signed-out name and the
        // empty-avatar drawable.
        View tab = settingTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("未登录", text(tab, R.id.USF_name));
        assertEquals(R.drawable.ic_avatar_empty,
                shadowOf(((ImageView) tab.findViewById(R.id.USF_avatar)).getDrawable()).getCreatedFromResId());
        // Both the rename entry and the password entry send a signed-out user to login.
        tab.findViewById(R.id.USF_edit_name).performClick();
        assertEquals(LoginActivity_.class.getName(), nextStarted().getComponent().getClassName());
        tab.findViewById(R.id.USF_change_password).performClick();
        assertEquals(LoginActivity_.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void renamingChangesTheTabTheStoredUserAndTheServer() throws Exception {
        View tab = settingTab(signedInMain());
        // The name appears only after loading, so it is polled.
        waitFor(() -> "张伟".equals(text(tab, R.id.USF_name)));
        tab.findViewById(R.id.USF_edit_name).performClick();
        assertEquals("修改姓名", text(dialog(), R.id.dialog_title));
        EditText name = (EditText) dialog().findViewById(R.id.edit_view_content);
        assertEquals("张伟", name.getText().toString());
        name.setText("张三");
        // The test waits for nothingSent before the click, so the assertion after it covers only
        // the cancel.
        waitFor(AppTest::nothingSent);
        // In this dialog the positive button cancels: nothing is sent and the name stays.
        dialog().findViewById(R.id.button_positive).performClick();
        assertTrue(nothingSent());
        assertEquals("张伟", text(tab, R.id.USF_name));

        tab.findViewById(R.id.USF_edit_name).performClick();
        ((EditText) dialog().findViewById(R.id.edit_view_content)).setText("张伟强");
        // The negative button saves. The tab, the local row and the server must all then carry the
        // new name.
        dialog().findViewById(R.id.button_negative).performClick();
        waitFor(() -> "张伟强".equals(text(tab, R.id.USF_name)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张伟强", storedUser().getNickname());
        // The server's post list shows the new name as post_name on its second entry, a post by
        // this user.
        assertEquals("张伟强", get("/Post/post_list?user_id=1&post_id=0&page_size=5").getJSONObject("data")
                .getJSONArray("list").getJSONObject(1).getString("post_name"));
    }

    @Test
    public void thePasswordFormChecksInOrderAndTheNewPasswordSignsIn() throws Exception {
        View tab = settingTab(signedInMain());
        tab.findViewById(R.id.USF_change_password).performClick();
        View form = dialog();
        // The messages follow the form's order of checks: old password, new password,
        // confirmation, then matching. Each refused send fills one more field, so the next check
        // fails. The last round has "abcdeX" against "abcdef", and the dialog stays open every
        // time.
        String[] ids = {"请输入旧密码", "新密码不能为空", "请再次确认新密码", "两次输入的新密码不一致"};
        int[] fields = {R.id.oldPassword, R.id.newPassword, R.id.confirmPassword};
        String[] typed = {"000000", "abcdef", "abcdeX"};
        waitFor(AppTest::nothingSent);
        for (int i = 0; i < ids.length; i++) {
            form.findViewById(R.id.button_negative).performClick();
            assertEquals(ids[i], ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            if (i < fields.length) {
                ((EditText) form.findViewById(fields[i])).setText(typed[i]);
            }
        }
        // None of the four refused sends may reach the server.
        assertTrue(nothingSent());
        ((EditText) form.findViewById(R.id.confirmPassword)).setText("abcdef");
        form.findViewById(R.id.button_negative).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        tab.findViewById(R.id.USF_change_password).performClick();
        form = dialog();
        ((EditText) form.findViewById(R.id.oldPassword)).setText("123456");
        ((EditText) form.findViewById(R.id.newPassword)).setText("abcdef");
        ((EditText) form.findViewById(R.id.confirmPassword)).setText("abcdef");
        form.findViewById(R.id.button_negative).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the change, the old password fails and its login screen stays open, while the new
        // one finishes login.
        LoginActivity_ old = signIn("13800000001", "123456");
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity_ changed = signIn("13800000001", "abcdef");
        waitFor(changed::isFinishing);
        assertFalse(old.isFinishing());
    }

    @Test
    public void aPhotoOrAPickedPictureBecomesTheAvatar() throws Exception {
        MainActivity main = signedInMain();
        View tab = settingTab(main);
        tab.findViewById(R.id.USF_avatar_click).performClick();
        dialog().findViewById(R.id.take_photo).performClick();
        // With no camera activity installed, take_photo shows a toast and starts nothing.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.camera_not_find), ShadowToast.getTextOfLatestToast());

        // PhoneMedia and a camera activity that accepts ACTION_IMAGE_CAPTURE with the default
        // category are registered, so the second attempt finds a camera.
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        tab.findViewById(R.id.USF_avatar_click).performClick();
        dialog().findViewById(R.id.take_photo).performClick();
        Intent photo = shadowOf(main).getNextStartedActivity();
        // The photo is written where the capture intent asked. RESULT_OK then comes back with no
        // data, since the file is already at EXTRA_OUTPUT.
        image(new File(((Uri) photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(main).receiveResult(photo, Activity.RESULT_OK, null);
        // The app then asks for a square crop, which crop answers.
        crop(main);
        // The test polls until the stored avatar is set and that picture is the one shown.
        waitFor(() -> storedUser().getAvatar() != null && avatarShows(main, storedUser().getAvatar()));
        String taken = storedUser().getPicture();
        // The server's login answer must carry the same picture as the local row.
        assertEquals(taken, get("/User/login?user_phone=13800000001&user_password=e14fcd72fc01736928c70c08a0328de5")
                .getJSONObject("data").getString("user_picture"));

        tab.findViewById(R.id.USF_avatar_click).performClick();
        dialog().findViewById(R.id.pick_photo).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // A picked picture comes back as the data uri of a local file.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(new File(main.getCacheDir(), "picked.jpg")))));
        crop(main);
        // The picture must differ from the photo's before the new avatar counts as shown.
        waitFor(() -> !taken.equals(storedUser().getPicture()) && avatarShows(main, storedUser().getAvatar()));

        tab.findViewById(R.id.USF_avatar_click).performClick();
        dialog().findViewById(R.id.cancel_take_photo).performClick();
        // Cancelling closes the dialog without starting anything.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theAvatarFallsBackToTheFullPicture() throws Exception {
        MainActivity main = signedInMain();
        // A full picture is uploaded and its path stored as avatar, while thumb_avatar is set to
        // the empty string.
        String full = upload(image(new File(main.getCacheDir(), "full.jpg")).getPath()).getString("img_path");
        UserDao.updateField(main, "avatar", full);
        UserDao.updateField(main, "thumb_avatar", "");
        settingTab(main);
        // The tab is clicked a second time after the stored fields change. With thumb_avatar
        // empty, the avatar must come from the full picture's url.
        main.findViewById(R.id.main_tab_setting).performClick();
        waitFor(() -> avatarShows(main, full));
    }
}
