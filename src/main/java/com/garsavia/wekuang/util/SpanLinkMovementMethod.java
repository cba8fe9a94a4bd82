/*
 * Adds a press highlight to link handling. On touch down it finds the clickable span under the
 * finger and covers it with one shared background span, which up or cancel removes. The parent
 * class still performs the click.
 */
package com.garsavia.wekuang.util;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A link under the finger shows on the given colour until the finger lifts.
 */
public class SpanLinkMovementMethod extends LinkMovementMethod {

    /**
     * One span object serves every press, so setting it again moves it, and removeSpan clears it
     * wherever it is.
     */
    private final BackgroundColorSpan pressedSpan;

    public SpanLinkMovementMethod(Context context, int colorRes) {
        pressedSpan = new BackgroundColorSpan(context.getResources().getColor(colorRes));
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Layout layout = widget.getLayout();
            // The touch position minus the padding plus the scroll gives layout coordinates, from
            // which the line and then the character offset follow.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length > 0) {
                // Only the first span found at the offset is covered, from its start to its end.
                buffer.setSpan(pressedSpan, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            buffer.removeSpan(pressedSpan);
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
