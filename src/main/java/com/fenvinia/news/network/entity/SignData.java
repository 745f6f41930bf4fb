/*
 * Holds a flat set of counters and scores plus a list of SignItem entries. Each field has a plain
 * getter and setter that store and return the value unchanged, with no validation. No field is
 * computed from another, so totals such as sum_score, days or a SignItem's sum are only what a
 * caller stored. Int fields start at 0 and String and List fields start at null until they are
 * set.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Accessor names keep the snake_case of their fields (getPraise_count for praise_count). Renaming
 * a field therefore means renaming its getter and setter by hand to keep the pair matching.
 */
public class SignData {
    private String sign;
    private int praise_count;
    private int discuss_count;
    private int collect_count;
    private int read_count;
    private int share_count;
    private int order_count;
    private int answer_count;
    private int sum_score;
    /**
     * login_score, reward_day and user_score are Strings while the other scores and counts are
     * ints. A caller that adds them to sum_score or compares them must parse the text first and
     * handle null or non-numeric values.
     */
    private String login_score;
    /**
     * The list holds boxed Integers, so a null element throws NullPointerException when unboxed to
     * an int.
     */
    private List<Integer> login_date;
    private int reward_score;
    private String reward_day;
    private String user_score;
    private int days;
    /**
     * items has no access modifier, so any class in the same package can read or replace it
     * directly without going through setItems.
     */
    List<SignItem> items;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getDiscuss_count() {
        return discuss_count;
    }

    public void setDiscuss_count(int discuss_count) {
        this.discuss_count = discuss_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public int getSum_score() {
        return sum_score;
    }

    public void setSum_score(int sum_score) {
        this.sum_score = sum_score;
    }

    /**
     * Returns the stored list itself, or null if it was never set. Changes made through the
     * returned list show up in this object.
     */
    public List<Integer> getLogin_date() {
        return login_date;
    }

    public void setLogin_date(List<Integer> login_date) {
        this.login_date = login_date;
    }

    public String getLogin_score() {
        return login_score;
    }

    public void setLogin_score(String login_score) {
        this.login_score = login_score;
    }

    public int getReward_score() {
        return reward_score;
    }

    public void setReward_score(int reward_score) {
        this.reward_score = reward_score;
    }

    public String getReward_day() {
        return reward_day;
    }

    public void setReward_day(String reward_day) {
        this.reward_day = reward_day;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * The times and score accessors from here on read fields that are declared further down. Java
     * resolves fields regardless of their position in the class, so this order has no effect.
     */
    public int getComment_times() {
        return comment_times;
    }

    public void setComment_times(int comment_times) {
        this.comment_times = comment_times;
    }

    public int getPraise_times() {
        return praise_times;
    }

    public void setPraise_times(int praise_times) {
        this.praise_times = praise_times;
    }

    public int getCollect_times() {
        return collect_times;
    }

    public void setCollect_times(int collect_times) {
        this.collect_times = collect_times;
    }

    public int getRead_times() {
        return read_times;
    }

    public void setRead_times(int read_times) {
        this.read_times = read_times;
    }

    public int getAnswer_times() {
        return answer_times;
    }

    public void setAnswer_times(int answer_times) {
        this.answer_times = answer_times;
    }

    public int getShare_times() {
        return share_times;
    }

    public void setShare_times(int share_times) {
        this.share_times = share_times;
    }

    public int getSubscribe_times() {
        return subscribe_times;
    }

    public void setSubscribe_times(int subscribe_times) {
        this.subscribe_times = subscribe_times;
    }

    public int getComment_score() {
        return comment_score;
    }

    public void setComment_score(int comment_score) {
        this.comment_score = comment_score;
    }

    public int getPraise_score() {
        return praise_score;
    }

    public void setPraise_score(int praise_score) {
        this.praise_score = praise_score;
    }

    public int getCollect_score() {
        return collect_score;
    }

    public void setCollect_score(int collect_score) {
        this.collect_score = collect_score;
    }

    public int getRead_score() {
        return read_score;
    }

    public void setRead_score(int read_score) {
        this.read_score = read_score;
    }

    public int getAnswer_score() {
        return answer_score;
    }

    public void setAnswer_score(int answer_score) {
        this.answer_score = answer_score;
    }

    public int getShare_score() {
        return share_score;
    }

    public void setShare_score(int share_score) {
        this.share_score = share_score;
    }

    public int getSubscribe_score() {
        return subscribe_score;
    }

    public void setSubscribe_score(int subscribe_score) {
        this.subscribe_score = subscribe_score;
    }

    /**
     * Paired counters: each action kind has a times field and a matching score field. The class
     * never checks or derives one from the other.
     */
    private int comment_times;
    private int praise_times;
    private int collect_times;
    private int read_times;
    private int answer_times;
    private int share_times;
    private int subscribe_times;
    private int comment_score;
    private int praise_score;
    private int collect_score;
    private int read_score;
    private int answer_score;
    private int share_score;
    private int subscribe_score;

    /**
     * Returns the live list, null when unset, so callers should check for null before iterating.
     */
    public List<SignItem> getItems() {
        return items;
    }

    public void setItems(List<SignItem> items) {
        this.items = items;
    }

    public int getDynamic_count() {
        return dynamic_count;
    }

    public void setDynamic_count(int dynamic_count) {
        this.dynamic_count = dynamic_count;
    }

    public int getDynamic_times() {
        return dynamic_times;
    }

    public void setDynamic_times(int dynamic_times) {
        this.dynamic_times = dynamic_times;
    }

    public int getDynamic_score() {
        return dynamic_score;
    }

    public void setDynamic_score(int dynamic_score) {
        this.dynamic_score = dynamic_score;
    }

    /**
     * The dynamic fields follow the same count, times and score pattern as the others, and are
     * likewise never linked to each other.
     */
    private int dynamic_count;
    private int dynamic_times;
    private int dynamic_score;


    /**
     * As a static nested class, SignItem holds no reference to a SignData and can be created on
     * its own.
     */
    public static class SignItem {
        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private int score;
        private int times;

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        /**
         * sum is not computed from score and times. For example, score 5 and times 3 leave sum at
         * 0 unless a caller sets it to 15.
         */
        private int sum;
        private String name;

    }

}
