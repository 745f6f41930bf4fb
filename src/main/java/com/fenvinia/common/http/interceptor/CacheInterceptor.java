package com.fenvinia.common.http.interceptor;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络缓存拦截器（用 addNetworkInterceptor 添加）。
 * <p>
 * 接口上用 {@code @Headers("Cache-Control: public, max-age=N")} 声明缓存策略：
 * 若请求带有 Cache-Control，就把它写到响应上（并去掉 Pragma），让 OkHttp 的 Cache 按该策略缓存；
 * 请求没有 Cache-Control 时不改动响应，沿用服务器的缓存头。
 */
public class CacheInterceptor implements Interceptor {

    /** context 目前不需要，保留该构造参数以便调用方统一创建。 */
    public CacheInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String cacheControl = request.header("Cache-Control");
        if (TextUtils.isEmpty(cacheControl)) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build();
    }
}
