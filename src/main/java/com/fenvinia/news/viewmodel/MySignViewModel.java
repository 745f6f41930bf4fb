/*
 * Requests sign data for a user token through NetWorkModel and publishes it via mEvent after
 * passing it through NewsModelFactory. Progress and failures go to the inherited stateLiveData in
 * a fixed order: idle on subscribe, loading on a reply, success on completion, and no-network or
 * error on failure.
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
import com.fenvinia.news.network.NetWorkModel;
import com.fenvinia.news.network.entity.SignData;
import com.fenvinia.news.utils.NewsModelFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MySignViewModel extends BaseViewModel {
	
	private final String TAG = Utils.getClassName(this);
	
	public SingleLiveEvent<SignData> mEvent = new SingleLiveEvent<>();
	private NetWorkModel mNetWorkModel = new NetWorkModel();
	
	public MySignViewModel(Application application) {
		super(application);
	}


	/**
	 * 根据 token 获取 SignData
	 *
	 * @param token   用户 token
	 */
	public void getSignData(String token) {
		// The token is sent as the single "token" entry; a null token is put into the map
		// unchanged.
		Map<String, String> map = new HashMap<>(1);
		map.put("token", token);
		mNetWorkModel.getSignData(map)
		.compose(RxUtils.observableToMain())
		.compose(RxUtils.exceptionTransformer())
		.doOnSubscribe(this)
		.subscribe(new Observer<BaseResponse<SignData>>() {
			@Override public void onSubscribe(Disposable d) {
				stateLiveData.postIdle();
			}

			@Override public void onNext(BaseResponse<SignData> response) {
				stateLiveData.postLoading();
				if (response.getCode() == 200) {
					// Observers receive the value that getSignModel returns for the response data,
					// not the raw SignData from the response.
					mEvent.setValue(NewsModelFactory.getNewsModelFactory().getSignModel(response.getData()));
				} else {
					if (!TextUtils.isEmpty(response.getMsg())) {
						// 显示错误信息
						ToastUtils.showShort(response.getMsg());
					}
					LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
				}
			}

			@Override public void onError( Throwable t) {
				LogUtils.e("进入onError:" + t.getMessage(), t);
				if (t instanceof ResponseException) {
					ResponseException e = (ResponseException) t;
					ToastUtils.showShort(e.message);
					// Network, HTTP and SSL codes show the no-network state after the toast; any
					// other code, or an error that is not a ResponseException, shows the generic
					// error state.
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

			@Override public void onComplete() {
				stateLiveData.postSuccess();
			}
		});
	}
}
