/*
 * Shows post cardId followed by its replies through a DiscussMineAdapter, and opens the reply
 * screen for that post. The detail is fetched in every onResume, so coming back from writing a
 * reply shows it. initViews must already have created the adapter that showMessages fills.
 */
package com.garsavia.wekuang.msg;

import android.widget.ListView;

import com.garsavia.wekuang.R;
import com.garsavia.wekuang.api.PostApi;
import com.garsavia.wekuang.common.BaseActivity;
import com.garsavia.wekuang.model.DeviceModel;
import com.garsavia.wekuang.msg.adapter.DiscussMineAdapter;

import java.util.List;

/**
 * A post and then its replies.
 */
public class MessageDetailActivity extends BaseActivity {

    ListView listView;
    int cardId;
    DeviceModel deviceModel;
    DiscussMineAdapter adapter;

    void initViews() {
        setTitle(R.string.string_message_detail);
        adapter = new DiscussMineAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PostApi.loadPostDetail(this, cardId, new PostDetailCallback(this));
    }

    void showMessages(List messages) {
        adapter.setItems(messages);
    }

    void openComment() {
        // deviceModel is passed on because the reply uses its device id.
        CommentActivity_.createIntentBuilder(this).setCardId(cardId).setDeviceModel(deviceModel).start();
    }
}
