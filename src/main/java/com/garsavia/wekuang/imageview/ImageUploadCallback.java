/*
 * Wraps the caller's callback for a file upload. A successful result is cast to a list of photos
 * and turned into a list of their ids. A null list, or any exception while collecting the ids,
 * reports failure code 33. Upstream failures pass through with their own code and message.
 */
package com.garsavia.wekuang.imageview;

import com.garsavia.wekuang.api.RequestCallback;
import com.garsavia.wekuang.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

class ImageUploadCallback implements RequestCallback{

    final ImageAddView imageAddView;
    final RequestCallback callback;

    ImageUploadCallback(ImageAddView imageAddView,RequestCallback  callback){
        this.imageAddView=imageAddView;
        this.callback=callback;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result object is treated as a list of PhotoModel without a check.
        onUploaded((List)obj);
    }

    public void  onUploaded(List<PhotoModel> data){

        if(data==null){
            // The message suffix n marks a null result; e below marks an exception.
            callback.onFailure(33,"上传失败 n");
            return;
        }

        try {
            List resIds=new ArrayList();
            for (PhotoModel photo:data){
                resIds.add(photo.getId());
            }
            callback.onSuccess(resIds);
        } catch (Exception e) {
            callback.onFailure(33,"上传失败 e");
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        callback.onFailure(errorCode,message);
    }
}
