/*
 * Backs a grid of picked images. It caps the shown count at nine and reuses AddImageItemView rows,
 * each of which displays the image string stored at its position.
 */
package com.garsavia.wekuang.imageview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garsavia.wekuang.common.ListAdapter;
import com.garsavia.wekuang.imageview.AddImageItemView;
import com.garsavia.wekuang.imageview.AddImageItemView_;

import java.util.List;

public class AddImageAdapter extends ListAdapter {



    public AddImageAdapter(Context context) {
        super(context);
    }


    // shows at most 9 items
    @Override
    public int getCount() {
        return isFull() ? 9 : super.getCount();
    }

    /**
     * True only once the underlying list holds ten or more items; with exactly 10 items, getCount
     * reports 9, so the tenth is not shown.
     */
    public boolean isFull() {
        return super.getCount() > 9;
    }


    // inserts before the last shown item
    public void addItems(List items) {
        // The index comes from the capped count: with 4 items shown, new items go in at index 3,
        // so the fourth item stays last. With a full list the index is 8.
        addAll(getCount() - 1, items);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddImageItemView addImageItemView;
        // Reuses the recycled view when one is passed and builds a new one otherwise. Items are
        // cast to String, so the list must hold image strings.
        if (convertView == null) {
            addImageItemView = AddImageItemView_.build(context);
        } else {
            addImageItemView = (AddImageItemView) convertView;
        }
        addImageItemView.setImage((String) items.get(position));
        return addImageItemView;
    }
}
