/*
 * Loads profile data for a person or a worker and builds the fixed tab lists shown on their detail
 * page. The three-argument methods request remote data through NetWorkModel, convert it with
 * NewsModelFactory into an AuthorModel and publish it on mWorkerInfoEvent. The one-argument
 * overloads build column lists locally and publish them on mEvent without any request. Both remote
 * methods use the same state sequence: idle on subscribe, loading on each reply, success on
 * completion, and no-net or error on failure.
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
import com.fenvinia.news.model.AuthorModel;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.network.entity.PersonModel;
import com.fenvinia.news.network.entity.WorkerData;
import com.fenvinia.news.utils.NewsModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人详情页面
 */
public class PersonDetailViewModel extends BaseViewModel {
    private final String TAG = Utils.getClassName(this);
    private final NetWorkModel mNetWorkModel;
    /**
     * 显示栏目观察者
     */
    public SingleLiveEvent<List<NewsColumnModel>> mEvent = new SingleLiveEvent<>();
    /**
     * 作者信息观察者
     */
    public SingleLiveEvent<AuthorModel> mWorkerInfoEvent = new SingleLiveEvent<>();


    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mActivityEvent = new SingleLiveEvent<>();

    public PersonDetailViewModel(Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }

    /**
     * 获取个人信息
     */
    public void getPersonInfoData(String userId, String token, int pageNum) {
        HashMap<String, String> params = new HashMap<>(1);
        // Sends the viewed user's id as otheruserid, the page number as a decimal string (page 2
        // becomes "2"), and the caller's token.
        params.put("otheruserid", userId);
        params.put("page", String.valueOf(pageNum));
        params.put("token", token);
        mNetWorkModel.getPersonInfoByParams(params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<PersonModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                stateLiveData.postIdle();
            }

            @Override
            public void onNext(BaseResponse<PersonModel> value) {
                // A non-200 reply only toasts a non-empty server message and logs it. It posts no
                // error state, so onComplete still posts success afterwards.
                stateLiveData.postLoading();
                if (value.getCode() == 200) {
                    AuthorModel authorModel = NewsModelFactory.getNewsModelFactory().getAuthorModel(value.getData());
                    mWorkerInfoEvent.setValue(authorModel);

                } else {
                    if (!TextUtils.isEmpty(value.getMsg())) {
                        ToastUtils.showShort(value.getMsg());
                    }
                    LogUtils.e(TAG, "请求失败response.getCode():" + value.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("进入onError:" + e.getMessage(), e);
                // NETWORK_ERROR, HTTP_ERROR and SSL_ERROR codes post no-net, while any other
                // ResponseException code or other throwable posts error.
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
                stateLiveData.postSuccess();
            }
        });

    }


    /**
     * 获取原创详情
     *
     * @param id      员工ID
     * @param token   用户令牌
     * @param pageNum 页码
     */
    public void getWorkerInfoData(String id, String token, int pageNum) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("token", token);
        // The worker id goes to getWorkerInfoByParams as its own argument, and only the token goes
        // in the parameter map.
        mNetWorkModel.getWorkerInfoByParams(id, params)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<WorkerData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Idle is posted on subscribe, and loading only once a reply arrives in onNext.
                stateLiveData.postIdle();
            }

            @Override
            public void onNext(BaseResponse<WorkerData> value) {
                stateLiveData.postLoading();
                if (value.getCode() == 200) {
                    // A getAuthorModel overload converts WorkerData, so person and worker replies
                    // reach observers of mWorkerInfoEvent as the same AuthorModel type.
                    AuthorModel authorModel = NewsModelFactory.getNewsModelFactory().getAuthorModel(value.getData());
                    mWorkerInfoEvent.setValue(authorModel);

                } else {
                    if (!TextUtils.isEmpty(value.getMsg())) {
                        ToastUtils.showShort(value.getMsg());
                    }
                    LogUtils.e(TAG, "请求失败response.getCode():" + value.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("进入onError:" + e.getMessage(), e);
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
                stateLiveData.postSuccess();
            }
        });

    }

    /**
     * 获取个人动态和评论栏目
     *
     * @param id 栏目ID
     */
    public void getPersonInfoData(String id) {
        // Builds two tabs, "动态" then "评论", that carry the same id, so only their position tells
        // them apart. For id "42" the list is 动态/42 followed by 评论/42, published at once on
        // mEvent.
        List<NewsColumnModel> columList = new ArrayList<>();
        NewsColumnModel dynamicColum = new NewsColumnModel();
        dynamicColum.setTitle("动态");
        dynamicColum.setId(id);
        columList.add(dynamicColum);

        NewsColumnModel commentColum = new NewsColumnModel();
        commentColum.setTitle("评论");
        commentColum.setId(id);
        columList.add(commentColum);
        mEvent.setValue(columList);
    }

    /**
     * 获取原创栏目列表
     *
     * @param id 栏目ID
     */
    public void getWorkerInfoData(String id) {
        // Builds a single "原创" tab with the given id and publishes it on the same mEvent used for
        // the person tabs.
        List<NewsColumnModel> columList = new ArrayList<>();
        NewsColumnModel columModel = new NewsColumnModel();
        columModel.setTitle("原创");
        columModel.setId(id);
        columList.add(columModel);
        mEvent.setValue(columList);
    }
}
