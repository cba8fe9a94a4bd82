/*
 * Plain holder pairing a notification message with a display title, with no logic beyond getters
 * and setters.
 */
package com.garsavia.wekuang.entity;

import com.garsavia.wekuang.model.NotifyMessage;

public class NotifyEntry {
    NotifyMessage message;
    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NotifyMessage getMessage() {
        return message;
    }

    public void setMessage(NotifyMessage message) {
        this.message = message;
    }
}
