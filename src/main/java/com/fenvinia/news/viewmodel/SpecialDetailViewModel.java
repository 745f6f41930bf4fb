/*
 * Fetches one page of a special topic listing for a given news item and publishes it as a
 * SpecialModel on mEvent. getSpecialById sends the page number and the item's id, adding a preview
 * flag when the item asks for one, then maps a code-200 response through NewsModelFactory.
 * stateLiveData moves to loading on subscribe, to error on a non-200 code, and to idle on failure
 * or completion.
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
import com.fenvinia.news.entity.SpecialEntity;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.SpecialModel;
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.utils.NewsModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SpecialDetailViewModel extends BaseViewModel {
    private final String TAG = Utils.getClassName(this);
    private final NetWorkModel mNetWorkModel;
    /**
     * Receives each successfully fetched page; nothing is published for a non-200 code or a failed
     * request.
     */
    public SingleLiveEvent<SpecialModel> mEvent = new SingleLiveEvent<>();

    public SpecialDetailViewModel(Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * 根据新闻id获取专题新闻列表
     */
    public void getSpecialById(NewsModel newsModel, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        LogUtils.d("进入网络请求");

        // Only items flagged for preview add preview=1; for all others the parameter is left out
        // rather than sent as 0.
        if (newsModel.isShowPreview()) {
            params.put("preview", "1");
        }

        // The id travels as its own argument, separate from the page and preview parameters in the
        // map.
        mNetWorkModel
                .getSpecialById(newsModel.getId(), params)
                .compose(RxUtils.observableToMain())
                //对错误统一处理
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<SpecialEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("进入onSubscribe");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<SpecialEntity> entity) {
                        LogUtils.d("进入onNext:");
                        if (entity.getCode() == 200) {
                            mEvent.setValue(NewsModelFactory.getNewsModelFactory().getSepcialModel(entity.getData()));
                        } else {
                            stateLiveData.postError();
                            // The server's message is shown only when it is neither null nor
                            // empty, so a bare error code produces no toast.
                            if (!TextUtils.isEmpty(entity.getMsg())) {
                                ToastUtils.showShort(entity.getMsg());
                            }
                            LogUtils.e("请求失败response.getCode():" + entity.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        // A failed request ends in idle rather than error, and only a
                        // ResponseException's message is toasted.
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
    }
}
