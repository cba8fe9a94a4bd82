/*
 * Forwards a click on the pick-photo view to its window, which calls onPickPhoto on the listener
 * when one is set.
 */
package com.garsavia.wekuang.common.view;

import android.view.View;

class TakePhotoSecondClickListener
    implements View.OnClickListener
{

    final TakePhotoSelectWindow_ takePhotoWindow;

    TakePhotoSecondClickListener(TakePhotoSelectWindow_ takePhotoWindow) {
        this.takePhotoWindow = takePhotoWindow;
    }

    @Override
    public void onClick(View view) {
        takePhotoWindow.notifyPickPhoto();
    }

}
