/*
 * Carries an API error code and message. The constructor leaves Exception's own message unset, so
 * the text is read through getErrorMessage rather than getMessage.
 */
package com.garsavia.wekuang.model;

public class ApiException extends Exception {

    int code;
    String message;

    public ApiException(int code, String msg) {
        this.code = code;
        this.message = msg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
