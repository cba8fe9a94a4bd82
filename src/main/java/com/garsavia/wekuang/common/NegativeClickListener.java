/*
 * Click handler for the negative button built by DialogBuilder. It dismisses first when
 * autoDismiss is set, then calls the negative listener with button index 0 rather than
 * BUTTON_NEGATIVE.
 */
package com.garsavia.wekuang.common;

import android.app.AlertDialog;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogBuilder builder;

    NegativeClickListener(DialogBuilder builder, AlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (builder.autoDismiss) {
            dialog.dismiss();
        }
        if (builder.negativeListener != null) {
            builder.negativeListener.onClick(dialog, 0);
        }
    }
}
