/*
 * Fetches one page of a column's business list through NetWorkModel and reports it in two ways:
 * the page data goes to mEvent, and the request's progress goes to stateLiveData as loading, then
 * idle or error. Each call builds its own observer, so the failure flag it keeps belongs to that
 * one request and does not carry over to the next page.
 */
package com.fenvinia.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.event.SingleLiveEvent;
import com.fenvinia.common.http.BaseResponse;
import com.fenvinia.common.http.ResponseException;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.RxUtils;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.network.entity.NewsBusinessData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 商务列表的ViewModel
 *
 * One page of a column's list is posted to mEvent as the server's data, which may be null even on
 * a 200 reply; the list screen handles both cases.
 */
public class NewsBusinessListViewModel extends BaseViewModel {

    private final String TAG = Utils.getClassName(this);

    private final NetWorkModel mNetWorkModel;

    public SingleLiveEvent<NewsBusinessData> mEvent;

    public NewsBusinessListViewModel(@NonNull Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
        mEvent = new SingleLiveEvent<>();
    }

    /**
     * Loads one page of the column into mEvent. model must not be null, because its id is read at
     * once.
     */
    public void getNewsListByColumnAndPageNumber(NewsColumnModel model, int pageNumber) {
        // The server takes the column id and the page number as two string parameters; for
        // example, page 3 is sent as "3".
        Map<String, String> mProperties = new HashMap<>(2);
        mProperties.put("column_id", model.getId());
        mProperties.put("page", String.valueOf(pageNumber));
        mNetWorkModel.getBusinessListByParams(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewsBusinessData>>() {

                    // Set when a reply comes with a code other than 200, so that onComplete, which
                    // runs after onNext, does not replace the error just posted with idle.
                    private boolean mFailed;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Loading is posted as soon as the request is subscribed, before any reply
                        // arrives.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<NewsBusinessData> response) {
                        // Only code 200 counts as success; getData() may still be null and is
                        // passed on unchanged.
                        if (response.getCode() == 200) {
                            mEvent.setValue(response.getData());
                        } else {
                            mFailed = true;
                            stateLiveData.postError();
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        // A thrown error ends in the idle state, not error. Only a
                        // ResponseException has its message shown as a toast; any other throwable
                        // is just logged.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!mFailed) {
                            stateLiveData.postIdle();
                        }
                    }
                });
    }
}
