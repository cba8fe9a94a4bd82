/*
 * Forwards a click on the take-photo view to its window, which calls onTakePhoto on the listener
 * when one is set.
 */
package com.garsavia.wekuang.common.view;

import android.view.View;

class TakePhotoFirstClickListener
    implements View.OnClickListener
{

    final TakePhotoSelectWindow_ takePhotoWindow;

    TakePhotoFirstClickListener(TakePhotoSelectWindow_ takePhotoWindow) {
        this.takePhotoWindow = takePhotoWindow;
    }

    @Override
    public void onClick(View view) {
        takePhotoWindow.notifyTakePhoto();
    }

}
