/*
 * Keeps the running Application in a static field for code without a Context, and initialises the
 * image loader once at start-up. It also holds the steps run after sign-in. MainActivity reads the
 * app title that onLoginSuccess stores, and restartMainActivity rebuilds that screen so it starts
 * from the stored state.
 */
package com.garsavia.wekuang;

import android.app.Application;
import android.content.Intent;

import com.garsavia.wekuang.common.UserPrefs;
import com.garsavia.wekuang.database.UserDao;
import com.garsavia.wekuang.entity.MessageEntry;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Configured with the library's defaults before any screen loads an image.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Stores the signed-in user and the company's short name as the app title.
     */
    public void onLoginSuccess(MessageEntry entry) {
        UserPrefs.setUserId(entry.getUser().getId());
        UserDao.insertUser(this, entry.getUser());
        UserPrefs.setAppTitle(entry.getText());
    }

    /**
     * Starts the main screen afresh, so that every tab loads for the signed-in user.
     */
    public void restartMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // Starting from the Application context needs NEW_TASK. CLEAR_TASK, which works only
        // together with it, finishes every screen already in the task, so no old main screen
        // survives.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
