package com.fenvinia.news.model;

import com.fenvinia.news.Constant;

import java.io.Serializable;

/**
 * Unread count of one message category. type is null until set; num starts at 0, which means
 * nothing unread.
 */
public class MessageModel implements Serializable {
    private Constant.MessageType type;
    private int num;

    public Constant.MessageType getType() {
        return type;
    }

    public void setType(Constant.MessageType type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
