/*
 * Base for Robolectric tests that drive the real screens against a local ApiServer seeded from
 * stubs/seed.json. Before each test a new server starts and ApiRequest is pointed at it. After
 * each test the server stops and the image loader and the static EventBus and DatabaseHelper
 * fields are cleared, so no state carries into the next test. The looper is paused, so the helpers
 * idle the main looper themselves, and waitFor lets network answers arrive there. Other helpers
 * sign in through LoginActivity_, open tabs, read rows and text, and act as another client by
 * calling the server directly.
 */
package com.garsavia.wekuang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garsavia.wekuang.api.ApiRequest;
import com.garsavia.wekuang.database.DatabaseHelper;
import com.garsavia.wekuang.login.LoginActivity_;
import com.garsavia.wekuang.model.DeviceModel;
import com.garsavia.wekuang.server.ApiServer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in of stubs/ on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    protected ApiServer server;
    /**
     * Static so tests can drive the main screen's lifecycle after signedInMain returns.
     */
    protected static ActivityController<MainActivity> mainController;

    @Before
    public void startServer() throws Exception {
        // The base URL is read back from the server rather than built from the port passed in.
        server = ApiServer.start(0, new File("stubs/seed.json"));
        ApiRequest.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        ImageLoader.getInstance().destroy();
        // EventBus.getDefault creates a new bus once this field is null, so this test's
        // subscribers are gone.
        reset(EventBus.class, "defaultInstance");
        reset(DatabaseHelper.class, "instance");
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        // The fields are private, so access is forced before null is written.
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Signs in through the sign-in screen, as its user would.
     */
    protected static LoginActivity_ signIn(String phone, String password) throws Exception {
        // setup runs create, start and resume, so the fields and the button exist. The click only
        // sends the request, and callers wait for its answer.
        final LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.username_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.password_edit)).setText(password);
        login.findViewById(R.id.btn_signin).performClick();
        return login;
    }

    protected static MainActivity signedInMain() throws Exception {
        final LoginActivity_ login = signIn("13800000001", "123456");
        // Waits for the sign-in screen to finish before building the main screen, which reads the
        // signed-in state as it resumes.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        return mainController.get();
    }

    protected static ListView deviceTab(MainActivity main) throws Exception {
        main.findViewById(R.id.main_tab_device).performClick();
        final ListView list = (ListView) main.findViewById(R.id.device_list_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until exactly three rows are listed; any other count fails after ten
                // seconds.
                return list.getCount() == 3;
            }
        });
        return list;
    }

    protected static ListView homeList(MainActivity main, int rows) throws Exception {
        main.findViewById(R.id.main_tab_home).performClick();
        ListView list = (ListView) main.findViewById(R.id.message_list_view);
        // Returns once the home list holds exactly rows rows. Clicking the tab while it is already
        // shown reloads it.
        waitFor(() -> list.getCount() == rows);
        return list;
    }

    /**
     * Posts a form to the server stand-in, as another user or device would; returns its data.
     */
    protected JSONObject call(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // form alternates keys and values: ("a", "1", "b", "2") sends a=1 and b=2.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body.build()).build();
        // A separate OkHttpClient, not the app's, so these calls never count in nothingSent.
        // execute blocks the test thread until the answer arrives, and its "data" object is
        // returned.
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string()).getJSONObject("data");
    }

    /**
     * Asks the server stand-in for path, as another device would; returns its whole answer.
     */
    protected JSONObject get(String path) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path).build();
        // Unlike call, this returns the whole JSON answer, not only its data.
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    protected static DeviceModel device(String id, String name) {
        DeviceModel device = new DeviceModel();
        device.setDeviceId(id);
        device.setName(name);
        return device;
    }

    /**
     * Uploads a picture to the server stand-in; returns its data (img_name, img_path).
     */
    protected JSONObject upload(String path) throws Exception {
        // One multipart part named "file", sent as image/png under the file's own name.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file",
                new File(path).getName(), RequestBody.create(MediaType.parse("image/png"), new File(path))).build();
        Request request = new Request.Builder().url(server.baseUrl() + "/Post/upload_file").post(body).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string()).getJSONObject("data");
    }

    /**
     * No request is queued or running.
     */
    protected static boolean nothingSent() {
        // Counts only calls on the app's OkHttpUtils client; call, get and upload use their own
        // clients and are not included.
        return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount()
                + OkHttpUtils.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0;
    }

    protected static Intent nextStarted() {
        // Each call takes the next recorded start off Robolectric's queue, so a second call
        // returns the one after.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity parent, int id) {
        return text(parent.getWindow().getDecorView(), id);
    }

    /**
     * The row at position, laid out in its list.
     */
    protected static View row(ListView list, int position) {
        // Idles first, so pending adapter changes reach the list.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // An exact 480 by 20000 pixel layout makes the list create its row views; a position
        // outside it gives null.
        list.layout(0, 0, 480, 20000);
        // Example: with the first visible position 0, position 2 is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Lets the main looper run until the condition holds, as answers come back on it.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives the condition ten seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round runs whatever the main looper holds, including answers posted from
            // network threads, then checks the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Checked after the condition, so a condition that holds at the deadline still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep gives background requests time to answer before the next idle.
            Thread.sleep(20);
        }
    }
}
