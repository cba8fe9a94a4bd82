/*
 * Runs the personal settings page: it shows the logged-in user's name and avatar and offers name,
 * password and avatar edits that share the user field and progress dialog. Name and password edits
 * open dialogs whose handlers call updateUserName or submitPassword. The avatar flow goes from the
 * photo window through camera or gallery to cropping. uploadCroppedAvatar then uploads the file,
 * and submitAvatar saves the returned photo id. View fields are bound by a subclass and stay null
 * until then.
 */
package com.garsavia.wekuang.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garsavia.wekuang.R;
import com.garsavia.wekuang.api.FileUploadApi;
import com.garsavia.wekuang.api.UserApi;
import com.garsavia.wekuang.common.DialogBuilder;
import com.garsavia.wekuang.common.MainFragment;
import com.garsavia.wekuang.common.UserPrefs;
import com.garsavia.wekuang.common.view.BottomDialog;
import com.garsavia.wekuang.common.view.InputEditTextView;
import com.garsavia.wekuang.common.view.InputEditTextView_;
import com.garsavia.wekuang.common.view.TakePhotoSelectWindow;
import com.garsavia.wekuang.common.view.TakePhotoSelectWindow_;
import com.garsavia.wekuang.database.UserDao;
import com.garsavia.wekuang.login.LoginActivity_;
import com.garsavia.wekuang.model.PhotoModel;
import com.garsavia.wekuang.model.UserModel;
import com.garsavia.wekuang.util.Md5CacheUtils;
import com.garsavia.wekuang.util.ReportUtils;
import com.garsavia.wekuang.util.StringUtils;
import com.soundcloud.android.crop.Crop;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 个人设置页面
 */
public class UserSettingFragment extends MainFragment {

    TextView nameView;
    /** 头像 */
    ImageView avatarView;
    /** 当前登录用户 */
    UserModel user;
    /** 拍照对话框 */
    BottomDialog photoDialog;
    /** 拍照后的文件名 */
    String photoFileName;

    /**
     * Loading, empty-URL and failed states all show the empty-avatar drawable; loaded images are
     * cached in memory and on disk.
     */
    private DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_avatar_empty)
            .showImageForEmptyUri(R.drawable.ic_avatar_empty)
            .showImageOnFail(R.drawable.ic_avatar_empty)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * In the subclass refreshUserInfo is posted to the main thread, so this refresh runs after
     * view binding has finished.
     */
    void reloadUser() {
        refreshUserInfo();
    }

    /**
     * Without a login it shows the placeholder name and avatar. With a login it reads the user
     * from the local database by the stored id. If that query returns null, the views keep what
     * they last showed.
     */
    void refreshUserInfo() {
        if (!UserPrefs.isLoggedIn()) {
            nameView.setText("未登录");
            avatarView.setImageResource(R.drawable.ic_avatar_empty);
        } else {
            user = UserDao.queryUser(getActivity(), UserPrefs.getUserId());
            if (user != null) {
                showUserName();
                loadAvatar();
            }
        }
    }

    void showUserName() {
        if (nameView != null && user != null) {
            nameView.setText(user.getNickname());
        }
    }

    /**
     * Sends logged-out users to login instead. The input is prefilled with the nickname when a
     * user is loaded, and confirming passes its text to updateUserName.
     */
    void editName() {
        if (!UserPrefs.isLoggedIn()) {
            LoginActivity_.intent(getActivity()).start();
            return;
        }
        InputEditTextView nameInput = InputEditTextView_.build(getActivity());
        if (user != null) nameInput.setText(user.getNickname());
        new DialogBuilder(getActivity()).setTitle("修改姓名")
                .setCustomView(nameInput)
                .setPositiveButton("取消", null)
                .setNegativeButton("确定", new RenameDialogClickListener(this, nameInput))
                .show();
    }

    /**
     * Logs the entered value for reporting and sends it as user_name behind a progress dialog.
     * UpdateNameCallback closes that dialog on either outcome.
     */
    final void updateUserName(final String value) {
        ReportUtils.recordEvent("UserSettingFragment", "input value :" + value);
        Map params = new HashMap();
        params.put("user_name", value);
        showProgress("正在提交修改");
        UserApi.editUser(getActivity(), UserPrefs.getUserId(), params, new UpdateNameCallback(this, value));
    }

    void showPhotoMenu() {
        showPhotoSelectWindow();
    }

    /**
     * Auto-dismiss is off so the confirm handler can keep the dialog open while validation fails;
     * cancel therefore needs its own dismiss handler.
     */
    void changePassword() {
        if (!UserPrefs.isLoggedIn()) {
            LoginActivity_.intent(getActivity()).start();
            return;
        }
        ModifyPasswordView passwordView = ModifyPasswordView_.create(getActivity());
        new DialogBuilder(getActivity()).setTitle("修改密码")
                .setCustomView(passwordView)
                .setAutoDismiss(false)
                .setPositiveButton("取消", new DismissDialogClickListener(this))
                .setNegativeButton("确定", new PasswordDialogClickListener(this, passwordView))
                .show();
    }

    void submitPassword(String oldPwd, String newPwd) {
        UserApi.editPassword(getActivity(), UserPrefs.getUserId(), oldPwd, newPwd, new PasswordChangeCallback(this));
    }

    /**
     * 显示头像选择窗口
     */
    public void showPhotoSelectWindow() {
        // Builds a new window and dialog when none is held. dismissPhotoWindow drops the reference
        // after closing, so each choice leads to a fresh build next time.
        if (photoDialog == null) {
            TakePhotoSelectWindow window = TakePhotoSelectWindow_.build(getActivity());
            window.setListener(new PhotoSelectListener(this));
            photoDialog = new BottomDialog(getActivity());
            photoDialog.setContentView(window);
            photoDialog.show();
        } else {
            photoDialog.show();
        }
    }

    /**
     * 关闭拍照窗口
     */
    void dismissPhotoWindow() {
        if (photoDialog != null) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }

    /**
     * 拍照
     */
    final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 添加picture参数（照片输出的路径）
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // getPhotoFile also stores the random name in photoFileName, which onActivityResult
            // needs to find the photo once the camera returns.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getPhotoFile(getActivity(), UUID.randomUUID().toString() + ".jpg")));
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(getActivity(), R.string.camera_not_find, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 is handled: the saved photo is found again by
        // photoFileName and sent to cropping.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            cropImage(Uri.fromFile(getPhotoFile(getActivity(), photoFileName)));
        }
    }

    /**
     * Crops to a square into a fixed cropped.jpg in the disk cache directory, so each crop
     * replaces the previous one; the crop is started from the hosting activity.
     */
    public void cropImage(Uri sourceUri) {
        Crop.of(sourceUri, Uri.fromFile(new File(Md5CacheUtils.getDiskCacheDir(getActivity()), "cropped.jpg")))
                .asSquare()
                .start(getActivity());
    }

    /**
     * 获取存储的文件
     */
    private File getPhotoFile(Context context, String fileName) {
        // Creates the cache directory if needed and, as a side effect, records fileName in
        // photoFileName; the file itself is not created here.
        File dir = Md5CacheUtils.getDiskCacheDir(context);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        photoFileName = fileName;
        return new File(dir, fileName);
    }

    final void chooseFromGallery() {
        Crop.pickImage(getActivity());
    }

    /**
     * 保存文件
     */
    private void uploadAvatarFile(File file) {
        // The progress dialog opened here spans both upload and profile save. Either callback
        // closes it on failure, and AvatarSaveCallback closes it on success.
        showProgress("正在保存头像信息...");
        FileUploadApi.uploadFile(getActivity(), file, new AvatarUploadCallback(this));
    }

    /**
     * Sends only the uploaded photo's id as user_picture; AvatarSaveCallback applies its URLs
     * locally once the server accepts.
     */
    void submitAvatar(PhotoModel avatar) {
        Map params = new HashMap();
        params.put("user_picture", avatar.getId());
        UserApi.editUser(getActivity(), UserPrefs.getUserId(), params, new AvatarSaveCallback(this, avatar));
    }

    /**
     * 加载用户头像
     */
    final void loadAvatar() {
        // Does nothing until views are bound and a user is loaded; a null or empty final URL shows
        // the empty-avatar drawable through avatarOptions.
        if (avatarView != null && user != null) {
            String imageUrl = user.getAvatar();
            // Falls back to getPicture when getAvatar is not an http URL.
            if (!StringUtils.isHttpUrl(imageUrl)) {
                imageUrl = user.getPicture();
            }
            ImageLoader.getInstance().displayImage(imageUrl, avatarView, avatarOptions, null);
        }
    }

    /**
     * 用户选择了裁剪好的头像图片，上传并记录
     */
    public void uploadCroppedAvatar(Uri croppedAvatar) {
        try {
            // The File(URI) constructor needs an absolute file URI; a malformed string is only
            // logged, so nothing is uploaded and no progress dialog appears.
            File file = new File(new URI(croppedAvatar.toString()));
            uploadAvatarFile(file);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Page tracking is paired with resume and pause under the runtime class's simple name, which
     * for the subclass is UserSettingFragment_.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    /**
     * Both refresh entry points end in refreshUserInfo, which the subclass posts to the main
     * thread.
     */
    @Override
    public void refresh() {
        refreshUserInfo();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshUserInfo();
    }
}
