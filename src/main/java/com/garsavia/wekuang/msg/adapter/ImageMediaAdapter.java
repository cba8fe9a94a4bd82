/*
 * Fills MediaView's image grid: each cell is an ImageMediaItem sized to a third of the screen
 * width and loaded from a PhotoModel with display options given by the caller.
 */
package com.garsavia.wekuang.msg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.garsavia.wekuang.MyApplication;
import com.garsavia.wekuang.common.ListAdapter;
import com.garsavia.wekuang.imageview.ImageMediaItem;
import com.garsavia.wekuang.imageview.ImageMediaItem_;
import com.garsavia.wekuang.model.PhotoModel;

public class ImageMediaAdapter extends ListAdapter {

    private final DisplayImageOptions imageOptions;

    public ImageMediaAdapter(Context context, DisplayImageOptions imageOptions) {
        super(context);
        this.imageOptions = imageOptions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageMediaItem view;
        if (convertView == null) {
            view = ImageMediaItem_.build(context);
        } else {
            view = (ImageMediaItem) convertView;
        }

        // Integer division gives square cells of width/3, e.g. a 1080 px screen gives 360 x 360
        // and a 1000 px screen gives 333 x 333.
        int screenWidth = MyApplication.getInstance().getScreenWidth();
        // The size is set again on every call, so recycled cells also get it.
        view.setSize(screenWidth / 3, screenWidth / 3);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setMedia((PhotoModel) items.get(position), imageOptions);
        return view;
    }
}
