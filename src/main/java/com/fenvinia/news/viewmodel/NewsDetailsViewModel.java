/*
 * Fetches one article's detail by id and publishes the converted NewsDetailModel through mEvent,
 * while stateLiveData moves from loading to success, error or no-net. A single anonymous Observer
 * handles both a non-200 reply in onNext and a thrown error in onError. It keeps a flag so that
 * onComplete posts success only when no non-200 reply arrived.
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
import com.fenvinia.common.util.RxUtils;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.network.entity.NewDetailData;
import com.fenvinia.news.utils.NewsModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 文章详情ViewModel
 */
public class NewsDetailsViewModel extends BaseViewModel {
    private final String TAG = Utils.getClassName(this);
    private final NetWorkModel mNetWorkModel;
    /**
     * 文章详情观察者
     */
    public SingleLiveEvent<NewsDetailModel> mEvent = new SingleLiveEvent<>();

    public NewsDetailsViewModel(Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * 获取文章详情数据
     */
    public void getNewsDetail(String articleId) {
        // Only the article id is sent, with an empty parameter map. doOnSubscribe(this) hands the
        // Disposable to this view model before the observer's onSubscribe runs.
        mNetWorkModel.getNewsDetailById(articleId, new HashMap<>(0))
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewDetailData>>() {
            // Belongs to this one observer, so each getNewsDetail call tracks its own failure. It
            // starts false and is set only by a non-200 reply.
            private boolean mFailed;

            @Override
            public void onSubscribe(Disposable d) {
                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<NewDetailData> value) {
                if (value.getCode() == 200) {
                    NewsDetailModel data = NewsModelFactory.getNewsModelFactory().getNewsDetailModel(value.getData());
                    mEvent.setValue(data);
                } else {
                    // A non-200 response shows the server message only when it has one. The error
                    // state is posted here and onComplete does not post success.
                    mFailed = true;
                    stateLiveData.postError();
                    if (!TextUtils.isEmpty(value.getMsg())) {
                        ToastUtils.showShort(value.getMsg());
                    }
                    LogUtils.e(TAG, "请求失败response.getCode():" + value.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("进入onError:" + e.getMessage(), e);
                // The ResponseException codes NETWORK_ERROR, HTTP_ERROR and SSL_ERROR post the
                // no-net state. Any other code, or any other throwable type, posts the generic
                // error state.
                if (e instanceof ResponseException) {
                    ResponseException exception = (ResponseException) e;
                    ToastUtils.showShort(exception.message);
                    // 网络异常
                    if (ResponseException.NETWORK_ERROR == exception.code || ResponseException.HTTP_ERROR == exception.code || ResponseException.SSL_ERROR == exception.code) {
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
                // RxJava never calls onComplete after onError, so this check only has to cover the
                // non-200 path.
                if (!mFailed) {
                    stateLiveData.postSuccess();
                }
            }
        });
    }


}
