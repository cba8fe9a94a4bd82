/*
 * Image picker view that keeps the chosen image paths in a grid. The adapter holds a trailing
 * "add" entry while there is room. While attached, the view listens on EventBus and drops any path
 * the preview pager reports as deleted. getResList and uploadImages both leave out that trailing
 * entry unless the adapter is full. The first returns the paths; the second uploads them as files
 * and reports the uploaded photo ids through the caller's callback. gridView is bound by the
 * subclass, which then calls setupGrid, so the adapter only exists after inflation.
 */
package com.garsavia.wekuang.imageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.garsavia.wekuang.api.FileUploadApi;
import com.garsavia.wekuang.api.RequestCallback;
import com.garsavia.wekuang.event.DeleteImageEvent;
import com.garsavia.wekuang.imageview.adapter.AddImageAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageAddView extends LinearLayout {

    GridView gridView;
    AddImageAdapter adapter;
    OnAddClickListener listener;

    public void setImages(List images){
        adapter.addItems(images);
    }

    /**
     * The limit is nine images. When the adapter is not full, getCount includes the add entry. For
     * example, 4 entries (3 images plus add) leave 9 - 4 + 1 = 6 free slots.
     */
    public int getFreeCount(){
        if(adapter.isFull()){
            return 0;
        }
        else {
            // 最后一项是添加按钮
            return 9-adapter.getCount()+1;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister in onDetachedFromWindow, so deletions are
        // only handled while the view is on screen.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DeleteImageEvent event) {
        String url =event.getUrl();
        // List.remove(Object) removes the first entry equal to the path. notifyDataSetChanged then
        // redraws the grid.
        adapter.getItems().remove(url);
        adapter.notifyDataSetChanged();
    }

    public void uploadImages(final RequestCallback callback){

        // Counts the real images: getCount - 1 when the add entry is present, every entry when the
        // adapter is full. For example, 3 images plus add gives pos 3.
        int pos=adapter.getCount()-1;
        if(adapter.isFull()){
            pos=adapter.getCount();
        }
        List files=new ArrayList();
        for (int i=0;i<pos;i++) {
            File file=new File((String) adapter.getItems().get(i));
            files.add(file);
        }
        // The wrapper turns the uploaded photos into their ids before calling back.
        FileUploadApi.uploadFiles(getContext(), files, new ImageUploadCallback(this,callback));
    }

    public ArrayList getResList(){

        // One entry or none means only the add button is there, so the result is an empty list.
        if(adapter.getCount()<=1){
            return new ArrayList<>();
        }

        int pos=adapter.getCount()-1;
        if(adapter.isFull()){
            pos=adapter.getCount();
        }

        ArrayList chosenList=new ArrayList<>();
        for (int i=0;i<pos;i++) {
            chosenList.add(adapter.getItems().get(i));
        }

        return chosenList;
    }

    public boolean hasImages(){
        // More than one entry means at least one image sits beside the add entry.
        return adapter.getCount()>1;
    }

    public void setListener( OnAddClickListener listener){
        this.listener=listener;
    }

    public ImageAddView(Context context) {
        super(context);
    }

    public ImageAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageAddView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImageAddView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    void setupGrid(){
        adapter=new AddImageAdapter(getContext());
        gridView.setAdapter(adapter);
        // Seeds the adapter with the "add" marker, which AddImageItemView draws as a camera icon.
        adapter.add("add");

        gridView.setOnItemClickListener(new AddItemClickListener(this));
    }


    /**
     * Opens the pager on the chosen paths only, with deletion on. Deletions come back through
     * DeleteImageEvent, not through the activity result.
     */
    void openPreview(int position){
        ImageViewPagerActivity_.build(getContext())
                .withUrlList(getResList())
                .withCanDelete(true)
                .withPosition(position)
                .startForResult(1022);
    }
}
