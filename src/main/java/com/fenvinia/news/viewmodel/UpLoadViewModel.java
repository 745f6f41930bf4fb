package com.fenvinia.news.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.lorronex.code.utils.LoadingDialogUtils;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.event.SingleLiveEvent;
import com.fenvinia.common.http.BaseResponse;
import com.fenvinia.common.http.ResponseException;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.RxUtils;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.network.entity.JavaData;
import com.fenvinia.news.network.entity.JavaStringData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动上传的ViewModel（音频、视频作品及证书查询）
 *
 * mEvent carries a successful upload (audio or video); the detail screens finish on it, so it is
 * set only on success. mCertEvent carries a certificate whose date field holds the image url; the
 * screens open it at once, so it too is set only on success. Failures are shown as toasts.
 */
public class UpLoadViewModel extends BaseViewModel {

    private final String TAG = Utils.getClassName(this);

    private final NetWorkModel mNetWorkModel;

    public SingleLiveEvent<JavaData> mEvent;
    public SingleLiveEvent<JavaStringData> mCertEvent;

    public UpLoadViewModel(@NonNull Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
        mEvent = new SingleLiveEvent<>();
        mCertEvent = new SingleLiveEvent<>();
    }

    /**
     * 上传活动音频
     *
     * values is sent as a multipart form: String (and null) entries as text fields, File entries
     * as file parts. The callers show no progress of their own, so a loading dialog is shown on
     * context for the time of the request and dismissed on every outcome.
     */
    public void updateAudio(Context context, Map<String, Object> values) {
        LoadingDialogUtils.getInstance().showLoading(context);
        mNetWorkModel.updateAudio(values)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        LoadingDialogUtils.getInstance().dismiss();
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            // The audio endpoint answers with a BaseResponse, while the screens
                            // observe a JavaData; the code and message are carried over.
                            JavaData data = new JavaData();
                            data.setCode(response.getCode());
                            data.setMsg(response.getMsg());
                            mEvent.setValue(data);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LoadingDialogUtils.getInstance().dismiss();
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code ||
                                    ResponseException.HTTP_ERROR == exception.code ||
                                    ResponseException.SSL_ERROR == exception.code) {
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
                        LoadingDialogUtils.getInstance().dismiss();
                        stateLiveData.postSuccess();
                    }
                });
    }

    /**
     * 上传活动图片
     *
     * Each map is one picture and goes out as its own multipart request (String and null entries
     * as text fields, File entries as file parts), in list order: a HashMap cannot hold several
     * files under one field name. The uploads stop at the first answer whose code is not 200,
     * whose message is toasted; pictures already sent stay sent. mEvent is set with the last
     * answer only when every picture was accepted. A loading dialog is shown on context for the
     * whole run and dismissed on every outcome.
     */
    public void updateImages(Context context, List<Map<String, Object>> valuesList) {
        if (valuesList == null || valuesList.isEmpty()) {
            return;
        }
        final int total = valuesList.size();
        LoadingDialogUtils.getInstance().showLoading(context);
        Observable.fromIterable(valuesList)
                .concatMap(values -> (Observable<JavaData>) mNetWorkModel.updateImage(values))
                .takeUntil(response -> response.getCode() != 200)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaData>() {

                    private int accepted;
                    private JavaData last;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull JavaData response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            accepted++;
                            last = response;
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LoadingDialogUtils.getInstance().dismiss();
                        LogUtils.e("进入onError:" + e.getMessage(), e);
                        if (e instanceof ResponseException) {
                            ResponseException exception = (ResponseException) e;
                            ToastUtils.showShort(exception.message);
                            if (ResponseException.NETWORK_ERROR == exception.code ||
                                    ResponseException.HTTP_ERROR == exception.code ||
                                    ResponseException.SSL_ERROR == exception.code) {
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
                        LoadingDialogUtils.getInstance().dismiss();
                        stateLiveData.postSuccess();
                        if (accepted == total) {
                            mEvent.setValue(last);
                        }
                    }
                });
    }

    /**
     * 提交活动视频作品
     *
     * The callers show and dismiss their own loading dialog around this call. The values are sent
     * as query parameters; null values are left out, as a query map may not hold them.
     */
    public void saveVideoActivity(Map<String, Object> values) {
        Map<String, String> mProperties = new HashMap<>(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getValue() != null) {
                mProperties.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        mNetWorkModel.saveVideoActivity(mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaData>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull JavaData response) {
                        stateLiveData.postLoading();
                        if (response.getCode() == 200) {
                            mEvent.setValue(response);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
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
     * 查询活动证书
     *
     * activityId goes into the path, memberId is sent under the key "memberId". The reply is a
     * JavaStringData: status 200 means success, and date then holds the certificate image url,
     * otherwise the error text.
     */
    public void getActivityCert(String activityId, String memberId) {
        Map<String, String> mProperties = new HashMap<>(1);
        mProperties.put("memberId", memberId);
        mNetWorkModel.getActivityCertListByParams(activityId, mProperties)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<JavaStringData>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onNext(@NonNull JavaStringData response) {
                        stateLiveData.postLoading();
                        if (response.getStatus() == 200) {
                            mCertEvent.setValue(response);
                        } else {
                            if (!TextUtils.isEmpty(response.getDate())) {
                                ToastUtils.showShort(response.getDate());
                            }
                            LogUtils.e(TAG, "请求失败response.getCode():" + response.getStatus());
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
}
