/*
 * Base for every endpoint request. Subclasses supply parseResponse, and this class sends GET,
 * POST, single-file and multi-file uploads through OkHttpUtils against one shared base URL. Each
 * send wraps this request in an ApiCallback, so the subclass parser runs on the reply's data
 * member and the RequestCallback gets either the parsed object or an error code and message. Every
 * request is tagged with its Context, so cancelRequests drops all of a screen's pending calls at
 * once.
 */
package com.garsavia.wekuang.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.garsavia.wekuang.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest {

    /**
     * Log tag that ApiCallback uses when it records raw replies and errors.
     */
    static final String TAG = ApiRequest.class.getSimpleName();

    /**
     * The server's base address; a run points it at another server with setBaseUrl.
     */
    private static String baseUrl = "http://app.sample-site.example/index.php/Home";

    /**
     * Only requests sent after this call are affected, because each send joins baseUrl and path at
     * the moment it is built.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * Cancels every pending request tagged with this Context, which is the tag all the send
     * methods below attach.
     */
    public static void cancelRequests(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }

    /**
     * Receives the data member of a reply whose code was 0. It is null when the reply has no data
     * object, and the return value goes to RequestCallback.onSuccess.
     */
    public abstract Object parseResponse(JSONObject root) throws JSONException;

    /**
     * Sends params as query parameters; the connect, read and write timeouts are 20 seconds each.
     */
    public void get(Context context, Map<String, String> params, String path, RequestCallback listener) {
        try {
            OkHttpUtils
                    .get()
                    .url(baseUrl + path)
                    .params(params)
                    .tag(context)
                    .build()
                    .connTimeOut(20000)
                    .readTimeOut(20000)
                    .writeTimeOut(20000)
                    .execute(new ApiCallback(this, listener));
        } catch (Exception e) {
            // Only exceptions thrown synchronously by the builder chain land here. The toast is
            // shown only when a listener exists, and the code is -1 rather than ApiCallback's
            // -1000.
            if (listener != null) {
                showToast(e.getMessage());
                listener.onFailure(-1, e.getMessage());
            }
        }
    }

    /**
     * Same as get, except that params travel as a POST form body.
     */
    public void post(Context context, Map<String, String> params, String path, RequestCallback listener) {
        try {
            OkHttpUtils
                    .post()
                    .url(baseUrl + path)
                    .params(params)
                    .tag(context)
                    .build()
                    .connTimeOut(20000)
                    .readTimeOut(20000)
                    .writeTimeOut(20000)
                    .execute(new ApiCallback(this, listener));
        } catch (Exception e) {
            if (listener != null) {
                showToast(e.getMessage());
                listener.onFailure(-1, e.getMessage());
            }
        }
    }

    /**
     * 上传单个文件
     */
    public void upload(Context context, File uploadFile, String path, RequestCallback listener) {
        uploadWithParams(context, uploadFile, null, path, listener);
    }

    /**
     * The file goes in a multipart part named file, under its own file name, together with any
     * params; upload passes null params.
     */
    public void uploadWithParams(Context context, File uploadFile, Map<String, String> params,
                                 String path, RequestCallback listener) {
        try {
            OkHttpUtils
                    .post()
                    .url(baseUrl + path)
                    .addFile("file", uploadFile.getName(), uploadFile)
                    .params(params)
                    .tag(context)
                    .build()
                    .connTimeOut(20000)
                    .readTimeOut(20000)
                    .writeTimeOut(20000)
                    .execute(new ApiCallback(this, listener));
        } catch (Exception e) {
            if (listener != null) {
                showToast(e.getMessage());
                listener.onFailure(-1, e.getMessage());
            }
        }
    }

    /**
     * 上传List
     */
    public void uploadList(Context context, List files, String path, RequestCallback listener) {
        // A null or empty list never reaches the network: it fails at once with -1 and "list is
        // null", and no toast is shown.
        if (files != null && files.size() > 0) {
            try {
                // Read and write timeouts are 60 seconds here, against 20 for the other sends.
                OkHttpUtils
                        .post()
                        .url(baseUrl + path)
                        .addFiles(files)
                        .tag(context)
                        .build()
                        .connTimeOut(20000)
                        .readTimeOut(60000)
                        .writeTimeOut(60000)
                        .execute(new ApiCallback(this, listener));
            } catch (Exception e) {
                if (listener != null) {
                    showToast(e.getMessage());
                    listener.onFailure(-1, e.getMessage());
                }
            }
        } else if (listener != null) {
            listener.onFailure(-1, "list is null");
        }
    }

    /**
     * Uses the application instance as the context, not the request's Context. Does nothing when
     * that instance is null or msg is null or empty.
     */
    protected void showToast(String msg) {
        MyApplication app = MyApplication.getInstance();
        if ((app != null) && !TextUtils.isEmpty(msg)) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * URL-encodes with the named charset; if the charset is unsupported, the text comes back
     * unencoded instead of failing.
     */
    public static String encode(String original, String enc) {
        try {
            return URLEncoder.encode(original, enc);
        } catch (UnsupportedEncodingException e) {
            return original;
        }
    }

    /**
     * Used to encode the device model before it is sent as a parameter.
     */
    public static String encodeUtf8(String original) {
        return encode(original, "UTF-8");
    }
}
