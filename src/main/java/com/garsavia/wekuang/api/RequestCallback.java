/*
 * Receives a request's parsed reply, or its error code and message.
 */
package com.garsavia.wekuang.api;

public interface RequestCallback<T> {

    void onSuccess(T response);

    void onFailure(int errCode, String msg);
}
