/*
 * The backend's answer wrapper of code, msg and data; only code 200 counts as success, which
 * HttpObserver checks first.
 */
package com.leibown.base.http;

public class Root<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
