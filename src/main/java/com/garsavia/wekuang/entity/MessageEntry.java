/*
 * Plain holder pairing a message text with the user who sent it, with no checks on either value.
 */
package com.garsavia.wekuang.entity;

import com.garsavia.wekuang.model.UserModel;

public class MessageEntry {
    String text;
    UserModel user;

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
