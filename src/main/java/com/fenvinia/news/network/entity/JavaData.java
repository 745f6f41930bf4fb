package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Plain reply of the v3 write calls. Code 200 means success, and data[0] carries a status text.
 */
public class JavaData {
    private int code;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
