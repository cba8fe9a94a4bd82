/*
 * A ListView whose measured height is not capped by its parent, so it grows tall enough to fit
 * every row.
 */
package com.garsavia.wekuang.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScrool extends ListView {

    public ListViewForScrool(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListViewForScrool(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrool(Context context) {
        super(context);
    }

    // Measure with an unbounded height so the list shows all rows inside a scroll view
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size within the 30 bits that a MeasureSpec leaves beside
        // its 2-bit mode. With AT_MOST, the list reports its full content height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
