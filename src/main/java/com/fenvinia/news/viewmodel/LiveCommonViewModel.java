/*
 * Loads discussion pages and live room lists for a given id through NetWorkModel and publishes
 * them to the UI. Both requests build the same five query keys and differ only in which values are
 * filled: a discussion request sets type "1" and discuss_time, and a room request sets type "0",
 * time and order_type. A response with code 200 goes to its own event, mEvent for ChatData and
 * mRoomEvent for the room's live list. Request progress and failures are reported through the
 * inherited stateLiveData.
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
import com.fenvinia.news.network.entity.ChatData;
import com.fenvinia.news.network.entity.RoomData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class LiveCommonViewModel extends BaseViewModel {

	private final String TAG = Utils.getClassName(this);
	public SingleLiveEvent<ChatData> mEvent = new SingleLiveEvent<>();
	public SingleLiveEvent<List<RoomData.LiveBean>> mRoomEvent = new SingleLiveEvent<>();
	private final NetWorkModel mNetWorkModel;

	public LiveCommonViewModel(Application application) {
		super(application);
		mNetWorkModel = new NetWorkModel();
	}

	/**
	 * 获取讨论
	 * */
	public void getChatListById(String id, int page, String time) {
		// Keys this request does not use are still put into the map with empty values rather than
		// left out.
		HashMap<String, String> params = new HashMap<>(1);
		params.put("page", String.valueOf(page));
		params.put("discuss_time", time);
		params.put("type", "1");
		params.put("time", "");
		params.put("order_type", "");
		mNetWorkModel.getChatListById(id, params)
				.compose(RxUtils.observableToMain())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(this)
				.subscribe(new Observer<BaseResponse<ChatData>>() {
					@Override
					public void onSubscribe(Disposable d) {
						stateLiveData.postIdle();
					}

					@Override
					public void onNext(BaseResponse<ChatData> response) {
						stateLiveData.postLoading();
						// A code other than 200 publishes nothing to mEvent, only an optional
						// toast and a log line; the state still moves to success if the stream
						// then completes.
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
							// Only the network, HTTP and SSL codes map to the no-network state;
							// any other ResponseException code, and any Throwable of another type,
							// maps to the error state.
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
	 * 获取直播间列表
	 * */
	public void getRoomListById(String id, int page, String time, boolean isAscending) {
		HashMap<String, String> params = new HashMap<>(1);
		params.put("page", String.valueOf(page));
		params.put("discuss_time", "");
		params.put("type", "0");
		params.put("time", time);
		// For example, isAscending true sends order_type "0" and false sends "1".
		if (isAscending) {
			params.put("order_type", "0");
		} else {
			params.put("order_type", "1");
		}
		mNetWorkModel.getRoomListById(id, params)
				.compose(RxUtils.observableToMain())
				.compose(RxUtils.exceptionTransformer())
				.doOnSubscribe(this)
				.subscribe(new Observer<BaseResponse<RoomData>>() {
					@Override
					public void onSubscribe(Disposable d) {
						stateLiveData.postIdle();
					}

					@Override
					public void onNext(BaseResponse<RoomData> response) {
						stateLiveData.postLoading();
						if (response.getCode() == 200) {
							// Observers receive only the live list taken from RoomData, not the
							// whole object.
							mRoomEvent.setValue(response.getData().getLive());
						} else {
							if (!TextUtils.isEmpty(response.getMsg())) {
								// 显示错误信息
								ToastUtils.showShort(response.getMsg());
							}
							LogUtils.e(TAG, "请求失败response.getCode():" + response.getCode());
						}
					}

					@Override
					public void onError( Throwable t) {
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
