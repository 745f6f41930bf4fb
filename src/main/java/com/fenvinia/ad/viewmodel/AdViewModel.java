/*
 * Fetches an ad and reports ad events through NetWorkModel, delivering results to the UI through
 * SingleLiveEvent fields and the inherited stateLiveData. getAdItem pushes the item to adEvent on
 * body code 200 and null on any other code or error, so an observer must treat null as no ad.
 * addEvent sends the event, with the user's token when one is loaded, and ignores the outcome.
 */
package com.fenvinia.ad.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.fenvinia.ad.network.NetWorkModel;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.event.SingleLiveEvent;
import com.fenvinia.common.http.BaseResponse;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.common.util.RxUtils;
import com.fenvinia.news.network.entity.AdsData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AdViewModel extends BaseViewModel{
    public SingleLiveEvent<Boolean> requestPermissions = new SingleLiveEvent<>();
    public SingleLiveEvent<AdsData.AdsItem> adEvent = new SingleLiveEvent<>();
    private final NetWorkModel mNetWorkModel;

    public AdViewModel(@NonNull Application application) {
        super(application);
        LogUtils.i("ADS","GirlsViewModel------>");
        mNetWorkModel=new NetWorkModel();
    }
    public void getAdItem(String region_code){
        LogUtils.d("进入网络请求");
        Map<String, String> map = new HashMap<>();
        // A null region_code leaves the map empty rather than sending the key with no value.
        if(region_code!=null)map.put("region_code",region_code);
        // Both requests pass through the same two transformers and hand their Disposable to this
        // view model through doOnSubscribe before the observer sees it.
        mNetWorkModel.adDataGet(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<AdsData.AdsItem>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d("进入onSubscribe");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<AdsData.AdsItem> response){
                        LogUtils.d("进入onNext:");
                        // Only body code 200 counts as success; a response with code 401 still
                        // reaches onNext but yields a null ad and an error state.
                        if (response.getCode()==200) {
                            adEvent.setValue(response.getData());
                        }else{
                            adEvent.setValue(null);
                            stateLiveData.postError();
                            LogUtils.e("请求失败"+"response.getCode():"+response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.e("进入onError:"+t.getMessage(),t);
                        // A thrown or transport error resets the state to idle, not error as a
                        // non-200 body does; the null ad still signals the failure.
                        stateLiveData.postIdle();
                        adEvent.setValue(null);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("进入onComplete");
                        stateLiveData.postIdle();
                    }
                });
    }
    public void addEvent(String id,String event){
        LogUtils.d("进入网络请求");
        Map<String, String> map = new HashMap<>();
        map.put("event",event);
        // Without preloaded user info the request carries only the event.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) map.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        mNetWorkModel.addEvent(id,map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse>(){

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response){

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
