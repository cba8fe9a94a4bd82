/*
 * Forwards a click on the cancel view to its window, which calls onCancel on the listener when one
 * is set.
 */
package com.garsavia.wekuang.common.view;

import android.view.View;

class TakePhotoThirdClickListener
    implements View.OnClickListener
{

    final TakePhotoSelectWindow_ takePhotoWindow;

    TakePhotoThirdClickListener(TakePhotoSelectWindow_ takePhotoWindow) {
        this.takePhotoWindow = takePhotoWindow;
    }

    @Override
    public void onClick(View view) {
        takePhotoWindow.notifyCancel();
    }

}
