/*
 * Declares the app's HTTP API as a Retrofit service interface, one annotated method per endpoint,
 * each returning an RxJava Observable that sends the request and emits the decoded body once
 * Retrofit builds an implementation and a caller subscribes. Most calls pass their inputs through
 * a string map of query parameters, even on POST, while a few use path segments, JSON bodies, an
 * Authorization header or multipart parts. Replies are mostly wrapped in BaseResponse, but some
 * decode into JavaData, JavaObjData, JavaStringData or plain String. Several methods hit the same
 * path, such as v3/api/articles, v3/api/messages or v3/api/live_info/{id}, with different return
 * types, so the method a caller picks decides how the same reply is parsed. Methods carrying the
 * custom urlname header with friend_url or activity_cert are set apart from the v3/api calls, and
 * Cache-Control request headers ask for responses no older than the given number of seconds.
 */
package com.fenvinia.news.network;

import com.fenvinia.common.http.BaseResponse;
import com.fenvinia.news.entity.SpecialEntity;
import com.fenvinia.news.model.CollectActivityModel;
import com.fenvinia.news.model.DefaultParametersModel;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.network.entity.ActivityDataEntity;
import com.fenvinia.news.network.entity.ActivityDataListEntity;
import com.fenvinia.news.network.entity.ActivityEntity;
import com.fenvinia.news.network.entity.AdsData;
import com.fenvinia.news.network.entity.AppVersionData;
import com.fenvinia.news.network.entity.ChatData;
import com.fenvinia.news.network.entity.CollectActivityDataEntity;
import com.fenvinia.news.network.entity.ColumnData;
import com.fenvinia.news.network.entity.ColumnNetEntity;
import com.fenvinia.news.network.entity.DynamicsData;
import com.fenvinia.news.network.entity.FansListData;
import com.fenvinia.news.network.entity.FeedbackData;
import com.fenvinia.news.network.entity.FollowData;
import com.fenvinia.news.network.entity.FollowReporterListData;
import com.fenvinia.news.network.entity.FriendDiscussData;
import com.fenvinia.news.network.entity.HistoryMessageData;
import com.fenvinia.news.network.entity.HotDiscussData;
import com.fenvinia.news.network.entity.InviteCodeData;
import com.fenvinia.news.network.entity.JavaData;
import com.fenvinia.news.network.entity.JavaObjData;
import com.fenvinia.news.network.entity.JavaStringData;
import com.fenvinia.news.network.entity.ListenEntity;
import com.fenvinia.news.network.entity.LiveEntity;
import com.fenvinia.news.network.entity.LiveNoticeEntity;
import com.fenvinia.news.network.entity.LocationData;
import com.fenvinia.news.network.entity.LoginData;
import com.fenvinia.news.network.entity.MessageData;
import com.fenvinia.news.network.entity.NewCollectData;
import com.fenvinia.news.network.entity.NewDetailData;
import com.fenvinia.news.network.entity.NewDiscussData;
import com.fenvinia.news.network.entity.NewsAudioMainData;
import com.fenvinia.news.network.entity.NewsBusinessData;
import com.fenvinia.news.network.entity.NewsMainData;
import com.fenvinia.news.network.entity.NewsZanCountEntity;
import com.fenvinia.news.network.entity.PersonModel;
import com.fenvinia.news.network.entity.PrivateMessageData;
import com.fenvinia.news.network.entity.QueryNewsEntity;
import com.fenvinia.news.network.entity.RecommendSubjectData;
import com.fenvinia.news.network.entity.RegionData;
import com.fenvinia.news.network.entity.ReportData;
import com.fenvinia.news.network.entity.RoomData;
import com.fenvinia.news.network.entity.ServiceFuncData;
import com.fenvinia.news.network.entity.ShotVideoEntity;
import com.fenvinia.news.network.entity.SignData;
import com.fenvinia.news.network.entity.StyleData;
import com.fenvinia.news.network.entity.SubscribeData;
import com.fenvinia.news.network.entity.SubscriptionCityData;
import com.fenvinia.news.network.entity.SubscriptionColumnData;
import com.fenvinia.news.network.entity.SubscriptionData;
import com.fenvinia.news.network.entity.SysMessageData;
import com.fenvinia.news.network.entity.UserDataEntity;
import com.fenvinia.news.network.entity.WorkerData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 网络请求接口
 */
public interface NetworkServiceI {

    /**
     * 获取版本信息（首页初始化时）
     *
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/check_update")
    Observable<BaseResponse<AppVersionData>> checkVersionInfo();

    /**
     * 登录
     *
     * @param map
     * @return
     */
    @POST("v3/api/login_new")
    Observable<BaseResponse<LoginData>> login(@QueryMap Map<String, String> map);

    /**
     * 三方验证登录
     * /v3/api/login_three_new
     *
     * @param map data:原始数据，version:version_code，phone_ver:版本号
     * @return
     */
    @POST("v3/api/login_three_new")
    Observable<BaseResponse<LoginData>> loginBind(@QueryMap Map<String, String> map);

    /**
     * 分享文章积分
     *
     * @param map
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/share_article_scoreadd/{id}")
    Observable<String> shareScoreAdd(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 获取推送平台ID
     *
     * @param map
     * @return
     */
    @GET("v3/api/getPushId")
    Observable<BaseResponse<List<String>>> savePushId(@QueryMap Map<String, String> map);

    /**
     * 账号绑定
     *
     * @param map
     * @return
     */
    @POST("v3/api/bind_account_new")
    Observable<BaseResponse<LoginData>> accountBind(@QueryMap Map<String, String> map);

    /**
     * 获取资讯类型（投稿时）
     * 返回本列表 key:ID字段
     *
     * @return
     */
    @GET("/v3/api/service")
    Observable<BaseResponse<ServiceFuncData>> getService();

    /**
     * 获取首页Tab样式信息
     *
     * @return
     */
    @GET("v3/api/backpic")
    Observable<BaseResponse<StyleData>> styleHead();

    /**
     * 首页
     *
     * @return
     */
    @GET("/v3/api/services")
    Observable<BaseResponse<List<ServiceFuncData>>> getServices();

    /**
     * pad 获取所有的分类
     *
     * @return
     */
    @GET("v3/api/column_list_v4")
    Observable<BaseResponse<List<ColumnNetEntity>>> newColumnList(@QueryMap Map<String, String> map);

    /**
     * PAD 获取订阅的所有
     *
     * @param map
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/column_order")
    Observable<BaseResponse<SubscribeData>> getSubscribe(@QueryMap Map<String, String> map);

    /**
     * PAD 获取订阅的所有  新
     *
     * @param map
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/column_order_all")
    Observable<BaseResponse<List<SubscribeData.SubscribeItem>>> getSubscribeAll(@QueryMap Map<String, String> map);

    /**
     * 添加订阅(pad)
     *
     * @param map
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @POST("v3/api/subscribe/{id}")
    Observable<BaseResponse<List<String>>> followSubscribe(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 移除订阅(pad)
     *
     * @param map
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @POST("v3/api/column_order/{id}")
    Observable<BaseResponse<List<String>>> removeSubscribe(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 获取城市分类(订阅)
     *
     * @return
     */
    @GET("v3/api/jhh/columns_types")
    Observable<BaseResponse<List<SubscriptionCityData>>> getSubscriptionCity();

    /**
     * 获取城市分类(订阅)子分类
     *
     * @param map
     * @return
     */
    @GET("v3/api/jhh/columns_types_children")
    Observable<BaseResponse<List<SubscriptionCityData>>> getSubscriptionCityChildren(@QueryMap Map<String, String> map);

    /**
     * 获取订阅栏目
     *
     * @param map
     * @return
     */
    @GET("v3/api/jhh/columns/search")
    Observable<BaseResponse<SubscriptionColumnData>> getSubscriptionColumn(@QueryMap Map<String, String> map);

    /**
     * 获取栏目的订阅资讯
     */
    @GET("v3/api/jhh/articles/recommend")
    Observable<BaseResponse<SubscriptionData>> getSubscriptionNewsByColumn(@QueryMap Map<String, String> map);

    /**
     * 查询手机号绑定账号
     *
     * @param map
     * @return
     */
    @GET("v3/api/querySendDetailsBandmobile_new")
    Observable<JavaData> bandByPhoneCode(@QueryMap Map<String, String> map);

    /**
     * 查询手机号登陆
     *
     * @param map
     * @return
     */
    @GET("v3/api/querySendDetailsLogin_new")
    Observable<BaseResponse<LoginData>> loginByPhoneCode(@QueryMap Map<String, String> map);

    /**
     * 查询手机号注册
     *
     * @param map
     * @return
     */
    @GET("v3/api/querySendDetailsRegister_new")
    Observable<BaseResponse<LoginData>> registerUser(@QueryMap Map<String, String> map);

    /**
     * 查询手机号和旧密码修改
     *
     * @param map
     * @return
     */
    @GET("v3/api/querySendDetailsFinpwd")
    Observable<JavaData> modifyPassword(@QueryMap Map<String, String> map);

    /**
     * 发送验证码
     *
     * @param map
     * @return
     */
    @POST("v3/api/getVerifyCode")
    Observable<BaseResponse<List<String>>> sendVerificationCode(@QueryMap Map<String, String> map);

    /**
     * 校验验证码
     *
     * @param map
     * @return
     */
    @POST("v3/api/verifyCode")
    Observable<BaseResponse<List<String>>> verificationCode(@QueryMap Map<String, String> map);


    /**
     * 极光登录
     *
     * @param map 用户数据
     * @return
     */
    @POST("v3/api/login_jiguang")
    Observable<BaseResponse<LoginData>> loginByloginToken(@QueryMap Map<String, String> map);

    /**
     * 绑定邀请码
     *
     * @param map 用户
     * @return
     */
    @POST("v3/api/setcode")
    Observable<JavaData> bingInviteCode(@QueryMap Map<String, String> map);


    /**
     * 获取邀请码（仅一次）
     *
     * @param map 用户
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/haveBeenInvited")
    Observable<BaseResponse<InviteCodeData>> getInviteCode(@QueryMap Map<String, String> map);

    /**
     * 获取资讯列表
     *
     * @param map 对应参数
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/articles")
    Observable<BaseResponse<NewsMainData>> getNewsListByParams(@QueryMap Map<String, String> map);

    /**
     * 获取账号资讯列表
     */
    @GET("v3/api/articles")
    Observable<BaseResponse<NewsAudioMainData>> getAudioListByParams(@QueryMap Map<String, String> map);

    /**
     * 获取音频
     */
    @GET("v3/api/articles")
    Observable<BaseResponse<ListenEntity>> getAudioCollectionByParams(@QueryMap Map<String, String> map);


    /**
     * 获取热点新闻
     * 返回值 JSON返回值，key：data->type->news
     *
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/getColumnArticle")
    Observable<BaseResponse<NewsMainData>> getHotNews(@QueryMap Map<String, String> map);

    /**
     * 获取原创的列表
     *
     * @param map 对应参数
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/searchAuthor")
    Observable<BaseResponse<NewsMainData>> getOriginalList(@QueryMap Map<String, String> map);

    /**
     * 获取合作列表
     *
     * @param map 对应参数
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/searchTeamwork")
    Observable<BaseResponse<NewsMainData>> getPartList(@QueryMap Map<String, String> map);

    /**
     * 获取资讯详情(除去广告新闻)
     *
     * @param map 对应参数
     * @return
     */
    @Headers("Cache-Control: public, max-age=60")
    @GET("v3/api/articles/{id}")
    Observable<BaseResponse<NewDetailData>> getNewsDetailById(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 获取有关资讯详情(除去广告新闻)
     *
     * @param map 对应参数
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/article_author_v4/{id}")
    Observable<BaseResponse<NewDetailData>> getRelevantDetailById(@Path("id") String id, @QueryMap Map<String, String> map);


    /**
     * 取消文章收藏
     *
     * @param map 对应参数
     * @return
     */
    @POST("v3/api/collect_cancle/")
    Observable<BaseResponse<Object>> delNewsModelCollection(@QueryMap Map<String, String> map);

    /**
     * 获取文章收藏列表
     *
     * @param map 对应参数
     * @return
     */
    @Headers({ "Cache-Control: public, max-age=1"})
    @GET("v3/api/collect")
    Observable<BaseResponse<NewsMainData.NewsArticleData>> getCollect(@QueryMap Map<String, String> map);


    /**
     * 文章点赞
     * post /v3/api/praise/{id} id文章id
     *
     * @param id  id
     * @param map 对应参数
     * @return
     */
    @POST("v3/api/praise/{id}")
    Observable<JavaData> postZanById(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 获取文章点赞量
     *
     * @param id
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/article_extnum/{id}")
    Observable<BaseResponse<NewsZanCountEntity>> getNewsZanById(@Path("id") String id);

    /**
     * 获取手动搜索结果列表
     *
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/search")
    Observable<BaseResponse<QueryNewsEntity>> getQueryNews(@QueryMap Map<String, String> map);

    /**
     * 获取资讯推荐列表
     *
     * @param id
     * @return
     */
    @GET("v3/api/recommend_articles/{id}")
    Observable<BaseResponse<List<NewDetailData.ActiclDetailData>>> getNewsRecommendById(@Path("id") String id);


    /**
     * 获取活动资讯详情
     *
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/articles/{id}")
    Observable<BaseResponse<SpecialEntity>> getSpecialById(@Path("id") String id, @QueryMap Map<String, String> map);


    /**
     * 获取资讯评论列表(该方法用于获取首页新闻评论)
     *
     * @param map 对应参数
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/article/{id}/discuss")
    Observable<BaseResponse<NewDiscussData>> getNewsDiscussById(@Path("id") String id, @QueryMap Map<String, String> map);



    /**
     * 获取个人中心评论
     *
     * @param map 对应参数
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/getCommentList")
    Observable<BaseResponse<NewDiscussData>> getOthersCommentList(@QueryMap Map<String, String> map);

    /**
     * 评论
     *
     * @param id  id
     * @param map post字段集
     * @return
     */
    @POST("v3/api/article/{id}/comments_new")
    Observable<BaseResponse<NewDiscussData.DiscussEntity>> postDiscussById(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 删除评论
     *
     * @param id  评论id
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/discuss_delete/{id}")
    Observable<JavaData> deleteNewsDiscuss(@Path("id") String id, @QueryMap Map<String, String> map);


    /**
     * hot评论
     *
     * @param map post字段集
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/article/{id}/hot_comments")
    Observable<BaseResponse<HotDiscussData>> getHotDiscussById(@Path("id") String id, @QueryMap Map<String, String> map);


    /**
     * 获取资讯收藏列表信息
     *
     * @param map 对应参数
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/article_parise/{id}")
    Observable<BaseResponse<NewCollectData>> getCollectById(@Path("id") String id, @QueryMap Map<String, String> map);


    /**
     * 资讯收藏
     * post /v3/api/collect/{id} id文章id
     *
     * @param id  id
     * @param map 对应参数
     * @return
     */
    @POST("v3/api/collect/{id}")
    Observable<JavaData> postCollectById(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 获取签到界面数据
     *
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/have_signin")
    Observable<BaseResponse<SignData>> getSignData(@QueryMap Map<String, String> map);

    /**
     * 获取活动列表两列
     * 0(所有线下活动)/1（预约线下活动）/2（已结束的线下活动）
     *
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/activityList")
    Observable<BaseResponse<ActivityDataListEntity>> getActivityListByParams(@QueryMap Map<String, String> map);

    /**
     * 获取活动列表全
     *
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/overActivityList")
    Observable<BaseResponse<ActivityDataEntity>> getActivityListMoreByParams(@QueryMap Map<String, String> map);

    /**
     * Sends the same request as getActivityListMoreByParams just above: GET
     * v3/api/overActivityList with every map entry as a query parameter, decoded into BaseResponse
     * of ActivityDataEntity. It has no cache header and no other differing annotation, so the only
     * thing a caller chooses by picking one over the other is the method name. Changing the path
     * or the return type here affects only callers of this name.
     */
    @GET("v3/api/overActivityList")
    Observable<BaseResponse<ActivityDataEntity>> getActivityListMoreByParamsNew(@QueryMap Map<String, String> map);


    /**
     * 搜索活动
     *
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/searchActivity")
    Observable<BaseResponse<ActivityDataEntity>> searchActivity(@QueryMap Map<String, String> map);

    /**
     * 获取用户信息
     *
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/profile")
    Observable<BaseResponse<LoginData.UserInfo>> getUserInfo(@QueryMap Map<String, String> map);

    /**
     * 意见反馈
     *
     * @param feedback 对应参数
     * @return
     */
    @POST("v3/api/feedback")
    Observable<JavaData> postFeedbackData(@Body RequestParams feedback);


    /**
     * 意见反馈类型
     *
     * @return
     */
    @GET("v3/api/feedback_type")
    Observable<BaseResponse<List<FeedbackData>>> getFeedbackTypeData();


    /**
     * 预约直播
     *
     * @param id  id
     * @param map 对应参数
     * @return
     */
    @POST("v3/api/order_live/{id}")
    Observable<JavaData> getOrderLiveByParams(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 获取轮播列表两列
     *
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/articles")
    Observable<BaseResponse<ListenEntity>> getListenByParams(@QueryMap Map<String, String> map);

    /**
     * 获取轮播列表两列
     *
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/articles")
    Observable<BaseResponse<ShotVideoEntity>> getShotVideoByParams(@QueryMap Map<String, String> map);

    /**
     * 获取短视频列表
     *
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/new_live_articles/0")
    Observable<BaseResponse<LiveEntity>> getLiveVideoListByParams(@QueryMap Map<String, String> map);

    /**
     * 获取直播公告
     *
     * @param map
     * @return
     */
    @GET("v3/api/new_live_articles/1")
    Observable<BaseResponse<LiveNoticeEntity>> getLiveVideoNoticeListByParams(@QueryMap Map<String, String> map);


    /**
     * 请求直播详情(wa只返回视频列表)
     *
     * @param id  id
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/live_info/{id}")
    Observable<BaseResponse<RoomData>> getRoomListById(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 请求直播详情(wa只返回文字列表)
     *
     * @param id  id
     * @param map 对应参数
     * @return
     */
    @GET("v3/api/live_info/{id}")
    Observable<BaseResponse<ChatData>> getChatListById(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 作者主页详情
     *
     * @param map
     * @return
     */
    @GET("v3/api/otherMaterialList_v4")
    @Headers("Cache-Control: public, max-age=1")
    Observable<BaseResponse<PersonModel>> getPersonInfoByParams(@QueryMap Map<String, String> map);

    /**
     * 作者个人资料
     *
     * @param id
     * @param map
     * @return
     */
    @GET("v3/api/reporter_info/{id}")
    @Headers("Cache-Control: public, max-age=1")
    Observable<BaseResponse<WorkerData>> getWorkerInfoByParams(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 获取作者文章列表
     *
     * @param map
     * @return
     */
    @GET("v3/api/articles")
    Observable<BaseResponse<NewsBusinessData>> getBusinessListByParams(@QueryMap Map<String, String> map);

    /**
     * 获取用户视频活动列表
     *
     * @param map
     * @return
     */
    @GET("v3/api/collectActivity")
    @Headers("Cache-Control: public, max-age=1")
    Observable<BaseResponse<CollectActivityDataEntity>> getMyActivityListByParams(@QueryMap Map<String, String> map);


    /**
     * 获取活动详情
     *
     * @param map
     * @return
     */
    @GET("v3/api/getCollectInfo/{id}")
    @Headers("Cache-Control: public, max-age=1")
    Observable<BaseResponse<CollectActivityModel>> getMyActivityById(@Path("id") String id, @QueryMap Map<String, String> map);


    /**
     * 保存用户信息
     *
     * @param map
     * @return
     */
    @POST("v3/api/profileNew")
    Observable<BaseResponse<LoginData.UserInfo>> saveUserInfo(@QueryMap Map<String, String> map);

    /**
     * 保存视频活动
     *
     * @param map
     * @return
     */
    @GET("v3/api/activitySmallVideoUpload")
    Observable<JavaData> saveVideoActivity(@QueryMap Map<String, String> map);

    /**
     * 获取地区当地是否有城市
     *
     * @param map
     * @return
     */
    @GET("v3/api/location_area")
    Observable<BaseResponse<LocationData>> getCityByLocation(@QueryMap Map<String, String> map);


    /**
     * 获取地区详情
     *
     * @param map
     * @return
     */
    @GET("v3/api/area_info")
    Observable<BaseResponse<List<RegionData>>> getCityDetailByRegionCode(@QueryMap Map<String, String> map);

    /**
     * 获取粉丝数据
     *
     * @return
     */
    @GET("v3/api/fans_list")
    Observable<BaseResponse<FansListData>> getFans(@QueryMap Map<String, String> map);


    /**
     * 获取粉丝列表
     *
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/fans_list")
    Observable<BaseResponse<FansListData>> getFollowFans(@QueryMap Map<String, String> map);

    /**
     * 获取用户列表
     *
     * @param
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/follower_list")
    Observable<BaseResponse<FansListData>> getFollowUser(@QueryMap Map<String, String> map);

    /**
     * 获取关注的记者
     *
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/subscribe")
    Observable<BaseResponse<FollowReporterListData>> getReporterUser(@QueryMap Map<String, String> map);

    /**
     * 获取记者列表
     *
     * @return
     */
    @GET("v3/api/reporters")
    Observable<BaseResponse<FollowReporterListData>> getReporterList(@QueryMap Map<String, String> map);

    /**
     * 获取关注人数量
     *
     * @return
     */
    @GET("v3/api/follower_list")
    Observable<BaseResponse<FollowData>> getFollower(@QueryMap Map<String, String> map);

    /**
     * 用户搜索
     *
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/userSearch")
    Observable<BaseResponse<UserDataEntity>> searchUser(@QueryMap Map<String, String> map);

    /**
     * 获取消息的数量
     *
     * @param map
     * @return
     */
    @GET("v3/api/message_count")
    Observable<BaseResponse<MessageData>> getMessageCount(@QueryMap Map<String, String> map);

    /**
     * 获取系统通知数据
     *
     * @param map
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/messages")
    Observable<BaseResponse<SysMessageData>> getSysMessage(@QueryMap Map<String, String> map);

    /**
     * 获取历史消息
     *
     * @param map
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/messages")
    Observable<BaseResponse<HistoryMessageData>> getHistoryList(@QueryMap Map<String, String> map);

    /**
     * 获取我评论的数据
     *
     * @param map
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/messages")
    Observable<BaseResponse<NewDiscussData>> getMyCommentList(@QueryMap Map<String, String> map);

    /**
     * 获取热搜文章
     *
     * @param map
     * @return
     */
    @Headers("Cache-Control: public, max-age=2")
    @GET("v3/api/hotSearchArticle")
    Observable<BaseResponse<List<NewsMainData.NewsBaseData>>> getHostSearchArticle(@QueryMap Map<String, String> map);

    /**
     * 获取私信消息
     *
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/messages")
    Observable<BaseResponse<PrivateMessageData>> getPrivateMessage(@QueryMap Map<String, String> map);

    /**
     * 获取留言详情
     *
     * @param
     * @return
     */
    @Headers("Cache-Control: public, max-age=1")
    @GET("v3/api/getFansInfo/{id}")
    Observable<BaseResponse<PrivateMessageData>> getPrivateMessageList(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 发送留言
     *
     * @return
     */
    @POST("v3/api/send_info")
    Observable<BaseResponse<Object>> sendPrivateInfo(@QueryMap Map<String, String> map);

    /**
     * 获取菜单列表
     *
     * @return
     */
    @GET("v3/api/columns")
    Observable<BaseResponse<ColumnData>> getNetworkGroupCloumnList();

    /**
     * 推荐活动列表
     *
     * @return
     */
    @GET("v3/api/hotActivity")
    Observable<BaseResponse<List<ActivityEntity>>> getHotActivity(@QueryMap Map<String, String> map);

    /**
     * 最新活动列表(老)
     *
     * @return
     */
    @GET("v3/api/ad_page")
    Observable<BaseResponse<List<AdsData>>> getAdPage(@QueryMap Map<String, String> map);

    /**
     * 广告点击
     *
     * @param id  广告id
     * @param map 对应参数
     * @return
     */
    @POST("v3/api/ads_click/{id}")
    Observable<BaseResponse> addEvent(@Path("id") String id, @QueryMap Map<String, String> map);

    /**
     * 机构用户举报
     * v/v3/api/memberReport/{type}  type 0代表用户，1代表机构
     *
     * @return
     */
    @POST("v3/api/memberReport/{type}")
    Observable<BaseResponse<List<String>>> memberReport(@Path("type") String type, @QueryMap Map<String, String> map);

    /**
     * 用户和机构关注
     * v/v3/api/followMember/{type}  type 0代表用户，1代表机构
     *
     * @return
     */
    @GET("v3/api/followMember/{type}")
    @Headers("Cache-Control: public, max-age=1")
    Observable<BaseResponse<List<String>>> followMember(@Path("type") String type, @QueryMap Map<String, String> map);

    /**
     * 用户和机构取消关注
     * v/v3/api/followMember/{type}  type 0代表用户，1代表机构
     *
     * @return
     */
    @GET("v3/api/followMember/{type}")
    @Headers("Cache-Control: public, max-age=1")
    Observable<JavaData> follower(@Path("type") String type, @QueryMap Map<String, String> map);

    /**
     * 用户举报状态
     * http请求方式: GET
     * /v3/api/reportList
     *
     * @param
     * @return
     */
    @GET("v3/api/reportList")
    Observable<BaseResponse<List<ReportData>>> reportList();

    /**
     * 判断是否有未读消息
     * http请求方式: GET
     * /v3/api/message_exist
     *
     * @param
     * @return
     */
    @GET("v3/api/message_exist")
    Observable<BaseResponse<List<Boolean>>> unReadMessage(@QueryMap Map<String, String> map);

    /**
     * 获取活动证书
     * http请求方式: GET
     * /v3/api/getCertificateList
     *
     * @param
     * @return
     */
    @GET("v3/api/getCertificateList")
    Observable<BaseResponse<ActivityDataEntity>> getActivityCertListByParams(@QueryMap Map<String, String> map);


    /**
     * 好友圈-获取默认参数
     *
     * @return
     */
    @GET("xjs-ics/oapi/common-param/groups/default.json")
    @Headers("urlname:friend_url")
    Observable<BaseResponse<DefaultParametersModel>> getDefaultParameters();

    /**
     * 好友圈-获取系统推荐话题
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("xjs-ics/oapi/subject-recommends/{pageNumber}/{pageSize}.json")
    @Headers("urlname:friend_url")
    Observable<BaseResponse<RecommendSubjectData>> getRecommendSubject(@Path("pageNumber") int pageNumber,
                                                                       @Path("pageSize") int pageSize);

    /**
     * 好友圈-关注话题
     *
     * @param subjectId
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @POST("xjs-ics/api/v1/private/follow/subjects/{subjectId}")
    Observable<BaseResponse> followSubject(@Header("Authorization") String Authorization,
                                           @Path("subjectId") String subjectId);

    /**
     * 好友圈-取关话题
     *
     * @param subjectId
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @DELETE("xjs-ics/api/v1/private/follow/subjects/{subjectId}")
    Observable<BaseResponse> removeFollowSubject(@Header("Authorization") String Authorization,
                                                 @Path("subjectId") String subjectId);

    /**
     * 好友圈-获取关注话题详情
     *
     * @param uuid
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @GET("xjs-ics/oapi/subjects/{uuid}.json")
    Observable<BaseResponse<FriendModel.SubjectModel>> getSubjectDetail(@Header("Authorization") String Authorization,
                                                                        @Path("uuid") String uuid);

    /**
     * 好友圈-获取话题下动态列表
     *
     * @param subjectId
     * @param loginUserId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @GET("xjs-ics/oapi/subjects/{subjectId}/dynamics/{loginUserId}/{pageNumber}/{pageSize}.json")
    Observable<BaseResponse<DynamicsData>> getDynamicsListBySubject(@Header("Authorization") String Authorization,
                                                                    @Path("subjectId") String subjectId,
                                                                    @Path("loginUserId") String loginUserId,
                                                                    @Path("pageNumber") int pageNumber,
                                                                    @Path("pageSize") int pageSize);

    /**
     * 好友圈-获取话题搜索结果列表
     *
     * @param status
     * @param searchKey
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @Headers("urlname:friend_url")
    @GET("xjs-ics/oapi/subjects/{status}/{keyword}/{pageNumber}/{pageSize}.json")
    Observable<BaseResponse<RecommendSubjectData>> getSubjectList(@Path("status") String status,
                                                                  @Path("keyword") String searchKey,
                                                                  @Path("pageNumber") int pageNumber,
                                                                  @Path("pageSize") int pageSize);

    /**
     * 好友圈-获取当前登录用户关注的话题列表
     *
     * @param loginUserId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @GET("xjs-ics/api/v1/private/follow/subjects/{loginUserId}/{pageNumber}/{pageSize}.json")
    Observable<BaseResponse<RecommendSubjectData>> getFollowSubjectByUserId(@Header("Authorization") String Authorization,
                                                                            @Path("loginUserId") String loginUserId,
                                                                            @Path("pageNumber") int pageNumber,
                                                                            @Path("pageSize") int pageSize);

    /**
     * 好友圈-发布动态
     *
     * @param Authorization
     * @param params
     * @return
     */
    @Headers("urlname:friend_url")
    @Multipart
    @POST("xjs-ics/api/v1/private/circles/default/{type}/dynamics")
    Observable<BaseResponse<DynamicsData.DynamicsItem>> saveDynamics(
            @Path("type")String type,
            @Header("Authorization")String Authorization,
            @PartMap Map<String, RequestBody> params,
            @Part List<MultipartBody.Part> files);

    /**
     * 好友圈-点赞动态
     *
     * @param Authorization
     * @param map
     * @return
     */
    @Headers("urlname:friend_url")
    @POST("xjs-ics/api/v1/private/likes/dynamics/{dynamicId}")
    Observable<BaseResponse> saveLike(@Path("dynamicId") String dynamicId,
                                      @Header("Authorization") String Authorization,
                                      @Body Map<String, String> map);

    /**
     * 好友圈-获取当前登录用户收藏的动态
     *
     * @param Authorization
     * @param loginUserId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @GET("xjs-ics/oapi/dynamic-goods/{loginUserId}/{pageNumber}/{pageSize}.json")
    Observable<BaseResponse<DynamicsData>> getDynamicListEpai(@Header("Authorization") String Authorization,
                                                              @Path("loginUserId") String loginUserId,
                                                              @Path("pageNumber") int pageNumber,
                                                              @Path("pageSize") int pageSize);

    /**
     * 好友圈-获取当前登录用户关注的话题动态列表
     *
     * @param Authorization
     * @param loginUserId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @GET("xjs-ics/api/v1/private/follow/dynamics/{loginUserId}/{pageNumber}/{pageSize}.json")
    Observable<BaseResponse<DynamicsData>> getFollowDynamicList(@Header("Authorization") String Authorization,
                                                                @Path("loginUserId") String loginUserId,
                                                                @Path("pageNumber") int pageNumber,
                                                                @Path("pageSize") int pageSize);

    /**
     * 好友圈-获取动态列表
     *
     * @param Authorization
     * @param loginUserId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @GET("xjs-ics/oapi/dynamic-recommends/{loginUserId}/{pageNumber}/{pageSize}.json")
    Observable<BaseResponse<DynamicsData>> getDynamicList(@Header("Authorization") String Authorization,
                                                          @Path("loginUserId") String loginUserId,
                                                          @Path("pageNumber") int pageNumber,
                                                          @Path("pageSize") int pageSize);


    /**
     * 好友圈-根据动态Id获取当前动态详情
     *
     * @param Authorization
     * @param uuid
     * @param loginUserId
     * @return
     */

    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @GET("xjs-ics/oapi/dynamics/{uuid}/{loginUserId}.json")
    Observable<BaseResponse<DynamicsData.DynamicsItem>> getFriendDetail(@Header("Authorization") String Authorization,
                                                                        @Path("uuid") String uuid,
                                                                        @Path("loginUserId") String loginUserId);


    /**
     * 好友圈-删除动态
     *
     * @param Authorization
     * @param uuid
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @DELETE("xjs-ics/api/v1/private/circles/default/dynamics/{uuid}")
    Observable<JavaObjData> deleteFriendDetail(@Header("Authorization") String Authorization,
                                               @Path("uuid") String uuid);


    /**
     * 好友圈-获取首页作者列表（用户圈子）
     *
     * @param Authorization
     * @param userId
     * @param loginUserId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @GET("xjs-ics/oapi/users/{userId}/dynamics/{loginUserId}/{pageNumber}/{pageSize}.json")
    Observable<BaseResponse<DynamicsData>> getDynamicsListByUserID(@Header("Authorization") String Authorization,
                                                                   @Path("userId") String userId,
                                                                   @Path("loginUserId") String loginUserId,
                                                                   @Path("pageNumber") int pageNumber,
                                                                   @Path("pageSize") int pageSize);

    /**
     * 好友圈动态搜索
     */
    @Headers("urlname:friend_url")
    @GET("xjs-ics/oapi/dynamics/{keyword}/{loginUserId}/{pageNumber}/{pageSize}.json")
    Observable<BaseResponse<DynamicsData>> searchDynamicList(@Header("Authorization") String Authorization,
                                                             @Path("keyword") String searchKey,
                                                             @Path("loginUserId") String loginUserId,
                                                             @Path("pageNumber") int pageNumber,
                                                             @Path("pageSize") int pageSize);

    /**
     * 好友圈-获取动态的评论列表
     *
     * @param Authorization
     * @param dynamicId
     * @param loginUserId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @GET("xjs-ics/oapi/dynamics/{id}/comments/{loginUserId}/{pageNumber}/{pageSize}.json")
    Observable<BaseResponse<FriendDiscussData>> getFriendDiscussList(@Header("Authorization") String Authorization,
                                                                     @Path("id") String dynamicId,
                                                                     @Path("loginUserId") String loginUserId,
                                                                     @Path("pageNumber") int pageNumber,
                                                                     @Path("pageSize") int pageSize);

    /**
     * 好友圈-给动态发布评论
     *
     * @param Authorization
     * @param dynamicId
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @POST("xjs-ics/api/v1/private/dynamics/{dynamicId}/comments")
    Observable<JavaObjData> postNewsDiscuss(@Header("Authorization") String Authorization,
                                            @Path("dynamicId") String dynamicId,
                                            @Body Map<String, String> map);

    /**
     * 好友圈-给评论点赞
     *
     * @param Authorization
     * @param commentId
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @POST("xjs-ics/api/v1/private/likes/comments/{commentId}")
    Observable<JavaObjData> postNewsZan(@Header("Authorization") String Authorization,
                                        @Path("commentId") String commentId,
                                        @Body Map<String, String> map);

    /**
     * 好友圈-给评论做回复
     *
     * @param Authorization
     * @param dynamicId
     * @param commentId
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @POST("xjs-ics/api/v1/private/dynamics/{dynamicId}/comments/{commentId}/replies")
    Observable<JavaObjData> postReplyById(@Header("Authorization") String Authorization,
                                          @Path("dynamicId") String dynamicId,
                                          @Path("commentId") String commentId,
                                          @Body Map<String, String> map);

    /**
     * 好友圈-获取评论的回复列表
     *
     * @param Authorization
     * @param dynamicId
     * @param commentId
     * @param loginUserId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @GET("xjs-ics/oapi/dynamics/{dynamicId}/comments/{commentId}/replies/{loginUserId}/{pageNumber}/{pageSize}.json")
    Observable<BaseResponse<FriendDiscussData>> getFriendReplyList(@Header("Authorization") String Authorization,
                                                                   @Path("dynamicId") String dynamicId,
                                                                   @Path("commentId") String commentId,
                                                                   @Path("loginUserId") String loginUserId,
                                                                   @Path("pageNumber") int pageNumber,
                                                                   @Path("pageSize") int pageSize);

    /**
     * 好友圈-给回复点赞
     *
     * @param Authorization
     * @param replyId
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=1", "urlname:friend_url"})
    @POST("xjs-ics/api/v1/private/likes/replies/{replyId}")
    Observable<JavaObjData> postReplyZan(@Header("Authorization") String Authorization,
                                         @Path("replyId") String replyId,
                                         @Body Map<String, String> map);


    /**
     * 上传图片
     *
     * @param map
     * @param files
     * @return
     */
    @Multipart
    @POST("v3/api/atlasmaterial")
    Observable<JavaData> uploadPicture(@QueryMap Map<String, String> map, @Part List<MultipartBody.Part> files);

    /**
     * 上传头像
     *
     * @param map
     * @param files
     * @return
     */
    @Multipart
    @POST("v3/api/avatar")
    Observable<BaseResponse<Object>> uploadUserHead(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    /**
     * 上传反馈文件
     *
     * @param map
     * @param files
     * @return
     */
    @Multipart
    @POST("v3/api/feedback/upload_pic")
    Observable<JavaData> uploadFeedbackPicture(@QueryMap Map<String, String> map, @Part List<MultipartBody.Part> files);


    /**
     * 更新图片
     *
     * @param map   token/1
     * @param files file
     * @return
     */
    @Headers("urlname:activity_cert")
    @Multipart
    @POST("xjs-cms/api/article/activityPicUpload")
    Observable<JavaData> updateImage(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    /**
     * 更新音频
     *
     * @param map   token/1
     * @param files file
     * @return
     */
    @Headers("urlname:activity_cert")
    @Multipart
    @POST("xjs-cms/api/article/activityAudioUpload")
    Observable<BaseResponse<Object>> updateAudio(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    /**
     * 获取活动证书资质
     *
     * @param map 对应参数
     * @return
     */
    @Headers("urlname:activity_cert")
    @GET("xjs-cms/api/article/certificate/{id}")
    Observable<JavaStringData> getActivityCertById(@Path("id") String id, @QueryMap Map<String, String> map);


    /**
     * 意见反馈数据实体
     */
    class RequestParams {
        /**
         * postFeedbackData takes only this object as its request body and no query map or header.
         * So any token the feedback endpoint needs has to travel in this field, not in the query
         * string as with the map-based calls.
         */
        public String token;
        /**
         * Feedback category, kept as a free String with nothing here checking it.
         * getFeedbackTypeData is the endpoint in this interface that returns feedback type data.
         */
        public String type;
        /**
         * Carried as a separate body field next to content. The converter the Retrofit instance is
         * built with decides the key names on the wire, so renaming this field can change what the
         * server receives.
         */
        public String question;
        /**
         * Main text of the feedback, sent as a plain String in the body with no length or
         * emptiness check on the client side.
         */
        public String content;
        /**
         * Holds string references only, not file bytes. Files go up as multipart through
         * uploadFeedbackPicture, whose reply is typed only as JavaData. The snake_case name is the
         * one field here that already matches a server-style key, so keep it as is unless the
         * converter maps names in some other way.
         */
        public List<String> attach_urls;
    }
}
