package com.fenvinia.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import com.fenvinia.common.event.StateLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base of every view model. It is a lifecycle observer so BaseActivity can add it to its
 * lifecycle, and a Disposable consumer so requests can pass it to doOnSubscribe(this): every
 * subscription made that way is disposed when the view model is cleared.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver, Consumer<Disposable> {

    /**
     * Load state of the requests of this view model (idle, loading, success, error, no network).
     */
    protected final StateLiveData<Object> stateLiveData = new StateLiveData<>();

    /**
     * Subscriptions still running, disposed in onCleared.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Screens observe getSubscribeState().stateEnumMutableLiveData.
     */
    public StateLiveData<Object> getSubscribeState() {
        return stateLiveData;
    }

    /**
     * Called by doOnSubscribe(this) with the new subscription.
     */
    @Override
    public void accept(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Answers arriving after the screen is gone are dropped instead of touching its LiveData.
        mCompositeDisposable.clear();
    }
}
