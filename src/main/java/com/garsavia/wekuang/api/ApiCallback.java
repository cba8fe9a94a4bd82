/*
 * Bridges OkHttpUtils callbacks to a RequestCallback. The reply body is read as a JSON envelope, a
 * nonzero code becomes an ApiException, and the data member goes to the owning ApiRequest's
 * parseResponse, whose result reaches onSuccess. Any thrown exception lands in onError, which
 * toasts and calls onFailure.
 */
package com.garsavia.wekuang.api;

import com.garsavia.wekuang.model.ApiException;
import com.garsavia.wekuang.util.ReportUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ApiCallback extends Callback {
    final ApiRequest request;
    private final RequestCallback listener;

    public ApiCallback(ApiRequest request, RequestCallback listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws ApiException, IOException, JSONException {
        // The body is read once as text and recorded before parsing, so a reply that is not valid
        // JSON is still logged.
        String result = response.body().string();
        ReportUtils.recordEvent(ApiRequest.TAG, result);
        JSONObject root = new JSONObject(result);
        int code = root.optInt("code");
        String msg = root.optString("msg");
        // A nonzero code, e.g. 3, is thrown instead of returned, so onError reports it with the
        // server's own code and msg.
        if (code != 0) {
            throw new ApiException(code, msg);
        }
        return request.parseResponse(root.optJSONObject("data"));
    }

    @Override
    public void onError(Call call, Exception e) {
        ReportUtils.recordEvent(ApiRequest.TAG, "e" + e.getMessage());
        // -1000 marks failures that carry no server code, such as IO or JSON errors.
        int errCode = -1000;
        String errMsg = e.getMessage();
        if (e instanceof ApiException) {
            errCode = ((ApiException) e).getCode();
            errMsg = ((ApiException) e).getErrorMessage();
        }
        request.showToast(errMsg);
        if (listener != null) {
            listener.onFailure(errCode, errMsg);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }
}
