/*
 * A panel offering take, pick and cancel choices that relays each one to a single
 * TakePhotoListener. The clicks are hooked up in TakePhotoSelectWindow_, which calls the
 * package-private notify methods.
 */
package com.garsavia.wekuang.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TakePhotoSelectWindow extends RelativeLayout {

    TakePhotoListener listener;

    /**
     * Replaces the previous listener; with null, every choice is dropped silently.
     */
    public void setListener(TakePhotoListener listener) {
        this.listener = listener;
    }
    
    // ################## 视图监听分发

    void notifyTakePhoto() {
        if (listener != null) {
            listener.onTakePhoto();
        }
    }

    void notifyPickPhoto() {
        if (listener != null) {
            listener.onPickPhoto();
        }
    }

    /**
     * Cancel is only reported; this view does not hide or remove itself.
     */
    void notifyCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }
    
    public TakePhotoSelectWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TakePhotoSelectWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TakePhotoSelectWindow(Context context) {
        super(context);
    }
}
