/*
 * Adds a fixed set of headers to every request before passing it on. A header the request already
 * carries wins, and null names or values are skipped, so the map may contain them. A null or empty
 * map forwards the request unchanged.
 */
package com.fenvinia.common.http.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求添加公共请求头。headers 可以为 null（什么都不加）。
 * 请求本身已带有的同名头优先，不会被覆盖；null 的键或值被跳过。
 */
public class BaseInterceptor implements Interceptor {

    private final Map<String, String> headers;

    public BaseInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (headers == null || headers.isEmpty()) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            // The check reads the original request, so a header the caller set is never replaced.
            if (name == null || value == null || request.header(name) != null) {
                continue;
            }
            builder.header(name, value);
        }
        return chain.proceed(builder.build());
    }
}
