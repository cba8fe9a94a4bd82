/*
 * Callbacks an action bar reports to its owner; the menu text and the menu image both report
 * through the one onMenuClicked method.
 */
package com.garsavia.wekuang.common.view;

public interface ActionBarListener {
    
    void onBackClicked();

    void onMenuClicked();
}
