/*
 * Upload entry points for post images. A single file goes to ImageUploadRequest and a batch goes
 * to ImageListUploadRequest, and each parses the server's stored paths into PhotoModel values.
 */
package com.garsavia.wekuang.api;

import android.content.Context;

import com.garsavia.wekuang.util.ReportUtils;

import java.io.File;
import java.util.List;

/**
 * 文件上传接口
 */
public class FileUploadApi extends PostParser {

    /**
     * 上传帖子图片
     */
    public static void uploadFile(Context context, File file, RequestCallback listener) {
        // A missing file is never sent; it fails locally with -1, and the event is recorded even
        // when there is no listener.
        if (!file.exists()) {
            ReportUtils.recordEvent("FILE", "file no exist");
            if (listener != null) {
                listener.onFailure(-1, "file no exist");
            }
        } else {
            ImageUploadRequest request = new ImageUploadRequest();
            request.upload(context, file, "/Post/upload_file", listener);
        }
    }

    /**
     * 批量上传帖子图片
     */
    public static void uploadFiles(Context context, List files, RequestCallback listener) {
        // uploadList rejects a null or empty list itself.
        ImageListUploadRequest request = new ImageListUploadRequest();
        request.uploadList(context, files, "/Post/batch_upload_file", listener);
    }
}
