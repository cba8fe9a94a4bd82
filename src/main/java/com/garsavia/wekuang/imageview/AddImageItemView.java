/*
 * Grid cell for the image picker that shows one entry. The marker string "add" shows a camera
 * icon, HTTP URLs load through Universal Image Loader, and any other path is decoded as a local
 * bitmap sampled to about 100x100. imageView is not assigned here; the subclass binds it after
 * inflating the cell layout, so setImage only works once that has happened.
 */
package com.garsavia.wekuang.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsavia.wekuang.R;
import com.garsavia.wekuang.util.BitmapLoader;
import com.garsavia.wekuang.util.StringUtils;

import java.io.IOException;

public class AddImageItemView extends LinearLayout{

    ImageView imageView;

    /**
     * The same placeholder shows while loading, for an empty URI and on failure. Results cache in
     * memory and on disk, and the view is reset before each load so a reused cell does not keep
     * showing its previous image.
     */
    private DisplayImageOptions displayOptions= new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_photo_default)
            .showImageForEmptyUri(R.drawable.icon_photo_default)
            .showImageOnFail(R.drawable.icon_photo_default)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();


    public void setImage(String path){
        if(TextUtils.equals("add",path)){
            imageView.setImageResource(R.drawable.camera_bg);
        }
        else if( StringUtils.isHttpUrl(path)){
            ImageLoader.getInstance().displayImage(path, this.imageView, displayOptions, null);
        }else {
            try {
                // The 100x100 request keeps thumbnails small instead of decoding full photos into
                // memory.
                Bitmap bitmap=BitmapLoader.decodeSampledBitmap(path,100,100);
                BitmapDrawable bitmapDrawable=new BitmapDrawable(getResources(),bitmap);
                imageView.setImageDrawable(bitmapDrawable);
            } catch (IOException e) {
                e.printStackTrace();
                ImageLoader.getInstance().displayImage(path, this.imageView, displayOptions, null);
            }
        }
    }

    public AddImageItemView(Context context) {
        super(context);
    }

    public AddImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddImageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
