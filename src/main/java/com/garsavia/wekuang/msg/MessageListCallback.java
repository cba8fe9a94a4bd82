/*
 * Carries a page of posts from PostApi.loadPostList back to MessageListFragment; append tells a
 * next page from a first page.
 */
package com.garsavia.wekuang.msg;

import com.garsavia.wekuang.api.RequestCallback;

import java.util.List;

class MessageListCallback implements RequestCallback<List> {

    final MessageListFragment fragment;
    final boolean append;

    MessageListCallback(MessageListFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onSuccess(List messages) {
        // An answer that arrives while isFragmentActive is false is dropped.
        if (fragment.isFragmentActive()) {
            fragment.showMessages(messages, append);
        }
    }

    @Override
    public void onFailure(int errCode, String msg) {
        // Clearing loadingMore lets a later stop at the bottom try again.
        fragment.loadingMore = false;
    }
}
