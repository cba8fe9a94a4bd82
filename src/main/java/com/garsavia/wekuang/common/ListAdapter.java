/*
 * Base BaseAdapter over a raw List, for subclasses that supply getView. A null list is treated as
 * empty by getCount and getItem. add and addAll create an ArrayList on demand. Every mutator calls
 * notifyDataSetChanged so attached list views redraw.
 */
package com.garsavia.wekuang.common;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class ListAdapter extends BaseAdapter {
    protected List items;
    protected Context context;

    public ListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A non-null list with an out-of-range position throws IndexOutOfBoundsException from
        // List.get.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItems(List items) {
        // Stores the caller's list itself, so later add or addAll calls change that same list
        // object.
        this.items = items;
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    public void add(Object object) {
        if (items == null) {
            items = new ArrayList();
        }
        items.add(object);
        notifyDataSetChanged();
    }

    public void addAll(int idx, List items) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        // idx must lie between 0 and the current size; 0 prepends. A null argument list throws
        // NullPointerException.
        this.items.addAll(idx, items);
        notifyDataSetChanged();
    }
}
