package com.garsavia.wekuang.api;

public interface RequestCallback {

    void onSuccess(Object response);

    void onFailure(int errCode, String msg);
}
