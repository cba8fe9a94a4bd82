/*
 * Callback the picker grid calls when its add cell is tapped.
 */
package com.garsavia.wekuang.imageview;

public interface OnAddClickListener {
    void onAddClicked();
}
