/*
 * Click handler for ImageAddView's grid. A tap on the last cell while the adapter is not full
 * counts as the add button and calls the add listener, if one is set. Any other tap opens the
 * preview at that position.
 */
package com.garsavia.wekuang.imageview;

import android.view.View;
import android.widget.AdapterView;

class AddItemClickListener  implements AdapterView.OnItemClickListener {

    final ImageAddView addView;

    AddItemClickListener(ImageAddView addView){
        this.addView=addView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(position==addView.adapter.getCount()-1 && ! addView.adapter.isFull()){
            if(addView.listener!=null){
                addView.listener.onAddClicked();
            }
        }
        else {
            addView.openPreview(position);
        }
    }
}
