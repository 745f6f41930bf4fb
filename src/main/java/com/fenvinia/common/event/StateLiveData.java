package com.fenvinia.common.event;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData of a request's data together with its load state. The state is published on
 * stateEnumMutableLiveData by the post methods, which screens observe to show or hide their
 * loading and error views.
 *
 * <p>A post on the main thread is delivered at once, so idle, loading and success posted one
 * after another during a single request all reach the observers in that order. From another
 * thread the state is posted to the main thread.
 *
 * @param <T> the data
 */
public class StateLiveData<T> extends MutableLiveData<T> {

    /**
     * 加载状态
     */
    public enum StateEnum {
        //空闲（请求开始或结束）
        Idle,
        //加载中
        Loading,
        //成功
        Success,
        //失败
        Error,
        //网络不可用
        NoNet
    }

    public final MutableLiveData<StateEnum> stateEnumMutableLiveData = new MutableLiveData<>();

    public void postIdle() {
        postState(StateEnum.Idle);
    }

    public void postLoading() {
        postState(StateEnum.Loading);
    }

    public void postSuccess() {
        postState(StateEnum.Success);
    }

    public void postError() {
        postState(StateEnum.Error);
    }

    public void postNoNet() {
        postState(StateEnum.NoNet);
    }

    private void postState(StateEnum state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stateEnumMutableLiveData.setValue(state);
        } else {
            stateEnumMutableLiveData.postValue(state);
        }
    }
}
