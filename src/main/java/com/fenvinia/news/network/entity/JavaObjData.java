package com.fenvinia.news.network.entity;

/**
 * Reply of the friend-circle write calls. Code 0 means success. The text may come as msg or as
 * message, depending on the call.
 */
public class JavaObjData {
    private int code;
    private String msg;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
