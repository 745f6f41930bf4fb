/*
 * Runs the search screen's network and history work: each request method builds a parameter map,
 * sends it through NetWorkModel, and subscribes an observer that turns a code-200 response into
 * view models through NewsModelFactory and delivers them on one of the SingleLiveEvent fields.
 * Every request except addEvent reports progress on stateLiveData, moving it to loading on
 * subscribe, to error on a non-200 code, and to idle on failure or completion. Keyword searches
 * also rewrite the local search history table, which getSearchHistory and cleanSearchHistory read
 * and clear on the calling thread. Keyword results and subscription column results share
 * mQueryEvent.
 */
package com.fenvinia.news.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.event.SingleLiveEvent;
import com.fenvinia.common.http.BaseResponse;
import com.fenvinia.common.http.ResponseException;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.common.util.RxUtils;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.dao.NewsDatabase;
import com.fenvinia.news.dao.SearchDao;
import com.fenvinia.news.dao.SearchDaoDao;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.network.entity.AdsData;
import com.fenvinia.news.network.entity.NewsMainData;
import com.fenvinia.news.network.entity.QueryNewsEntity;
import com.fenvinia.news.network.entity.SubscriptionColumnData;
import com.fenvinia.news.utils.NewsModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询
 */
public class SearchNewsViewModel extends BaseViewModel {
    private final String TAG = Utils.getClassName(this);
    /**
     * Sent as the column_id parameter of the hot news request; getHostNewsList never varies it.
     */
    private final String HOT_NEWS_COLUMN_ID = "newsssl";
    /**
     * Receives the hot news page built by getHostNewsList.
     */
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mHotEvent = new SingleLiveEvent<>();
    /**
     * Written by both getQueryNews and getSubscriptionColumnSearch, so an observer sees results
     * from either search here and cannot tell them apart by the event alone.
     */
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mQueryEvent = new SingleLiveEvent<>();
    /**
     * Holds the full history list loaded by getSearchHistory; clearing or inserting rows does not
     * update it by itself.
     */
    public SingleLiveEvent<List<SearchDao>> mSearchHistoryEvent = new SingleLiveEvent<>();

    /**
     * Carries the models built from ad data by getAdPage.
     */
    public SingleLiveEvent<List<NewsModel>> mListNewsModel = new SingleLiveEvent<>();

    /**
     * Every request in this class goes through this one instance, created in the constructor.
     */
    private final NetWorkModel mNetWorkModel;

    public SearchNewsViewModel(Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();

    }

    /**
     * 获取热门新闻
     */
    public void getHostNewsList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("column_id", HOT_NEWS_COLUMN_ID); //相当于栏目id
        LogUtils.d("进入网络请求");
        // doOnSubscribe(this) hands the request's Disposable to this view model, which is the only
        // place the subscription is kept; the observer itself ignores the Disposable it receives.
        mNetWorkModel
                .getHotNews(params)
                .compose(RxUtils.observableToMain())
                //对错误统一处理
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewsMainData>>() {
                    // Set when a non-200 response has posted the error state, so that onComplete
                    // does not immediately replace that error with idle.
                    private boolean mFailed;

                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("进入onSubscribe");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<NewsMainData> entity) {
                        LogUtils.d("进入onNext:");
                        // Only code 200 counts as success; any other code leaves mHotEvent
                        // untouched.
                        if (entity.getCode() == 200) {
                            mHotEvent.setValue(NewsModelFactory.getNewsModelFactory().getNewsPageModel(entity.getData()));
                        } else {
                            mFailed = true;
                            stateLiveData.postError();
                            LogUtils.e("请求失败response.getCode():" + entity.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        // A transport or mapped failure ends in idle, not error; a toast is shown
                        // only when the throwable is a ResponseException, whose message is
                        // displayed as is.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("进入onComplete");
                        // Example: a response with code 500 sets mFailed, posts error, then
                        // completes; this check keeps the error state instead of posting idle.
                        if (!mFailed) {
                            stateLiveData.postIdle();
                        }
                    }
                });
    }

    /**
     * 查询结果
     */
    public void getQueryNews(String key, int page) {
        //查询新闻
        HashMap<String, String> params = new HashMap<>();
        // The keyword is sent unchanged, so an empty or null key is passed through to the request.
        params.put("keyword", key);
        // The page number is sent as its decimal string, e.g. 2 becomes "2".
        params.put("page", String.valueOf(page));
        LogUtils.d("进入网络请求");
        // The request completes later, but the history update after this chain runs on the calling
        // thread as soon as the subscription is made, whether or not the search then succeeds.
        mNetWorkModel
                .getQueryNews(params)
                .compose(RxUtils.observableToMain())
                //对错误统一处理
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<QueryNewsEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("进入onSubscribe");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<QueryNewsEntity> entity) {
                        LogUtils.d("进入onNext:");
                        if (entity.getCode() == 200) {
                            mQueryEvent.setValue(NewsModelFactory.getNewsModelFactory().getNewsPageModel(entity.getData()));
                        } else {
                            stateLiveData.postError();
                            LogUtils.e("请求失败response.getCode():" + entity.getCode());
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
                        LogUtils.d("进入onComplete");
                        stateLiveData.postIdle();
                    }
                });
        //保存搜索历史
        List<SearchDao> search = NewsDatabase.getInstance().getDaoSession().getSearchDaoDao()
                .queryBuilder()
                .where(SearchDaoDao.Properties.Keyword.eq(key)).build().list();
        // Deleting every stored row with the same keyword before inserting keeps one row per
        // keyword: searching "rain" twice finds the first row, deletes it, and inserts a new one,
        // leaving one "rain" row.
        NewsDatabase.getInstance().getDaoSession().getSearchDaoDao().deleteInTx(search);
        SearchDao searchDao = new SearchDao();
        searchDao.setKeyword(key);
        NewsDatabase.getInstance().getDaoSession().getSearchDaoDao().insert(searchDao);
    }

    /**
     * 清除搜索历史
     */
    public void cleanSearchHistory() {
        // Removes every history row without posting anything, so an observer of
        // mSearchHistoryEvent keeps the old list until getSearchHistory is called again.
        NewsDatabase.getInstance().getDaoSession().getSearchDaoDao().deleteAll();
    }

    public void getSearchHistory() {
        // Loads the whole table synchronously on the calling thread and publishes it at once.
        mSearchHistoryEvent.setValue(NewsDatabase.getInstance().getDaoSession().getSearchDaoDao().loadAll());
    }

    /**
     * 搜索订阅栏目
     */
    public void getSubscriptionColumnSearch(String keyword, int page) {
        // Capacity 3 matches the most entries this map can hold: keyword, page and limit.
        Map<String, String> map = new HashMap<>(3);
        // A null or empty keyword leaves the parameter out entirely instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("page", String.valueOf(page));
        // Page size is fixed at 15 entries per request.
        map.put("limit", "15");
        mNetWorkModel.getSubscriptionColumn(map)
                .compose(RxUtils.observableToMain())
                //对错误统一处理
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<SubscriptionColumnData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<SubscriptionColumnData> entity) {
                        if (entity.getCode() == 200) {
                            NewsPageModel<List<NewsModel>> list = NewsModelFactory.getNewsModelFactory().getNewsPageModelBySubscription(entity.getData());
                            // Subscription columns are converted by a separate factory method but
                            // published on the same event as keyword search results.
                            mQueryEvent.setValue(list);
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + entity.getCode());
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
     * 广告页/浮层
     */
    public void getAdPage(String type) {
        Map<String, String> map = new HashMap<>(2);
        map.put("type", type);
        // The region comes from the preloaded location model, which is dereferenced without a
        // check and so must already be set.
        map.put("region_code", ResourcePreloadUtil.getPreload().getLocationModel().getRegionCode());
        mNetWorkModel.getAdPage(map).compose(RxUtils.observableToMain())
                //对错误统一处理
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<AdsData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<AdsData>> entity) {
                        if (entity.getCode() == 200) {
                            // The second argument is true only when type is exactly "float"; any
                            // other value, including null, yields false.
                            mListNewsModel.setValue(
                                    NewsModelFactory.getNewsModelFactory().getNewsModelByADS(
                                            entity.getData(),
                                            "float".equals(type)
                                    ));
                        } else {
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + entity.getCode());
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
     * 事件上报
     */
    public void addEvent(String url, String event) {
        LogUtils.d("进入网络请求");
        Map<String, String> params = new HashMap<>();
        params.put("event", event);
        // The token is added only when user info has been preloaded; otherwise the event is sent
        // without one.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            params.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        }

        // Nothing here touches stateLiveData, and every callback is empty, so the response, its
        // code and any failure are discarded.
        mNetWorkModel.addEvent(url, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse entity) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
