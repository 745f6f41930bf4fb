/*
 * Retrofit description of two ad endpoints, resolved against the client's base URL: fetching one
 * ad item with arbitrary query parameters, and reporting an event on an ad.
 */
package com.fenvinia.ad.network;

import com.fenvinia.common.http.BaseResponse;
import com.fenvinia.news.network.entity.AdsData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface NetworkServiceI {
    @GET("v3/api/ads")
    Observable<BaseResponse<AdsData.AdsItem>> adDataGet(@QueryMap Map<String, String> options);
    /**
     * The id replaces the path segment; options still travel as query parameters, not a body.
     */
    @POST("v3/api/ads_click/{id}")
    Observable<BaseResponse> addEvent(@Path("id")String id,@QueryMap Map<String, String> options);

}
