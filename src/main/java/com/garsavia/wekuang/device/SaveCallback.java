/*
 * Completes a successful post: caches the returned message for the current user, posts a
 * NewMessageEvent so listeners can update, opens the main screen and closes the editor. On failure
 * it only hides the progress dialog and clears submitting.
 */
package com.garsavia.wekuang.device;

import com.garsavia.wekuang.MainActivity;
import com.garsavia.wekuang.api.RequestCallback;
import com.garsavia.wekuang.common.UserPrefs;
import com.garsavia.wekuang.event.NewMessageEvent;
import com.garsavia.wekuang.model.NotifyMessage;
import com.garsavia.wekuang.util.NotifyMessageCache;

import de.greenrobot.event.EventBus;

public class SaveCallback implements RequestCallback<NotifyMessage> {

    final DeviceMineActivity activity;

    public SaveCallback(DeviceMineActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(NotifyMessage result) {
        onSaved(result);
    }

    /**
     * 记录在本地缓存并通知首页更新
     */
    public void onSaved(final NotifyMessage message) {
        NotifyMessageCache.getInstance().addMessage(UserPrefs.getUserId(),
                0, message);
        activity.dismissProgress();
        EventBus.getDefault().post(new NewMessageEvent(message));
        MainActivity.start(activity);
        activity.showToast("提交成功");
        activity.finish();
    }

    @Override
    public void onFailure(int code, String message) {
        activity.dismissProgress();
        // The activity stays open with its input intact, so submit can run again.
        activity.submitting = false;
    }
}
