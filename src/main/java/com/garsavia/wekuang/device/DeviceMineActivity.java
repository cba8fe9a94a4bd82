/*
 * Lets the user write a post about one device, with text and picked images, and submit it. When
 * images are present, submit uploads them first through SubmitCallback, which then calls savePost
 * with the returned ids, and SaveCallback closes the screen on success. The submitting flag blocks
 * repeat taps and is reset on empty input or on either failure. A back press with unsaved input
 * asks for confirmation first.
 */
package com.garsavia.wekuang.device;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavia.wekuang.api.PostApi;
import com.garsavia.wekuang.common.BaseActivity;
import com.garsavia.wekuang.common.DialogBuilder;
import com.garsavia.wekuang.imageview.ImageAddView;
import com.garsavia.wekuang.model.DeviceModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceMineActivity extends BaseActivity {

	TextView nameView;

	EditText contentEdit;

    ImageAddView imageAddView;

    protected DeviceModel deviceModel;

	/**
	 * True from the start of submit until a failure callback or the empty-input check resets it;
	 * success finishes the activity without clearing it.
	 */
	boolean submitting = false;

	void setupViews() {
		nameView.setText(deviceModel.getName());
		imageAddView.setListener(new AddImageClickListener(this));
	}

	void submit() {
        if (!submitting) {
            submitting = true;
            final String content = contentEdit.getText().toString();
            // Text or at least one image is enough. With neither, a toast shows and the flag is
            // reset so the user can try again.
            if (TextUtils.isEmpty(content) && !imageAddView.hasImages()) {
                showToastRes(emptyAlertRes());
                submitting = false;
                return;
            }
            showProgress("正在提交...", false);
            if (imageAddView.hasImages()) {
                imageAddView.uploadImages(new SubmitCallback(this, content));
            } else {
                savePost(content, null);
            }
        }
	}

	/**
	 * Protected so that a subclass can supply its own empty-input message.
	 */
	protected int emptyAlertRes() {
		return 2131034180;
	}

	/**
	 * Also reached from SubmitCallback after the uploads finish; relatedImages is null when the
	 * post is text only.
	 */
	protected void savePost(String content, List relatedImages) {
		PostApi.addPost(this, deviceModel.getDeviceId(), content, relatedImages,
				new SaveCallback(this));
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1011 matches the code AddImageClickListener uses to open the picker. A cancelled pick
        // leaves the current images as they are.
        if(requestCode == 1011) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> resultImages = data.getStringArrayListExtra("select_result");
                imageAddView.setImages(resultImages);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

	@Override
	public void onBackPressed() {
		if (TextUtils.isEmpty(contentEdit.getText().toString()) && !imageAddView.hasImages()) {
			exitActivity();
		} else {
            new DialogBuilder(this).setTitle("退出此次编辑？")
                    .setPositiveButton("取消", null)
                    .setNegativeButton("退出", new BackConfirmListener(this)).show();
        }
	}

	void exitActivity() {
		// Calls the superclass directly, bypassing this class's override, so the confirmation
		// check does not run again.
		super.onBackPressed();
	}
}
