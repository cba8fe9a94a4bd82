/*
 * Shows a user's avatar, nickname and an info line made from a time string and a discussion count.
 * The child views are bound by UserAvatarView_ after inflation, so bind must be called after that.
 */
package com.garsavia.wekuang.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsavia.wekuang.R;
import com.garsavia.wekuang.model.UserModel;

public class UserAvatarView extends LinearLayout {

    ImageView avatarView;

    TextView nameView;

    TextView infoView;
    
    /**
     * Shared by every bind call. The default avatar appears while loading, for an empty URL and on
     * failure. The view is cleared first so that a reused view does not show the old image, and
     * results are cached in memory and on disk.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.user_info_default_avatar)
            .showImageForEmptyUri(R.drawable.user_info_default_avatar)
            .showImageOnFail(R.drawable.user_info_default_avatar)
            .resetViewBeforeLoading(true).cacheInMemory(true)
            .cacheOnDisk(true).build();
    
    public void bind(UserModel userModel, String crtime, int total) {
        /* user info */
        ImageLoader.getInstance().displayImage(userModel.getAvatarUrl(),
                avatarView, displayOptions, null);

        nameView.setText(userModel.getNickname());
        // A negative total hides the count: total -1 shows just crtime, while total 3 shows
        // crtime, a space, the label and then 3.
        if (total < 0) {
            infoView.setText(crtime);
        } else {
            infoView.setText(crtime + " 讨论:"
                    + total);
        }
    }
    
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserAvatarView(Context context) {
        super(context);
    }
}
