/*
 * Drives an article detail screen. Each public method either builds a parameter map and runs one
 * request through the shared NetWorkModel, or fills an event locally with no request. Every
 * request follows one pattern: the observable passes through RxUtils' main-thread and exception
 * transformers, its Disposable is handed to the ViewModel through doOnSubscribe(this), and the
 * observer turns the reply into a value on one of the public SingleLiveEvent fields plus updates
 * to the inherited stateLiveData. A body code of 200 counts as success, and any other code is
 * logged and then toasted or mapped to an error state. Some events are shared: mDiscussEvent is
 * filled by both comment loads, mAudioRecommendEvent by the recommendation and audio-list loads,
 * and mPostZanEvent by liking and by comment deletion, so their observers receive results from
 * either call.
 */
package com.fenvinia.news.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.event.SingleLiveEvent;
import com.fenvinia.common.http.BaseResponse;
import com.fenvinia.common.http.ResponseException;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.common.util.RxUtils;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.Constant;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.network.entity.HotDiscussData;
import com.fenvinia.news.network.entity.JavaData;
import com.fenvinia.news.network.entity.ListenEntity;
import com.fenvinia.news.network.entity.NewCollectData;
import com.fenvinia.news.network.entity.NewDetailData;
import com.fenvinia.news.network.entity.NewDiscussData;
import com.fenvinia.news.network.entity.NewsZanCountEntity;
import com.fenvinia.news.network.entity.ReportData;
import com.fenvinia.news.utils.NewsModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing here enforces a call order or blocks overlapping requests. Several loads can be in
 * flight at once, and all of them write to the one inherited stateLiveData, so the state shown is
 * whatever the last callback to run posted.
 */
public class CompoDetailViewModel extends BaseViewModel {

    /**
     * Computed per instance from this object through Utils.getClassName. It tags only the error
     * logs written when a reply's code is not 200; the onError logs and the debug logs are written
     * without it.
     */
    private final String TAG = Utils.getClassName(this);

    //新闻详情
    public SingleLiveEvent<NewsDetailModel> mEvent = new SingleLiveEvent<>();

    /**
     * Receives the detail produced by getNewsDetail(String, String). It is kept apart from mEvent,
     * which the NewsModel overload fills, so each caller's observer gets only its own request's
     * result. Both values are built by the same factory method from the same response type.
     */
    public SingleLiveEvent<NewsDetailModel> mMyEvent = new SingleLiveEvent<>();

    //相关新闻
    public SingleLiveEvent<List<NewsDetailModel>> mRelevantEvent = new SingleLiveEvent<>();

    //猜你喜欢
    public SingleLiveEvent<List<NewsModel>> mRecommendEvent = new SingleLiveEvent<>();

    //音频推荐
    public SingleLiveEvent<List<NewsModel>> mAudioRecommendEvent = new SingleLiveEvent<>();

    //评论
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mDiscussEvent = new SingleLiveEvent<>();

    //点赞
    public SingleLiveEvent<NewsZanCountEntity> mZanEvent = new SingleLiveEvent<>();

    //收藏
    public SingleLiveEvent<NewCollectData> mCollectEvent = new SingleLiveEvent<>();

    //评论发表
    public SingleLiveEvent<JavaData> mPostDiscussEvent = new SingleLiveEvent<>();

    //点赞
    public SingleLiveEvent<JavaData> mPostZanEvent = new SingleLiveEvent<>();

    //收藏
    public SingleLiveEvent<JavaData> mPostCollectEvent = new SingleLiveEvent<>();

    //播客内嵌直播
    public SingleLiveEvent<List<NewsColumnModel>> mLiveEvent = new SingleLiveEvent<>();

    //图集
    public SingleLiveEvent<NewsDetailModel> mPhotoEvent = new SingleLiveEvent<>();

    //举报
    public SingleLiveEvent<List<ReportData>> mReportEvent = new SingleLiveEvent<>();

    /**
     * Final and created once in the constructor, so every request method of this instance goes
     * through the same NetWorkModel object.
     */
    private final NetWorkModel mNetWorkModel;


    /**
     * Passes the application to BaseViewModel, which supplies the stateLiveData that every
     * observer below posts to, and then creates the network model.
     */
    public CompoDetailViewModel(Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }


    /**
     * 请求 数据
     */
    public void getNewsDetail(NewsModel newsModel, String token) {
        // Capacity 1 is only a sizing hint; the map grows when preview is also added. The token is
        // put as given, without the logged-in check that the comment loaders apply before adding
        // theirs.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("token", token);
        // Only preview mode adds the preview key, with the value "1". Otherwise the key is absent
        // from the map rather than set to some other value.
        if (newsModel.isShowPreview()) {
            params.put("preview", "1");
        }
        // The article id is passed to getNewsDetailById separately from the query map.
        // doOnSubscribe(this) compiles only because BaseViewModel is a Consumer of Disposable, so
        // the ViewModel itself receives each subscription.
        mNetWorkModel.getNewsDetailById(newsModel.getId(), params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewDetailData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A detail load posts states in this order: idle on subscribe, loading
                        // when the reply arrives, then success from onComplete or no-net/error
                        // from onError. A 200 reply therefore goes idle → loading → success.
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<NewDetailData> data) {
                        stateLiveData.postLoading();
                        // Non-200 codes arrive in onNext, not onError, so they are handled inline.
                        // A non-empty message is toasted and the code is logged, but the state is
                        // left at loading, and onComplete then still posts success. For example,
                        // code 404 with an empty msg shows no toast, logs the 404, and ends in
                        // success.
                        if (data.getCode() == 200) {
                            // The factory converts the raw NewDetailData before it is set, so
                            // observers receive a NewsDetailModel rather than the network entity.
                            // The event is set with setValue inside onNext, so this delivery
                            // depends on the chain handing results to the main thread.
                            mEvent.setValue(NewsModelFactory.getNewsModelFactory().getNewsDetailModel(data.getData()));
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
                        // Only a ResponseException carries a code and a message to show. Any other
                        // throwable gets no toast and posts the plain error state.
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                            // Network, HTTP and SSL failures are grouped into the no-net state.
                            // Every other ResponseException code, a parse failure for instance,
                            // posts the generic error state instead.
                            if (ResponseException.NETWORK_ERROR == responseException.code
                                    || ResponseException.HTTP_ERROR == responseException.code
                                    || ResponseException.SSL_ERROR == responseException.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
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
     * 请求 数据
     * 我的稿件
     */
    public void getNewsDetail(String id, String token) {
        // Same request as the NewsModel overload, but it takes a bare id, never sends the preview
        // flag, and publishes to mMyEvent. The state handling in its observer is identical to that
        // overload's.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("token", token);
        mNetWorkModel.getNewsDetailById(id, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewDetailData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<NewDetailData> data) {
                        stateLiveData.postLoading();
                        if (data.getCode() == 200) {
                            // The only difference from the other overload's success path is the
                            // target event: mMyEvent instead of mEvent.
                            mMyEvent.setValue(NewsModelFactory.getNewsModelFactory().getNewsDetailModel(data.getData()));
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
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                            if (ResponseException.NETWORK_ERROR == responseException.code
                                    || ResponseException.HTTP_ERROR == responseException.code
                                    || ResponseException.SSL_ERROR == responseException.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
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
     * 猜你喜欢（稿件详情）
     */
    public void getNewsRecommendDetail(String newId) {
        // Only the article id is sent, with no token or query map.
        mNetWorkModel.getNewsRecommendById(newId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<NewDetailData.ActiclDetailData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("进入onSubscribe:");
                        // Unlike the detail loads, this one posts loading at subscribe time. It
                        // ends in idle rather than success, both after normal completion and after
                        // an error.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<NewDetailData.ActiclDetailData>> data) {
                        LogUtils.d("进入onNext:");

                        if (data.getCode() == 200) {
                            // One reply feeds two events. The same list is converted once into
                            // general recommendations and once into audio recommendations, each by
                            // its own factory method, and both are set before onComplete runs.
                            mRecommendEvent.setValue(NewsModelFactory.getNewsModelFactory().getNewsModelList(data.getData()));
                            mAudioRecommendEvent.setValue(NewsModelFactory.getNewsModelFactory().getAudioNewsModel(data.getData()));
                        } else {
                            // A non-200 reply posts error without any toast, and onComplete then
                            // posts idle right after it.
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        // A failed recommendation load resets the state to idle instead of error
                        // or no-net, so it leaves no failure state on stateLiveData. The message
                        // is toasted only when the throwable is a ResponseException.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("进入onComplete:");
                        // Because completion posts idle, stateLiveData never shows success for
                        // this load.
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 相关新闻（稿件详情）
     */
    public void getRelevantDetail(NewsModel newsModel, String token) {
        // Uses the same token-only map as getNewsDetail. No preview flag is sent, even when the
        // model is in preview mode.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("token", token);
        mNetWorkModel.getRelevantDetailById(newsModel.getId(), params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewDetailData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<NewDetailData> data) {
                        stateLiveData.postLoading();
                        if (data.getCode() == 200) {
                            // The factory derives a list of NewsDetailModel from a single
                            // NewDetailData reply. The relevant articles therefore arrive as the
                            // same response type the detail itself uses.
                            mRelevantEvent.setValue(NewsModelFactory.getNewsModelFactory().getRelevantDetailModel(data.getData()));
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
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                            if (ResponseException.NETWORK_ERROR == responseException.code
                                    || ResponseException.HTTP_ERROR == responseException.code
                                    || ResponseException.SSL_ERROR == responseException.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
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
     * 评论 新（稿件详情）
     */
    public void getNewsDiscussDetail(NewsModel newsModel, int page) {
        // Capacity 2 covers the page plus the optional token. The page is sent as text through
        // String.valueOf, so page 3 goes out as "3".
        HashMap<String, String> params = new HashMap<>(2);
        params.put("page", String.valueOf(page));
        // The token comes from the preloaded user info, not from a parameter. When no user is
        // loaded or the token is empty, the key is simply left out and the request is sent without
        // a token.
        UserInfoModel userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (userInfoModel != null && !TextUtils.isEmpty(userInfoModel.getToken())) {
            params.put("token", userInfoModel.getToken());
        }

        mNetWorkModel.getNewsDiscussById(newsModel.getId(), params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewDiscussData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<NewDiscussData> data) {
                        stateLiveData.postLoading();
                        if (data.getCode() == 200) {
                            // The factory receives the article model and the constant 1002 along
                            // with the reply. Its page result replaces the value on mDiscussEvent,
                            // which getHotDiscussDetail also sets.
                            mDiscussEvent.setValue(NewsModelFactory.getNewsModelFactory().getNewsModelList(data.getData(), newsModel, 1002));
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
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                            if (ResponseException.NETWORK_ERROR == responseException.code
                                    || ResponseException.HTTP_ERROR == responseException.code
                                    || ResponseException.SSL_ERROR == responseException.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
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
     * 评论 热（稿件详情）
     */
    public void getHotDiscussDetail(NewsModel newsModel) {
        // No page parameter is sent, so the hot list comes from a single request. The map is sized
        // for two entries but holds at most the token.
        HashMap<String, String> params = new HashMap<>(2);
        UserInfoModel userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (userInfoModel != null && !TextUtils.isEmpty(userInfoModel.getToken())) {
            params.put("token", userInfoModel.getToken());
        }

        mNetWorkModel.getHotDiscussById(newsModel.getId(), params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<HotDiscussData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(BaseResponse<HotDiscussData> data) {
                        stateLiveData.postLoading();
                        if (data.getCode() == 200) {
                            // Only the discuss part of HotDiscussData is used. It goes through the
                            // same factory call and constant as the newest-comment load and lands
                            // on the same mDiscussEvent, so an observer cannot tell from the event
                            // alone which list arrived.
                            mDiscussEvent.setValue(NewsModelFactory.getNewsModelFactory()
                                    .getNewsModelList(data.getData().getDiscuss(), newsModel, 1002));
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
                            ResponseException responseException = (ResponseException) e;
                            ToastUtils.showShort(responseException.message);
                            if (ResponseException.NETWORK_ERROR == responseException.code
                                    || ResponseException.HTTP_ERROR == responseException.code
                                    || ResponseException.SSL_ERROR == responseException.code) {
                                stateLiveData.postNoNet();
                            } else {
                                stateLiveData.postError();
                            }
                        } else {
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
     * 点赞 数据(稿件详情)
     */
    public void getNewsZanDetail(String newId) {
        // The article id is the only input. The NewsZanCountEntity reply is published unchanged on
        // mZanEvent.
        mNetWorkModel.getNewsZanById(newId)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewsZanCountEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("进入onSubscribe:");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<NewsZanCountEntity> data) {
                        LogUtils.d("进入onNext:");

                        if (data.getCode() == 200) {
                            mZanEvent.setValue(data.getData());
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        // As with the recommendation load, errors end in idle. stateLiveData goes
                        // to error only for a non-200 reply, and onComplete sets it back to idle
                        // right after.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("进入onComplete:");
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 收藏 数据(稿件详情)
     */
    public void getNewsCollectDetail(String newId, String token) {
        // Token-only map. A 200 reply's NewCollectData goes unchanged to mCollectEvent; any other
        // code posts error with no toast.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("token", token);

        mNetWorkModel.getCollectById(newId, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewCollectData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("进入onSubscribe:");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<NewCollectData> data) {
                        LogUtils.d("进入onNext:");

                        if (data.getCode() == 200) {
                            mCollectEvent.setValue(data.getData());
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("进入onComplete:");
                        stateLiveData.postIdle();

                    }
                });
    }

    /**
     * 发布评论
     */
    public void postNewsDiscuss(String newId, HashMap<String, String> params) {

        // The caller builds the whole parameter map and nothing is added to it here. This method
        // only forwards the map together with the article id.
        mNetWorkModel.postDiscussById(newId, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewDiscussData.DiscussEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("进入onSubscribe:");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<NewDiscussData.DiscussEntity> data) {
                        LogUtils.d("进入onNext:");

                        // On success the reply is reduced to a JavaData holding just the code and
                        // a message, the same type the like and collect posts deliver. The
                        // DiscussEntity in the body is not passed on.
                        if (data.getCode() == 200) {
                            JavaData javaData = new JavaData();
                            javaData.setCode(data.getCode());
                            // An empty server message is replaced with fixed success text, so the
                            // observer always gets a message to show. For example, code 200 with
                            // msg "" yields msg "评论发表成功".
                            if (TextUtils.isEmpty(data.getMsg())) {
                                javaData.setMsg("评论发表成功");
                            } else {
                                javaData.setMsg(data.getMsg());
                            }
                            mPostDiscussEvent.setValue(javaData);
                        } else {
                            // A non-200 reply is only toasted with the server message. No state is
                            // posted and no event is set here, and onComplete then posts idle.
                            ToastUtils.showShort(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ResponseException responseException = (ResponseException) e;
                            // Parse errors are not toasted, while every other ResponseException
                            // code shows its message. In every error case the state goes to idle.
                            if (responseException.code != ResponseException.PARSE_ERROR) {
                                ToastUtils.showShort(responseException.message);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("进入onComplete:");
                        stateLiveData.postIdle();

                    }
                });
    }

    /**
     * 点赞 数据(稿件详情)
     */
    public void postNewsZan(String newId, String token, String type) {
        // Three keys are sent: the token, the caller's type value, and praise fixed at "1". No
        // parameter allows any other praise value.
        HashMap<String, String> params = new HashMap<>(3);
        params.put("token", token);
        params.put("type", type);
        params.put("praise", "1");

        // This endpoint's observable emits JavaData directly, not a BaseResponse wrapper. The code
        // is therefore read from the JavaData itself, and on success the whole object is
        // forwarded.
        mNetWorkModel.postZanById(newId, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("进入onSubscribe:");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(JavaData data) {
                        LogUtils.d("进入onNext:");

                        if (data.getCode() == 200) {
                            mPostZanEvent.setValue(data);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("进入onComplete:");
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 删除评论
     */
    public void deleteNewsDiscuss(String newId, String token) {

        // The single id argument is used twice: once as the first argument of deleteNewsDiscuss
        // and once as the "id" entry in the map, next to the token.
        HashMap<String, String> params = new HashMap<>(2);
        params.put("token", token);
        params.put("id", newId);


        mNetWorkModel.deleteNewsDiscuss(newId, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("进入onSubscribe:");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(JavaData data) {
                        LogUtils.d("进入onNext:");

                        if (data.getCode() == 200) {
                            // A successful delete is published on mPostZanEvent, the same event
                            // the like call uses. An observer of that event receives both kinds of
                            // result and has to tell them apart by context.
                            mPostZanEvent.setValue(data);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("进入onComplete:");
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 收藏(稿件详情)
     */
    public void postNewsCollect(String newId, String token) {
        // Token-only map. Like the like and delete calls, the reply is a bare JavaData; success
        // goes to mPostCollectEvent, and a non-200 code posts error without a toast.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("token", token);

        mNetWorkModel.postCollectById(newId, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("进入onSubscribe:");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(JavaData data) {
                        LogUtils.d("进入onNext:");

                        if (data.getCode() == 200) {
                            mPostCollectEvent.setValue(data);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + data.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("进入onComplete:");
                        stateLiveData.postIdle();

                    }
                });
    }

    /**
     * 获取所有的音频
     */
    public void getListenNewByColumnAndPageNumber(NewsColumnModel columnModel, int page) {
        // Builds a paged audio query from three keys: a fixed column_id literal, the page as text,
        // and the given column's id under isyuetingnew. Capacity 3 matches those three keys.
        Map<String, String> params = new HashMap<>(3);
        params.put("column_id", "82dfc224e32c4c62aff3a6e90ff70e4b");
        params.put("page", String.valueOf(page));
        params.put("isyuetingnew", columnModel.getId());
        // Unlike the other requests, no article id is passed; every input travels in the map.
        mNetWorkModel.getAudioCollectionByParams(params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<ListenEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ListenEntity> listenDetailBeans) {
                        if (listenDetailBeans.getCode() == 200) {
                            // getNewsPageModelMore converts the ListenEntity page into NewsModel
                            // items. The list replaces the value on mAudioRecommendEvent, the same
                            // event getNewsRecommendDetail fills, so observers see whichever of
                            // the two set it last.
                            List<NewsModel> newsPageModelMore = NewsModelFactory.getNewsModelFactory().getNewsPageModelMore(listenDetailBeans.getData());
                            mAudioRecommendEvent.setValue(newsPageModelMore);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + listenDetailBeans.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion and error both return the state to idle. Only a non-200 reply
                        // posts error, and this idle follows it.
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 举报
     *
     * @param id   举报的对象id
     * @param name 举报的对象名称
     */
    public void memberReport(String id, String name, String typeId, String token, Constant.ReportType type) {
        // Sends four keys: the reported object's id and name, the token, and the report type's
        // index as text. For example, a type whose getIndex() returns 2 is sent as "2". typeId is
        // passed to the network call separately, not in the map.
        Map<String, String> params = new HashMap<>(4);
        params.put("objectId", id);
        params.put("objectName", name);
        params.put("token", token);
        params.put("reportType", String.valueOf(type.getIndex()));
        mNetWorkModel.memberReport(typeId, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<String>> listBaseResponse) {
                        // Success only shows a toast; the returned list of strings is ignored and
                        // no event is set. Callers learn of a successful report only through that
                        // toast.
                        if (listBaseResponse.getCode() == 200) {
                            ToastUtils.showShort("提交成功");
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + listBaseResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * 请求举报的内容
     */
    public void getReportsData() {
        // Takes no arguments and sends no token. On code 200 the ReportData list is published
        // unchanged on mReportEvent.
        mNetWorkModel.reportList()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ReportData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Posts loading on subscribe, like the other single-shot lookups, and idle
                        // on completion or failure.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ReportData>> widgetEntityBaseResponse) {
                        if (widgetEntityBaseResponse.getCode() == 200) {
                            mReportEvent.setValue(widgetEntityBaseResponse.getData());
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + widgetEntityBaseResponse.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * 下载图片
     */
    public void downloadImage(Activity activity, NewsImageModel imageInfoModel) {
        // Delegates directly to ImageLoadUtile.downloadToDCIM with the image URL. It posts nothing
        // to stateLiveData and sets no event, so the caller gets no result through this ViewModel.
        ImageLoadUtile.downloadToDCIM(activity, imageInfoModel.getImageUrl());
    }

    /**
     * 获取直播间内嵌直播数据
     */
    public void getNewsLiveData() {

        // Built locally with no request: three NewsColumnModel entries that carry only a title.
        // Their order is fixed, so positions 0, 1 and 2 are stable for whatever consumes the list.
        List<NewsColumnModel> data = new ArrayList<>();

        NewsColumnModel intro = new NewsColumnModel();
        intro.setTitle("简介");
        data.add(intro);

        NewsColumnModel liveRoom = new NewsColumnModel();
        liveRoom.setTitle("直播间");
        data.add(liveRoom);

        NewsColumnModel chatRoom = new NewsColumnModel();
        chatRoom.setTitle("聊天室");
        data.add(chatRoom);

        // Set synchronously on the calling thread. Unlike the network methods, no scheduler step
        // comes before this setValue.
        mLiveEvent.setValue(data);
    }

    /**
     * 获取图集数据
     */
    public void getNewsPhotoData(NewsDetailModel newsModel) {
        // Relays the given model to mPhotoEvent as is, with no request and no state change.
        mPhotoEvent.setValue(newsModel);
    }

}
