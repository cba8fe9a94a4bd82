/*
 * Wraps an EditText in a LinearLayout and exposes its text as a String; the EditText field is
 * filled by InputEditTextView_ after inflation.
 */
package com.garsavia.wekuang.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputEditTextView  extends LinearLayout {

    EditText editText;

    public void setText(String text) {
        this.editText.setText(text);
    }

    public String getText() {
        // Returns an empty string while the EditText is unbound, whereas setText needs the
        // EditText to be bound already.
        return this.editText!=null ? this.editText.getText().toString() : "";
    }

    public InputEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InputEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputEditTextView(Context context) {
        super(context);
    }
}
