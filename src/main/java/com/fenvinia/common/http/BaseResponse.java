package com.fenvinia.common.http;

/**
 * Envelope of every JSON answer of the server: {"code": int, "msg": String, "data": T}.
 * Gson fills the fields by name. A code of 200 means success; callers test getCode() == 200
 * themselves and read getMsg() for the text to show otherwise. data may be null, also on success.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
