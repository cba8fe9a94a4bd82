/*
 * Pager page that shows the single image named by url. A local path is decoded into localImage at
 * up to 640x800; an HTTP URL loads into networkImage through Universal Image Loader. Whichever
 * view is not used is hidden. Creating and destroying the view are logged with the url. The
 * subclass fills url and pressHidden from the arguments, binds both views and calls loadImage.
 * Tapping the network image calls finishIfNeeded.
 */
package com.garsavia.wekuang.imageview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsavia.wekuang.R;
import com.garsavia.wekuang.common.BaseFragment;
import com.garsavia.wekuang.util.BitmapLoader;
import com.garsavia.wekuang.util.ReportUtils;
import com.garsavia.wekuang.util.StringUtils;

import java.io.IOException;

public class ImageFragment extends BaseFragment {

    private static final String TAG = ImageFragment.class.getSimpleName();

    String url;

    boolean pressHidden=false;

    ImageView localImage;
    ImageView networkImage;

    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_photo_default)
            .showImageForEmptyUri(R.drawable.icon_photo_default)
            .showImageOnFail(R.drawable.icon_photo_default)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The url is appended to the log entry so the log shows which page was created.
        ReportUtils.recordEvent(TAG,"oncreateview"+url);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    void loadImage(){
        if(!StringUtils.isHttpUrl(url)){
            localImage.setVisibility(View.VISIBLE);
            // Only one of the two views is visible at a time, chosen by whether url is an HTTP
            // address.
            networkImage.setVisibility(View.GONE);
            try {
                // The 640x800 request bounds the decoded size of local photos.
                Bitmap bitmap=BitmapLoader.decodeSampledBitmap(url,640,800);
                localImage.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                // If decoding throws, the local view shows the default photo instead.
                localImage.setImageResource(R.drawable.icon_photo_default);
            }
        }
        else {
            localImage.setVisibility(View.GONE);
            networkImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(url, networkImage, displayOptions, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReportUtils.recordEvent(TAG,"destory"+url);
    }

    /**
     * Closes the hosting activity only when pressHidden is true. The isAdded check avoids calling
     * getActivity on a detached fragment, where it returns null.
     */
    void finishIfNeeded(){
        if(pressHidden){
            if(isAdded()){
                getActivity().finish();
            }
        }
    }
}
