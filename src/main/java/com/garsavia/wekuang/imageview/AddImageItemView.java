package com.garsavia.wekuang.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.garsavia.wekuang.R;
import com.garsavia.wekuang.util.BitmapLoader;
import com.garsavia.wekuang.util.StringUtils;

import java.io.IOException;

/**
 * One tile of the image grid. It shows either the add button, a remote image or a local file.
 */
public class AddImageItemView extends LinearLayout{

    ImageView imageView;

    private com.b.a.b.d_2 displayOptions= new f_2()
            .a(R.drawable.icon_photo_default)
            .b(R.drawable.icon_photo_default)
            .c(R.drawable.icon_photo_default)
            .a(true)
            .b(true)
            .c(true)
            .a();


    public void setImage(String path){
        // "add" is the sentinel item that setupGrid appends as the grid's last tile.
        if(TextUtils.equals("add",path)){
            imageView.setImageResource(R.drawable.camera_bg);
        }
        else if( StringUtils.isHttpUrl(path)){
            g_2.a().a(path, this.imageView, displayOptions, null);
        }else {
            try {
                // Local files are decoded with sampling against a 100x100 target, so large photos
                // are not loaded at full size.
                Bitmap bitmap=BitmapLoader.decodeSampledBitmap(path,100,100);
                BitmapDrawable bitmapDrawable=new BitmapDrawable(getResources(),bitmap);
                imageView.setImageDrawable(bitmapDrawable);
            } catch (IOException e) {
                e.printStackTrace();
                // If the local decode fails, the same path goes to the loader so the tile still
                // gets its default or error image.
                g_2.a().a(path, this.imageView, displayOptions, null);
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
