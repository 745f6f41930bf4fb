/*
 * Fetches and posts E拍 social-feed content (dynamics, subjects, comments, replies, likes and
 * follows) through one NetWorkModel, and reports results to the UI through SingleLiveEvent fields
 * plus the inherited stateLiveData. Almost every public method follows the same path. It reads the
 * cached user from ResourcePreloadUtil to build an optional "Bearer" header and a viewer id, then
 * calls NetWorkModel and applies the two RxUtils transformers. It hands the subscription to this
 * view model through doOnSubscribe, and its Observer turns a business code (200 for BaseResponse,
 * 0 for JavaObjData) into an event value or a toast. Several methods post to the same event, so an
 * observer of mDynamicEvent, mSubjectEvent or mFriendDiscussEvent receives values from more than
 * one request. Apart from these events, the methods share no state between calls; saveDynamics
 * also shows and dismisses a loading dialog around its upload.
 */
package com.fenvinia.news.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lorronex.code.utils.LoadingDialogUtils;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.event.SingleLiveEvent;
import com.fenvinia.common.http.BaseResponse;
import com.fenvinia.common.http.ResponseException;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.common.util.RxUtils;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.model.DefaultParametersModel;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.FriendPageModel;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.network.entity.ActivityEntity;
import com.fenvinia.news.network.entity.DynamicsData;
import com.fenvinia.news.network.entity.FriendDiscussData;
import com.fenvinia.news.network.entity.FriendDiscussItemData;
import com.fenvinia.news.network.entity.JavaObjData;
import com.fenvinia.news.network.entity.RecommendSubjectData;
import com.fenvinia.news.utils.DynamicsModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * E拍 viewModel
 *
 */
public class EPaiViewModel extends BaseViewModel {
    /**
     * TAG labels the LogUtils.e lines written for non-success business codes. The SingleLiveEvent
     * fields below are set only from this class's callbacks. mDynamicEvent is fed by
     * searchDynamicList, getDynamicList, getFollowDynamicList, getDynamicsListBySubject and
     * getDynamicsListByUserId. mSubjectEvent is fed by getRecommendSubject, getSubjectList and
     * getFollowSubjectByUserId. mFriendDiscussEvent takes both comment and reply pages.
     * mFollowEvent gets true from followSubject and false from removeFollowSubject. Each of the
     * remaining events has exactly one producer.
     */
    private final String TAG = Utils.getClassName(this);
    //获取新闻栏目返回结果
    public SingleLiveEvent<List<NewsColumnModel>> mEvent = new SingleLiveEvent<>();
    //推荐分类的列表
    public SingleLiveEvent<FriendPageModel<List<FriendModel.SubjectModel>>> mSubjectEvent = new SingleLiveEvent<>();
    //发布动态的结果
    public SingleLiveEvent<DynamicsData.DynamicsItem> mDynamicsItemEvent = new SingleLiveEvent<>();
    //动态列表
    public SingleLiveEvent<FriendPageModel<List<FriendModel>>> mDynamicEvent = new SingleLiveEvent<>();
    //单个动态
    public SingleLiveEvent<FriendModel> mFriendEvent = new SingleLiveEvent<>();
    //被删除动态的位置
    public SingleLiveEvent<Integer> mDeleteEvent = new SingleLiveEvent<>();
    //热门活动列表
    public SingleLiveEvent<FriendModel> mHotActivityEvent = new SingleLiveEvent<>();
    //评论列表
    public SingleLiveEvent<FriendDiscussData> mFriendDiscussEvent = new SingleLiveEvent<>();
    //更新帖子中分类内容
    public SingleLiveEvent<FriendModel.SubjectModel> mSubjectModelEvent = new SingleLiveEvent<>();
    //更新默认分类内容
    public SingleLiveEvent<List<FriendModel.SubjectParamModel>> mDefaultSubjectModelEvent = new SingleLiveEvent<>();
    //关注或取消关注
    public SingleLiveEvent<Boolean> mFollowEvent = new SingleLiveEvent<>();
    //e拍页面-动态
    public SingleLiveEvent<FriendPageModel<List<FriendModel>>> mDynamicEpaiEvent = new SingleLiveEvent<>();

    /**
     * The only path to the server: created once in the constructor and used by every request
     * method, each of which returns an Observable that the method subscribes to with its own
     * Observer.
     */
    private final NetWorkModel mNetWorkModel;

    //发布动态类型
    public enum DynamicType {
        /**
         * The lowercase names are what saveDynamics passes to NetWorkModel.saveDynamics as the
         * type string, and what getDynaimcType compares input against, ignoring case.
         */
        IMAGE("image"), TEXT("text"), AUDIO("audio"), VIDEO("video");

        DynamicType(String name) {
            this.name = name;
        }

        private final String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The network model is built here rather than passed in, so each EPaiViewModel instance holds
     * its own NetWorkModel for its whole lifetime.
     */
    public EPaiViewModel(Application application) {
        super(application);
        LogUtils.i(TAG, "ViewModel init------>");
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * 获取新闻栏目--E拍新闻只显示活动栏目
     */
    public void getNewsColumnList() {
        // Builds the column list locally, with no network call. The list holds exactly one column,
        // titled 活动 with the fixed id e_pai_column_activity, and it is delivered at once through
        // mEvent, so observers get it on the same call.
        List<NewsColumnModel> list = new ArrayList<>();
        NewsColumnModel allModel = new NewsColumnModel();
        NewsColumnModel activityModel = new NewsColumnModel();
        activityModel.setId("e_pai_column_activity");
        activityModel.setTitle("活动");
        list.add(activityModel);
        mEvent.setValue(list);
    }

    /**
     * 根据关键字搜索动态
     *
     * @param keyword
     * @param page
     * @param pageSize
     */
    public void searchDynamicList(String keyword, int page, int pageSize) {
        // Anonymous fallback: the header stays null and the viewer id stays the literal
        // "undefined". Both are replaced only when a cached user exists and has a non-empty token,
        // so a cached user with an empty token is still treated as anonymous and its id is not
        // sent.
        String mAuthorization = null;
        String id = "undefined";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            id = ResourcePreloadUtil.getPreload().getUserInfoModel().getId();
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // Keyword, viewer id and the caller's page and pageSize go straight to
        // NetWorkModel.searchDynamicList. Both RxUtils transformers are composed before
        // doOnSubscribe(this), which passes the Disposable to this view model as the consumer.
        mNetWorkModel.searchDynamicList(mAuthorization, keyword, id, page, pageSize)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DynamicsData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Starting the request resets the page state to idle rather than loading,
                        // so stateLiveData shows no loading phase for a search.
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<DynamicsData> response) {

                        // A response that arrives normally can still carry a failing business
                        // code, and only 200 counts as success. The raw DynamicsData is converted
                        // by DynamicsModelFactory into a FriendPageModel of FriendModel items
                        // before it reaches mDynamicEvent.
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            mDynamicEvent.setValue(DynamicsModelFactory.getDynamicsModelFactory().getDynamics(response.getData()));
                        } else {
                            stateLiveData.postError();
                            // The server message is toasted only when non-empty, so a failing code
                            // with a blank message gives the error state and a log line but no
                            // toast.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        // Errors split three ways. A ResponseException whose code is
                        // NETWORK_ERROR, HTTP_ERROR or SSL_ERROR is toasted and mapped to
                        // no-network. Any other ResponseException is toasted and mapped to error.
                        // Any other Throwable gets the error state with no toast.
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext, so on success the last state this request
                        // posts is idle, which replaces the success posted in onNext.
                        stateLiveData.postIdle();
                    }
                });
    }
    /**
     * 获取最新的动态信息
     */
    public void getDynamicList(int page) {
        // Same anonymous fallback as the search: null header and id "undefined" unless the cached
        // user has a non-empty token.
        String mAuthorization = null;
        String id = "undefined";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            id = ResourcePreloadUtil.getPreload().getUserInfoModel().getId();
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // The page size is fixed at 10 here, while the search takes it from the caller; page is
        // passed through unchanged, so callers must track the page number themselves.
        mNetWorkModel.getDynamicList(mAuthorization, id, page, 10)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DynamicsData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // As in the search, the state is set to idle when the request starts, not
                        // to loading.
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<DynamicsData> response) {

                        // The page goes to mDynamicEvent, which the search, follow, subject and
                        // user feeds also use, so the value an observer sees last comes from
                        // whichever of those responses arrived last.
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            mDynamicEvent.setValue(DynamicsModelFactory.getDynamicsModelFactory().getDynamics(response.getData()));
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // The same three-way mapping as the search applies: transport-type
                            // ResponseException codes give no-network, other ResponseException
                            // codes give error, and both are toasted.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 获取E拍新闻的动态信息
     */
    public void getDynamicEpaiList(int page) {
        // Same anonymous fallback as the other feed methods; the viewer id is "undefined" when
        // there is no usable token.
        String mAuthorization = null;
        String id = "undefined";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            id = ResourcePreloadUtil.getPreload().getUserInfoModel().getId();
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // Calls the separate getDynamicListEpai endpoint with the same fixed page size of 10 as
        // getDynamicList.
        mNetWorkModel.getDynamicListEpai(mAuthorization, id, page, 10)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DynamicsData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<DynamicsData> response) {

                        // Results go to mDynamicEpaiEvent, not mDynamicEvent, so this feed's pages
                        // never mix with the general, search, follow, subject or user feeds.
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            mDynamicEpaiEvent.setValue(DynamicsModelFactory.getDynamicsModelFactory().getDynamics(response.getData()));
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Network, HTTP and SSL codes map to no-network, and the
                            // ResponseException message is toasted before the state is set.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // As in the other feed methods, completion posts idle after the success
                        // from onNext.
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 获取关注的动态信息
     */
    public void getFollowDynamicList(int page) {
        // An anonymous viewer still sends this request, with a null header and id "undefined"; the
        // server response decides what that yields.
        String mAuthorization = null;
        String id = "undefined";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            id = ResourcePreloadUtil.getPreload().getUserInfoModel().getId();
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // The page size is fixed at 10, and page is forwarded unchanged.
        mNetWorkModel.getFollowDynamicList(mAuthorization, id, page, 10)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DynamicsData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<DynamicsData> response) {

                        // The followed-feed page shares mDynamicEvent with the general feed and
                        // the other list methods.
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            mDynamicEvent.setValue(DynamicsModelFactory.getDynamicsModelFactory().getDynamics(response.getData()));
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        // This handler only updates stateLiveData, with no toast for a
                        // ResponseException. Network, HTTP and SSL codes map to no-network, and
                        // every other error maps to error.
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;

                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Ends the request in idle, as the other list methods do.
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 获取推荐的分页的分类
     */
    public void getRecommendSubject(int page, int size) {
        // No Authorization header or viewer id is built; only the paging values reach
        // NetWorkModel.getRecommendSubject, so the result does not depend on who is signed in.
        mNetWorkModel.getRecommendSubject(page, size)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<RecommendSubjectData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<RecommendSubjectData> response) {

                        // The factory's getRecommendSubject turns RecommendSubjectData into a
                        // FriendPageModel of SubjectModel. The same converter and the same
                        // mSubjectEvent are used by getSubjectList and getFollowSubjectByUserId.
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            FriendPageModel<List<FriendModel.SubjectModel>> pageListFriendModel = DynamicsModelFactory.getDynamicsModelFactory()
                                    .getRecommendSubject(response.getData());
                            mSubjectEvent.setValue(pageListFriendModel);
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Transport-type ResponseException codes give no-network; all other
                            // failures give error, with the message toasted for any
                            // ResponseException.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion leaves the state at idle.
                        stateLiveData.postIdle();
                    }
                });
    }


    /**
     * 获取不同关注的帖子，分类数据
     */
    public void getSubjectList(String sort, String mainUuid, int page, int size) {
        // sort and mainUuid are forwarded unchanged with the paging values, again with no
        // Authorization header.
        mNetWorkModel.getSubjectList(sort, mainUuid, page, size)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<RecommendSubjectData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<RecommendSubjectData> response) {

                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            // Same conversion and event as getRecommendSubject, so an observer of
                            // mSubjectEvent receives both kinds of subject page in the same form.
                            FriendPageModel<List<FriendModel.SubjectModel>> pageListFriendModel = DynamicsModelFactory.getDynamicsModelFactory()
                                    .getRecommendSubject(response.getData());
                            mSubjectEvent.setValue(pageListFriendModel);
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // The same no-network versus error split applies as in the other
                            // subject requests.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts idle.
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 根据分类的ID 获取当前分类的动态  分页的动态
     */
    public void getDynamicsListBySubject(String mainUuid, int page, int pageSize) {
        // Same anonymous fallback: null header and id "undefined" unless the cached user has a
        // non-empty token.
        String mAuthorization = null;
        String id = "undefined";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            id = ResourcePreloadUtil.getPreload().getUserInfoModel().getId();
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // mainUuid names the subject and id is the viewer; page and pageSize come from the caller,
        // unlike getDynamicList's fixed 10.
        mNetWorkModel.getDynamicsListBySubject(mAuthorization, mainUuid, id, page, pageSize)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DynamicsData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<DynamicsData> response) {

                        // Posts to mDynamicEvent, the same event as the general feed, after the
                        // factory conversion.
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            mDynamicEvent.setValue(DynamicsModelFactory.getDynamicsModelFactory().getDynamics(response.getData()));
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Network, HTTP and SSL codes lead to no-network; any other code, or a
                            // non-ResponseException, leads to error.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts idle.
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 根据用户的ID 获取当前用户的动态  分页的动态
     */
    public void getDynamicsListByUserId(String userId, int page, int pageSize) {
        // userId is the user whose posts are listed, and id below is the viewer. They are separate
        // arguments and can be the same user or two different users.
        String mAuthorization = null;
        String id = "undefined";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            id = ResourcePreloadUtil.getPreload().getUserInfoModel().getId();
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // Arguments go to NetWorkModel in this order: header, listed user, viewer id, page, page
        // size.
        mNetWorkModel.getDynamicsListByUserID(mAuthorization, userId, id, page, pageSize)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DynamicsData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<DynamicsData> response) {

                        // The page goes to mDynamicEvent like the other feeds, converted by
                        // DynamicsModelFactory.
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            mDynamicEvent.setValue(DynamicsModelFactory.getDynamicsModelFactory().getDynamics(response.getData()));
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // The no-network versus error mapping matches the other list requests.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }
    /**
     * 获取分類的詳情
     */
    public void getSubjectDetail(String subjectUuid) {
        // Here the anonymous header is an empty string rather than null, and no viewer id is sent;
        // the token alone decides whether a Bearer value is used.
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // Only the header and subjectUuid are sent to getSubjectDetail.
        mNetWorkModel.getSubjectDetail(mAuthorization, subjectUuid)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<FriendModel.SubjectModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<FriendModel.SubjectModel> response) {

                        // The SubjectModel from the response is posted as-is to
                        // mSubjectModelEvent, with no DynamicsModelFactory conversion.
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            mSubjectModelEvent.setValue(response.getData());
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Transport-type codes give no-network; other failures give error.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts idle.
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 获取热门活动
     */
    public void getHotActivity() {
        // The parameter map is sent empty; the capacity of 1 only sizes the HashMap and adds no
        // entries.
        HashMap<String, String> param = new HashMap<>(1);
        // No Authorization header is built for this request, so signed-in and anonymous users send
        // the same call.
        mNetWorkModel.getHotActivity(param)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ActivityEntity>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        //设置页面加载状态
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ActivityEntity>> response) {

                        // On 200, the factory folds the list of ActivityEntity into a single
                        // FriendModel for mHotActivityEvent. No success state is posted here, so
                        // the loading set on subscribe is replaced only by onComplete's idle.
                        if (response.getCode() == 200) {
                            FriendModel subjectModel = DynamicsModelFactory.getDynamicsModelFactory().getHotActivity(response.getData());
                            mHotActivityEvent.setValue(subjectModel);
                        } else {
                            // A failing code posts error with no toast, and only the code is
                            // logged, not the message.
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        // Any error resets the state to idle rather than error or no-network, so a
                        // failed hot-activity fetch leaves the page state neutral.
                        // ResponseException messages are still toasted.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 进行点赞
     *
     * @param dynamicsId
     */
    public void saveLike(String dynamicsId) {
        //某个动态进行点赞
        Map<String, String> params = new HashMap<>(2);
        // itemId repeats the dynamicsId that is also passed as its own argument; platform is the
        // fixed string "1".
        params.put("itemId", dynamicsId);
        params.put("platform", "1");
        // Precondition: a cached user with a non-null token is needed. getUserInfoModel() is read
        // without the null check the other methods use, and String.concat throws on a null
        // argument.
        String mAuthorization = "Bearer ".concat(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        // The id, header and body map go to NetWorkModel.saveLike; the response is read as a plain
        // BaseResponse with no data type.
        mNetWorkModel.saveLike(dynamicsId, mAuthorization, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse response) {

                        // Success only updates stateLiveData and sets no event, so the caller
                        // learns the outcome through the page state or a toast.
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Network, HTTP and SSL codes map to no-network; the message is
                            // toasted for every ResponseException.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts idle, replacing the success from onNext.
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 发布动态
     * @param type
     * @param friendModel
     */
    public void saveDynamics(Context context, DynamicType type, FriendModel friendModel) {
        // A null model returns before the loading dialog is shown, so this path needs no dismiss.
        if (friendModel == null) {
            return;
        }
        // The dialog shown here is dismissed in onNext, onError and onComplete, so every path that
        // ends the request closes it; on success, dismiss runs twice, once in onNext and once in
        // onComplete.
        LoadingDialogUtils.getInstance().showLoading(context);
        //文字部分
        Map<String, Object> params = new HashMap<>();
        // Every type, TEXT included, sends the text part as the JSON of friendModel.getTexts();
        // the switch below adds media only for IMAGE, AUDIO and VIDEO.
        params.put("dynamicWithBLOBsString", new Gson().toJson(friendModel.getTexts()));
        //分类开始
        switch (type) {
            case IMAGE:
                //图片部分
                if (friendModel.getImages() != null && !friendModel.getImages().isEmpty()) {
                    // Each image's file name is written back into its model before the list is
                    // serialized, so the JSON carries the uploaded files' names. Files are keyed
                    // by index. For /sdcard/a.jpg and /sdcard/b.png, key "0" holds a File for
                    // a.jpg and key "1" a File for b.png, with filenames a.jpg and b.png.
                    for (int i = 0, size = friendModel.getImages().size(); i < size; i++) {
                        File file = new File(friendModel.getImages().get(i).getUrl());
                        friendModel.getImages().get(i).setFilename(file.getName());
                        try {
                            params.put(String.valueOf(i), new File(friendModel.getImages().get(i).getUrl()));
                        } catch (Exception ignored) {
                        }

                    }

                    // Serialization must stay after the loop, because the filenames set above are
                    // part of the JSON; moving it earlier would send the images without them.
                    params.put("dynamicImagesString", new Gson().toJson(friendModel.getImages()));
                }

                break;
            case AUDIO:
                // Audio uses the same index keys "0", "1", … and the same filename write-back as
                // images. Only one switch branch runs, so image and audio keys never meet in one
                // request.
                if (friendModel.getAudios() != null && !friendModel.getAudios().isEmpty()) {
                    for (int i = 0, size = friendModel.getAudios().size(); i < size; i++) {
                        File file = new File(friendModel.getAudios().get(i).getUrl());
                        friendModel.getAudios().get(i).setFilename(file.getName());
                        try {
                            params.put(String.valueOf(i), new File(friendModel.getAudios().get(i).getUrl()));
                        } catch (Exception ignored) {
                        }

                    }

                    params.put("dynamicAudiosString", new Gson().toJson(friendModel.getAudios()));
                }

                break;
            case VIDEO:
                if (friendModel.getVideos() != null && !friendModel.getVideos().isEmpty()) {
                    // Videos are sent only as JSON; no File objects are added to params, unlike
                    // images and audio.
                    params.put("dynamicVideosString", new Gson().toJson(friendModel.getVideos()));
                }

                break;
            default:
                break;
        }
        // As in saveLike, a cached user with a non-null token is required here; there is no
        // anonymous fallback for posting.
        String mAuthorization = "Bearer ".concat(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        // type.getName() supplies the lowercase type string; for example IMAGE sends "image" and
        // TEXT sends "text".
        mNetWorkModel.saveDynamics(type.getName(), mAuthorization, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DynamicsData.DynamicsItem>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<DynamicsData.DynamicsItem> response) {
                        // Dismissing first closes the dialog before any toast or event for this
                        // response.
                        LoadingDialogUtils.getInstance().dismiss();
                        if (response.getCode() == 200) {
                            stateLiveData.postSuccess();
                            // The created item is posted raw to mDynamicsItemEvent, without
                            // DynamicsModelFactory conversion.
                            mDynamicsItemEvent.setValue(response.getData());
                        } else {
                            stateLiveData.postError();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog too, before the state and toast handling.
                        LoadingDialogUtils.getInstance().dismiss();
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Network, HTTP and SSL codes map to no-network; any other
                            // ResponseException code maps to error.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // The second dismiss on the success path, after the one in onNext,
                        // followed by idle.
                        LoadingDialogUtils.getInstance().dismiss();
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Maps a type string to DynamicType by comparing it, ignoring case, with each constant's name
     * in the order IMAGE, TEXT, AUDIO, VIDEO. A null or unknown value falls back to TEXT, because
     * equalsIgnoreCase returns false for null. For example "Video" gives VIDEO and "gif" gives
     * TEXT, so the result is never null.
     */
    public static DynamicType getDynaimcType(String value) {
        if (DynamicType.IMAGE.getName().equalsIgnoreCase(value)) {
            return DynamicType.IMAGE;
        } else if (DynamicType.TEXT.getName().equalsIgnoreCase(value)) {
            return DynamicType.TEXT;
        } else if (DynamicType.AUDIO.getName().equalsIgnoreCase(value)) {
            return DynamicType.AUDIO;
        } else if (DynamicType.VIDEO.getName().equalsIgnoreCase(value)) {
            return DynamicType.VIDEO;
        }
        return DynamicType.TEXT;
    }

    /**
     * 获取动态的详情
     *
     * @param friendModel
     */
    public void getFriendDetail(FriendModel friendModel) {
        // An anonymous viewer sends an empty header and id "undefined". friendModel must be
        // non-null, because its uuid is read without a check.
        String id = "undefined";
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            id = ResourcePreloadUtil.getPreload().getUserInfoModel().getId();
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // Only the uuid of the given model is sent; the server's version of the dynamic comes back
        // through mFriendEvent, and the passed model is not updated.
        mNetWorkModel.getFriendDetail(mAuthorization, friendModel.getUuid(), id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DynamicsData.DynamicsItem>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<DynamicsData.DynamicsItem> response) {
                        // Loading is posted when the response arrives, before the code check, and
                        // onComplete later posts success. A non-200 code toasts and logs but sets
                        // no error state.
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // The single DynamicsItem goes through the factory's getDynamics for
                            // one item and becomes the FriendModel posted on mFriendEvent.
                            mFriendEvent.setValue(DynamicsModelFactory.getDynamicsModelFactory().getDynamics(response.getData()));
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Transport-type codes give no-network; other failures give error, and
                            // ResponseException messages are toasted.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts success here, while the list methods end at idle.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 删除帖子
     *
     * @param friendModel
     * @param position
     */
    public void deleteFriendDetail(final FriendModel friendModel, int position) {
        // Empty header when there is no usable token; no viewer id is sent, only the post's uuid.
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // This call yields JavaObjData rather than BaseResponse, and its success code is 0, not
        // 200.
        mNetWorkModel.deleteFriendDetail(mAuthorization, friendModel.getUuid())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaObjData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(JavaObjData data) {

                        stateLiveData.postLoading();
                        // position is never sent to the server. It is echoed back on mDeleteEvent
                        // so the caller can remove the item at that index of its own list.
                        if (data.getCode() == 0) {
                            //删除成功，通知删除此条
                            mDeleteEvent.setValue(position);
                        } else {
                            // Failures here read getMessage(), while the posting methods read
                            // getMsg() from the same JavaObjData type.
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                ToastUtils.showShort(data.getMessage());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Transport-type codes give no-network; every other failure gives
                            // error.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {

                        // Completion posts success after the loading set in onNext.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 获取评论列表
     *
     * @param friendModel
     */
    public void getFriendDiscussList(FriendModel friendModel, int page) {
        // A null model is ignored: no request is sent and no state changes.
        if (friendModel == null) {
            return;
        }
        String id = "undefined";
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            id = ResourcePreloadUtil.getPreload().getUserInfoModel().getId();
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // Comments are paged 15 at a time; the post's uuid and the viewer id are sent with the
        // page number.
        mNetWorkModel.getFriendDiscussList(mAuthorization, friendModel.getUuid(), id, page, 15)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<FriendDiscussData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<FriendDiscussData> response) {
                        // Loading is posted on the response before the code check; onComplete
                        // later moves the state to success.
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            //设置动态的讨论事件
                            mFriendDiscussEvent.setValue(response.getData());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Network, HTTP and SSL codes map to no-network, and ResponseException
                            // messages are toasted.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts success.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 获取评论的回复列表
     *
     * @param friendModel
     */
    public void getFriendReplyList(FriendModel friendModel, FriendDiscussItemData friendDiscussModel, int page) {
        // This method has no null guard: both friendModel and friendDiscussModel must be non-null,
        // since their uuids are read directly.
        String id = "undefined";
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            id = ResourcePreloadUtil.getPreload().getUserInfoModel().getId();
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // Uses the six-argument getFriendDiscussList, which adds the comment's uuid after the
        // post's, with the same page size of 15 as the comment list.
        mNetWorkModel.getFriendDiscussList(mAuthorization, friendModel.getUuid(), friendDiscussModel.getUuid(), id, page, 15)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<FriendDiscussData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<FriendDiscussData> response) {
                        // Replies also land in mFriendDiscussEvent, so an observer must know
                        // whether it last asked for comments or replies to read the data
                        // correctly.
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            //设置动态的讨论事件
                            mFriendDiscussEvent.setValue(response.getData());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // The no-network versus error mapping matches the comment list.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts success.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 根据用户的ID 获取用户关注的分页的分类
     *
     * @param page
     */
    public void getFollowSubjectByUserId(int page) {
        // No user argument is taken: the listed user is the cached one, and an anonymous viewer
        // sends id "undefined" with an empty header.
        String id = "undefined";
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            id = ResourcePreloadUtil.getPreload().getUserInfoModel().getId();
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // Followed subjects are paged 15 at a time.
        mNetWorkModel.getFollowSubjectByUserId(mAuthorization, id, page, 15)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<RecommendSubjectData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<RecommendSubjectData> response) {
                        // Loading is posted on arrival, before the code check, and onComplete
                        // posts success afterwards.
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // Converted like the recommended subjects and posted to the shared
                            // mSubjectEvent, so the recommended, sorted and followed subject pages
                            // all reach the same observer.
                            FriendPageModel<List<FriendModel.SubjectModel>> subjectDataList = DynamicsModelFactory.getDynamicsModelFactory().getRecommendSubject(response.getData());
                            mSubjectEvent.setValue(subjectDataList);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Transport-type codes give no-network; other failures give error.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 根据分类ID 关注某个分类
     *
     * @param subjectUuid
     */
    public void followSubject(String subjectUuid) {
        // Without a token the request is still sent, with an empty header and only subjectUuid.
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        mNetWorkModel.followSubject(mAuthorization, subjectUuid)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        stateLiveData.postLoading();
                        // On 200, mFollowEvent receives true; removeFollowSubject posts false on
                        // the same event, so the value tells observers which way the last change
                        // went.
                        if (response.getCode() == 200) {
                            //通知关注成功
                            mFollowEvent.setValue(true);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Network, HTTP and SSL codes map to no-network, and ResponseException
                            // messages are toasted.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts success.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 根据分类ID 取消关注某个分类
     *
     * @param subjectUuid
     */
    public void removeFollowSubject(String subjectUuid) {
        // Empty header when there is no usable token; only subjectUuid identifies the subject.
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        mNetWorkModel.removeFollowSubject(mAuthorization, subjectUuid)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        stateLiveData.postLoading();
                        // Only code 200 posts false; a failing code sets nothing on mFollowEvent,
                        // so observers receive no value for that attempt.
                        if (response.getCode() == 200) {
                            //通知取消关注成功
                            mFollowEvent.setValue(false);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // The no-network versus error mapping is the same as in followSubject.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts success.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 提交评论
     *
     * @param discussId
     * @param params
     */
    public void postNewsDiscuss(String discussId, HashMap<String, String> params) {
        // Empty header when there is no usable token.
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // params is built by the caller and forwarded unchanged with discussId to postDiscussById.
        mNetWorkModel.postDiscussById(discussId, mAuthorization, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaObjData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(JavaObjData data) {
                        stateLiveData.postLoading();
                        // JavaObjData success is 0. No event is set, so on success the only
                        // feedback is the toast and the state posted in onComplete.
                        if (data.getCode() == 0) {
                            ToastUtils.showShort("评论成功待审核");
                        } else {
                            // The server message is shown only when non-empty; the code is always
                            // logged.
                            if (!TextUtils.isEmpty(data.getMsg())) {
                                ToastUtils.showShort(data.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Transport-type codes give no-network; other failures give error.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts success.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 回复评论
     *
     * @param discussId
     * @param params
     */
    public void postNewsDiscuss(String discussId, String newsReplyId, HashMap<String, String> params) {
        // Same header rule as the other overload: Bearer only when the cached user has a non-empty
        // token.
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // This overload differs only by newsReplyId, which selects postReplyById so the text is
        // sent as a reply under that comment.
        mNetWorkModel.postReplyById(discussId, newsReplyId, mAuthorization, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaObjData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(JavaObjData data) {
                        stateLiveData.postLoading();
                        // The success toast here differs from the top-level comment's, which adds
                        // that the comment awaits review.
                        if (data.getCode() == 0) {
                            ToastUtils.showShort("评论成功");
                        } else {
                            if (!TextUtils.isEmpty(data.getMsg())) {
                                ToastUtils.showShort(data.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Network, HTTP and SSL codes map to no-network.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts success.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 点赞动态
     *
     * @param newsId
     */
    public void postNewsZan(String newsId) {
        // Unlike saveLike, an anonymous user is tolerated here: the header becomes an empty string
        // instead of throwing.
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // itemId repeats newsId and platform is "1", the same body shape as saveLike; the capacity
        // of 4 only sizes the map.
        HashMap<String, String> params = new HashMap<>(4);
        params.put("itemId", newsId);
        params.put("platform", "1");
        // The like is sent through postNewsZan and answered with JavaObjData, whose success code
        // is 0.
        mNetWorkModel.postNewsZan(newsId, mAuthorization, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaObjData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(JavaObjData data) {
                        stateLiveData.postLoading();
                        // No event is set on success; a toast is the only signal to the user.
                        if (data.getCode() == 0) {
                            ToastUtils.showShort("点赞成功");
                        } else {
                            if (!TextUtils.isEmpty(data.getMsg())) {
                                ToastUtils.showShort(data.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Transport-type codes give no-network; every other failure gives
                            // error.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts success.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 点赞评论的回复
     *
     * @param replyId
     */
    public void postReplyZan(String replyId) {
        // Empty header when there is no usable token, as in postNewsZan.
        String mAuthorization = "";
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            mAuthorization = "Bearer " + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
        }
        // The body mirrors postNewsZan's, with the reply id as itemId and platform "1".
        HashMap<String, String> params = new HashMap<>(4);
        params.put("itemId", replyId);
        params.put("platform", "1");
        // The reply id is passed both as the path argument and inside params.
        mNetWorkModel.postReplyZan(replyId, mAuthorization, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaObjData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(JavaObjData data) {
                        stateLiveData.postLoading();
                        // Code 0 counts as success and shows the same like toast as postNewsZan;
                        // no event is set.
                        if (data.getCode() == 0) {
                            ToastUtils.showShort("点赞成功");
                        } else {
                            if (!TextUtils.isEmpty(data.getMsg())) {
                                ToastUtils.showShort(data.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Network, HTTP and SSL codes map to no-network.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts success.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 获取默认的动态参数配置
     */
    public void getDefaultParameters() {
        // No header or user id is sent; the request takes no arguments at all.
        mNetWorkModel.getDefaultParameters()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<DefaultParametersModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<DefaultParametersModel> response) {
                        // Loading is posted on arrival, before the code check, and onComplete
                        // posts success afterwards.
                        stateLiveData.postLoading();
                        // On 200 the data is treated as present: getContent() is read from it
                        // directly, and only that list of SubjectParamModel reaches
                        // mDefaultSubjectModelEvent.
                        if (response.getCode() == 200) {
                            //设置默认的分类的结果
                            mDefaultSubjectModelEvent.setValue(response.getData().getContent());
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);

                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException)e;
                            ToastUtils.showShort(responseException.message);

                            // Transport-type codes give no-network; other failures give error,
                            // with ResponseException messages toasted.
                            if(ResponseException.NETWORK_ERROR == responseException.code || ResponseException.HTTP_ERROR == responseException.code || ResponseException.SSL_ERROR ==  responseException.code){

                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            stateLiveData.postError();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Completion posts success, ending the loading state set in onNext.
                        stateLiveData.postSuccess();
                    }
                });
    }
}
