/*
 * Supplies list rows that each show one NotifyMessage through a DiscussMineView, reusing rows the
 * list hands back and applying two display flags that are fixed when the adapter is built.
 */
package com.garsavia.wekuang.msg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garsavia.wekuang.common.ListAdapter;
import com.garsavia.wekuang.model.NotifyMessage;
import com.garsavia.wekuang.msg.view.DiscussMineView;
import com.garsavia.wekuang.msg.view.DiscussMineView_;

public class DiscussMineAdapter extends ListAdapter {

    boolean showDevice = true;
    boolean highlighted = false;

    public DiscussMineAdapter(Context context) {
        super(context);
    }

    public DiscussMineAdapter(Context context, boolean showDevice, boolean highlighted) {
        this(context);
        this.showDevice = showDevice;
        this.highlighted = highlighted;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscussMineView view;
        // Reuse casts the recycled row to DiscussMineView, so this list must serve that single
        // view type.
        if (convertView == null) {
            view = DiscussMineView_.build(context);
        } else {
            view = (DiscussMineView) convertView;
        }
        NotifyMessage message = (NotifyMessage) items.get(position);
        // Tagging the row lets code that holds only the row view recover the message it shows.
        view.setTag(message);
        view.bind(message, showDevice, highlighted);
        return view;
    }
}
