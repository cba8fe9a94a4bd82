/*
 * Shows a reply card: the author header through UserAvatarView and the reply text, with a tappable
 * icon and label added when the reply carries images.
 */
package com.garsavia.wekuang.msg.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavia.wekuang.common.view.UserAvatarView;
import com.garsavia.wekuang.model.CardModel;
import com.garsavia.wekuang.model.PhotoModel;
import com.garsavia.wekuang.util.DateUtils;
import com.garsavia.wekuang.util.SpanLinkMovementMethod;

import java.util.List;

public class ReplyCardView extends LinearLayout {

    UserAvatarView avatar;
    TextView contentText;

    public ReplyCardView(Context context) {
        super(context);
    }

    public ReplyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ReplyCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bind(CardModel card, int replyNum) {
        // card must not be null, because its user, date and text are read directly.
        avatar.bind(card.getUser(), DateUtils.formatDateTime(card.getDate()), replyNum);
        bindText(card.getText(), card.getImages());
    }

    private void bindText(String text, List<PhotoModel> images) {
        if (images != null && images.size() != 0) {
            if(!TextUtils.isEmpty(text)) {
                // A space separates existing text from the label; empty text gets none.
                text += " ";
            }
            // The leading a is a placeholder character that the image span below draws over with
            // the icon.
            SpannableString builder = new SpannableString(text + "a查看图片");
            // The suffix is five characters long, so for text hi the string is "hi a查看图片", of
            // length 8, with start 3 and end 8.
            int start = builder.length() - 5;
            int end = builder.length();
            Drawable drawable = getResources().getDrawable(2130837607);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The icon covers only the placeholder, while the link span covers the icon and the
            // label, so taps anywhere on the suffix reach ImageLinkSpan.
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                    start, start + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ImageLinkSpan(this, images),
                    start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without this movement method the TextView would not pass taps to the link span.
            contentText.setMovementMethod(new SpanLinkMovementMethod(getContext(), 2131361835));

            contentText.setText(builder);

        } else {
            contentText.setText(text);
        }
    }

}
