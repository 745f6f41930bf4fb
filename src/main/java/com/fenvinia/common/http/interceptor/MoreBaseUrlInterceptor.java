/*
 * Lets a service method pick its host through a "urlname" request header. intercept strips the
 * header and asks resolveBaseUrl for a base URL; if one comes back, rewrite moves the request onto
 * it. resolveBaseUrl checks the news.server system property first, so when that is set every
 * request goes there regardless of its header.
 */
package com.fenvinia.common.http.interceptor;

import com.fenvinia.common.BuildConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 多基地址拦截器。
 * <p>
 * 接口上用 {@code @Headers("urlname:xxx")} 指定基地址名；本拦截器去掉该请求头，
 * 把请求的 scheme/host/port 换成该名字对应的基地址，若基地址带路径前缀（如 http://h/prefix/）
 * 则把前缀加在原路径前面。查询参数保持不变。未知的名字只去掉请求头，不改地址。
 */
public class MoreBaseUrlInterceptor implements Interceptor {

    /** 请求头名 */
    public static final String HEADER_URL_NAME = "urlname";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String urlName = request.header(HEADER_URL_NAME);
        Request.Builder builder = request.newBuilder();
        if (urlName != null) {
            builder.removeHeader(HEADER_URL_NAME);
        }
        HttpUrl base = resolveBaseUrl(urlName == null ? null : urlName.trim());
        if (base != null) {
            builder.url(rewrite(request.url(), base));
        } else if (urlName == null) {
            return chain.proceed(request);
        }
        return chain.proceed(builder.build());
    }

    /**
     * 基地址名 -> 基地址，所有主机的选择都只在这里决定。
     *
     * @param urlName 请求头 urlname 的值；请求没有该头时为 null
     * @return 要使用的基地址；null 表示保持请求原来的地址
     */
    static HttpUrl resolveBaseUrl(String urlName) {
        // 设置 news.server（如 http://127.0.0.1:8080/）后，所有请求都发往该地址（本机的服务端替身）
        String server = System.getProperty("news.server");
        if (server != null && !server.isEmpty()) {
            // HttpUrl.parse returns null for an unparseable value, and null keeps the request's
            // own address.
            return HttpUrl.parse(server);
        }
        if ("friend_url".equals(urlName)) {
            return HttpUrl.parse(BuildConfig.BASE_FRIEND_URL);
        }
        if ("activity_cert".equals(urlName)) {
            return HttpUrl.parse(BuildConfig.ACTIVITY_CERT_URL);
        }
        return null;
    }

    /** 换 scheme/host/port，并把基地址的路径前缀加在原路径前。 */
    static HttpUrl rewrite(HttpUrl old, HttpUrl base) {
        String prefix = base.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        return old.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(prefix + old.encodedPath())
                .build();
    }
}
