/*
 * A plain data holder for the signed-in user, made of private fields with accessors and a nested
 * TagModel list for the user's tags. It has no logic, so the same values move unchanged between
 * the server reply, the in-memory copy and the stored JSON. It implements Serializable, so it can
 * also travel through Java serialization; this requires TagModel, the type of the list's items, to
 * be Serializable too.
 */
package com.fenvinia.common.base;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户信息
 *
 * <p>Built by NewsModelFactory from the login/user-info reply and kept in
 * ResourcePreloadUtil. It is also stored as JSON under "APP_LOGIN_USER_INFO" and read back with
 * Gson, so the field names are the JSON keys of that stored copy.
 */
public class UserInfoModel implements Serializable {

    /**
     * A fixed version id lets Java serialization read a copy written before compatible field
     * changes, such as added fields; Gson does not use it.
     */
    private static final long serialVersionUID = 1L;

    //用户id
    private String id;

    //登录凭证
    private String token;

    //账号名
    private String name;

    //昵称
    private String nickName;

    //真实姓名
    private String userName;

    //头像地址
    private String icon;

    //等级名称
    private String leveName;

    //当前积分
    private String scoreNow;

    //地区
    private String address;

    //记者id
    private String reporterID;

    //性别（"男"/"女"）
    private String sax;

    //生日（yyyy-MM-dd）
    private String birthday;

    //手机号
    private String mobile;

    /**
     * Gson reads and writes fields by reflection, so the code fields that have only setters are
     * still written to the stored JSON and read back from it.
     */
    private String qqCode;

    private String qqName;

    private String wechatCode;

    private String wechatName;

    private String weiboCode;

    private String weiboName;

    //等级
    private String grade;

    //个人简介
    private String introduction;

    //我的邀请码
    private String myCode;

    //用户标签
    private List<TagModel> tagList;

    /**
     * Gson leaves any field whose key is missing from the JSON as null, so every getter here may
     * return null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLeveName() {
        return leveName;
    }

    public void setLeveName(String leveName) {
        this.leveName = leveName;
    }

    /**
     * The score is kept as text, so nothing is converted here and any string is accepted.
     */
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

    /**
     * Like the code fields, reporterID has only a setter, yet it still round-trips through Gson.
     */
    public void setReporterID(String reporterID) {
        this.reporterID = reporterID;
    }

    public String getSax() {
        return sax;
    }

    public void setSax(String sax) {
        this.sax = sax;
    }

    /**
     * Stored as given, without parsing, so a bad date is not rejected here.
     */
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

    public void setQqCode(String qqCode) {
        this.qqCode = qqCode;
    }

    public String getQqName() {
        return qqName;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setWeiboCode(String weiboCode) {
        this.weiboCode = weiboCode;
    }

    public String getWeiboName() {
        return weiboName;
    }

    public void setWeiboName(String weiboName) {
        this.weiboName = weiboName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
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

    /**
     * Returns the stored list itself, not a copy, so a caller who changes it changes this model.
     */
    public List<TagModel> getTagList() {
        return tagList;
    }

    /**
     * Keeps a reference to the caller's list, not a copy of it.
     */
    public void setTagList(List<TagModel> tagList) {
        this.tagList = tagList;
    }

    /**
     * 用户标签（图标 + 名称）
     */
    public static class TagModel implements Serializable {

        /**
         * TagModel is static and has its own version id, so Gson and Java serialization can create
         * it without a UserInfoModel instance; it must also be Serializable for a model that holds
         * tags to serialize.
         */
        private static final long serialVersionUID = 1L;

        private String id;

        private String name;

        //标签图标地址
        private String url;

        /**
         * id has no getter, but Gson still writes it through the field.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
