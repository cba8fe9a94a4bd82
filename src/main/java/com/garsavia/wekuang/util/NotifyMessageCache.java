/*
 * One shared instance keeps a list per user id. addMessage inserts into that user's list, and
 * takeMessages removes the whole list at once. Both are synchronized on the instance, so a take
 * never sees half of an add.
 */
package com.garsavia.wekuang.util;

import com.garsavia.wekuang.model.NotifyMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages written in the app that the home list has not shown yet, per user.
 */
public class NotifyMessageCache {

    private static final NotifyMessageCache instance = new NotifyMessageCache();

    private final Map<Integer, List<NotifyMessage>> messages = new HashMap<>();

    public static NotifyMessageCache getInstance() {
        return instance;
    }

    public synchronized void addMessage(int userId, int index, NotifyMessage message) {
        List<NotifyMessage> list = messages.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(userId, list);
        }
        // index must lie between 0 and the list's size, so a user's first message goes at 0.
        list.add(index, message);
    }

    /**
     * The user's messages in their order, leaving none behind.
     */
    public synchronized List<NotifyMessage> takeMessages(int userId) {
        List<NotifyMessage> list = messages.remove(userId);
        // The list is out of the map now, so the caller owns it. A user with nothing cached gets a
        // new empty list.
        return list == null ? new ArrayList<NotifyMessage>() : list;
    }
}
