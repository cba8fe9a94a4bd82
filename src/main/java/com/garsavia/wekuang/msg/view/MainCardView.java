/*
 * Shows one card: an optional avatar header, a content text made of an optional inline nickname,
 * an optional tappable device name and the card text, and a MediaView for the card's images. bind
 * sets the visibility of each part; when the avatar is hidden, the author's nickname goes into the
 * text instead. setDefaultBackground and setSelectedBackground switch the background color
 * separately.
 */
package com.garsavia.wekuang.msg.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavia.wekuang.common.view.UserAvatarView;
import com.garsavia.wekuang.model.CardModel;
import com.garsavia.wekuang.model.DeviceModel;
import com.garsavia.wekuang.model.PhotoModel;
import com.garsavia.wekuang.util.DateUtils;
import com.garsavia.wekuang.util.SpanLinkMovementMethod;

import java.util.List;

public class MainCardView extends LinearLayout {

    View background;
    UserAvatarView avatar;
    TextView contentText;
    MediaView mediaView;

    CardModel card;

    public MainCardView(Context context) {
        super(context);
    }

    public MainCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MainCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bind(CardModel card, DeviceModel device, boolean showAvatar, int replyNum) {
        // A null card returns early and leaves whatever the view showed before.
        if (card == null) return;
        this.card = card;
        if (showAvatar) {
            avatar.setVisibility(View.VISIBLE);
            avatar.bind(card.getUser(), DateUtils.formatDateTime(card.getDate()), replyNum);
        } else {
            avatar.setVisibility(GONE);
        }

        contentText.setVisibility(View.VISIBLE);
        // The nickname goes inline exactly when the avatar is hidden.
        bindText(contentText, !showAvatar, card, device);

        List<PhotoModel> images = card.getImages();
        // Null or empty images hide the media area; otherwise MediaView gets the list and chooses
        // between the single image and the grid.
        if(images == null || images.size() == 0) {
            mediaView.setVisibility(GONE);
        } else {
            mediaView.setVisibility(View.VISIBLE);
            mediaView.bindMedia(images);
        }

    }

    private void bindText(TextView text, boolean showUserNick, CardModel card, DeviceModel device) {
        String deviceName = "";
        if (device != null) {
            deviceName = device.getName() + " ";
        }

        String content = card.getText();
        String userName = showUserNick ? ("@" + card.getUser().getNickname() + ":") : "";
        // Example: nickname Amy, device Cam and text hi give "@Amy:Cam hi", so the nickname spans
        // cover 0 to 5 and the device link covers 5 to 9.
        SpannableString builder = new SpannableString(userName + deviceName + content);
        int userNameLen = userName.length();
        // Color and bold cover only the @nick: prefix, so with no nickname the range is 0 to 0.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(2131361826)),
                0, userNameLen, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, userNameLen, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(deviceName)) {
            // The device span ends after the trailing space, so the space is part of the link.
            int deviceEnd = userNameLen + deviceName.length();
            builder.setSpan(new DeviceClickableSpan(this, device),
                    userNameLen, deviceEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A TextView passes taps to clickable spans only when it has a link movement method,
            // so this is what makes DiscussMineView's and MessageView's device names tappable.
            text.setMovementMethod(new SpanLinkMovementMethod(getContext(), 2131361820));
        }

        // The text is empty only when the nickname, the device name and the card text are all
        // empty.
        if (TextUtils.isEmpty(builder)) {
            text.setVisibility(GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(builder);
        }
    }

    public void setDefaultBackground() {
        background.setBackgroundColor(getResources().getColor(2131361805));
    }

    public void setSelectedBackground() {
        background.setBackgroundColor(getResources().getColor(2131361871));
    }
}
