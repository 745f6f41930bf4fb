/*
 * Fetches the feedback type list, uploads feedback pictures and submits feedback through
 * NetWorkModel, publishing each success to its own event: mEvent for the type list, mPhotoEvent
 * for an upload reply and mPostEvent for a submit reply. The type list arrives wrapped in
 * BaseResponse and only its data is published, while upload and submit replies are JavaData
 * objects checked and published whole. All three share one state pattern on the inherited
 * stateLiveData: idle on subscribe, loading on a reply, success on completion, and no-network or
 * error on failure.
 */
package com.fenvinia.news.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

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
import com.fenvinia.news.network.NetworkServiceI;
import com.fenvinia.news.network.entity.FeedbackData;
import com.fenvinia.news.network.entity.JavaData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class MyFeedBackViewModel extends BaseViewModel {
	private final String TAG = Utils.getClassName(this);
	public SingleLiveEvent<List<FeedbackData>> mEvent = new SingleLiveEvent<>();
	/**
	 * Separate events let the screen tell an upload reply from a submit reply, since both carry
	 * JavaData.
	 */
	public SingleLiveEvent<JavaData> mPhotoEvent = new SingleLiveEvent<>();
	public SingleLiveEvent<JavaData> mPostEvent = new SingleLiveEvent<>();
	private NetWorkModel mNetWorkModel = new NetWorkModel();

	public MyFeedBackViewModel(Application application) {
		super(application);
	}

	/**
	 * 获取反馈类型
	 * */
	public void getFeedbackTypeData() {
		mNetWorkModel.getFeedbackTypeData()
				.compose(RxUtils.observableToMain())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(this)
				.subscribe(new Observer<BaseResponse<List<FeedbackData>>>() {
					@Override
					public void onSubscribe(Disposable d) {
						stateLiveData.postIdle();
					}

					@Override
					public void onNext(BaseResponse<List<FeedbackData>> response) {
						stateLiveData.postLoading();
						// A code other than 200 publishes nothing; the server message is toasted
						// only when non-empty, and the code is logged in every such case.
						if (response.getCode() == 200) {
							mEvent.setValue(response.getData());
						} else {
							if (!TextUtils.isEmpty(response.getMsg())) {
								// 显示错误信息
								ToastUtils.showShort(response.getMsg());
							}
							LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
						}
					}

					@Override
					public void onError(Throwable t) {
						LogUtils.e("进入onError:" + t.getMessage(), t);
						if (t instanceof ResponseException) {
							ResponseException e = (ResponseException) t;
							ToastUtils.showShort(e.message);
							// Network, HTTP and SSL failures show the no-network state; other
							// ResponseException codes and all other throwables show the generic
							// error state, and only a ResponseException has its message toasted
							// first.
							if (ResponseException.NETWORK_ERROR == e.code
									|| ResponseException.HTTP_ERROR == e.code
									|| ResponseException.SSL_ERROR == e.code) {// 网络不佳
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
	 * 上传图片
	 * */
	public void uploadPicture(Context context, Map<String, String> params, List<MultipartBody.Part> parts) {
		// The dialog is shown before the request starts and dismissed in onNext, onError and
		// onComplete, so it closes whichever way the stream ends; on a normal reply it is
		// dismissed twice, once on the reply and again on completion.
		LoadingDialogUtils.getInstance().showLoading(context);
		// The context is used only for the loading dialog; the request itself receives just params
		// and parts.
		mNetWorkModel.uploadFeedbackPicture(params, parts)
				.compose(RxUtils.observableToMain())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(this)
				.subscribe(new Observer<JavaData>() {
					@Override
					public void onSubscribe(Disposable d) {
						stateLiveData.postIdle();
					}

					@Override
					public void onNext(JavaData response) {
						// Dismissing before the code check closes the dialog even when the reply
						// is a non-200 failure that only toasts.
						LoadingDialogUtils.getInstance().dismiss();
						stateLiveData.postLoading();
						if (response.getCode() == 200) {
							// Publishes the whole JavaData reply, so observers read its fields
							// themselves.
							mPhotoEvent.setValue(response);
						} else {
							if (!TextUtils.isEmpty(response.getMsg())) {
								// 显示错误信息
								ToastUtils.showShort(response.getMsg());
							}
							LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
						}
					}

					@Override
					public void onError(Throwable t) {
						LoadingDialogUtils.getInstance().dismiss();
						LogUtils.e("进入onError:" + t.getMessage(), t);
						if (t instanceof ResponseException) {
							ResponseException e = (ResponseException) t;
							ToastUtils.showShort(e.message);
							if (ResponseException.NETWORK_ERROR == e.code
									|| ResponseException.HTTP_ERROR == e.code
									|| ResponseException.SSL_ERROR == e.code) {// 网络不佳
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
	 * 提交反馈
	 * */
	public void postFeedbackData(NetworkServiceI.RequestParams params) {
		// Unlike uploadPicture, no loading dialog is shown, so progress is visible only through
		// stateLiveData.
		mNetWorkModel.postFeedbackData(params)
				.compose(RxUtils.observableToMain())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(this)
				.subscribe(new Observer<JavaData>() {
					@Override
					public void onSubscribe(Disposable d) {
						stateLiveData.postIdle();
					}

					@Override
					public void onNext(JavaData response) {
						stateLiveData.postLoading();
						if (response.getCode() == 200) {
							mPostEvent.setValue(response);
						} else {
							if (!TextUtils.isEmpty(response.getMsg())) {
								// 显示错误信息
								ToastUtils.showShort(response.getMsg());
							}
							LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
						}
					}

					@Override
					public void onError(Throwable t) {
						LogUtils.e("进入onError:" + t.getMessage(), t);
						if (t instanceof ResponseException) {
							ResponseException e = (ResponseException) t;
							ToastUtils.showShort(e.message);
							if (ResponseException.NETWORK_ERROR == e.code
									|| ResponseException.HTTP_ERROR == e.code
									|| ResponseException.SSL_ERROR == e.code) {// 网络不佳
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
