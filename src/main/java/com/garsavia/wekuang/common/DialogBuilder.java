/*
 * Fluent builder for an AlertDialog that uses the app's own dialog_layout instead of the platform
 * layout. Setters only store values. create inflates the layout and shows or hides the title,
 * message, divider, custom view and buttons depending on which texts are non-empty. Button clicks
 * go through PositiveClickListener and NegativeClickListener. Those listeners keep a reference to
 * this builder and read autoDismiss and the listeners when clicked, so later setter calls still
 * affect an existing dialog.
 */
package com.garsavia.wekuang.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavia.wekuang.R;
import com.garsavia.wekuang.util.StringUtils;

public class DialogBuilder {
    private Context context;
    private String title;
    private View customView;
    private String positiveText;
    private String negativeText;
    private String message;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;

    /**
     * Package-private so the click listener classes can read them at click time.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    /**
     * Defaults to true: a button click dismisses the dialog before the caller's listener runs.
     */
    boolean autoDismiss = true;

    public DialogBuilder(Context context) {
        this.context = context;
    }


    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setCustomView(View view) {
        this.customView = view;
        return this;
    }

    public DialogBuilder
    setPositiveButton(String content, DialogInterface.OnClickListener listener) {
        this.positiveText = content;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder
    setNegativeButton(String content, DialogInterface.OnClickListener listener) {
        this.negativeText = content;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Each call inflates a fresh view, so calling it repeatedly gives independent dialogs; only the
     * custom view is shared, and it moves to the newest one.
     */
    public AlertDialog create() {
        // The dialog is created first and then given the inflated view, so the platform's own
        // title and button areas are not used.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.dialog_layout, null, false);
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(cancelable);
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        View container = dialogView.findViewById(R.id.alertTitle);
        LinearLayout content = (LinearLayout) dialogView.findViewById(R.id.contentPanel);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.dialog_title);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.dialog_content);
        View btnBack = dialogView.findViewById(R.id.button_black);
        View divider = dialogView.findViewById(R.id.title_divider);
        View btnPanel = dialogView.findViewById(R.id.buttonPanel);
        TextView positiveButton = (TextView) dialogView.findViewById(R.id.button_positive);
        TextView negativeButton = (TextView) dialogView.findViewById(R.id.button_negative);

        // The header block is hidden only when both title and message are empty; otherwise each of
        // the two is shown or hidden on its own.
        if (StringUtils.isEmpty(title) && StringUtils.isEmpty(message)) {
            container.setVisibility(View.GONE);
        }
        else {
            container.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            }
            else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }

            if (StringUtils.isEmpty(message)) {
                tvMessage.setVisibility(View.GONE);
            }
            else {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
            }

            // The divider shows only with a title plus a message or custom view. Title "A" with no
            // message and no custom view hides it.
            if ((StringUtils.isEmpty(message) && customView == null) || StringUtils.isEmpty(title)) {
                divider.setVisibility(View.GONE);
            }
            else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        // When both button texts are empty the whole button area is hidden, and the custom view is
        // not added, because that happens only in the else branch.
        if (StringUtils.isEmpty(positiveText) && StringUtils.isEmpty(negativeText)) {
            btnBack.setVisibility(View.GONE);
            btnPanel.setVisibility(View.GONE);
        }
        else {
            if (customView != null) {
                // A view can have just one parent, so it is detached first; addView would throw
                // IllegalStateException otherwise.
                if (customView.getParent() != null) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                content.addView(customView);
            }
            btnBack.setVisibility(View.VISIBLE);
            btnPanel.setVisibility(View.VISIBLE);

            if (StringUtils.isEmpty(positiveText)) {
                positiveButton.setVisibility(View.GONE);
            }
            else {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(positiveText);
                // Only the positive button gets an explicit black text colour; the negative one
                // keeps the layout's colour.
                positiveButton.setTextColor(context.getResources().getColor(R.color.black));
                positiveButton.setOnClickListener(new PositiveClickListener(this, alertDialog));
            }

            if (StringUtils.isEmpty(negativeText)) {
                negativeButton.setVisibility(View.GONE);
            }
            else {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(new NegativeClickListener(this, alertDialog));
            }
        }

        return alertDialog;
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

    public DialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }
}
