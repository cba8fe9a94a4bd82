/*
 * Click handler for the positive button built by DialogBuilder. It dismisses first when
 * autoDismiss is set, then calls the positive listener with button index 0 rather than
 * BUTTON_POSITIVE.
 */
package com.garsavia.wekuang.common;

import android.app.AlertDialog;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogBuilder builder;

    PositiveClickListener(DialogBuilder builder, AlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (builder.autoDismiss) {
            dialog.dismiss();
        }
        if (builder.positiveListener != null) {
            builder.positiveListener.onClick(dialog, 0);
        }
    }
}
