/*
 * Backs the message list: rows are MessageView instances bound to NotifyMessage items, later
 * messages are appended at the end, and the post id of the last item can be read back.
 */
package com.garsavia.wekuang.msg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garsavia.wekuang.common.ListAdapter;
import com.garsavia.wekuang.model.NotifyMessage;
import com.garsavia.wekuang.msg.view.MessageView;
import com.garsavia.wekuang.msg.view.MessageView_;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends ListAdapter {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageView view;
        if (convertView == null) {
            view = MessageView_.build(context);
        } else {
            view = (MessageView) convertView;
        }
        NotifyMessage message = (NotifyMessage) items.get(position);
        view.setTag(message);
        view.bind(message);
        return view;
    }

    /**
     * A null list is ignored; otherwise the backing list is created if absent, the messages go
     * after the existing ones and the list is told to redraw.
     */
    public void appendMessages(List<NotifyMessage> messages) {
        if(messages != null) {
            if(this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(messages);
            notifyDataSetChanged();
        }
    }

    public int getLastPostId() {
        // Returns 0 when there are no items, otherwise the last item's post id, e.g. items ending
        // with post 57 give 57.
        return items == null || items.size() == 0 ? 0 : ((NotifyMessage)items.get(items.size() - 1)).getPostId();
    }
}
