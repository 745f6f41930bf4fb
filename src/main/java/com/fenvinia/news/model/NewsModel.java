/*
 * Holds one entry of a multi-type list: a set of nullable fields filled through setters, plus an
 * item-type code that the MultiItemEntity interface exposes through getItemType so a multi-item
 * adapter can choose a row layout. The code is fixed when the entry is built and can be replaced
 * later with setItemType, and nothing checks it against the declared constants. Entries can nest
 * further entries through listEntity and point to column, author, image and FriendModel objects,
 * so one instance may carry a small tree. Apart from the constructors, each method reads or writes
 * a single field.
 */
package com.fenvinia.news.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvinia.news.Constant;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization through ObjectOutputStream succeeds only if every non-null object referenced here,
 * list elements included, is Serializable as well; otherwise it throws NotSerializableException.
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the computed
 * ID, and copies serialized before the change then fail to deserialize.
 */
public class NewsModel implements MultiItemEntity, Serializable {
    /**
     * Item-type codes for getItemType. No two share a value, but they are neither contiguous nor
     * in declaration order (21 is declared before 1), so any lookup keyed on them must go by value
     * rather than by position.
     */
    public static final int TYPE_GPS_LOCATION_CITY = 21;
    public static final int TYPE_SMALL_ITEM_LEFT_IMAGE = 1;
    public static final int TYPE_SMALL_ITEM_PICTURE_BOOK = 2;
    public static final int TYPE_SMALL_ITEM_PICTURE_BIG = 3;
    public static final int TYPE_SMALL_ITEM_SHOT_VIDEO = 4;
    public static final int TYPE_SMALL_ITEM_NO_PICTURE = 5;
    public static final int TYPE_SMALL_ITEM_SHORT_PICTURE = 6;
    public static final int TYPE_SMALL_ITEM_NEWS_FLASH = 8;
    public static final int TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_BIG=9;
    public static final int TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SMALL=20;
    public static final int TYPE_SMALL_ITEM_HORIZONTAL_JSH=10;
    public static final int TYPE_SMALL_ITEM_NEWS_TOP=11;
    public static final int TYPE_SMALL_BUSINESS_COLUMN_HEAD_ITEM=12;
    public static final int TYPE_SMALL_ITEM_PICTURE_BIG_BOTTOM_TITLE=13;
    public static final int TYPE_SMALL_ITEM_LIVE_VIDEO_TITLE=14;
    public static final int TYPE_SMALL_ITEM_AUDIO_TITLE=15;
    public static final int TYPE_SMALL_ITEM_ACTIVITY_TITLE=16;
    public static final int TYPE_AUDIO_LIST_TABLES=17;
    public static final int TYPE_SINGLE_ITEM_SHOT_VIDEO=18;
    public static final int TYPE_SPECIAL_ITEM_LIST_4=19;
    public static final int TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SELECT_BIG=26;
    public static final int TYPE_ACTIVITY_LIST_TABLES=25;
    public static final int TYPE_ACTIVITY_LIST_LIVE_TABLES=35;
    public static final int TYPE_SMALL_ITEM_BIG_PICTURE=27;
    public static final int TYPE_SMALL_ITEM_PICTURE_BIG_SELECT=29;
    public static final int TYPE_SMALL_ITEM_SHOT_VIDEO_SELECT=30;
    public static final int TYPE_SMALL_ITEM_PICTURE_BOOK_SELECT=31;
    public static final int TYPE_SMALL_ITEM_BIG_PICTURE_SELECT=32;
    public static final int TYPE_SMALL_ITEM_LIVE_VIDEO_TITLE_NOTICE=33;
    public static final int TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG=36;
    public static final int TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_ZERO=39;
    /**
     * Codes 1000 to 1006 form a block separate from the small codes 1 to 41. A new code must be
     * checked against both blocks, because a duplicate value would make two different rows look
     * the same to anything reading getItemType.
     */
    public static final int TYPE_HOT_DISCUSS=1002;
    public static final int TYPE_INTERVAL=1000;
    public static final int TYPE_SMALL_COLUMN_HEAD_ITEM = 1001;
    public static final int TYPE_ITEM_STYLE_HEAD = 1003;
    public static final int TYPE_ITEM_MY_DISCUSS = 1005;
    public static final int TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_ONE=37;//电子报
    public static final int TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_TWO=38;//电子报
    public static final int TYPE_SMALL_SPECIAL_COLUMN_HEAD_ITEM=28;
    public static final int TYPE_SMALL_ITEM_BANNER=1006;
    public static final int TYPE_SMALL_ITEM_E_STUDY_TITLE=1004;
    public static final int TYPE_SMALL_ITEM_LEFT_IMAGE_SELECT=22;
    public static final int TYPE_SMALL_ITEM_NO_PICTURE_SELECT=23;
    public static final int TYPE_SMALL_ITEM_YT_AUDIO_TITLE=24;
    public static final int TYPE_SMALL_ITEM_SHORT_FOUR_ONE_PICTURE=40;
    public static final int TYPE_SMALL_ITEM_ACTIVITY_REFUS=41;

    /**
     * Starts false and changes only through setChecked; the accessors drop the is prefix from the
     * field name.
     */
    private boolean isChecked;
    private boolean isAd;
    private String linktype;
    /**
     * Both constructors overwrite this initial value with their argument, so it never survives
     * construction; only setItemType changes it afterwards.
     */
    private int itemType = TYPE_SMALL_ITEM_LEFT_IMAGE;
    /**
     * Null after the one-argument constructor until setColumEntity is called.
     */
    private NewsColumnModel columEntity;
    private String id;
    private String title;
    private String time;
    private String source;
    private Constant.Type type;
    /**
     * Exposed as getImagesModel and setImagesModel, so anything that works from getter names sees
     * a property called imagesModel, while anything that works from fields sees asImageModel;
     * renaming either side breaks that link.
     */
    private List<NewsImageModel> asImageModel;
    private String sum;
    private int page;
    private int index;
    private String iconUrl;
    private String url;
    private String redirect_url;
    private boolean isShowTitle;
    /**
     * Children of the same class, so an entry can hold entries that hold lists in turn. The setter
     * stores the caller's list itself, so later changes made through that list show up here.
     */
    private List<NewsModel> listEntity;
    private AuthorModel authorModel;
    private List<NewsImageModel> thumbnails;
    private String playMp3;
    private String description;
    private String shareUrl;
    private String apicshare;
    private NewsImageModel shareImageModel;
    private String startTime;
    /**
     * Kept as text rather than a boolean, so callers decide which values mean subscribed; null
     * until set.
     */
    private String isSubscribed;
    private FriendModel.SubjectModel subjects;
    private List<FriendModel.SubjectModel> subjectRecommend;
    private List<FriendModel> topicRecommend;
    private int specialarticle;
    private List<FriendModel> subjectTopics;
    private boolean showPreview;
    /**
     * Its accessors are getaAbstract and setaAbstract, with a lowercase a after get and set.
     */
    private String aAbstract;

    public boolean isShowPreview() {
        return showPreview;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    public String getaAbstract() {
        return aAbstract;
    }

    public void setaAbstract(String aAbstract) {
        this.aAbstract = aAbstract;
    }

    public NewsImageModel getShareImageModel() {
        return shareImageModel;
    }

    public void setShareImageModel(NewsImageModel shareImageModel) {
        this.shareImageModel = shareImageModel;
    }

    public List<FriendModel> getTopicRecommend() {
        return topicRecommend;
    }

    public void setTopicRecommend(List<FriendModel> topicRecommend) {
        this.topicRecommend = topicRecommend;
    }

    public int getSpecialarticle() {
        return specialarticle;
    }

    public void setSpecialarticle(int specialarticle) {
        this.specialarticle = specialarticle;
    }

    public List<FriendModel> getSubjectTopics() {
        return subjectTopics;
    }

    public void setSubjectTopics(List<FriendModel> subjectTopics) {
        this.subjectTopics = subjectTopics;
    }

    public FriendModel.SubjectModel getSubjects() {
        return subjects;
    }

    public List<FriendModel.SubjectModel> getSubjectRecommend() {
        return subjectRecommend;
    }

    public void setSubjectRecommend(List<FriendModel.SubjectModel> subjectRecommend) {
        this.subjectRecommend = subjectRecommend;
    }

    public void setSubjects(FriendModel.SubjectModel subjects) {
        this.subjects = subjects;
    }

    public String getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public String getLinktype() {
        return linktype;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Passes a null column to the two-argument constructor, so getColumEntity returns null until
     * it is set.
     */
    public NewsModel(int type) {
        this(type, null);
    }

    /**
     * There is no no-argument constructor, so whatever creates instances must supply an item type;
     * every other field starts at its Java default of null, 0 or false.
     */
    public NewsModel(int type, NewsColumnModel entity) {
        this.itemType = type;
        this.columEntity = entity;
    }

    public NewsColumnModel getColumEntity() {
        return columEntity;
    }

    public void setColumEntity(NewsColumnModel columEntity) {
        this.columEntity = columEntity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Constant.Type getType() {
        return type;
    }

    public void setType(Constant.Type type) {
        this.type = type;
    }

    public List<NewsImageModel> getImagesModel() {
        return asImageModel;
    }

    public void setImagesModel(List<NewsImageModel> imagesModel) {
        this.asImageModel = imagesModel;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public List<NewsModel> getListEntity() {
        return listEntity;
    }

    public void setListEntity(List<NewsModel> listEntity) {
        this.listEntity = listEntity;
    }

    public AuthorModel getAuthorModel() {
        return authorModel;
    }

    public void setAuthorModel(AuthorModel authorModel) {
        this.authorModel = authorModel;
    }

    public List<NewsImageModel> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<NewsImageModel> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getApicshare() {
        return apicshare;
    }

    public void setApicshare(String apicshare) {
        this.apicshare = apicshare;
    }

    public String getPlayMp3() {
        return playMp3;
    }

    public void setPlayMp3(String playMp3) {
        this.playMp3 = playMp3;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Accepts any int without checking it against the declared codes; an unknown value reaches
     * getItemType unchanged, and the list adapter decides how to handle it.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Required by MultiItemEntity; the adapter asks for it per position to pick the view type, so
     * changing itemType after the entry is on screen shows only once that position is refreshed.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
