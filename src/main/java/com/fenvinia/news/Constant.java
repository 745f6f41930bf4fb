/*
 * Gathers the news app's shared constants: a request code, column ids, key strings for stored
 * settings and passed parameters, paging and rounding defaults, runtime permission groups, and
 * enums that tie each content type, sex, report kind or message kind to a numeric index and either
 * a string resource id or a text code. The only logic is getTypeModelByTypeId, which turns a
 * numeric type id back into a Type by testing constants one after another and falling back to
 * MANUSCRIPT.
 */
package com.fenvinia.news;

import android.Manifest;

public class Constant {

    //请求码
    public static final int SWITCH_CITY_RESULT = 19990;    //城市切换
    //首页栏目ID
    public static final String COLUMN_HOME_ID = "10";
    //热文栏目ID
    public static final String COLUMN_TOP_ID = "f9a4334688b048008d86752927789d57";
    //音频栏目ID
    public static final String AUDIO_COLUMN_ID = "82dfc224e32c4c62aff3a6e90ff70e4b";
    //组图栏目ID
    public static final String PHOTO_COLUMN_ID = "ad3f17a02dfe46b182ee1963335e0451";
    //直播栏目ID
    public static final String LIVE_VIDEO_COLUMN_ID = "new_live_articles";
    //拍客栏目ID
    public static final String SHOT_COLUMN_ID = "419a84ba6650444cbd418d77d2bb8a82";
    //首页栏目
    public static final String KEY_COLUMN = "column_";
    //已选位置
    public static final String KEY_LOCATION_SELECT = "key_location_select";
    //未选栏目
    public static final String KEY_COLUMN_NO_SELECT = "keyColumnNoSelect_";
    //已选栏目
    public static final String KEY_COLUMN_SELECT = "keyColumnSelect_";
    //频道号
    public static final String KEY_SUBSCRIBED = "subscribed_";
    //记者
    public static final String KEY_REPORTER = "reporter_";
    //缓存
    public static final String PRIVACY_USERINFO = "APP_LOGIN_USER_INFO";
    public static final String PRIVACY_WEB_TO_JS = "APP_WEB_JS_INFO";
    //应用版本code
    public static final String APP_VERSION_CODE = "app_version_code";
    /**
     * Keys are matched by exact text, case included (FontSize, isNightMode). Changing a value
     * makes data written under the old text unreachable through the constant, but renaming only
     * the Java field is harmless.
     */
    public static final String CONFIG_PUSH_ID = "app_push_client_id";
    public static final String CONFIG_FONT_SIZE = "FontSize";
    public static final String CONFIG_NIGHT_MODE = "isNightMode";
    public static final String CONFIG_STYLE_HEAD = "styleHead";
    public static final String CONFIG_PUSH_MODE = "PushMode";
    //地址
    public static final String GPS_LOCATION = "local";
    //js
    public static final String JS_JAVA_INTERFACE_NAME = "app_call";
    //逻辑key
    public static final String PARAM_KEY = "key";
    /**
     * The key text is the only link between the side that puts a parameter and the side that reads
     * it, so both sides must use the same constant.
     */
    public static final String PARAM_REQUEST_CODE = "requestCode";
    public static final String PARAM_DYNAMIC_MODEL = "dynamic_model";
    public static final String PARAM_SUBJECT_MODEL = "subject_model";
    public static final String PARAM_MODEL = "model";
    public static final String PARAM_STEP = "RESULT_STEP";
    public static final String PARAM_CONSOLE_WINDOW = "console_win";
    public static final String PARAM_CONSOLE_TITLE = "console_title";
    //默认起始页
    public static final int DYNAMIC_PAGE_NUM = 0;
    /**
     * There are two first-page numbers: DYNAMIC_PAGE_NUM counts from 0 and this one from 1, so the
     * third page is 2 under the first and 3 under this one. A caller must use the one its paging
     * expects.
     */
    public static final int START_PAGE_NUM = 1;
    //默认圆角
    public static final int IMAGE_ROUNDING_RADIUS = 10;
    /**
     * The suffix repeats the value, so changing 100 means renaming the field to keep the two in
     * step.
     */
    public static final int IMAGE_ROUNDING_RADIUS_100 = 100;
    //音视频权限
    public static final String[] AUDIO_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Holds the same storage pair and RECORD_AUDIO as AUDIO_PERMISSION, plus CAMERA, but in a
     * different order. Index positions do not match between the two arrays.
     */
    public static final String[] VIDEO_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] MEDIA_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    //位置权限
    public static final String[] LOCATION_PERMISSION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    //栏目类别
    public enum Type {
        /**
         * Each constant pairs a numeric id, which getTypeModelByTypeId compares against, with a
         * string resource id for its label. All ids are distinct, so an id names at most one
         * constant.
         */
        MANUSCRIPT(0, R.string.type_manuscritp),     //文章
        PICTURE(1, R.string.type_picture),  //图集
        /**
         * Shares its label resource with PICTURE, so both show the same text. Only the id 111
         * tells them apart.
         */
        CERTIFICATE(111, R.string.type_picture),  //证照
        VIDEO(2, R.string.type_video),     //视频
        SHOT(221, R.string.type_shot),     //话题
        SHOT_VIDEO(222, R.string.type_video),     //视频
        SHOT_PHOTO(223, R.string.type_shot_photo),     //图片
        SHOT_SHOT(224, R.string.type_shot_shot),     //随手拍
        SPECIAL(3, R.string.type_special),     //专题
        LINK(4, R.string.type_link),     //网页
        MULTI_TITLE(5, R.string.type_multi_title),
        LIVE_VIDEO(6, R.string.type_image_text_live),     //图文直播
        ACTIVITY(7, R.string.type_activity),
        ADVERTISEMENT(8, R.string.type_advertisement),
        LIVE(9, R.string.type_live),  // 直播
        LIVE_TEASER(991, R.string.type_live_teaser),  // 直播预告
        LIVE_NOW(992, R.string.type_live_now),  // 直播时间展示中
        LIVE_REPORT(993, R.string.type_live_report),  // 直播报道
        H5(10, R.string.type_h5),     //H5专题
        ASK(11, R.string.type_ask),     //问政
        AUDIO(17, R.string.type_audio),     //音频
        JSH(16, R.string.type_colum_num),     //号
        GPS(181, R.string.type_gps_location),     //定位
        SHARE_POSTER(19, R.string.share_poster),  //分享海报
        DYNAMIC(20, R.string.type_dynamic),  // 三菌体、三秦客、三问
        /**
         * E_PAI (18) is declared after DYNAMIC (20), so ordinal() does not follow id order. Use
         * getId() for the numeric type.
         */
        E_PAI(18, R.string.type_epai_special),
        COLLECT_ACTIVITY(70, R.string.type_my_collect_activity);

        private final int id;
        private final int stringId;

        Type(int id, int stringId) {
            this.id = id;
            this.stringId = stringId;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the label's resource id as an int, not the text itself. Resolve it through
         * resources to get a String.
         */
        public int getString() {
            return stringId;
        }
    }

    //根据类型id获取类型
    public static final Type getTypeModelByTypeId(int typeId) {
        // Ids are checked in declaration order and the first equal one wins. For example, typeId 9
        // fails the checks for 1, 2, 221, 3, 4, 5, 6, 7 and 8, then returns LIVE.
        if (Type.PICTURE.getId() == typeId) {//组图
            return Type.PICTURE;
        } else if (Type.VIDEO.getId() == typeId) {//视频
            return Type.VIDEO;
        } else if (Type.SHOT.getId() == typeId) {//拍客
            return Type.SHOT;
        } else if (Type.SPECIAL.getId() == typeId) {//专题
            return Type.SPECIAL;
        } else if (Type.LINK.getId() == typeId) {//链接
            return Type.LINK;
        } else if (Type.MULTI_TITLE.getId() == typeId) {//多标题
            return Type.MULTI_TITLE;
        } else if (Type.LIVE_VIDEO.getId() == typeId) {//图文直播
            return Type.LIVE_VIDEO;
        } else if (Type.ACTIVITY.getId() == typeId) {//活动
            return Type.ACTIVITY;
        } else if (Type.ADVERTISEMENT.getId() == typeId) {//广告
            return Type.ADVERTISEMENT;
        } else if (Type.LIVE.getId() == typeId) {//直播
            return Type.LIVE;
        } else if (Type.LIVE_TEASER.getId() == typeId) {//直播预告
            return Type.LIVE_TEASER;
        } else if (Type.LIVE_NOW.getId() == typeId) {//直播时实播放
            return Type.LIVE_NOW;
        } else if (Type.LIVE_REPORT.getId() == typeId) {   // 直播报道
            return Type.LIVE_REPORT;
        } else if (Type.H5.getId() == typeId) { //H5
            return Type.H5;
        } else if (Type.ASK.getId() == typeId) {//问政
            return Type.ASK;
        } else if (Type.AUDIO.getId() == typeId) {//声音
            return Type.AUDIO;
        } else if (Type.JSH.getId() == typeId) {//号
            return Type.JSH;
        } else if (Type.GPS.getId() == typeId) {//定位
            return Type.GPS;
        } else if (Type.SHARE_POSTER.getId() == typeId) {  //分享海报
            return Type.SHARE_POSTER;
        } else if (Type.DYNAMIC.getId() == typeId) {  //三问，三菌体，三秦客
            return Type.DYNAMIC;
        } else if (Type.E_PAI.getId() == typeId) {   // e拍专题
            return Type.E_PAI;
        } else {//文章
            return Type.MANUSCRIPT;
        }
    }

    //页面类型
    public enum ActivityType {
            /**
             * These constants carry no id, so ordinal() and name() are their only keys. Inserting
             * a constant mid-list shifts the ordinal of each one after it.
             */
            LOGIN,  //登录注册页面
            ACCOUT_LOGIN,   //手机／邮箱登录
            PHONE_CODE_LOGIN,   //手机验证码登录
            REGISTER_PHONE,   //手机注册
            MODIFY_PASSWORD,   //修改密码
            BING_PHONE_NUM,   //绑定手机号
            USER_INFO,   //用户详情
            USER_SECURITY,   //用户安全设置
            USER_COLLECTION,   //我的收藏
            USER_FOLLOW,   //我的关注
            FOLLOW_TAB,   //我的关注数
            FOLLOW_FANS,   //关注我的
            REPORTER_LIST,   //记者排行
            REPORTER_SEARCH,   //记者搜索
            USER_SUBSCRIBE,   //订阅列表
            USER_MESSAGE_MAIN,  // 消息主页面
            USER_MESSAGE_DETAIL,  // 消息详情
            HISTORY_MESSAGE_DETAIL, //历史消息
            SYS_MESSAGE_LIST,  //系统信息列表
            SYS_MESSAGE_DETAIL,  //系统信息详情
            SYSTEM_CONSOLE,  //系统底部信息
            ABOUT_APP,   //关于app
            WEB_VIEW,   //web页
            SUBSCRIPTION_NUMBER,   //添加订阅号
            SUBSCRIPTION_MORE,   //订阅更多
            SUBSCRIPTION_DETAIL_MORE,   //订阅更多列表
            NEWS_MORE,  //新闻更多页面
            COLUMN_MANAGER,  //首页tab栏目管理
            SUBSCRIPTION_SEARCH_DETAIL,   //搜索更多
            MY_SIGN,  //签到详情
            MY_HISTORY,  // 历史记录
            MY_CERT,  // 实名认证
            MY_FEED_BACK,  // 意见反馈
            CITY_SWITCH,  // 城市切换
            MY_CODE,  // 个人二维码
            MY_SERVICE_MORE,  // 更多服务
            AUDIO_MORE,    //音频更多页面
            COLUMN_MORE,  //栏目更多页面
            WORKER,  //人工号
            PAIKE,  //拍客
            SELF,   //个人号、单位号、记者页面
            OTHERS,  //其他个人号
            FOLLOW_DYNAMIC,  //关注三问、三秦客、三蘑菇
            RECOMMEND_DYNAMIC,  //推荐三问、三秦客、三蘑菇
            SUBJECT_MORE,  // 话题更多页
            SUBJECT_SEARCH,  //搜索话题页
            SUBJECT_DETAIL,  //话题详情页
            SUBJECT_FOLLOW_LIST,  //微博话题
            SEARCH_DYNAMIC,
            ACTIVITY_MORE, //活动更多
            LIVE_SUBSCRIBED, //订阅直播
            EPAI_MORE,  // E拍
    }

    //性别选择
    public enum SexType {
        /**
         * index differs from the declaration position: MAN has ordinal 0 but index 1, and WOMAN
         * has ordinal 1 but index 0. Convert with getIndex(), never ordinal().
         */
        MAN(1, R.string.sex_man),
        WOMAN(0, R.string.sex_woman);

        private final int index;
        /**
         * value holds a string resource id, so getValue returns an int to resolve, not the label
         * text.
         */
        private final int value;

        SexType(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int getIndex() {
            return index;
        }
    }

    //状态
    public enum Status {
        SUCCESS,
        FAIL
    }

    //控制台窗口
    public enum ConsoleWin{
        NO_BAR,  //无通知栏
        SHOW_BAR    //有通知栏
    }

    //举报类型
    public enum ReportType {
        /**
         * Here index equals ordinal, 0 to 3, and a lookup by text must match the lower-case value
         * exactly, e.g. "circle" for CIRCLE.
         */
        MANUSCRIPT(0, "manuscript"),
        CIRCLE(1, "circle"),
        SHOT(2, "shot"),
        ACTIVITY(3, "activity");

        private final int index;
        private final String value;

        ReportType(int index, String value) {
            this.index = index;
            this.value = value;
        }

        public int getIndex() {
            return index;
        }

        public String getValue() {
            return value;
        }
    }

    //消息类型
    public enum MessageType {
        /**
         * index again equals ordinal, but two values differ from their names: PRIVATE carries
         * "fans_info" and HISTORY_MESSAGE carries "hot_message". Map by getValue(), because
         * name().toLowerCase() would give "private".
         */
        ACTIVITY(0, "activity"),
        SYS(1, "sys"),
        COMMENT(2, "comment"),
        PRIVATE(3, "fans_info"),
        CIRCLE(4, "circle"),
        HISTORY_MESSAGE(5, "hot_message");

        private final int index;
        private final String value;

        MessageType(int index, String value) {
            this.index = index;
            this.value = value;
        }

        public int getIndex() {
            return index;
        }

        public String getValue() {
            return value;
        }
    }

    //图片比例
    public enum ImageRatioType {
      /**
       * These constants carry no numbers; the ratio lives only in the name, e.g. I_16T9 for 16:9.
       * Any code that needs width or height must supply the figures itself.
       */
      I_3T1,          // 3:1 圈子中话题图片
      I_608T54,       // 圈子中各个不同样式的图片比例
      I_NULL,         // 没有比例
      I_3T2,          // 最多为3:2
      I_16T9,
    }

    public enum CollectActivityType {
        /**
         * Codes are the strings "0" to "3", not ints, so compare getType() with equals, e.g. "2"
         * matches NOT_APPROVED. type is assigned only in the constructor.
         */
        REFUS("0"),     //驳回，全部
        ADOPT("1"),        //通过，预览中，进行中，已结束
        NOT_APPROVED("2"),      //未审核 审核中
        ACCEPTED("3");     //待审核，已过期

        private String type;

        CollectActivityType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
