/*
 * Shows one day's statistics in a row: bind copies the date, three counts and a percentage from an
 * UpdateInfo into text views that the subclass finds after inflation.
 */
package com.garsavia.wekuang.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavia.wekuang.entity.UpdateInfo;

public class WeekStatisItemView extends LinearLayout {

    TextView titleView;
    TextView valueOneView;
    TextView valueTwoView;
    TextView valueThreeView;
    TextView dayView;


    public WeekStatisItemView(Context context) {
        super(context);
    }

    public WeekStatisItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekStatisItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bind(UpdateInfo day) {
        dayView.setText(day.getDate());
        // Appending "" turns each number into a string, so setText treats it as text rather than
        // as a resource id.
        valueOneView.setText(day.getActionCount() + "");
        valueTwoView.setText(day.getPostCount() + "");
        valueThreeView.setText(day.getDuration() + "");
        titleView.setText(day.getPercent());
    }
}
