/*
 * A GridView that measures to its full content height and can pass touches that miss every cell to
 * an optional listener, whose return value then decides whether the grid consumes the event.
 */
package com.garsavia.wekuang.msg.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * <p>一个可以用在ScrollView中显示全部内容的GridView。</p>
 */
public class GridViewForScroll extends GridView {

    OnInvalidPositionTouchListener invalidPositionListener;

    public GridViewForScroll(Context context) {
        super(context);
    }

    public GridViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GridViewForScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge limit lets GridView measure every row instead of a scroll
        // window; the limit is shifted right by two because MeasureSpec keeps the mode in the top
        // two bits.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    public void setOnTouchInvalidPositionListener(OnInvalidPositionTouchListener listener) {
        invalidPositionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        if (invalidPositionListener == null) {
            handled = super.onTouchEvent(event);
        } else {
            if (isEnabled()) {
                int motionPosition = pointToPosition((int) event.getX(), (int) event.getY());
                if (motionPosition == INVALID_POSITION) {
                    // The event still reaches GridView, but the value returned is the listener's;
                    // false leaves the gesture unclaimed by the grid.
                    super.onTouchEvent(event);
                    handled = invalidPositionListener.onInvalidPositionTouch(event.getActionMasked());
                } else {
                    handled = super.onTouchEvent(event);
                }
            } else {
                // A disabled grid consumes touches only when it is clickable or long-clickable,
                // and does not act on them.
                handled = isClickable() || isLongClickable();
            }
        }

        return handled;
    }

}
