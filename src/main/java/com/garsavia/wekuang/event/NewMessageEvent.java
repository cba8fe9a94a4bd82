/*
 * Event wrapping one NotifyMessage; the final reference is set in the constructor and read through
 * its getter.
 */
package com.garsavia.wekuang.event;

import com.garsavia.wekuang.model.NotifyMessage;

public class NewMessageEvent {
    public NotifyMessage getMessage() {
        return message;
    }

    private final NotifyMessage message;
    public NewMessageEvent(NotifyMessage message){
        this.message=message;
    }
}
