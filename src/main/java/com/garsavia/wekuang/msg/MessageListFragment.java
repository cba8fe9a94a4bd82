/*
 * Loads pages of posts into a MessageAdapter, and only for a signed-in user. loadData fetches the
 * first page with cursor 0 and replaces the rows. loadMoreData fetches the page after the last
 * post and appends it. Posts written in the app meanwhile wait in NotifyMessageCache and go to the
 * top when a NewMessageEvent arrives. The bus subscription lasts from onCreate to onDestroy,
 * longer than the views.
 */
package com.garsavia.wekuang.msg;

import android.os.Bundle;
import android.widget.ListView;

import com.garsavia.wekuang.api.PostApi;
import com.garsavia.wekuang.common.MainFragment;
import com.garsavia.wekuang.common.UserPrefs;
import com.garsavia.wekuang.event.NewMessageEvent;
import com.garsavia.wekuang.msg.adapter.MessageAdapter;
import com.garsavia.wekuang.util.NotifyMessageCache;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * The home list: posts about the user's devices, newest first, a page more at the end.
 */
public class MessageListFragment extends MainFragment {

    ListView listView;
    MessageAdapter adapter;
    /**
     * True while a next page is on its way; cleared by its answer or its failure.
     */
    boolean loadingMore;

    void initViews() {
        adapter = new MessageAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
        // The first page is requested as soon as the list exists.
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        if (UserPrefs.isLoggedIn()) {
            PostApi.loadPostList(getActivity(), 0, new MessageListCallback(this, false));
        }
    }

    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    public void loadMoreData() {
        // adapter.getLastPostId needs at least one row, and loadingMore blocks a second request
        // while one is running.
        if (UserPrefs.isLoggedIn() && !loadingMore && adapter.getCount() > 0) {
            // Set before sending, so another stop at the bottom before the answer arrives sends
            // nothing.
            loadingMore = true;
            PostApi.loadPostList(getActivity(), adapter.getLastPostId(), new MessageListCallback(this, true));
        }
    }

    void showMessages(List messages, boolean append) {
        if (append) {
            loadingMore = false;
            adapter.appendMessages(messages);
        } else {
            // The first page already holds what the cache kept.
            NotifyMessageCache.getInstance().takeMessages(UserPrefs.getUserId());
            adapter.setItems(messages);
        }
    }

    /**
     * A post written or a device started elsewhere in the app shows at the top.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(NewMessageEvent event) {
        // Before initViews there is no adapter, so the messages stay cached until the first page
        // clears them.
        if (adapter != null) {
            adapter.addAll(0, NotifyMessageCache.getInstance().takeMessages(UserPrefs.getUserId()));
        }
    }
}
