/*
 * Builds a NetworkServiceI proxy from the shared RetrofitClient on each call and returns the
 * request Observable unsubscribed, leaving threading and errors to the caller.
 */
package com.fenvinia.ad.network;

import com.fenvinia.common.base.BaseModel;
import com.fenvinia.common.util.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

public class NetWorkModel extends BaseModel {
    public Observable adDataGet(Map<String, String> data) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).adDataGet(data);
    }
    public Observable addEvent(String id, Map<String, String> data) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).addEvent(id,data);
    }
}
