/*
 * A title-only bar built on LinearLayout. Its title TextView is bound by MainActionBarView_ after
 * inflation, and both setTitle overloads need that binding to exist.
 */
package com.garsavia.wekuang.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActionBarView extends LinearLayout {

    TextView titleView;
    
    public void setTitle(int resId) {
        titleView.setText(resId);
    }
    
    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }
    
    /**
     * Requires Lollipop or later, where the four-argument LinearLayout constructor is available.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MainActionBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MainActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MainActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainActionBarView(Context context) {
        super(context);
    }

}
