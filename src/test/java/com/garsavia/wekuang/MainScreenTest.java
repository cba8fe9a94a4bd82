/*
 * Starts MainActivity signed out and checks the title, the three tab labels and that each tab
 * click shows its own view. It then draws the window's decor view into a bitmap and saves it as a
 * PNG under target. NATIVE graphics mode makes that drawing produce real pixels.
 */
package com.garsavia.wekuang;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: the launcher activity, signed out. Writes target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends AppTest {

    @Test
    public void startsSignedOutWithTitleAndThreeTabs() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        // Signed out, starting the app must send nothing.
        assertTrue(nothingSent());

        assertEquals("设备管理", ((TextView) activity.findViewById(R.id.action_bar_title_txt)).getText().toString());
        assertEquals("首页", ((TextView) activity.findViewById(R.id.main_tab_home)).getText().toString());
        assertEquals("设备", ((TextView) activity.findViewById(R.id.main_tab_device)).getText().toString());
        assertEquals("设置", ((TextView) activity.findViewById(R.id.main_tab_setting)).getText().toString());
        assertTrue(activity.findViewById(R.id.message_list_view).isShown());

        activity.findViewById(R.id.main_tab_device).performClick();
        assertTrue(activity.findViewById(R.id.device_list_view).isShown());
        // Opening the device tab hides the home list, so the tabs replace one another instead of
        // stacking.
        assertTrue(!activity.findViewById(R.id.message_list_view).isShown());
        activity.findViewById(R.id.main_tab_setting).performClick();
        assertTrue(activity.findViewById(R.id.USF_name).isShown());
        assertEquals("未登录", ((TextView) activity.findViewById(R.id.USF_name)).getText().toString());
        activity.findViewById(R.id.main_tab_home).performClick();
        assertTrue(activity.findViewById(R.id.message_list_view).isShown());

        // The bitmap takes its size from the decor view as laid out by setup(). A width or height
        // of zero would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist.
        // Try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream(new File("target/main-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
