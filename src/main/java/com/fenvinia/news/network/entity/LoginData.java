/*
 * Models the login reply as two parts: a UserInfo profile and a TokenBean that wraps the token
 * string. UserInfo in turn holds a list of LableModel badges. All the classes are mutable holders
 * with no validation or copying: setters store the reference they are given and getters return it,
 * so a caller that edits a returned list changes the object. Object fields stay null until set.
 * LoginData.getToken() can therefore be null and needs a check before the string is read through
 * TokenBean.getToken().
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * Login reply: the user and the login token. The profile endpoints return a UserInfo alone.
 */
public class LoginData {
    private UserInfo user_info;
    /**
     * The token is a wrapper object, not a bare string, so reading it takes two calls,
     * getToken().getToken(), with a null check between them.
     */
    private TokenBean token;

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    /**
     * A holder with one field; its token stays null when the wrapper is present but the value
     * inside it is not set.
     */
    public static class TokenBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * sex 0 means female; any other value male.
     */
    public static class UserInfo {
        private String id;
        private String name;
        private String nickName;
        private String relname;
        private String head;
        private String level_name;
        /**
         * The score is a String, not a number, so any arithmetic or comparison needs parsing by
         * the caller, and the value may be null.
         */
        private String scoreNow;
        private String address;
        private String reporterID;
        /**
         * Primitive int, so a reply without it reads as 0, which the rule above treats as female.
         */
        private int sex;
        /**
         * Kept as text with no date parsing here; the format is whatever the reply carries.
         */
        private String birthday;
        private String mobile;
        private String qqName;
        private String wechatName;
        private String weiboName;
        private String introduction;
        private String myCode;
        /**
         * The badge list is null rather than empty when unset, so check for null before iterating
         * it.
         */
        private List<LableModel> lable;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRelname() {
            return relname;
        }

        public void setRelname(String relname) {
            this.relname = relname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getScoreNow() {
            return scoreNow;
        }

        public void setScoreNow(String scoreNow) {
            this.scoreNow = scoreNow;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getReporterID() {
            return reporterID;
        }

        public void setReporterID(String reporterID) {
            this.reporterID = reporterID;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getQqName() {
            return qqName;
        }

        public void setQqName(String qqName) {
            this.qqName = qqName;
        }

        public String getWechatName() {
            return wechatName;
        }

        public void setWechatName(String wechatName) {
            this.wechatName = wechatName;
        }

        public String getWeiboName() {
            return weiboName;
        }

        public void setWeiboName(String weiboName) {
            this.weiboName = weiboName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getMyCode() {
            return myCode;
        }

        public void setMyCode(String myCode) {
            this.myCode = myCode;
        }

        public List<LableModel> getLable() {
            return lable;
        }

        public void setLable(List<LableModel> lable) {
            this.lable = lable;
        }
    }

    /**
     * A badge shown next to the user.
     */
    public static class LableModel {
        /**
         * The ids here and in UserInfo are strings, so compare them with equals, not with ==.
         */
        private String id;
        private String lablename;
        /**
         * The icon location is stored as sent; this class does not check or resolve it.
         */
        private String iconpath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLablename() {
            return lablename;
        }

        public void setLablename(String lablename) {
            this.lablename = lablename;
        }

        public String getIconpath() {
            return iconpath;
        }

        public void setIconpath(String iconpath) {
            this.iconpath = iconpath;
        }
    }
}
