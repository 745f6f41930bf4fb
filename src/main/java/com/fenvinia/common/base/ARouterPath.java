/*
 * Defines the string paths used as ARouter route keys for the app's screens, grouped under divider
 * comments that name the screen type. Each value starts with a slash and has at least two
 * segments, as ARouter requires. By default ARouter takes the first segment as the route's group,
 * so paths that share a first segment, such as "/news" or "/live", are loaded together. Most
 * values under fragment headings end in "fgt", and those under the activity headings end in "act"
 * or "aty". Every field is a compile-time constant, so classes using it get the literal inlined
 * and must be recompiled when a value changes.
 */
package com.fenvinia.common.base;

/**
 * Holds only static constants and no state, so it is used purely through its static fields. Route
 * lookups match the whole string, so no two fields may share a value. Changing a value changes the
 * destination for every user of that field.
 */
public class ARouterPath {

    /*****************AudioFragment**************************/
    //音视频频道 主页
    public static final String TAB_AUDIO_VISUAL_COLUMN_FRAGMENT = "/audio/visual/fgt";

    //音视频详情(音频详情)
    public static final String DETAIL_AUDIO_FGT = "/audio/detail/fgt";

    //音视频详情(音频)-相关推荐
    public static final String DETAIL_AUDIO_RECOMMEND_LIST_FGT = "/audio/detail/recommend/list/fgt";

    //音视频详情(音频)-相关节目
    public static final String DETAIL_AUDIO_SHOW_LIST_FGT = "/audio/detail/show/list/fgt";


    /*****************EPaperFragment**************************/

    //v-p主页
    public static final String TAB_E_PAPER_FRAGMENT = "/tab/paper";
    // 阅读报纸详情
    public static final String NEWS_READ_NEWS_PAPER = "/news/read/fgt";


    /*****************EpaiFragment**************************/

    //活动详情
    public static final String DETAIL_ACTIVITY_FGT = "/activity/detail/fgt";

    // tab
    public static final String TAB_E_PAI_FRAGMENT = "/epai/tab/fgt";


    /*****************H5Fragment**************************/

    //专题、节点详情
    public static final String DETAIL_H5_FGT = "/h5/detail/fgt";

    /**
     * 首页--tab
     */
    public static final String TAB_CONTAINER_FRAGMENT = "/tab/container/fgt";

    /**
     * 首页 --news列表
     */
    public static final String TAB_COLUMN_FRAGMENT = "/news/column/fgt";

    /**
     * 首页 --音视频
     */
    public static final String TAB_VIDEO_FRAGMENT = "/video/news/fgt";

    /**
     * 首页 --本地
     */
    public static final String TAB_LOCAL_NEWS_FRAGMENT = "/loca/news/fgt";

    /**
     * 首页 --政务
     */
    public static final String TAB_GOVERNMENT_AFFAIRS_FRAGMENT = "/government/affairs/fgt";

    /**
     * 首页 --个人设置
     */
    public static final String TAB_USER_SETTING_FRAG = "/my/setting/fgt";

    /**
     * 首页 --动态列表--关注
     */
    public static final String LIST_FRIEND_DYNAMIC_FGT = "/list/friend/dynamic/fgt";

    /**
     * 服务
     */
    public static final String TAB_SERVICE_FRAGMENT = "/serviceTab/setting/fgt";

    /**
     * 工具
     */
    public static final String MESSAGE_DETAIL_TOOLS_FGT = "/message/tools/fgt";

    /**
     * 工具
     */
    public static final String DETAIL_TOOLS_FGT = "/tools/detail/fgt";

    /**
     * 工具
     */
    public static final String FRIEND_TOOLS_FGT = "/tools/friend/fgt";

    /**
     * Route for the detail fragment in the "compo" group. It follows the "/<group>/detail/fgt"
     * shape used by most of the DETAIL_* constants.
     */
    public static final String DETAIL_COMPO_FGT = "/compo/detail/fgt";

    // 网友大咖
    public static final String TAB_NETWORK_GROUP_COLUMN_FRAGMENT = "/network/group/fgt";

    /*****************PhotoFragment**************************/

    //图集详情
    public static final String DETAIL_PHOTO_FGT = "/photo/detail/fgt";

    /**
     * 栏目管理
     */
    public static final String COLUMN_MANAGER_FGT = "/column/message/fgt";


    /*****************TopicNodeListFragment**************************/
    //栏目(节点/专题)列表页(基本)
    public static final String NEWS_SPECIAL_LIST_FRAGMENT = "/special/list/fgt";
    //栏目(节点/专题)列表页(基本)--音频
    public static final String NEWS_AUDIO_COLUMN_LIST_FRAGMENT = "/listen/list/fgt";
    //栏目(节点/专题)列表页(基本)--视频-直播
    public static final String NEWS_LIVE_VIDEO_COLUMN_LIST_FRAGMENT = "/live/list/fgt";
    //栏目(节点/专题)列表页(基本)--音频-收藏
    public static final String NEWS_AUDIO_COLLECTION_COLUMN_LIST_FRAGMENT = "/listen/collection/fgt";

    //栏目(节点/专题)列表页(基本)--图集
    public static final String NEWS_PHOTO_COLUMN_LIST_FRAGMENT = "/photo/list/fgt";
    //栏目(节点/专题)列表页(基本)--拍摄
    public static final String NEWS_SHOT_LIST_FRAGMENT = "/shot/list/fgt";
    //栏目(节点/专题)列表页(基本)--新 综合
    public static final String NEWS_PART_FRAGMENT = "/news/part/list/fgt";
    //栏目(节点/专题)列表页(基本)--新 原创
    public static final String NEWS_ORIGINAL_FRAGMENT = "/news/original/list/fgt";
    //栏目(节点/专题)列表页(基本)--活动 进行中
    public static final String NEWS_ACTIVITY_LIST_FRAGMENT = "/activity/list/fgt";
    //栏目(节点/专题)列表页(基本)--活动 查看更多
    public static final String NEWS_ACTIVITY_LIST_MORE_FRAGMENT = "/activity_more/list/fgt";
    //栏目(节点/专题)列表页(基本)--新 推荐列表 进行中
    public static final String NEWS_RECOMMEND_LIST_FRAGMENT = "/friendRecommend/list/fgt";
    //栏目(节点/专题)列表页(基本)--新 推荐列表 查看更多
    public static final String NEWS_RECOMMEND_MORE_LIST_FRAGMENT = "/friendRecommend_more/list/fgt";

    // 频道-子栏目
    public static final String NEWS_COLUMN_LIST_FRAGMENT = "/news/list/fgt";
    // 频道-子栏目 更多
    public static final String NEWS_COLUMN_MORE_LIST_FRAGMENT = "/column/list/fgt";

    // 频道-子栏目-商情
    public static final String NEWS_COLUMN_BUSINESS_FRAGMENT = "/business/list/fgt";

    /*****************VideoFragment**************************/
    //视频详情
    public static final String DETAIL_VIDEO_FGT = "/video/detail/fgt";


    /*****************WebFragment**************************/
    //web 加载器
    public static final String DETAIL_WEB_VIEW_FGT = "/webview/detail/fgt";

    /*****************SpecialContainerFragment--专题类型**************************/

    public static final String DETAIL_SUBJECT_FRAGMENT = "/subject/detail/fgt";

    // 专题详情
    public static final String DETAIL_SPECIAL_FRAGMENT = "/special/detail/fgt";

    // 搜索列表
    public static final String FRIEND_SUBJECT_SEARCH_FRAGMENT = "/friendSubject/search/fgt";

    // 搜索关注动态用户列表
    public static final String FRIEND_SEARCH_USER_FRAGMENT = "/userSearch/search/fgt";

    // 搜索关注订阅
    public static final String FRIEND_SEARCH_SUBJECT_FRAGMENT = "/subjectFriend/search/fgt";

    // 搜索关注动态
    public static final String FRIEND_SEARCH_DYNAMIC_FRAGMENT = "/search_dynamic/list/fgt";

    // 搜索关注动态-搜索结果页
    public static final String DYNAMIC_SEARCH_LIST_FRAGMENT = "/dynamic_search_main/list/fgt";

    // 搜索关注活动
    public static final String FRIEND_SEARCH_ACTIVITY_FRAGMENT = "/activitySearch/search/fgt";

    /*****************SubjectListFragment**************************/

    // 专题列表
    public static final String FRIEND_SUBJECT_LIST_FRAGMENT = "/friendSubject/list/fgt";

    // 订阅搜索列表
    public static final String SUBSCRIBE_SEARCH_FRAGMENT = "/subscribe/search/fgt";

    /*****************FriendFragment**************************/
    // 关注用户页
    public static final String SETTING_MY_FOLLOW_LIST_FRAGMENT = "/my/follow/fgt";

    // 动态详情
    public static final String DETAIL_FRIEND_FGT = "/friend/detail/fgt";

    /******************Paike***************************************/
    //派客详情
    public static final String DETAIL_PAIKE_FGT = "/paike/detail/fgt";
    //评论列表
    public static final String DETAIL_PAIKE_COMMENT_FGT = "/paike/detail/comment/list/fgt";

    /******************PaikeLive***********************************/
    //直播详情
    public static final String DETAIL_LIVE_FGT = "/live/detail/fgt";
    //聊天
    public static final String DETAIL_LIVE_FGT_CHAT = "/live/detail/chat/fgt";
    //导播间
    public static final String DETAIL_LIVE_FGT_ROOM = "/live/detail/room/fgt";
    //简介
    public static final String DETAIL_LIVE_FGT_ABOUT = "/live/detail/about/fgt";

    /******************Comment***********************************/
    // 评论列表
    public static final String COMMENT_LIST_FGT = "/comment/list/fgt";
    // 新闻评论列表
    public static final String NEWS_COMMENT_LIST = "/news/comment/list";


    /*****************WelcomeActivity*************************/
    // 冷启动页
    public static final String WELCOME_ACT = "/welcome/act";

    /*****************AdActivity*************************/
    // 广告启动页
    public static final String AD_ACT = "/ad/aty";

    // 新闻首页
    public static final String NEWS_TAB_ACT = "/tab/aty";
    // 图片页
    public static final String NEWS_PHOTO_ACT = "/news/photo/act";
    // 容器页
    public static final String NEWS_ACTIVITY_CONTAINER = "/container/activity/act";
    // 个人中心
    public static final String NEWS_ACTIVITY_PERSON = "/person/activity/act";
    // 新闻搜索
    public static final String NEWS_SEARCH_ACT = "/news/search/act";

    // 发表精美图片
    public static final String NEWS_PRETTY_UPLOAD_ACT = "/news/pretty/upload/act";


    /*****************SettingActivity**************************/
    //  设置 --个人信息
    public static final String SETTING_USER_INFO_FRAGMENT = "/user/info/fgt";
    // 登录
    public static final String SETTING_LOGIN_FRAGMENT = "/login/system/fgt";
    // 注册
    public static final String SETTING_REGISTER_USER_FRAGMENT = "/register/user/fgt";
    // 关于
    public static final String SETTING_ABOUT_FRAGMENT = "/about/we/fgt";
    // 历史记录
    public static final String SETTING_HISTORY_FRAGMENT = "/history/setting/fgt";
    // 收藏
    public static final String SETTING_COLLECTION_LIST_FRAGMENT = "/collection/setting/fgt";
    // 订阅
    public static final String SETTING_SUBSCRIBE_LIST_FRAGMENT = "/subscribe/setting/fgt";
    // 关注-订阅号
    public static final String SETTING_FOLLOW_SUBJECT_LIST_FRAGMENT = "/follow/subjectList/fgt";
    // 关注-tab
    public static final String SETTING_FOLLOW_TAB_FRAGMENT = "/follow/tab/fgt";
    // 关注-记者
    public static final String SETTING_FOLLOW_REPORTER_LIST_FRAGMENT = "/follow/reporterList/fgt";
    // 关注-粉丝
    public static final String SETTING_FOLLOW_FANS_LIST_FRAGMENT = "/follow/fansList/fgt";
    //关注-用户
    public static final String SETTING_FOLLOW_USER_LIST_FRAGMENT = "/follow/userList/fgt";
    // 记者列表
    public static final String SETTING_REPORTER_LIST_FRAGMENT = "/reporter/list/fgt";
    //记者搜索列表
    public static final String SETTING_SEARCH_REPORTER_LIST_FRAGMENT = "/searchReporter/list/fgt";
    // 切换城市
    public static final String CITY_SWITCH_FRAGMENT = "/city/switch/fgt";

    // 已订阅直播
    public static final String LIVE_SUBSCRIBED_LIST_FRAGMENT = "/live/subscribed/fgt";
    // 新闻搜索列表
    public static final String SEARCT_NEWS_FGT = "/search/news/fgt";

    // 我的认证
    public static final String SETTING_CERT_FRAGMENT = "/myCert/setting/fgt";
    // 我的活动
    public static final String SETTING_MY_ACTIVITY_LIST_FRAGMENT = "/myActivityList/setting/fgt";
    // 认证列表
    public static final String SETTING_CERT_LIST_FRAGMENT = "/certList/setting/fgt";

    // 我的收藏活动列表
    public static final String SETTING_MY_COLLEC_ACTIVITY_FRAGMENT = "/myCollectActivityList/setting/fgt";

    // 我的收藏活动详情
    public static final String MY_COLLECT_ACTIVITY_FGT = "/myCollectActivity/detail/fgt";

    // 消息主页
    public static final String SETTING_MESSAGE_MAIN_FRAGMENT = "/message/setting/fgt";

    // 消息-系统消息
    public static final String SETTING_SYS_MESSAGE_LIST_FRAGMENT = "/sys_message/list/fgt";
    // 消息-系统消息详情
    public static final String SETTING_SYS_MESSAGE_DETAIL_FRAGMENT = "/sys_message/detail/fgt";
    // 消息-消息
    public static final String SETTING_MESSAGE_DETAIL_FRAGMENT = "/message/detail/fgt";
    // 消息-历史消息
    public static final String SETTING_HISTORY_MESSAGE_DETAIL_FRAGMENT = "/history_message/detail/fgt";

    // 设置-系统控制台
    public static final String SETTING_SYSTEM_CONSOLE_FRAGMENT = "/system/console/fgt";

    // 更多服务
    public static final String SETTING_SERVICE_FRAGMENT = "/serviceMore/setting/fgt";

    // 设置-安全设置-安全设置主页
    public static final String SETTING_USER_SECURITY_FRAGMENT = "/user/security/fgt";

    // 每日签到-签到列表
    public static final String SETTING_SIGN_LIST_FRAGMENT = "/sign/setting/fgt";

    // 设置-安全设置-手机绑定
    public static final String SETTING_PHONE_BING_FRAGMENT = "/phone/bing/fgt";

    // 设置-手机号登录
    public static final String SETTING_LOGIN_PHONE_CODE_FRAGMENT = "/phoneCode/logo/fgt";

    // 意见反馈
    public static final String SETTING_FEED_BACK_FRAGMENT = "/feedback/setting/fgt";

    // 修改密码
    public static final String SETTING_MODIFY_PASSWORD_FRAGMENT = "/modify/password/fgt";

    // 邀请码
    public static final String SETTING_INVITE_CODE_FGT = "/invite/code/detail/fgt";

    /*****************Subscription**************************/
    // 订阅号
    public static final String XJS_SUBSCRIPTION_FRAGMENT = "/xjs/subscription/fgt";
    // 订阅号详情
    public static final String XJS_SUBSCRIPTION_DETAIL_FRAGMENT = "/xjs_detail/subscription/fgt";
    // 订阅号更多
    public static final String XJS_SUBSCRIPTION_MORE_FRAGMENT = "/xjsmore/subscription/fgt";
}
