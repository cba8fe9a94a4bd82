/*
 * Full-screen pager over a list of image paths, opened at position. With showTitle, the action bar
 * shows 查看图片 and an (n/total) counter, a back button and, when canDelete is set, a delete button;
 * otherwise only a centred counter shows. Deleting posts a DeleteImageEvent for the current path,
 * removes it from urls and rebuilds the pager; after the last image it closes the activity. The
 * subclass fills the extras and views before setup runs.
 */
package com.garsavia.wekuang.imageview;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.garsavia.wekuang.R;
import com.garsavia.wekuang.common.view.ActionBarView;
import com.garsavia.wekuang.event.DeleteImageEvent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ImageViewPagerActivity extends FragmentActivity {

    static final String TAG = ImageViewPagerActivity.class.getSimpleName();

    boolean canDelete = false;

    boolean showTitle = true;

    int position;

    boolean pressHidden = false;

    ArrayList urls;

    ViewPager viewPager;

    ActionBarView actionBar;

    TextView titleView;

    /**
     * The adapter is created as a field initialiser, so it exists as soon as the activity is
     * constructed.
     */
    private PagerAdapter pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager());

    void setup() {
        updateTitle(position);
        // The action bar and the centred title are mutually exclusive, chosen by showTitle.
        if (showTitle) {
            actionBar.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        } else {
            actionBar.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }

        if (canDelete) {
            actionBar.setDefineMenuButton(R.drawable.action_bar_menu_delete_btn);
        }
        actionBar.showBackButton();
        actionBar.setListener(new ImageViewClickListener(this));
        viewPager.setAdapter(pagerAdapter);
        // The start page is set after the adapter so the pager has pages to move to.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
        updateTitle(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    void deleteCurrent(){
        // Deleting the only image posts its event, empties the list and closes the pager.
        if(urls.size()==1){

            viewPager.removeAllViews();
            EventBus.getDefault().post(new DeleteImageEvent((String)urls.get(0)));
            urls.clear();
            pagerAdapter.notifyDataSetChanged();
            finish();
        }
        else {
            int curItem=viewPager.getCurrentItem();
            viewPager.removeAllViews();
            int nextItem=curItem;
            // Worked example: with 3 images, deleting index 2 moves to index 1. Deleting index 0
            // or 1 keeps the same index, which now shows the following image.
            if(curItem==urls.size()-1){
                nextItem=curItem-1;
            }
            // The event is posted before removal, while urls.get(curItem) still names the deleted
            // path.
            EventBus.getDefault().post(new DeleteImageEvent((String)urls.get(curItem)));
            urls.remove(curItem);
            pagerAdapter.notifyDataSetChanged();
            // Setting the adapter again makes the pager rebuild its pages from the shortened list.
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(nextItem);
            updateTitle(nextItem);
        }
    }

    /**
     * pos is zero-based, so pos 0 of 3 images shows (1/3).
     */
    void updateTitle(int pos) {

        String titleInfo = "(" + (pos + 1) + "/" + urls.size() + ")";

        if (showTitle) {
            String title = "查看图片" + titleInfo;
            actionBar.setTitle(title);
        } else {
            titleView.setText(titleInfo);
        }
    }

}
