/*
 * A dialog in the BottomDialog style that, once its content is set, can be cancelled by back or by
 * an outside touch. It animates with its own window style and is placed at the bottom of the
 * screen at the full display width.
 */
package com.garsavia.wekuang.common.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garsavia.wekuang.R;

public class BottomDialog extends Dialog {

    private View contentView;

    public BottomDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.contentView = view;
        // Setup runs after each setContentView(View) call; the other setContentView overloads are
        // not overridden and skip it.
        init();
    }

    private void init() {

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        // The display width in pixels is read from the window's default display and copied into
        // the window's layout width.
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = metrics.widthPixels;
    }
}
