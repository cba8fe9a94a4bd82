/*
 * Draws a grid of small rectangles, 24 per row, one per data value, with each value (0, 1 or 2)
 * choosing its style. layoutCells derives the cell width from the available width and, unless the
 * parent fixes the height, a height that fits every row. drawCells then walks the data with the
 * same width and gaps. onMeasure keeps the last measure specs so setData can rerun layoutCells
 * with them before requesting a new layout and redraw.
 */
package com.garsavia.wekuang.device.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class MonthStatisticsView extends View {

    private final static String TAG = MonthStatisticsView.class.getSimpleName();

    private int[] data;
    /**
     * Stays 1 until a positive width is measured; layoutCells sets it and drawCells uses it for
     * both size and spacing.
     */
    private int cellWidth = 1;
    /**
     * These hold raw measure specs from the last onMeasure, not pixel sizes.
     */
    int measuredWidth;
    int measuredHeight;

    public MonthStatisticsView(Context context) {
        super(context);
    }

    public MonthStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MonthStatisticsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置各格子的值并重新测量、重绘
     *
     * @param data 0、1、2 分别对应不同的格子样式
     */
    public void setData(int[] data) {
        this.data = data;
        // This reuses the last measure specs, because the row count depends on how long the data
        // is; requestLayout lets the parent give the view its new height.
        layoutCells(measuredWidth, measuredHeight);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCells(canvas);
    }

    private void drawCells(Canvas canvas) {

        if (data == null || data.length == 0) {
            return;
        }
        int increase = 0;//自上次加大间隔以来的行数
        int maxNum = 23;//每行最后一格的下标
        float x = 0, y = 2;
        // Each step is one cell plus the 7 px gap that layoutCells reserves between cells.
        int spaceHorizontal = cellWidth + 7;
        float spaceVertical = cellWidth * 0.7f;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The row step is 7 plus the drawn cell height, cut to int: with cellWidth 6 it is (int)
        // 11.2 = 11, leaving 6.8 px under each 4.2 px cell.
        int height = (int) (7 + cellWidth * 0.7f);
        float top = y;
        int j = 0;
        float left = x;
        for (int i = 0; i < data.length; i++) {
            paint.setStyle(Paint.Style.FILL);
            // Any other value keeps the color set by an earlier cell, or the Paint default if none
            // has set one, in fill style.
            if (data[i] == 0) {
                paint.setColor(getResources().getColor(2131361850));
            } else if (data[i] == 1) {
                paint.setColor(getResources().getColor(2131361851));
            } else if (data[i] == 2) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(getResources().getColor(2131361849));
            }
            canvas.drawRect(left, top, left + cellWidth, top + cellWidth * 0.7f, paint);
            // j counts the cells already placed in the row, so the row ends after the cell drawn
            // at j == 23, its 24th.
            if (j < maxNum) {
                j++;
                left += spaceHorizontal;
            } else {
                // increase counts rows since the last extra gap, so it reaches 9 as rows 10, 20
                // and so on end.
                j = 0;
                //每10行额外加一段间隔
                if (increase == 9) {
                    increase = 0;
                    top += spaceVertical;
                } else {
                    increase++;
                }
                left = x;
                top += height;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredHeight = heightMeasureSpec;
        measuredWidth = widthMeasureSpec;
        layoutCells(widthMeasureSpec, heightMeasureSpec);
    }

    private void layoutCells(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int row = 1;
        // Without a usable width, cellWidth keeps its previous value and one row is assumed.
        // Example: width 305 gives (305 + 7) / 24 - 7 = 6, and 24 cells of 6 plus 23 gaps of 7
        // fill exactly 305.
        if (widthSize > 0) {
            //每行24格，格间距7
            cellWidth = (widthSize + 7) / 24 - 7;

            int dataSize = data == null ? 0 : data.length;
            int rows = (int) Math.ceil(dataSize / 24.0f);
            // 50 values need ceil(50 / 24.0) = 3 rows; null or empty data still reserves one row.
            row = Math.max(rows, 1);
        }

        int heightSize = heightMeasureSpec;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The height is only computed when the parent does not fix it. With cellWidth 10 and 12
        // rows: 14 * 12 - 7 = 161, plus one extra gap of 7, plus 4, gives 172. When row is a
        // multiple of 10, skippedGap drops the gap after the last row.
        if (heightMode != MeasureSpec.EXACTLY) {
            float height = 7 + cellWidth * 0.7f;
            //7px是竖直方向上的最小间隔
            int cellHeight = (int) height * row - 7;
            int skippedGap = row % 10 == 0 ? 1 : 0;
            double groupGaps = (Math.floor(row / 10) - skippedGap) * (cellWidth * 0.7f);
            int totalHeight = (int) (float) (groupGaps + (cellHeight + 4));//4为最小间隔
            heightSize = MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY);
        }

        setMeasuredDimension(widthMeasureSpec, heightSize);
    }
}
