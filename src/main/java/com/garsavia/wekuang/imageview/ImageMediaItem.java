/*
 * View showing one photo thumbnail with display options supplied by the caller. The image is
 * hidden when the model is null or lacks either a thumbnail or a full URL. Otherwise the thumbnail
 * is shown, or the full URL when the thumbnail is not an HTTP address. imageView is bound by the
 * subclass after inflation, so every setter here must run after that.
 */
package com.garsavia.wekuang.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsavia.wekuang.model.PhotoModel;
import com.garsavia.wekuang.util.StringUtils;

public class ImageMediaItem extends LinearLayout {

    ImageView imageView;

    /**
     * Writes into the image's current layout params, so the view must already have them.
     */
    public void setSize(int width,int height){
        imageView.getLayoutParams().height=height;
        imageView.getLayoutParams().width=width;
    }

    public void setMedia(PhotoModel media, DisplayImageOptions displayOptions){

        if(media==null){
            imageView.setVisibility(GONE);
            return;
        }
        else if(TextUtils.isEmpty(media.getThumbUrl())
                || TextUtils.isEmpty(media.getUrl())){
            imageView.setVisibility(GONE);
            return;
        }

        String thumbUrl=media.getThumbUrl();
        imageView.setVisibility(VISIBLE);
        // For example, a local thumbnail path with an HTTP full URL loads the full URL instead.
        if(!StringUtils.isHttpUrl(thumbUrl)){
            thumbUrl=media.getUrl();
        }
        ImageLoader.getInstance().displayImage(thumbUrl, this.imageView, displayOptions, null);
    }

    public void setScaleType(ImageView.ScaleType type){
        imageView.setScaleType(type);
    }

    public ImageMediaItem(Context context) {
        super(context);
    }

    public ImageMediaItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageMediaItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
