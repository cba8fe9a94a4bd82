/*
 * Makes a run of reply text clickable, drawn in the app's blue without underline. A tap opens the
 * image pager at the first of the given images, with deletion off and titles shown.
 */
package com.garsavia.wekuang.msg.view;

import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.garsavia.wekuang.R;
import com.garsavia.wekuang.imageview.ImageViewPagerActivity_;
import com.garsavia.wekuang.model.PhotoModel;

import java.util.List;

class ImageLinkSpan extends ClickableSpan {

    final ReplyCardView replyView;
    final List images;

    ImageLinkSpan(ReplyCardView replyView, List images) {
        this.replyView = replyView;
        this.images = images;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(replyView.getResources().getColor(R.color.text_blue));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // Clears the selection so the tapped text does not stay highlighted; the widget must be a
        // TextView holding Spannable text.
        Selection.removeSelection((Spannable) ((TextView) widget).getText());
        ImageViewPagerActivity_.build(replyView.getContext()).withPosition(0).withUrlList(PhotoModel.extractUrls(images)).withCanDelete(false).withShowTitle(true).start();
    }
}
