/*
 * Stand-in for the okhttputils library's call: runs the request off the main thread with okhttp3
 * and answers the callback on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long millis) {
        connTimeOut = millis;
        return this;
    }

    public RequestCall readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    public RequestCall writeTimeOut(long millis) {
        writeTimeOut = millis;
        return this;
    }

    public void execute(final Callback callback) {
        // An unset timeout stays 0, which okhttp3 reads as no timeout at all; okhttputils keeps
        // its client's default for timeouts that were never set.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                .connectTimeout(connTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    answer(callback, call, callback.parseNetworkResponse(response), null);
                } catch (Exception e) {
                    answer(callback, call, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void answer(final Callback callback, final Call call, final Object result, final Exception error) {
        OkHttpUtils.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(call, error);
                } else {
                    callback.onResponse(result);
                }
            }
        });
    }
}
