/*
 * Click handler that calls finishIfNeeded on its fragment, which closes the activity only when
 * pressHidden is set.
 */
package com.garsavia.wekuang.imageview;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ImageFragment_ fragment;

    CloseClickListener(ImageFragment_ fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.finishIfNeeded();
    }
}
