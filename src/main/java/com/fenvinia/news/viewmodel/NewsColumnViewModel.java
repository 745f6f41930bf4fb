/*
 * Loads news column (tab) lists from the network and publishes them through mEvent, and loads a
 * hot-search article list into mNewsListEvent. Each request method builds an anonymous RxJava
 * Observer, pipes the NetWorkModel call through the main-thread and exception transformers, and
 * hands the Disposable to this view model via doOnSubscribe before subscribing. The grouped-column
 * requests first strip server entries with removeHideColumn, then convert them with
 * NewsModelFactory. The "by show" variant also applies the user's stored hide flags and ordering
 * from RxDataStoreUtil. Progress is reported through the inherited stateLiveData, in a sequence
 * that differs between methods.
 */
package com.fenvinia.news.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.base.LocationModel;
import com.fenvinia.common.event.SingleLiveEvent;
import com.fenvinia.common.http.BaseResponse;
import com.fenvinia.common.http.ResponseException;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.RxUtils;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.dao.NewsDatabase;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.network.entity.ColumnData;
import com.fenvinia.news.network.entity.ColumnNetEntity;
import com.fenvinia.news.network.entity.NewsMainData;
import com.fenvinia.news.utils.NewsModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 新闻栏目界面数据管理
 */
public class NewsColumnViewModel extends BaseViewModel {
    private final String TAG = Utils.getClassName(this);
    /**
     * Created once in the constructor and shared by every request method of this view model.
     */
    private final NetWorkModel mNetWorkModel;
    /**
     * 显示栏目观察者
     */
    public SingleLiveEvent<List<NewsColumnModel>> mEvent = new SingleLiveEvent<>();
    /**
     * Receives the converted hot-search article list from getHostSearchArticle, while mEvent
     * carries the column lists from every column request.
     */
    public SingleLiveEvent<List<NewsModel>> mNewsListEvent = new SingleLiveEvent<>();

    public NewsColumnViewModel(Application application) {
        super(application);
        LogUtils.i(TAG, "ViewModel init------>");
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * 获取网络栏目列表
     *
     * @param location 定位信息
     */
    public void getNewsCloumnList(LocationModel location) {
        LogUtils.d("进入网络请求");
        // The map holds at most region_code. It is added only when location is non-null and its
        // region code is non-empty, so a null location or a region code of "" sends an empty map.
        Map<String, String> params = new HashMap<>(1);
        if (location != null && !TextUtils.isEmpty(location.getRegionCode())) {
            params.put("region_code", location.getRegionCode());
        }
        // States run idle on subscribe, loading on each reply, error on a non-200 code or a
        // failure, and success in onComplete, which RxJava never calls after onError.
        Observer<BaseResponse<List<ColumnNetEntity>>> observer = new Observer<BaseResponse<List<ColumnNetEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.d("进入onSubscribe");
                stateLiveData.postIdle();
            }

            @Override
            public void onNext(BaseResponse<List<ColumnNetEntity>> value) {
                stateLiveData.postLoading();
                LogUtils.d("进入onNext:");
                if (value.getCode() == 200) {
                    List<ColumnNetEntity> columns = value.getData();
                    // The list overload of getNewsColumModel is used here, whereas
                    // getCacheColumnModel passes a ColumnData wrapper.
                    mEvent.setValue(NewsModelFactory.getNewsModelFactory().getNewsColumModel(value.getData()));
                } else {
                    stateLiveData.postError();
                    LogUtils.e("请求失败response.getCode():" + value.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postError();
                // Only a ResponseException has its message toasted; any other throwable is just
                // logged and posts the error state.
                if (e instanceof ResponseException) {
                    ResponseException exception = (ResponseException) e;
                    ToastUtils.showShort(exception.message);
                }
            }

            @Override
            public void onComplete() {
                LogUtils.d("进入onComplete");
                stateLiveData.postSuccess();
            }
        };
        // doOnSubscribe(this) gives the subscription's Disposable to this view model before the
        // observer's own onSubscribe runs.
        mNetWorkModel.getNewColumnList(params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(observer);

    }


    /**
     * Reads every stored ColumnNetEntity from the local database, wraps them as the columnNews
     * list of a new ColumnData, and converts that. It returns null rather than an empty list when
     * nothing is stored.
     */
    private List<NewsColumnModel> getCacheColumnModel() {
        List<ColumnNetEntity> entities = NewsDatabase.getInstance().getDaoSession().getColumnNetEntityDao().loadAll();
        List<NewsColumnModel> models = null;
        if (entities != null && entities.size() > 0) {
            ColumnData data = new ColumnData();
            data.setColumnNews(entities);
            models = NewsModelFactory.getNewsModelFactory().getNewsColumModel(data);
        }
        return models;
    }

    /**
     * 获取网络栏目列表
     */
    public void getNetworkGroupCloumnListAll() {
        LogUtils.d("进入网络请求");
        Observer<BaseResponse<ColumnData>> observer = new Observer<BaseResponse<ColumnData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.d("进入onSubscribe");
                // Here states run loading on subscribe and idle on completion or failure, with
                // error posted only for a non-200 code.
                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<ColumnData> value) {
                LogUtils.d("进入onNext:");
                if (value.getCode() == 200) {
                    // Both lists in the reply are filtered in place before conversion, so hidden
                    // or non-top entries never reach the factory.
                    removeHideColumn(value.getData().getColumn());
                    removeHideColumn(value.getData().getColumnNews());
                    // This variant publishes the models as converted, without the user's stored
                    // hide flags or ordering.
                    List<NewsColumnModel> models = NewsModelFactory.getNewsModelFactory().getNetworkGroupColumModel(value.getData());
                    mEvent.setValue(models);
                } else {
                    stateLiveData.postError();
                    LogUtils.e("请求失败response.getCode():" + value.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {
                    ResponseException exception = (ResponseException) e;
                    ToastUtils.showShort(exception.message);
                }
            }

            @Override
            public void onComplete() {
                LogUtils.d("进入onComplete");
                stateLiveData.postIdle();
            }
        };
        mNetWorkModel.getNetworkGroupCloumnList()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(observer);

    }


    /**
     * 获取网络栏目列表
     */
    public void getNetworkGroupCloumnListByShow() {
        LogUtils.d("进入网络请求");
        Observer<BaseResponse<ColumnData>> observer = new Observer<BaseResponse<ColumnData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.d("进入onSubscribe");
                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<ColumnData> value) {
                LogUtils.d("进入onNext:");
                if (value.getCode() == 200) {
                    removeHideColumn(value.getData().getColumn());
                    removeHideColumn(value.getData().getColumnNews());
                    List<NewsColumnModel> models = NewsModelFactory.getNewsModelFactory().getNetworkGroupColumModel(value.getData());
                    // After conversion, columns the user has switched off are dropped, then the
                    // rest are ordered by stored position, so only visible columns are ranked.
                    removeHideColumnModel(models);
                    sortColumnModel(models);
                    mEvent.setValue(models);
                } else {
                    stateLiveData.postError();
                    LogUtils.e("请求失败response.getCode():" + value.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {
                    ResponseException exception = (ResponseException) e;
                    ToastUtils.showShort(exception.message);
                }
            }

            @Override
            public void onComplete() {
                LogUtils.d("进入onComplete");
                stateLiveData.postIdle();
            }
        };
        mNetWorkModel.getNetworkGroupCloumnList()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(observer);

    }

    public void getHostSearchArticle() {
        // The hot-search request sends an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        LogUtils.d("进入网络请求");
        Observer<BaseResponse<List<NewsMainData.NewsBaseData>>> observer = new Observer<BaseResponse<List<NewsMainData.NewsBaseData>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.d("进入onSubscribe");
                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<List<NewsMainData.NewsBaseData>> value) {
                LogUtils.d("进入onNext:");
                if (value.getCode() == 200) {
                    List<NewsModel> newsModels = NewsModelFactory.getNewsModelFactory().getHostSearchArticle(value.getData());
                    mNewsListEvent.setValue(newsModels);
                } else {
                    stateLiveData.postError();
                    LogUtils.e("请求失败response.getCode():" + value.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {
                    ResponseException exception = (ResponseException) e;
                    ToastUtils.showShort(exception.message);
                }
            }

            @Override
            public void onComplete() {
                LogUtils.d("进入onComplete");
                stateLiveData.postIdle();
            }
        };
        mNetWorkModel.getHostSearchArticle(params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(observer);

    }

    /**
     * Writes each column's stored position, read under "keyColumnSelect_" plus its id with default
     * 0, into apporder and then sorts ascending. Collections.sort is stable, so equal positions
     * keep their incoming order. For example, stored values a=2, b unset and c=1 give apporders 2,
     * 0 and 1, and the order b, c, a. Each id must be non-null, because String.concat throws on a
     * null argument. A null list is left untouched.
     */
    public void sortColumnModel(List<NewsColumnModel> data) {
        if (data != null) {
            if (!data.isEmpty()) {
                for (NewsColumnModel value : data) {
                    int apporder = RxDataStoreUtil.getRxDataStoreUtil().getInteger("keyColumnSelect_".concat(value.getId()), 0);
                    value.setApporder(apporder);
                }
            }
            Collections.sort(data, new Comparator<NewsColumnModel>() {
                @Override
                public int compare(NewsColumnModel o1, NewsColumnModel o2) {
                    if (o1.getApporder() == o2.getApporder()) {
                        return 0;
                    } else if (o1.getApporder() < o2.getApporder()) {
                        return -1;
                    } else {
                        return 1;
                    }

                }
            });
        }
    }

    /**
     * Removes in place every model whose boolean under "keyColumnNoSelect_" plus its id is true. A
     * missing key reads as false, so a column stays unless it was explicitly switched off. The
     * list must support Iterator.remove.
     */
    public void removeHideColumnModel(List<NewsColumnModel> data) {
        if (data != null && !data.isEmpty()) {
            Iterator<NewsColumnModel> iterator = data.iterator();
            while (iterator.hasNext()) {
                NewsColumnModel model = iterator.next();
                boolean status = RxDataStoreUtil.getRxDataStoreUtil().getBoolean("keyColumnNoSelect_".concat(model.getId()), false);
                if (status) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Keeps only entries that are not hidden and are marked top: an entry is removed when hide
     * equals "HIDE" in any case, or when top is anything but "1". For example, hide "hide" with
     * top "1" is removed, hide null with top "1" is kept, and hide null with top "0" is removed.
     * Null fields cause no exception because the constants are the receivers of equalsIgnoreCase.
     */
    private void removeHideColumn(List<ColumnNetEntity> data) {
        if (data != null && !data.isEmpty()) {
            Iterator<ColumnNetEntity> iterator = data.iterator();
            while (iterator.hasNext()) {
                ColumnNetEntity model = iterator.next();
                if ("HIDE".equalsIgnoreCase(model.getHide())) {
                    iterator.remove();
                } else if (!"1".equalsIgnoreCase(model.getTop())) {
                    iterator.remove();
                }
            }
        }
    }
}
