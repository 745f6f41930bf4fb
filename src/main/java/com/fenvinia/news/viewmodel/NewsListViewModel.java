/*
 * Loads the news app's list screens from NetWorkModel, turns each response into NewsModel lists or
 * page models through NewsModelFactory, and publishes them on public SingleLiveEvent fields that
 * the UI observes, while reporting request progress on the inherited stateLiveData. Each request
 * method builds a String map of parameters, runs the endpoint's observable through the two RxUtils
 * transformers, passes the view model itself to doOnSubscribe, and handles the result in an
 * anonymous Observer. Most request methods post loading on subscribe, error on a non-200 code,
 * idle on error or completion, and toast the message of a ResponseException. The personal lists
 * and certificate calls instead post idle on subscribe, loading per response and success on
 * completion, and split failures into no-network and error. Several methods share mEvent,
 * mOriginEvent, mEventNotice or mSubscriptionCityEvent, and getTopNews starts
 * getNewsListByColumnAndPageNumber from its own onComplete.
 */
package com.fenvinia.news.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.event.SingleLiveEvent;
import com.fenvinia.common.http.BaseResponse;
import com.fenvinia.common.http.ResponseException;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.common.util.RxUtils;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.Constant;
import com.fenvinia.news.model.CollectActivityModel;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.network.entity.ActivityDataEntity;
import com.fenvinia.news.network.entity.ActivityDataListEntity;
import com.fenvinia.news.network.entity.CollectActivityDataEntity;
import com.fenvinia.news.network.entity.JavaData;
import com.fenvinia.news.network.entity.JavaStringData;
import com.fenvinia.news.network.entity.LiveEntity;
import com.fenvinia.news.network.entity.LiveNoticeEntity;
import com.fenvinia.news.network.entity.NewDiscussData;
import com.fenvinia.news.network.entity.NewsAudioMainData;
import com.fenvinia.news.network.entity.NewsMainData;
import com.fenvinia.news.network.entity.RegionData;
import com.fenvinia.news.network.entity.ShotVideoEntity;
import com.fenvinia.news.network.entity.SubscriptionCityData;
import com.fenvinia.news.network.entity.SubscriptionColumnData;
import com.fenvinia.news.network.entity.SubscriptionData;
import com.fenvinia.news.network.entity.UserDataEntity;
import com.fenvinia.news.utils.NewsModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻列表的ViewModel
 */
public class NewsListViewModel extends BaseViewModel {

    /**
     * Log tag built by Utils.getClassName(this). Every non-200 log line in this class is written
     * under it, while the onError logs pass the error message string and the throwable instead.
     */
    private final String TAG = Utils.getClassName(this);

    /**
     * One NetWorkModel per view model, created in the constructor and never replaced. Each request
     * method calls exactly one of its endpoint methods. The observables it returns carry
     * BaseResponse, JavaData or JavaStringData, so the code check differs by endpoint.
     */
    private final NetWorkModel mNetWorkModel;

    /**
     * Main list channel shared by most list requests: column news, photos, live reports, audio,
     * short video, activities, searches, certificates and subscriptions. A screen observing it
     * receives the page from whichever of those methods it called. Each value wraps a list of
     * NewsModel rows with paging data.
     */
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mEvent;
    /**
     * Carries the single NewsModel that getTopNews builds from the top article list. It is set
     * only when that list is non-empty, so an empty top column leaves the previous value
     * untouched.
     */
    public SingleLiveEvent<NewsModel> mTopEvent;
    /**
     * Filled by both getSubscriptionCity and getCityDetailByRegionCode with a plain NewsModel list
     * rather than a page model, so neither source carries paging information.
     */
    public SingleLiveEvent<List<NewsModel>> mSubscriptionCityEvent;
    /**
     * Set only by getSubscriptionCityChildren, with the children of the pid passed to it.
     */
    public SingleLiveEvent<List<NewsModel>> mSubscriptionCityChildrenEvent;
    /**
     * Set only by getPaiKeList, which forwards its argument without any network request.
     */
    public SingleLiveEvent<NewsModel> mPaiKeEvent;
    /**
     * Receives the whole JavaStringData from getActivityCert, and only when its status is 200.
     */
    public SingleLiveEvent<JavaStringData> mCertEvent;
    /**
     * Besides getOriginalList, getSelfCommentList and getOthersCommentList also publish their
     * comment pages here.
     */
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mOriginEvent;  //我的原创
    /**
     * Set only by getPartList.
     */
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mPartEvent;  //我的参与
    /**
     * Set by getLiveVideoNotice for every page, and by getLiveVideoListByParams only when that
     * method loads page 1.
     */
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mEventNotice;  //直播预告
    /**
     * Set only by getLiveVideoListByParams, and only for page 1.
     */
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mEventNow;  //正在直播
    /**
     * Carries the id passed to getOrderLiveByParams, not the server response, once that call
     * returns code 200.
     */
    public SingleLiveEvent<String> mLiveNoticeById;
    /**
     * Set only by getActivityListMoreByParamsNew, which keeps its results apart from the mEvent
     * pages of getActivityListMoreByParams.
     */
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mEventActivityHistory;
    /**
     * Receives the CollectActivityModel from getMyActivityById exactly as it arrives in the
     * response data, with no factory conversion.
     */
    public SingleLiveEvent<CollectActivityModel> mCollectActivityEvent;

    /**
     * Creates every event before any request can run, so the UI can attach observers right after
     * construction. The fields are public and not final, so replacing one later would leave any
     * observers already attached on the old instance.
     */
    public NewsListViewModel(@NonNull Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
        mEvent = new SingleLiveEvent<>();
        mTopEvent = new SingleLiveEvent<>();
        mSubscriptionCityEvent = new SingleLiveEvent<>();
        mSubscriptionCityChildrenEvent = new SingleLiveEvent<>();
        mPaiKeEvent = new SingleLiveEvent<>();
        mCertEvent = new SingleLiveEvent<>();
        mOriginEvent = new SingleLiveEvent<>();
        mPartEvent = new SingleLiveEvent<>();
        mEventNotice = new SingleLiveEvent<>();
        mEventNow = new SingleLiveEvent<>();
        mLiveNoticeById = new SingleLiveEvent<>();
        mEventActivityHistory = new SingleLiveEvent<>();
        mCollectActivityEvent = new SingleLiveEvent<>();
    }

    /**
     * Loads page 1 of a column whose id is written into the code and publishes its first articles
     * as the top item. Only after that request completes does it load the requested page of the
     * given column through getNewsListByColumnAndPageNumber. pageNumber is not sent with the top
     * request; it is only passed on to the chained call. If the top request ends in onError, the
     * column list is not requested.
     */
    public void getTopNews(NewsColumnModel model, int pageNumber){
        Map<String, String> mProperties = new HashMap<>(3);
        mProperties.put("column_id", "f9a4334688b048008d86752927789d57");
        mProperties.put("page", String.valueOf(1));//正常取第一页
        // The previous refresh time is read before the next line overwrites it, so the server
        // receives the time of the last top request. On the first call no value is stored and 0 is
        // sent. Example: a stored 1500 is sent as "1500", and the key then holds the current time
        // in milliseconds.
        mProperties.put("last_refresh_time", String.valueOf(RxDataStoreUtil.getRxDataStoreUtil().getLong("column_".concat("f9a4334688b048008d86752927789d57"), 0L)));
        // The current time is saved as soon as the request is built, before any response arrives,
        // so a request that later fails still moves the saved refresh time forward.
        RxDataStoreUtil.getRxDataStoreUtil().put("column_".concat("f9a4334688b048008d86752927789d57"), System.currentTimeMillis());

        mProperties.put("is_paike_new", "1");
        // The view model itself is passed to doOnSubscribe, so it receives the Disposable of this
        // request. Every other request method in this class does the same.
        mNetWorkModel.getNewsListByParams(mProperties)
            .compose(RxUtils.observableToMain())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(new Observer<BaseResponse<NewsMainData>>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // Loading is posted here for the top request. The chained list request posts
                    // loading again from its own onSubscribe.
                    stateLiveData.postLoading();
                }

                @Override
                public void onNext(@NonNull BaseResponse<NewsMainData> newsMainDataBaseResponse) {
                    // A non-200 code is only logged here. No error state is posted, and if the
                    // stream then completes, onComplete still starts the column request.
                    if(newsMainDataBaseResponse.getCode() == 200){
                        // The top model is built only when the article wrapper, its data list and
                        // at least one element are all present. getData() itself is assumed
                        // non-null when the code is 200.
                        if(newsMainDataBaseResponse.getData().getArticle() != null && newsMainDataBaseResponse.getData().getArticle().getData() != null && !newsMainDataBaseResponse.getData().getArticle().getData().isEmpty()){
                            // This local model shadows the NewsColumnModel parameter inside onNext
                            // only. onComplete below still refers to the parameter.
                            NewsModel model =  NewsModelFactory.getNewsModelFactory().getNewsModelES(newsMainDataBaseResponse.getData().getArticle().getData());
                            mTopEvent.setValue(model);
                        }
                    } else {
                        LogUtils.e(TAG, "请求失败response.getCode():" + newsMainDataBaseResponse.getCode());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Only idle is posted. No toast is shown, and the column list is not requested
                    // from this path.
                    LogUtils.e("进入onError:" + e.getMessage(), e);
                    stateLiveData.postIdle();
                }

                @Override
                public void onComplete() {
                    stateLiveData.postIdle();
                    // Starting the list request from onComplete orders the two calls: when the top
                    // request succeeds, mTopEvent is set before the column page reaches mEvent.
                    getNewsListByColumnAndPageNumber(model, pageNumber);
                }
            });
    }

    /**
     * Requests one page of a column's news and publishes it on mEvent. Page 1 is treated as a
     * refresh: it sends the column's stored last refresh time and then updates it. Later pages
     * send no refresh time. model must be non-null because its id is read directly.
     */
    public void getNewsListByColumnAndPageNumber(NewsColumnModel model, int pageNumber){
        Map<String, String> mProperties = new HashMap<>(3);
        mProperties.put("column_id", model.getId());
        mProperties.put("page", String.valueOf(pageNumber));
        // Example: loading page 1 and then page 2 of one column sends last_refresh_time only with
        // page 1. A later reload of page 1 sends the time saved by that earlier page-1 call.
        if (pageNumber == 1) {
            mProperties.put("last_refresh_time", String.valueOf(RxDataStoreUtil.getRxDataStoreUtil().getLong("column_".concat(model.getId()), 0L)));
            // The key is "column_" plus the column id, so each column keeps its own refresh time.
            // It is updated right after it is read, before the request is sent.
            RxDataStoreUtil.getRxDataStoreUtil().put("column_".concat(model.getId()), System.currentTimeMillis());
        }
        mProperties.put("is_paike_new", "1");
        mNetWorkModel.getNewsListByParams(mProperties)
            .compose(RxUtils.observableToMain())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(new Observer<BaseResponse<NewsMainData>>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // Loading is posted before the request runs. Either onError or onComplete
                    // later returns the state to idle.
                    stateLiveData.postLoading();
                }

                @Override
                public void onNext(@NonNull BaseResponse<NewsMainData> response) {
                    if(response.getCode() == 200){
                        // The whole NewsMainData goes to the factory, which supplies both the rows
                        // and the paging data for the list observer.
                        NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsPageModel(response.getData());
                        mEvent.setValue(model);
                    } else {
                        // If the stream then completes normally, onComplete posts idle after this,
                        // so state observers see error followed by idle.
                        stateLiveData.postError();
                        LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    LogUtils.e("进入onError:" + e.getMessage(), e);
                    stateLiveData.postIdle();
                    // Only a ResponseException carries a message that is shown to the user. Any
                    // other throwable is logged and ends the loading state with no toast.
                    if (e instanceof ResponseException) {
                        ToastUtils.showShort(((ResponseException) e).message);
                    }
                }

                @Override
                public void onComplete() {
                    stateLiveData.postIdle();
                }
            });
    }

    /**
     * Loads one page of the user's original posts for mOriginEvent. The token argument is sent
     * under the key "keyword", not "token". The state flow is idle on subscribe, loading once a
     * response arrives, success on completion, and no-network or error on failure.
     */
    public void getOriginalList(String token ,int page){
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("page", String.valueOf(page));
        mProperties.put("keyword", token);
        mNetWorkModel.getOriginalList(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewsMainData>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Idle rather than loading is posted here. Loading appears only once a
                        // response reaches onNext.
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<NewsMainData> response) {
                        // Loading is posted before the code check, so a non-200 reply keeps the
                        // loading state until onComplete replaces it with success.
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsPageModel(response.getData());
                            mOriginEvent.setValue(model);
                        }else{
                            // The server message is toasted only when it is non-empty. The code is
                            // logged in either case.
                            if(!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);

                            // Network, HTTP and SSL failure codes map to the no-network state. Any
                            // other ResponseException code maps to the plain error state.
                            if (ResponseException.NETWORK_ERROR == exception.code ||
                                    ResponseException.HTTP_ERROR == exception.code ||
                                    ResponseException.SSL_ERROR == exception.code) {
                                stateLiveData.postNoNet();
                            }else{
                                stateLiveData.postError();
                            }
                        }else{
                            // A throwable that is not a ResponseException gets no toast, only the
                            // error state.
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Success is posted on completion even after a non-200 response, because
                        // that branch posts no state of its own.
                        stateLiveData.postSuccess();
                    }
                });
    }
    /**
     * Same parameters and state flow as getOriginalList, but it calls the part-list endpoint and
     * publishes on mPartEvent, so the two lists can be observed separately.
     */
    public void getPartList(String token ,int page){
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("page", String.valueOf(page));
        mProperties.put("keyword", token);
        mNetWorkModel.getPartList(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewsMainData>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<NewsMainData> response) {
                        // Loading is set per response here as well, so a page that arrives while
                        // idle briefly shows loading before onComplete posts success.
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsPageModel(response.getData());
                            mPartEvent.setValue(model);
                        }else{
                            if(!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            // The exception message is toasted before the state is chosen, so the
                            // user sees it whichever of no-network or error follows.
                            ToastUtils.showShort(exception.message);

                            if (ResponseException.NETWORK_ERROR == exception.code ||
                                    ResponseException.HTTP_ERROR == exception.code ||
                                    ResponseException.SSL_ERROR == exception.code) {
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
     * Loads one page of the current user's comments. Unlike the two list methods above, the token
     * goes under "token", and msg_type is fixed to "comment".
     */
    public void getSelfCommentList(String token, int page){
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("page", String.valueOf(page));
        mProperties.put("msg_type", "comment");
        mProperties.put("token", token);
        mNetWorkModel.getMyCommentList(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewDiscussData>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<NewDiscussData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // The comment data goes through getNewsModelList with a null second
                            // argument and the constant 1005. The result is published on
                            // mOriginEvent, the same event getOriginalList uses, so the event
                            // alone does not tell an observer which request produced the page.
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsModelList(response.getData(), null, 1005);
                            mOriginEvent.setValue(model);
                        }else{
                            if(!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);

                            if (ResponseException.NETWORK_ERROR == exception.code ||
                                    ResponseException.HTTP_ERROR == exception.code ||
                                    ResponseException.SSL_ERROR == exception.code) {
                                // The same three failure codes as in the list methods above lead
                                // to the no-network state.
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
     * Loads one page of comments by the user whose id is given. The viewer's token is added only
     * when preloaded user info exists and its token is non-empty, so a logged-out viewer sends
     * only page and userid.
     */
    public void getOthersCommentList(String userid, int page){
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("page", String.valueOf(page));
        mProperties.put("userid", userid);
        // getPreload() and getUserInfoModel() are called again for the token itself, so the check
        // and the read take separate calls to the preload holder.
        if(ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())){
            mProperties.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        }
        mNetWorkModel.getOthersCommentList(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewDiscussData>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<NewDiscussData> response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // Converted the same way as in getSelfCommentList, with 1005, and also
                            // published on mOriginEvent.
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsModelList(response.getData(), null, 1005);
                            mOriginEvent.setValue(model);
                        }else{
                            if(!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);

                            if (ResponseException.NETWORK_ERROR == exception.code ||
                                    ResponseException.HTTP_ERROR == exception.code ||
                                    ResponseException.SSL_ERROR == exception.code) {
                                // A no-network result here lets the comment screen show its
                                // offline state instead of the generic error.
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
     * Requests a column page for the photo layout on the same endpoint as the news list. hide_top
     * and isyuetingnew are both sent as "0". No refresh time is read or stored.
     */
    public void getNewsPhotoListByColumnAndPageNumber(NewsColumnModel model, int pageNumber){
        Map<String, String> mProperties = new HashMap<>(4);
        mProperties.put("column_id", model.getId());
        mProperties.put("page", String.valueOf(pageNumber));
        mProperties.put("hide_top", String.valueOf(0));
        mProperties.put("isyuetingnew", String.valueOf(0));
        mNetWorkModel.getNewsListByParams(mProperties)
            .compose(RxUtils.observableToMain())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(new Observer<BaseResponse<NewsMainData>>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    stateLiveData.postLoading();
                }

                @Override
                public void onNext(@NonNull BaseResponse<NewsMainData> response) {
                    if(response.getCode() == 200){
                        // getNewsPhotoPageModel, rather than getNewsPageModel, builds the rows for
                        // the photo layout. The result still goes to the shared mEvent.
                        NewsPageModel<List<NewsModel>> photoModel = NewsModelFactory.getNewsModelFactory().getNewsPhotoPageModel(response.getData());
                        mEvent.setValue(photoModel);
                    } else {
                        stateLiveData.postError();
                        LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    LogUtils.e("进入onError:" + e.getMessage(), e);
                    // As in the news list, the error path posts idle, not error, so an observer
                    // can tell a failed request from a non-200 reply only by the toast.
                    stateLiveData.postIdle();
                    if (e instanceof ResponseException) {
                        ToastUtils.showShort(((ResponseException) e).message);
                    }
                }

                @Override
                public void onComplete() {
                    stateLiveData.postIdle();
                }
            });
    }

    /**
     * Loads one page of the live list and splits the single LiveEntity response into three page
     * models: a teaser list, a now-live list and a report list. The model argument is not read,
     * and appid is sent as "0".
     */
    public void getLiveVideoListByParams(NewsColumnModel model, int pageNumber){
        Map<String, String> mProperties = new HashMap<>(2);
        mProperties.put("appid", String.valueOf(0));
        mProperties.put("page", String.valueOf(pageNumber));
        mNetWorkModel.getLiveVideoListByParams(mProperties)
            .compose(RxUtils.observableToMain())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(new Observer<BaseResponse<LiveEntity>>() {

                // No loading state is posted for this request. Idle is still posted when it ends.
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull BaseResponse<LiveEntity> response) {
                    if(response.getCode() == 200){
                        NewsPageModel<List<NewsModel>> liveModel = NewsModelFactory.getNewsModelFactory().getNewsLiveVideoPageModelTeaser(response.getData());
                        // Paging comes from has_more, not from a total count: with more data the
                        // total is set one past the current page. Example: page 3 with has_more
                        // true gives current 3 and total 4; without it, current 3 and total 3. The
                        // same rule repeats for each of the three models.
                        if(response.getData().isHas_more()){
                            liveModel.setCurrentPage(pageNumber);
                            liveModel.setTotalPage(pageNumber+1);
                        }else{
                            liveModel.setCurrentPage(pageNumber);
                            liveModel.setTotalPage(pageNumber);
                        }
                        // The teaser and now-live models are built for every page but published
                        // only for page 1, so loading further pages extends only the report list.
                        if(1 == pageNumber){
                            mEventNotice.setValue(liveModel);
                        }

                        // liveModel is reused as a variable. Each factory result replaces the
                        // previous one after that one has been published or dropped.
                        liveModel = NewsModelFactory.getNewsModelFactory().getNewsLiveVideoPageModelNow(response.getData());
                        if(response.getData().isHas_more()){
                            liveModel.setCurrentPage(pageNumber);
                            liveModel.setTotalPage(pageNumber+1);
                        }else{
                            liveModel.setCurrentPage(pageNumber);
                            liveModel.setTotalPage(pageNumber);
                        }
                        if(1 == pageNumber) {
                            mEventNow.setValue(liveModel);
                        }

                        liveModel = NewsModelFactory.getNewsModelFactory().getNewsLiveVideoReportPageModel(response.getData());
                        if(response.getData().isHas_more()){
                            liveModel.setCurrentPage(pageNumber);
                            liveModel.setTotalPage(pageNumber+1);
                        }else{
                            liveModel.setCurrentPage(pageNumber);
                            liveModel.setTotalPage(pageNumber);
                        }
                        // The report list is published on mEvent for every page, including page 1,
                        // after the two page-1-only events.
                        mEvent.setValue(liveModel);
                    } else {
                        stateLiveData.postError();
                        LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    LogUtils.e("进入onError:" + e.getMessage(), e);
                    stateLiveData.postIdle();
                    if (e instanceof ResponseException) {
                        ToastUtils.showShort(((ResponseException) e).message);
                    }
                }

                @Override
                public void onComplete() {
                    stateLiveData.postIdle();
                }
            });
    }

    /**
     * Loads one page of live notices. The token is added only when non-empty, so a request without
     * a token omits the key entirely. The model argument is not read.
     */
    public void getLiveVideoNotice(NewsColumnModel model, int pageNumber,String token){
        Map<String, String> mProperties = new HashMap<>(2);
        mProperties.put("appid", String.valueOf(0));
        mProperties.put("page", String.valueOf(pageNumber));
        if (!TextUtils.isEmpty(token)){
            mProperties.put("token", token);
        }
        mNetWorkModel.getLiveVideoNoticeListByParams(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<LiveNoticeEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<LiveNoticeEntity> response) {
                        if(response.getCode() == 200){
                            NewsPageModel<List<NewsModel>> newsModel = NewsModelFactory.getNewsModelFactory().getNewsLiveVideoNoticePageModelTeaser(response.getData());
                            // Uses the same has_more paging rule as getLiveVideoListByParams: one
                            // page past the current page while more data exists.
                            if(response.getData().isHas_more()){
                                newsModel.setCurrentPage(pageNumber);
                                newsModel.setTotalPage(pageNumber+1);
                            }else{
                                newsModel.setCurrentPage(pageNumber);
                                newsModel.setTotalPage(pageNumber);
                            }
                            // Unlike getLiveVideoListByParams, every page is published here, so an
                            // observer of mEventNotice must handle later pages as well as page 1.
                            mEventNotice.setValue(newsModel);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        // The error path ends loading with idle and toasts only ResponseException
                        // messages.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Loads one page of an audio column from the audio endpoint. The column id is written into the
     * code and isyuetingnew is "3", so the model argument is not read. Results go through
     * getNewsPageModelByYT to mEvent.
     */
    public void getListenNewByColumnAndPageNumber(NewsColumnModel model, int pageNumber){
        Map<String, String> mProperties = new HashMap<>(4);
        mProperties.put("column_id", "82dfc224e32c4c62aff3a6e90ff70e4b");
        mProperties.put("page", String.valueOf(pageNumber));
        mProperties.put("hide_top", String.valueOf(0));
        mProperties.put("isyuetingnew", "3");
        mNetWorkModel.getAudioListByParams(mProperties)
            .compose(RxUtils.observableToMain())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(new Observer<BaseResponse<NewsAudioMainData>>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    stateLiveData.postLoading();
                }

                @Override
                public void onNext(@NonNull BaseResponse<NewsAudioMainData> response) {
                    if(response.getCode() == 200){
                        // The audio response has its own data type, NewsAudioMainData, hence the
                        // separate factory method.
                        NewsPageModel<List<NewsModel>> audioModel = NewsModelFactory.getNewsModelFactory().getNewsPageModelByYT(response.getData());
                        mEvent.setValue(audioModel);
                    } else {
                        stateLiveData.postError();
                        LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    LogUtils.e("进入onError:" + e.getMessage(), e);
                    stateLiveData.postIdle();
                    if (e instanceof ResponseException) {
                        ToastUtils.showShort(((ResponseException) e).message);
                    }
                }

                @Override
                public void onComplete() {
                    stateLiveData.postIdle();
                }
            });
    }

    /**
     * Loads one page of short videos for the column. The token is put into the map as given, so a
     * null token becomes a null value, which HashMap accepts. paiketype and hide_top are sent as
     * "0".
     */
    public void getShotVideoByColumnAndPageNumber(NewsColumnModel model, int pageNumber , String token){
        Map<String, String> mProperties = new HashMap<>(4);
        mProperties.put("column_id", model.getId());
        mProperties.put("page", String.valueOf(pageNumber));
        mProperties.put("hide_top", String.valueOf(0));
        mProperties.put("paiketype", String.valueOf(0));
        mProperties.put("token", token);
        mNetWorkModel.getShotVideoByParams(mProperties)
            .compose(RxUtils.observableToMain())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(new Observer<BaseResponse<ShotVideoEntity>>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    stateLiveData.postLoading();
                }

                @Override
                public void onNext(@NonNull BaseResponse<ShotVideoEntity> response) {
                    if(response.getCode() == 200){
                        // The ShotVideoEntity overload of getNewsPageModel converts the videos
                        // into the same page-model type the other mEvent sources publish.
                        NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsPageModel(response.getData());
                        mEvent.setValue(model);
                    } else {
                        stateLiveData.postError();
                        LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    LogUtils.e("进入onError:" + e.getMessage(), e);
                    stateLiveData.postIdle();
                    if (e instanceof ResponseException) {
                        ToastUtils.showShort(((ResponseException) e).message);
                    }
                }

                @Override
                public void onComplete() {
                    stateLiveData.postIdle();
                }
            });
    }

    /**
     * Despite the getter-style name, this performs no request: it publishes the given model on
     * mPaiKeEvent immediately, on the calling thread.
     */
    public void getPaiKeList(NewsModel dataList) {
        mPaiKeEvent.setValue(dataList);
    }

    /**
     * Sends an empty parameter map, so neither a page nor a column is passed despite the method
     * name. The ActivityDataListEntity response is converted with getNewsPageActivityModel for
     * mEvent.
     */
    public void getActivityListByColumnAndPageNumber(){
        HashMap<String, String> mProperties = new HashMap<>();
        mNetWorkModel.getActivityListByParams(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ActivityDataListEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<ActivityDataListEntity> response) {
                        if(response.getCode() == 200){
                            // getNewsPageActivityModel is the only factory method in this class
                            // that takes ActivityDataListEntity, which differs from the
                            // ActivityDataEntity used by the paged activity calls.
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsPageActivityModel(response.getData());
                            mEvent.setValue(model);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Loads one page of the user's activities of the given type. The token is read straight from
     * the preloaded user info with no null check, so this must run only after user info is loaded.
     * type.getType() is both sent to the server and passed to the factory, so the converted rows
     * match the requested type.
     */
    public void getMyActivityListByParams(Constant.CollectActivityType type, int pageNumber){
        HashMap<String, String> mProperties = new HashMap<>();
        mProperties.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        mProperties.put("type", type.getType());
        mProperties.put("page", String.valueOf(pageNumber));
        mNetWorkModel.getMyActivityListByParams(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<CollectActivityDataEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<CollectActivityDataEntity> response) {
                        if(response.getCode() == 200){
                            // Passing the same type string lets the factory build rows for that
                            // collect type.
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsPageCollectActivityModel(response.getData(), type.getType());
                            mEvent.setValue(model);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Fetches one activity by id. The id goes to NetWorkModel as its own argument, and only the
     * token is in the map. It needs loaded user info for the same reason as
     * getMyActivityListByParams.
     */
    public void getMyActivityById(String id){
        HashMap<String, String> mProperties = new HashMap<>();
        mProperties.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        mNetWorkModel.getMyActivityById(id, mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<CollectActivityModel>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<CollectActivityModel> response) {
                        if(response.getCode() == 200){
                            // The data object is published as it came from the response. An
                            // observer should expect whatever the server filled in, including a
                            // null data field.
                            mCollectActivityEvent.setValue(response.getData());
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Loads one page from the activity-more endpoint, converted with the ActivityDataEntity
     * overload of getNewsPageModel and published on mEvent.
     */
    public void getActivityListMoreByParams(int pageNumber){
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("page", String.valueOf(pageNumber));
        mNetWorkModel.getActivityListMoreByParams(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ActivityDataEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<ActivityDataEntity> response) {
                        if(response.getCode() == 200){
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsPageModel(response.getData());
                            mEvent.setValue(model);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Same request shape as getActivityListMoreByParams, but it uses the New endpoint and factory
     * method and publishes on mEventActivityHistory instead of mEvent.
     */
    public void getActivityListMoreByParamsNew(int pageNumber){
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("page", String.valueOf(pageNumber));
        mNetWorkModel.getActivityListMoreByParamsNew(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ActivityDataEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<ActivityDataEntity> response) {
                        if(response.getCode() == 200){
                            NewsPageModel<List<NewsModel>> newModel = NewsModelFactory.getNewsModelFactory().getNewsPageModelNew(response.getData());
                            // Because this goes to its own event, a screen can show the history
                            // list alongside an mEvent list without one overwriting the other.
                            mEventActivityHistory.setValue(newModel);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Searches activities by keyword and page. The results share mEvent and the ActivityDataEntity
     * conversion with getActivityListMoreByParams.
     */
    public void searchActivity(int page, String keyword){
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("page", String.valueOf(page));
        mProperties.put("keyword", keyword);
        mNetWorkModel.searchActivity(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ActivityDataEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<ActivityDataEntity> response) {
                        if(response.getCode() == 200){
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsPageModel(response.getData());
                            mEvent.setValue(model);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Searches users by name, sent under the key "name". The token key is always present: the
     * preloaded token when user info exists and its token is non-empty, otherwise an empty string.
     */
    public void searchUser(int page, String keyword){
        Map<String, String> mProperties = new HashMap<>(3);
        mProperties.put("page", String.valueOf(page));
        mProperties.put("name", keyword);
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
            mProperties.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        } else {
            mProperties.put("token", "");
        }
        mNetWorkModel.searchUser(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<UserDataEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<UserDataEntity> response) {
                        if(response.getCode() == 200){
                            // getUserList turns the user data into NewsModel rows, so user results
                            // can reuse mEvent and the list page model.
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getUserList(response.getData());
                            mEvent.setValue(model);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Loads one page of activity certificates with the detailed state flow shared with
     * getOriginalList. The token is sent under "token" exactly as given.
     */
    public void getActivityCertListBy(int pageNumber , String token){
        Map<String, String> mProperties = new HashMap<>(2);
        mProperties.put("page", String.valueOf(pageNumber));
        mProperties.put("token", token);
        mNetWorkModel.getActivityCertListByParams(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ActivityDataEntity>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<ActivityDataEntity> response) {
                        // As in getOriginalList, loading is posted only after a response arrives,
                        // following the idle posted on subscribe.
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsPageModel(response.getData());
                            mEvent.setValue(model);
                        }else{
                            if(!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);

                            if (ResponseException.NETWORK_ERROR == exception.code ||
                                    ResponseException.HTTP_ERROR == exception.code ||
                                    ResponseException.SSL_ERROR == exception.code) {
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
                        // Completion posts success, which the simpler methods never post; screens
                        // using this list should expect the success state.
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * Fetches one certificate by id. The argument named token is sent under the key "memberId".
     * The response is a JavaStringData rather than a BaseResponse, so success is read from
     * getStatus() and the failure text from getDate().
     */
    public void getActivityCert(String id , String token){
        Map<String, String> mProperties = new HashMap<>(2);
        mProperties.put("memberId", token);
        mNetWorkModel.getActivityCertListByParams(id, mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaStringData>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Idle on subscribe and loading on response, the same order as the
                        // certificate list above.
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull JavaStringData response) {
                        stateLiveData.postLoading();
                        if (response.getStatus() == 200) {
                            // The whole response object is published so the observer can read its
                            // fields directly.
                            mCertEvent.setValue(response);
                        }else{
                            // On a non-200 status, getDate() supplies the text: it is toasted only
                            // when non-empty and logged in either case.
                            if(!TextUtils.isEmpty(response.getDate())){
                                ToastUtils.showShort(response.getDate());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getDate());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);

                            if (ResponseException.NETWORK_ERROR == exception.code ||
                                    ResponseException.HTTP_ERROR == exception.code ||
                                    ResponseException.SSL_ERROR == exception.code) {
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
     * Loads one page of subscription columns under parent_Id, converted by
     * getNewsPageModelBySubscription for mEvent.
     */
    public void getSubscriptionColumnPageNumber(String parent_Id ,int pageNumber){
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("parent_id", parent_Id);
        mProperties.put("page", String.valueOf(pageNumber));
        mNetWorkModel.getSubscriptionColumn(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<SubscriptionColumnData>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<SubscriptionColumnData> response) {
                        if(response.getCode() == 200){
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsPageModelBySubscription(response.getData());
                            mEvent.setValue(model);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Loads one page of subscribed news. pageNumber is sent to the server and also passed to the
     * factory, whose overload takes it as a second argument.
     */
    public void getSubscriptionNewsByColumn(int pageNumber){
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("page", String.valueOf(pageNumber));
        mNetWorkModel.getSubscriptionNewsByColumn(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<SubscriptionData>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<SubscriptionData> response) {
                        if(response.getCode() == 200){
                            NewsPageModel<List<NewsModel>> model = NewsModelFactory.getNewsModelFactory().getNewsPageModel(response.getData(),pageNumber);
                            mEvent.setValue(model);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Loads the subscription city list with no parameters. The factory returns a plain
     * List<NewsModel>, which is published on mSubscriptionCityEvent.
     */
    public void getSubscriptionCity(){
        mNetWorkModel.getSubscriptionCity()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<SubscriptionCityData>>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<SubscriptionCityData>> response) {
                        if(response.getCode() == 200){
                            // This getNewsPageModel overload takes a List<SubscriptionCityData>
                            // and, unlike the others, returns a list rather than a page model.
                            List<NewsModel> model = NewsModelFactory.getNewsModelFactory().getNewsPageModel(response.getData());
                            mSubscriptionCityEvent.setValue(model);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Loads the children of one city. message is sent as pid, and the rows converted by
     * getNewsPageModelByDQ go to mSubscriptionCityChildrenEvent, so the parent list on
     * mSubscriptionCityEvent stays as it was.
     */
    public void getSubscriptionCityChildren(String message){
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("pid", message);
        mNetWorkModel.getSubscriptionCityChildren(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<SubscriptionCityData>>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<SubscriptionCityData>> response) {
                        if(response.getCode() == 200){
                            List<NewsModel> model = NewsModelFactory.getNewsModelFactory().getNewsPageModelByDQ(response.getData());
                            mSubscriptionCityChildrenEvent.setValue(model);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Uses the same column-list endpoint as getNewsListByColumnAndPageNumber, but hide_top is "1"
     * and no refresh time is read or stored.
     */
    public void getSubscriptionNewsListByColumnAndPageNumber(NewsColumnModel model, int pageNumber){
        Map<String, String> mProperties = new HashMap<>(2);
        mProperties.put("column_id", model.getId());
        mProperties.put("page", String.valueOf(pageNumber));
        mProperties.put("hide_top", "1");
        mNetWorkModel.getNewsListByParams(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewsMainData>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<NewsMainData> response) {
                        if(response.getCode() == 200){
                            NewsPageModel<List<NewsModel>> newsModel = NewsModelFactory.getNewsModelFactory().getNewsPageModel(response.getData());
                            mEvent.setValue(newsModel);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Resolves a region code to region data and publishes it on mSubscriptionCityEvent, the event
     * getSubscriptionCity also uses, so a screen showing the city list receives these rows in its
     * place.
     */
    public void getCityDetailByRegionCode(String regionCode){
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("region_code", regionCode);
        mNetWorkModel.getCityDetailByRegionCode(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<RegionData>>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<RegionData>> response) {
                        if(response.getCode() == 200){
                            // getNewsModel converts the RegionData list into the same
                            // List<NewsModel> shape the city list uses.
                            List<NewsModel> model = NewsModelFactory.getNewsModelFactory().getNewsModel(response.getData());
                            mSubscriptionCityEvent.setValue(model);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Sends the live-order request for one live by id, with the token in the map. The response is
     * JavaData, checked with getCode().
     */
    public void getOrderLiveByParams(String id, String token) {
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("token", token);
        mNetWorkModel.getOrderLiveByParams(id, mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull JavaData response) {
                        if(response.getCode() == 200){
                            // The id is published, not the response, so the observer learns which
                            // live id the order succeeded for.
                            mLiveNoticeById.setValue(id);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        // A failed order posts only idle, plus a toast for a ResponseException, so
                        // mLiveNoticeById is not set on that path.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }
}
