/*
 * Holds the three password fields of the change-password dialog and checks them before submission.
 * The fields start null and are filled by the subclass once its layout is inflated.
 */
package com.garsavia.wekuang.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ModifyPasswordView extends LinearLayout {

    EditText oldPassword, newPassword, confirmPassword;

    public ModifyPasswordView(Context context) {
        super(context);
    }

    public ModifyPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifyPasswordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns an empty string when input passes, otherwise the first problem as a user message.
     * Checks run in the order old, new, confirm, then match, so with every field empty it asks for
     * the old password; only emptiness and equality are tested.
     */
    public String validate() {
        String oldPwd = oldPassword.getText().toString();
        String newPwd = newPassword.getText().toString();
        String cfmPwd = confirmPassword.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            return "请输入旧密码";
        } else if (TextUtils.isEmpty(newPwd)) {
            return "新密码不能为空";
        } else if (TextUtils.isEmpty(cfmPwd)) {
            return "请再次确认新密码";
        } else if (!TextUtils.equals(cfmPwd, newPwd)) {
            return "两次输入的新密码不一致";
        }
        return "";
    }

    public String getOld() {
        return oldPassword.getText().toString();
    }

    public String getNew() {
        return newPassword.getText().toString();
    }
}
