/*
 * Groups four unread counters, one per message kind, each wrapped in its own MessageCount. A kind
 * that is left unset keeps its field null, so reading a count needs a null check on the wrapper
 * before getNum() is called.
 */
package com.fenvinia.news.network.entity;

/**
 * Unread counts per message kind; a kind is absent when the server leaves it out.
 */
public class MessageData {
    private MessageCount activity;
    private MessageCount sys;
    private MessageCount comment;
    private MessageCount fans_info;

    public MessageCount getActivity() {
        return activity;
    }

    public void setActivity(MessageCount activity) {
        this.activity = activity;
    }

    public MessageCount getSys() {
        return sys;
    }

    public void setSys(MessageCount sys) {
        this.sys = sys;
    }

    public MessageCount getComment() {
        return comment;
    }

    public void setComment(MessageCount comment) {
        this.comment = comment;
    }

    public MessageCount getFans_info() {
        return fans_info;
    }

    public void setFans_info(MessageCount fans_info) {
        this.fans_info = fans_info;
    }

    public static class MessageCount {
        /**
         * Primitive int, so a wrapper that arrives without a number reads 0, which cannot be told
         * apart from a real zero count.
         */
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
