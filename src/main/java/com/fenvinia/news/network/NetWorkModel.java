/*
 * Gives the app one method per remote endpoint for news, activities, comments, live video, user
 * accounts, messages and topic dynamics, each returning an RxJava Observable. Every public method
 * gets the shared client from RetrofitClient.getInstance(), builds a NetworkServiceI proxy with
 * create, and returns what the matching service method returns. Control goes caller → wrapper →
 * proxy, with no fields declared and nothing shared between calls. Most wrappers pass their
 * arguments straight through. Several reorder them to fit the service signature, and four upload
 * wrappers first split a Map<String, Object> into text parts and file parts through the two
 * private static helpers near the end.
 */
package com.fenvinia.news.network;

import com.fenvinia.common.base.BaseModel;
import com.fenvinia.common.util.RetrofitClient;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Methods return the raw Observable type, so a subscriber gets untyped items and must cast them to
 * whatever response type NetworkServiceI declares for that call; a wrong cast fails only at
 * runtime, inside the subscriber.
 */
public class NetWorkModel extends BaseModel {

    /**
     * 获取新闻栏目信息
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable getNewColumnList(Map<String, String> parameters) {
        // The pattern used by every public method: getInstance() supplies the client,
        // create(NetworkServiceI.class) turns the interface into a proxy, and the call on the
        // proxy builds the request. The map is handed over as is, so a null or empty map reaches
        // the service unchanged, with no checks here.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).newColumnList(parameters);
    }

    public Observable getNetworkGroupCloumnList() {
        // Takes no arguments. Anything the request needs must come from the service method's own
        // declaration or from the client.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getNetworkGroupCloumnList();
    }

    /**
     * 获取新闻列表数据
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable getNewsListByParams(Map<String, String> parameters) {
        // The map is forwarded untouched. Paging or filter keys must be put in by the caller,
        // because nothing is added here.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getNewsListByParams(parameters);
    }


    /**
     * 获取我的活动列表信息
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable getMyActivityListByParams(Map<String, String> parameters) {
        // Forwards the caller's map unchanged; the activity list it asks for depends only on the
        // keys the caller supplies.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getMyActivityListByParams(parameters);
    }

    /**
     * 我的活动详情页
     *
     * @param id         id
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable getMyActivityById(String id, Map<String, String> parameters) {
        // The id goes before the map, the same order as this wrapper's parameters, so no
        // reordering is needed here.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getMyActivityById(id, parameters);
    }


    /**
     * 获取原创列表
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable getOriginalList(Map<String, String> parameters) {
        // Same single-map pass-through; the service method name is the only thing that sets this
        // call apart from its neighbours.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getOriginalList(parameters);
    }

    /**
     * 全市电台-获取部门、地市列表
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable getPartList(Map<String, String> parameters) {
        // Forwards to getPartList with the caller's map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getPartList(parameters);
    }

    /**
     * 获取他人评论列表数据
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable getOthersCommentList(Map<String, String> parameters) {
        // Other users' comments and the caller's own comments (next method) go to two separate
        // service methods, each taking only a map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getOthersCommentList(parameters);
    }

    /**
     * 获取我的评论列表数据
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable getMyCommentList(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getMyCommentList(parameters);
    }


    /**
     * 获取听你的列表信息
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable getAudioListByParams(Map<String, String> parameters) {
        // getAudioListByParams and getListenByParams further down carry the same Javadoc but call
        // different service methods, so pick by the service method needed, not by the description.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getAudioListByParams(parameters);
    }


    /**
     * 获取听你收藏列表信息
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable getAudioCollectionByParams(Map<String, String> parameters) {
        // Plain pass-through to getAudioCollectionByParams.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getAudioCollectionByParams(parameters);
    }

    /**
     * 获取搜索活动
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable searchActivity(Map<String, String> parameters) {
        // searchActivity and searchUser below differ only in the service method they call; both
        // take just the map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).searchActivity(parameters);
    }

    /**
     * 获取搜索用户
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable searchUser(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).searchUser(parameters);
    }


    /**
     * 参与活动
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable getActivityListByParams(Map<String, String> parameters) {
        // The three activity list wrappers here (getActivityListByParams,
        // getActivityListMoreByParams, getActivityListMoreByParamsNew) each call their own service
        // method. Switching between them changes the request, not the arguments.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getActivityListByParams(parameters);
    }

    /**
     * 精选活动
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable getActivityListMoreByParams(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getActivityListMoreByParams(parameters);
    }


    /**
     * 新精选活动
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable getActivityListMoreByParamsNew(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getActivityListMoreByParamsNew(parameters);
    }

    /**
     * 热门活动
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable getHotActivity(Map<String, String> parameters) {
        // Forwards to getHotActivity with the caller's map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getHotActivity(parameters);
    }

    /**
     * 获取活动认证列表
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable getActivityCertListByParams(Map<String, String> parameters) {
        // This overload takes only a map and calls the service's getActivityCertListByParams.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getActivityCertListByParams(parameters);
    }

    /**
     * 获取活动认证信息
     *
     * @param id         id
     * @param parameters 请求参数
     * @return
     */
    public Observable getActivityCertListByParams(String id, Map<String, String> parameters) {
        // Same name, but the id argument selects this overload, and it calls getActivityCertById
        // instead. For example, getActivityCertListByParams(map) asks for the list, while
        // getActivityCertListByParams("42", map) sends the id "42" to getActivityCertById.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getActivityCertById(id, parameters);
    }

    /**
     * 提交用户活动中心发布视频参与活动
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable saveVideoActivity(Map<String, String> parameters) {
        // Unlike the upload methods, this takes a String map, so no file parts are built; only
        // text values reach saveVideoActivity.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).saveVideoActivity(parameters);
    }

    /**
     * 上传图片
     *
     * @param parameters 请求参数及文件
     * @return
     */
    public Observable updateImage(Map<String, Object> parameters) {
        // The same map is read twice: generateRequestBody makes the text parts and
        // generateRequestFile makes the file parts. For {"type": "1", "file": imageFile} the
        // service receives one text part "type" and one file part named "file". The map must be
        // Map<String, Object> so that File values can ride alongside Strings.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).updateImage(generateRequestBody(parameters), generateRequestFile(parameters));
    }

    /**
     * 上传音频
     *
     * @param parameters 请求参数及文件
     * @return
     */
    public Observable updateAudio(Map<String, Object> parameters) {
        // Same split as updateImage. Each File value in the map becomes its own file part under
        // its key, and each String becomes a text part.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).updateAudio(generateRequestBody(parameters), generateRequestFile(parameters));
    }

    /**
     * 获取听你的列表信息
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable getListenByParams(Map<String, String> parameters) {
        // Calls getListenByParams, a different service method from getAudioListByParams above,
        // despite the matching description.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getListenByParams(parameters);
    }

    public Observable getShotVideoByParams(Map<String, String> parameters) {
        // Forwards the caller's map to getShotVideoByParams.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getShotVideoByParams(parameters);
    }

    /**
     * 获取在线直播列表
     *
     * @param parameters 参数列表
     * @return
     */
    public Observable getLiveVideoListByParams(Map<String, String> parameters) {
        // Online and upcoming live lists are two service methods, each taking only the caller's
        // map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getLiveVideoListByParams(parameters);
    }

    /**
     * 获取预告直播列表
     *
     * @param parameters 参数列表
     * @return
     */
    public Observable getLiveVideoNoticeListByParams(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getLiveVideoNoticeListByParams(parameters);
    }


    /**
     * 获取公告直播列表
     *
     * @param id         id
     * @param parameters 参数列表
     * @return
     */
    public Observable getOrderLiveByParams(String id, Map<String, String> parameters) {
        // The id is passed first and the map second, matching the service method.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getOrderLiveByParams(id, parameters);
    }

    /**
     * 获取我的直播列表
     *
     * @param parameters 参数列表
     * @return
     */
    public Observable getBusinessListByParams(Map<String, String> parameters) {
        // Forwards to getBusinessListByParams; the map alone decides which entries come back.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getBusinessListByParams(parameters);
    }

    /**
     * 组团专家资讯详情评论
     *
     * @param id
     * @param parameters
     * @return
     */
    public Observable getNewsDetailById(String id, Map<String, String> parameters) {
        // Forwards id and map in the same order to getNewsDetailById.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getNewsDetailById(id, parameters);
    }

    /**
     * 获取咨询详情页关联稿件列表
     *
     * @param id         id
     * @param parameters 请求参数
     * @return
     */
    public Observable getRelevantDetailById(String id, Map<String, String> parameters) {
        // Same id-then-map order, sent to getRelevantDetailById.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getRelevantDetailById(id, parameters);
    }

    /**
     * 获取推荐数据
     *
     * @param id
     * @return
     */
    public Observable getNewsRecommendById(String id) {
        // Takes only the id: no map is accepted, so extra query values cannot be added through
        // this wrapper.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getNewsRecommendById(id);
    }

    /**
     * 获取新闻点赞数
     *
     * @param id
     * @return
     */
    public Observable getNewsZanById(String id) {
        // Also id-only. A null id is passed through as null.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getNewsZanById(id);
    }


    /**
     * 获取新闻评论信息
     *
     * @param id         id
     * @param parameters 请求参数
     * @return
     */
    public Observable getNewsDiscussById(String id, Map<String, String> parameters) {
        // Forwards id and map to getNewsDiscussById.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getNewsDiscussById(id, parameters);
    }

    /**
     * 获取组团专家信息
     *
     * @param parameters 参数列表
     * @return
     */
    public Observable getPersonInfoByParams(Map<String, String> parameters) {
        // Only a map; the id-taking detail variant follows.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getPersonInfoByParams(parameters);
    }

    /**
     * 获取组团专家信息详情页
     *
     * @param id         id
     * @param parameters 请求参数
     * @return
     */
    public Observable getWorkerInfoByParams(String id, Map<String, String> parameters) {
        // The id goes first and the map second, as in the other detail lookups.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getWorkerInfoByParams(id, parameters);
    }

    /**
     * 上传图片
     *
     * @param parameters 参数列表
     * @param files      文件
     * @return
     */
    public Observable uploadPicture(Map<String, String> parameters, List<MultipartBody.Part> files) {
        // Here the caller builds the MultipartBody.Part list itself, unlike updateImage, which
        // builds parts from a map. The String map cannot hold File values, so all files must
        // already be in the list.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).uploadPicture(parameters, files);
    }

    /**
     * 提交投诉批件
     *
     * @param parameters
     * @param files
     * @return
     */
    public Observable uploadFeedbackPicture(Map<String, String> parameters, List<MultipartBody.Part> files) {
        // Same shape as uploadPicture: the text fields come as a String map and the files as
        // prebuilt parts, both forwarded unchanged.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).uploadFeedbackPicture(parameters, files);
    }

    public Observable getSignData(Map<String, String> parameters) {
        // Forwards to getSignData with the caller's map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSignData(parameters);
    }

    /**
     * 投诉分类
     *
     * @return
     */
    public Observable getFeedbackTypeData() {
        // Takes no arguments.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getFeedbackTypeData();
    }

    /**
     * 提交投诉
     *
     * @param parameters
     * @return
     */
    public Observable postFeedbackData(NetworkServiceI.RequestParams parameters) {
        // Takes a NetworkServiceI.RequestParams object instead of a map. How its fields are
        // encoded is decided by the service method's declaration.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postFeedbackData(parameters);
    }

    public Observable getFriendDetail(String authorization, String uuid, String loginUserId) {
        // The authorization value is passed as an ordinary first argument, so the caller must
        // supply the full header text on every call. uuid and loginUserId follow in the same
        // order.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getFriendDetail(authorization, uuid, loginUserId);
    }

    public Observable deleteFriendDetail(String authorization, String uuid) {
        // Needs only authorization and uuid, in that order.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).deleteFriendDetail(authorization, uuid);
    }

    public Observable getFriendDiscussList(String authorization, String dynamicId, String loginUserId, int page, int pageSize) {
        // page and pageSize are ints forwarded unchanged, with no check for zero or negative
        // values.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getFriendDiscussList(authorization, dynamicId, loginUserId, page, pageSize);
    }

    /**
     * @param commentId  评论id
     */
    public Observable getFriendDiscussList(String authorization, String dynamicId, String commentId, String loginUserId, int page, int pageSize) {
        // The six-argument overload calls getFriendReplyList rather than getFriendDiscussList,
        // with commentId placed after dynamicId. For example, getFriendDiscussList(auth, "d1",
        // "c9", "u1", 1, 20) sends "c9" as the comment id, while the five-argument form without
        // commentId reaches getFriendDiscussList.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getFriendReplyList(authorization, dynamicId, commentId, loginUserId, page, pageSize);
    }

    public Observable followSubject(String authorization, String subjectId) {
        // Follow and unfollow (next method) take the same (authorization, subjectId) pair and
        // differ only in the service method.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).followSubject(authorization, subjectId);
    }

    public Observable removeFollowSubject(String authorization, String subjectId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).removeFollowSubject(authorization, subjectId);
    }

    public Observable getFollowSubjectByUserId(String authorization, String loginUserId, int page, int pageSize) {
        // Forwards to getFollowSubjectByUserId with page and pageSize unchanged.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getFollowSubjectByUserId(authorization, loginUserId, page, pageSize);
    }

    /**
     * 获取热点评论数据
     *
     * @param id         id
     * @param parameters 请求参数
     * @return
     */
    public Observable getHotDiscussById(String id, HashMap<String, String> parameters) {
        // The parameter is a HashMap rather than a Map, so a caller holding some other Map type
        // must copy it into a HashMap first.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getHotDiscussById(id, parameters);
    }

    /**
     * 获取收藏列表
     *
     * @param id         id
     * @param parameters 请求参数
     * @return
     */
    public Observable getCollectById(String id, Map<String, String> parameters) {
        // The id goes before the map, as the service expects.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCollectById(id, parameters);
    }

    /**
     * 发表新闻评论
     *
     * @param id         文章id
     * @param parameters 请求参数
     * @return
     */
    public Observable postDiscussById(String id, Map<String, String> parameters) {
        // This overload takes a plain Map and calls postDiscussById. The three-argument HashMap
        // overload below calls postNewsDiscuss instead.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postDiscussById(id, parameters);
    }

    /**
     * Overload of postDiscussById that also takes the Authorization header and routes to
     * postNewsDiscuss instead.
     */
    public Observable postDiscussById(String dynamicId, String authorization, HashMap<String, String> params) {
        // The service method takes authorization first and dynamicId second, the reverse of this
        // wrapper's order. Keep the swap when changing either signature.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postNewsDiscuss(authorization, dynamicId, params);
    }

    /**
     * 获取默认参数
     *
     * @return
     */
    public Observable getDefaultParameters() {
        // Takes no arguments.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getDefaultParameters();
    }

    /**
     * 评论反馈
     *
     * @param dynamicId  id
     * @param parameters 请求参数
     * @return
     */
    public Observable postReplyById(String dynamicId, String commentId, String authorization, HashMap<String, String> parameters) {
        // The wrapper takes (dynamicId, commentId, authorization) but the service expects
        // (authorization, dynamicId, commentId). The reordering here is what keeps the values in
        // their right slots.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postReplyById(authorization, dynamicId, commentId, parameters);
    }

    /**
     * 新闻评论点赞
     *
     * @param commentId     id
     * @param authorization "Bearer " + token
     * @param parameters    请求参数
     * @return
     */
    public Observable postNewsZan(String commentId, String authorization, HashMap<String, String> parameters) {
        // authorization and commentId are swapped relative to this method's parameters, because the
        // service method takes authorization first.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postNewsZan(authorization, commentId, parameters);
    }

    /**
     * 反馈点赞
     *
     * @param replyId       id
     * @param authorization "Bearer " + token
     * @param parameters    请求参数
     * @return
     */
    public Observable postReplyZan(String replyId, String authorization, HashMap<String, String> parameters) {
        // As in postNewsZan, authorization is passed before replyId to match the service signature.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postReplyZan(authorization, replyId, parameters);
    }

    /**
     * 添加收藏类型
     *
     * @param id         用户id
     * @param parameters 请求参数
     * @return
     */
    public Observable postCollectById(String id, Map<String, String> parameters) {
        // Forwards id and map to postCollectById; whether the call adds or removes is left to the
        // map's contents and the service.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postCollectById(id, parameters);
    }

    /**
     * 新闻点赞按钮（点赞、取消点赞）
     *
     * @param id         用户id
     * @param parameters 请求参数
     * @return
     */
    public Observable postZanById(String id, Map<String, String> parameters) {
        // Per its description the same call both likes and unlikes. Nothing here chooses between
        // the two; that comes from the map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).postZanById(id, parameters);
    }

    /**
     * 删除新闻评论
     *
     * @param id
     * @param parameters 请求参数
     * @return
     */
    public Observable deleteNewsDiscuss(String id, Map<String, String> parameters) {
        // Forwards id and map to deleteNewsDiscuss.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).deleteNewsDiscuss(id, parameters);
    }

    public Observable getChatListById(String id, Map<String, String> parameters) {
        // getChatListById and getRoomListById below share the (id, map) shape and differ only in
        // the service method.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getChatListById(id, parameters);
    }

    public Observable getRoomListById(String id, Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getRoomListById(id, parameters);
    }

    /**
     * 专题页
     *
     * @param id
     * @param parameters
     * @return
     */
    public Observable getSpecialById(String id, Map<String, String> parameters) {
        // Forwards id and map unchanged.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSpecialById(id, parameters);
    }

    /**
     * 新闻搜索
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable getQueryNews(Map<String, String> parameters) {
        // Search and hot-search (next method) each take only the caller's map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getQueryNews(parameters);
    }

    /**
     * 获取热点搜索
     *
     * @param parameters 请求参数
     * @return
     */
    public Observable getHotNews(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getHotNews(parameters);
    }

    public Observable login(Map<String, String> parameters) {
        // The account methods from here down (login, code login, binding, password change,
        // registration) each forward one String map. Any credentials travel inside that map as the
        // caller built it.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).login(parameters);
    }

    public Observable loginByPhoneCode(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).loginByPhoneCode(parameters);
    }

    public Observable bandByPhoneCode(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).bandByPhoneCode(parameters);
    }

    public Observable modifyPassword(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).modifyPassword(parameters);
    }

    public Observable registerUser(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).registerUser(parameters);
    }

    public Observable loginBind(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).loginBind(parameters);
    }

    public Observable accountBind(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).accountBind(parameters);
    }


    public Observable saveUserInfo(Map<String, String> parameters) {
        // saveUserInfo sends a String map, so a head image cannot go through it; uploadUserHead
        // below handles files.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).saveUserInfo(parameters);
    }


    public Observable getUserInfo(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getUserInfo(parameters);
    }

    public Observable uploadUserHead(Map<String, Object> parameters) {
        // Uses the same map split as updateImage. For {"userId": "7", "file": headFile} the
        // service gets a text part "userId" and a file part "file" whose filename is
        // headFile.getName().
        return RetrofitClient.getInstance().create(NetworkServiceI.class).uploadUserHead(generateRequestBody(parameters), generateRequestFile(parameters));
    }

    public Observable getService() {
        // getService and getServices (next method) take no arguments and call separate service
        // methods.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getService();
    }

    public Observable getServices() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getServices();
    }

    public Observable getInviteCode(Map<String, String> parameters) {
        // Getting and binding an invite code each forward one String map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getInviteCode(parameters);
    }

    public Observable bingInviteCode(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).bingInviteCode(parameters);
    }

    public Observable getCollect(Map<String, String> parameters) {
        // Forwards to getCollect; the next method sends removals to delNewsModelCollection.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCollect(parameters);
    }

    public Observable delNewsModelCollection(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).delNewsModelCollection(parameters);
    }

    public Observable getFollower(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getFollower(parameters);
    }

    public Observable getFans(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getFans(parameters);
    }

    public Observable follower(Map<String, String> parameters, String type) {
        // The wrapper takes (parameters, type) but the service takes (type, parameters), so the
        // arguments are swapped here. follower(map, "1") calls the service as follower("1", map).
        return RetrofitClient.getInstance().create(NetworkServiceI.class).follower(type, parameters);
    }

    public Observable getSubscribe(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSubscribe(parameters);
    }

    public Observable getFollowUser(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getFollowUser(parameters);
    }

    public Observable getFollowFans(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getFollowFans(parameters);
    }

    public Observable getReporterUser(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getReporterUser(parameters);
    }

    public Observable getReporterList(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getReporterList(parameters);
    }

    public Observable getSubscribeAll(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSubscribeAll(parameters);
    }

    public Observable removeSubscribe(Map<String, String> parameters, String id) {
        // Another swap: the wrapper takes (parameters, id) and the service receives (id,
        // parameters).
        return RetrofitClient.getInstance().create(NetworkServiceI.class).removeSubscribe(id, parameters);
    }

    public Observable getMessageCount(Map<String, String> parameters) {
        // The message methods from here each take one String map, except getPrivateMessageList,
        // which also takes an id.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getMessageCount(parameters);
    }

    public Observable getPrivateMessage(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getPrivateMessage(parameters);
    }

    public Observable getSysMessage(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSysMessage(parameters);
    }

    public Observable getHistoryList(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getHistoryList(parameters);
    }

    public Observable unReadMessage(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).unReadMessage(parameters);
    }

    public Observable getPrivateMessageList(String id, Map<String, String> parameters) {
        // The id is passed before the map to getPrivateMessageList.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getPrivateMessageList(id, parameters);
    }

    public Observable sendPrivateInfo(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).sendPrivateInfo(parameters);
    }

    public Observable checkVersionInfo() {
        // checkVersionInfo and styleHead (next method) take no arguments.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).checkVersionInfo();
    }

    public Observable styleHead() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).styleHead();
    }

    public Observable getSubscriptionColumn(Map<String, String> parameters) {
        // Column list and news-by-column each forward one String map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSubscriptionColumn(parameters);
    }

    public Observable getSubscriptionNewsByColumn(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSubscriptionNewsByColumn(parameters);
    }

    /**
     * 获取订阅城市
     *
     * @return
     */
    public Observable getSubscriptionCity() {
        // Takes no arguments; the children of a city are fetched separately through the next
        // method's map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSubscriptionCity();
    }

    /**
     * 获取订阅城市的下级列表
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable getSubscriptionCityChildren(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSubscriptionCityChildren(parameters);
    }

    /**
     * 获取话题点击获取的数据列表
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable getHostSearchArticle(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getHostSearchArticle(parameters);
    }

    public Observable getAdPage(Map<String, String> parameters) {
        // Forwards to getAdPage with the caller's map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getAdPage(parameters);
    }

    public Observable addEvent(String id, Map<String, String> parameters) {
        // addEvent sends the id first and the map second.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).addEvent(id, parameters);
    }

    /**
     * 获取搜索城市详情
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable getCityDetailByRegionCode(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCityDetailByRegionCode(parameters);
    }

    /**
     * 获取根据定位的城市信息列表
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable getCityByLocation(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getCityByLocation(parameters);
    }

    /**
     * 保存推送id
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable savePushId(Map<String, String> parameters) {
        // Forwards the caller's map to savePushId; the push id itself must already be in that map.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).savePushId(parameters);
    }

    /**
     * 获取手机验证码
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable sendVerificationCode(Map<String, String> parameters) {
        // Sending a code and verifying it (next method) are separate service calls with separate
        // maps; nothing here links the two.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).sendVerificationCode(parameters);
    }

    /**
     * 校验验证码
     *
     * @param parameters 请求参数
     * @return Observable
     */
    public Observable verificationCode(Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).verificationCode(parameters);
    }

    /**
     * 获取全站话题
     *
     * @param authorization
     * @param loginUserId
     * @param page
     * @param pageSize
     * @return Observable
     */
    public Observable getDynamicList(String authorization, String loginUserId, int page, int pageSize) {
        // Forwards authorization, loginUserId, page and pageSize in the service's order.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getDynamicList(authorization, loginUserId, page, pageSize);
    }

    /**
     * 获取Epai话题
     *
     * @param authorization
     * @param loginUserId
     * @param page
     * @param pageSize
     * @return Observable
     */
    public Observable getDynamicListEpai(String authorization, String loginUserId, int page, int pageSize) {
        // Same four arguments in the same order as getDynamicList, sent to getDynamicListEpai.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getDynamicListEpai(authorization, loginUserId, page, pageSize);
    }

    /**
     * 获取全站话题-关注
     *
     * @param authorization
     * @param loginUserId
     * @param page
     * @param pageSize
     * @return Observable
     */
    public Observable getFollowDynamicList(String authorization, String loginUserId, int page, int pageSize) {
        // Same signature again, forwarded to getFollowDynamicList.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getFollowDynamicList(authorization, loginUserId, page, pageSize);
    }

    /**
     * 获取推荐话题列表
     *
     * @param page     分页
     * @param pageSize 每页数量
     * @return
     */
    public Observable getRecommendSubject(int page, int pageSize) {
        // Takes no authorization, only the two paging ints.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getRecommendSubject(page, pageSize);
    }

    /**
     * 获取话题动态列表
     *
     * @param status
     * @param searchKey
     * @param page
     * @param pageSize
     * @return Observable
     */
    public Observable getSubjectList(String status, String searchKey, int page, int pageSize) {
        // status and searchKey go first, then the paging ints, in the service's order.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSubjectList(status, searchKey, page, pageSize);
    }

    /**
     * 搜索 动态列表 图片 & 精华 & 等等
     */
    public Observable searchDynamicList(String authorization, String searchKey, String loginUserId, int page, int pageSize) {
        // searchKey is the search word; loginUserId is the current user's id, which the service
        // takes after it.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).searchDynamicList(authorization, searchKey, loginUserId, page, pageSize);
    }

    /**
     * 获取话题动态列表
     *
     * @param subjectId   话题id
     * @param loginUserId the current user's id
     * @return
     */
    public Observable getDynamicsListBySubject(String authorization, String subjectId, String loginUserId, int page, int pageSize) {
        // subjectId sits between authorization and loginUserId, in the same order the service
        // takes them.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getDynamicsListBySubject(authorization, subjectId, loginUserId, page, pageSize);
    }

    /**
     * The arguments (authorization, userId, loginUserId) are forwarded unchanged, in the order
     * of the service method.
     */
    public Observable getDynamicsListByUserID(String authorization, String userId, String loginUserId, int page, int pageSize) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getDynamicsListByUserID(authorization, userId, loginUserId, page, pageSize);
    }

    /**
     * 获取话题详情
     *
     * @param uuid 话题id
     * @return
     */
    public Observable getSubjectDetail(String authorization, String uuid) {
        // Forwards authorization then uuid to getSubjectDetail.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getSubjectDetail(authorization, uuid);
    }

    /**
     * 发布动态-正常动态
     */
    public Observable saveDynamics(String activeType, String authorization, Map<String, Object> parameters) {
        // activeType and authorization are passed as separate arguments. The map is still split into
        // text fields and file parts, so any images for the dynamic must be File values.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).saveDynamics(activeType, authorization, generateRequestBody(parameters), generateRequestFile(parameters));
    }


    /**
     * 点赞
     */
    public Observable saveLike(String dynamicId, String authorization, Map<String, String> paramer) {
        // dynamicId, authorization and the map are forwarded in the same order.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).saveLike(dynamicId, authorization, paramer);
    }

    /**
     * Turns each entry of the map into a text RequestBody keyed by the same name. A null value
     * becomes an empty-string part so the key is still sent, and a String value becomes a part
     * with that text. Any other type gets no entry here. File values are handled by
     * generateRequestFile, and values of other types, such as an Integer, end up in neither
     * helper's output. An empty map gives an empty result, and a null map throws at keySet().
     */
    private static Map<String, RequestBody> generateRequestBody(Map<String, Object> parameters) {
        Map<String, RequestBody> maps = new HashMap<>();
        Object obj;
        for (String key : parameters.keySet()) {
            obj = parameters.get(key);
            // This explicit null branch is what makes null values produce a part; without it they
            // would fall through both checks, since instanceof is false for null.
            if (null == obj) {
                maps.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), ""));
            } else {
                if (obj instanceof String) {
                    // Every text part is created with media type multipart/form-data. For
                    // {"title": "abc", "count": null} the result holds "title" with body "abc" and
                    // "count" with an empty body.
                    maps.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), (String) parameters.get(key)));
                }
            }
        }
        // A new HashMap is returned, so parts keep no relation to the caller's key order.
        return maps;
    }


    /**
     * Builds one form-data Part per File value. The part's field name is the map key and its
     * filename is file.getName(). Non-File values are skipped. For {"img1": File("/x/a.png"),
     * "img2": File("/x/b.png"), "title": "t"} the list holds two parts, named img1 and img2, with
     * filenames a.png and b.png. Because map keys are unique, each file needs its own key. The
     * list order follows the iteration order of the caller's map.
     */
    private static List<MultipartBody.Part> generateRequestFile(Map<String, Object> parameters) {
        List<MultipartBody.Part> lists = new ArrayList<>();
        Object obj;
        for (String key : parameters.keySet()) {
            obj = parameters.get(key);
            if (obj instanceof File) {
                File file = (File) obj;
                // The File-backed body opens the file only when the request body is written, so a
                // file that is missing or deleted after this point fails during the request, not
                // here.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData(key, file.getName(), requestBody);
                lists.add(body);
            }
        }
        return lists;
    }

    public Observable followMember(String id, Map<String, String> parameters) {
        // followMember, followSubscribe, shareScoreAdd and memberReport all forward (id, map) in
        // the same order as their service methods.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).followMember(id,parameters);
    }

    public Observable followSubscribe(String id, Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).followSubscribe(id,parameters);
    }

    public Observable shareScoreAdd(String id, Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).shareScoreAdd(id,parameters);
    }

    public Observable memberReport(String id, Map<String, String> parameters) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).memberReport(id,parameters);
    }

    public Observable reportList() {
        // Takes no arguments.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).reportList();
    }

    public Observable loginByloginToken(Map<String, String> parameters) {
        // Forwards the caller's map to loginByloginToken.
        return RetrofitClient.getInstance().create(NetworkServiceI.class).loginByloginToken(parameters);
    }
}
