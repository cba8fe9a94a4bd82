/*
 * Hands the post and its replies to MessageDetailActivity.showMessages. A failed request leaves
 * the list as it was until the next onResume asks again.
 */
package com.garsavia.wekuang.msg;

import com.garsavia.wekuang.api.RequestCallback;

import java.util.List;

class PostDetailCallback implements RequestCallback<List> {

    final MessageDetailActivity activity;

    PostDetailCallback(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List messages) {
        activity.showMessages(messages);
    }

    @Override
    public void onFailure(int errCode, String msg) {
    }
}
