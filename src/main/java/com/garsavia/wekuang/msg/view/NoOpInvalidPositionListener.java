/*
 * Gives GridViewForScroll a listener that never consumes touches falling between or past its
 * cells.
 */
package com.garsavia.wekuang.msg.view;

class NoOpInvalidPositionListener implements OnInvalidPositionTouchListener {

    final MediaView mediaView;

    NoOpInvalidPositionListener(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public boolean onInvalidPositionTouch(int action) {
        return false;
    }
}
