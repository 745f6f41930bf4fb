/*
 * Describes one column entry as a Serializable bean whose nineteen fields ColumnNetEntityDao
 * persists one-to-one. The full constructor takes the values in the same order that the DAO reads
 * table columns. The no-arg constructor leaves every field at its default so it can be filled
 * through setters. Most flags are kept as strings and four values as nullable Integers, so absent
 * data stays null rather than becoming zero.
 */
package com.fenvinia.news.network.entity;

import java.io.Serializable;

public class ColumnNetEntity implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;
    //栏目ID
    private String id;
    //排序
    private String order;
    /**
     * A primitive int, so an unset value is 0 and never null; the DAO matches this with a NOT NULL
     * column.
     */
    private int apporder;
    //状态
    private String status;
    //栏目名称
    private String title;
    private String top;
    //是否可被隐藏
    private String canbehide;
    //是否可编辑,无动态接口
    private String canBeMove;
    //是否隐藏
    private String hide;
    //选项
    private String option;
    private String extField;
    //类型
    private String type;
    //是否可以发布广告
    private String canaddads;
    //是否可以被刷新删除
    private String sysDeleteFlag;
    //推荐栏目
    public Integer recommend;
    // 是否为静态数据
    public Integer staticColumn;
    //排序ID
    public Integer orderId;
    //data:公共数据/community:社区板块/model:模块/system:系统数据/sign:签到/topic:专题专栏/activity:本地活动/user:免费活动/shiwu:实物
    public String columntype;

    /**
     * Stored as the last table column, at ordinal 18 and bind index 19.
     */
    private String region_code;

    /**
     * The argument order must match Properties ordinals 0 to 18 in ColumnNetEntityDao, because
     * readEntity passes cursor columns by position. Swapping two parameters of the same type here
     * would silently swap their data.
     */
    public ColumnNetEntity(String id, String order, int apporder, String status,
            String title, String top, String canbehide, String canBeMove,
            String hide, String option, String extField, String type,
            String canaddads, String sysDeleteFlag, Integer recommend,
            Integer staticColumn, Integer orderId, String columntype,
            String region_code) {
        this.id = id;
        this.order = order;
        this.apporder = apporder;
        this.status = status;
        this.title = title;
        this.top = top;
        this.canbehide = canbehide;
        this.canBeMove = canBeMove;
        this.hide = hide;
        this.option = option;
        this.extField = extField;
        this.type = type;
        this.canaddads = canaddads;
        this.sysDeleteFlag = sysDeleteFlag;
        this.recommend = recommend;
        this.staticColumn = staticColumn;
        this.orderId = orderId;
        this.columntype = columntype;
        this.region_code = region_code;
    }

    /**
     * Leaves every reference field null and apporder at 0, for callers that fill the bean through
     * setters.
     */
    public ColumnNetEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Returns 0 when never set, and the DAO stores that 0 as a real value rather than NULL.
     */
    public int getApporder() {
        return apporder;
    }

    public void setApporder(int apporder) {
        this.apporder = apporder;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getCanBeMove() {
        return canBeMove;
    }

    public void setCanBeMove(String canBeMove) {
        this.canBeMove = canBeMove;
    }

    public String getCanbehide() {
        return canbehide;
    }

    public void setCanbehide(String canbehide) {
        this.canbehide = canbehide;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCanaddads() {
        return canaddads;
    }

    public void setCanaddads(String canaddads) {
        this.canaddads = canaddads;
    }

    public String getSysDeleteFlag() {
        return sysDeleteFlag;
    }

    public void setSysDeleteFlag(String sysDeleteFlag) {
        this.sysDeleteFlag = sysDeleteFlag;
    }

    /**
     * The four Integer fields are public as well as having accessors. A null here becomes a NULL
     * column through the DAO, and reading that column back gives null again.
     */
    public Integer getRecommend() {
        return recommend;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    public Integer getStaticColumn() {
        return staticColumn;
    }

    public void setStaticColumn(Integer staticColumn) {
        this.staticColumn = staticColumn;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getColumntype() {
        return columntype;
    }

    public void setColumntype(String columntype) {
        this.columntype = columntype;
    }

    public String getRegion_code() {
        return this.region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }
}
