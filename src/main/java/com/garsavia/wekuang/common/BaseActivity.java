/*
 * Base activity for the app's screens. It pairs the analytics agent's resume and pause calls with
 * the lifecycle, and turns on the action bar's up arrow in onCreate. It routes that arrow through
 * onBackPressed, where subclasses can veto back handling via shouldInterceptBack. It also offers
 * toast and progress-dialog helpers. A touch down outside a focused EditText hides the soft
 * keyboard before the touch is dispatched as usual.
 */
package com.garsavia.wekuang.common;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

@SuppressWarnings({"deprecation", "rawtypes"})
public class BaseActivity extends FragmentActivity {
    // Holds the dialog from the latest showProgress call; dismissProgress dismisses it and clears
    // the field, and does nothing when it is already null.
    protected ProgressDialog progressDialog;
    // content becomes the dialog title with no message; the dialog is indeterminate and outside is
    // passed as its cancelable flag.
    protected void showProgress(String content, boolean outside) {
        progressDialog = ProgressDialog.show(this, content, null, true, outside);
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the action bar exists; a theme without one makes
        // getActionBar return null and setup is skipped.
        setupActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (handleHomeItem(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected boolean handleHomeItem(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sending the up arrow through onBackPressed makes shouldInterceptBack apply to it as
            // well as to the hardware back key.
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!shouldInterceptBack()) {
            super.onBackPressed();
        }
    }

    // Hook for subclasses: returning true swallows the back press, so the activity is not
    // finished.
    protected boolean shouldInterceptBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void showToastRes(int res) {
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard. Other actions go to the window first and fall back
        // to onTouchEvent, the same order the framework uses.
        boolean result=false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Returns true only for a focused EditText, so v is non-null whenever its window token
            // is read.
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            result=super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                result=true;
            } else {
                result=onTouchEvent(ev);
            }
        }
        return result;
    };

    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // A null focus or a focused view that is not an EditText counts as inside, so the keyboard
        // is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Bounds are strict. For an EditText at left 100 with width 200, x of 100 or 300
            // counts as outside and hides the keyboard.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
