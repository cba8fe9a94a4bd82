/*
 * Holds the views of a title bar with a back image, a title, and a menu shown as text or as an
 * image, and routes their clicks to one ActionBarListener. The view fields are filled by the
 * subclass ActionBarView_ only after layout inflation, so the setters need inflation to have
 * happened first. Clicks enter through the package-private notify methods, which drop the event
 * when no listener is set.
 */
package com.garsavia.wekuang.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActionBarView extends RelativeLayout {

    ImageView backButton;
    
    TextView menuText;
    
    ImageView menuButton;
    
    TextView titleView;
    
    ActionBarListener listener;
    
    public void setTitle(int resId) {
        titleView.setText(resId);
    }
    
    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * Replaces any previous listener; passing null silences all three click paths.
     */
    public void setListener(ActionBarListener listener) {
        this.listener = listener;
    }

    /**
     * Sets visibility to VISIBLE on each call, so setting an image also reveals a menu image that
     * was hidden.
     */
    public void setDefineMenuButton(int resId) {
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setImageResource(resId);
    }

    public void setDefineMenuText(int resId) {
        menuText.setVisibility(View.VISIBLE);
        menuText.setText(resId);
    }

    public void setDefineMenuText(String text) {
        menuText.setVisibility(View.VISIBLE);
        menuText.setText(text);
    }

    public void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
    }

    // ############## 视图监听分发
    
    void notifyBackClicked() {
        if (listener != null) {
            listener.onBackClicked();
        }
    }
    
    /**
     * The menu text and the menu image both end in onMenuClicked, so a listener cannot tell which
     * of the two was tapped.
     */
    void notifyMenuTextClicked() {
        if (listener != null) {
            listener.onMenuClicked();
        }
    }
    
    void notifyMenuButtonClicked() {
        if (listener != null) {
            listener.onMenuClicked();
        }
    }

    /**
     * Only usable on Lollipop and later, where the four-argument RelativeLayout constructor
     * exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionBarView(Context context) {
        super(context);
    }
}
