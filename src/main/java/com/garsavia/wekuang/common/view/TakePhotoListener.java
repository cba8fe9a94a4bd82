/*
 * The choices a photo selection window reports: cancel, take a new photo, or pick an existing one.
 */
package com.garsavia.wekuang.common.view;

public interface TakePhotoListener {
    void onCancel();

    void onTakePhoto();
    void onPickPhoto();
}
