/*
 * Builds one shared Retrofit instance over a configured OkHttpClient and offers helpers to create
 * API interfaces and run their RxJava calls. The private constructor, run once through
 * SingletonHolder on the first getInstance call, sets up an HTTP cache, persistent cookies,
 * interceptors, SSL settings and timeouts, then stores the client and Retrofit in static fields.
 * create builds service proxies from that Retrofit; execute subscribes an Observable with
 * IO-thread work and main-thread delivery.
 */
package com.fenvinia.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenvinia.common.http.cookie.CookieJarImpl;
import com.fenvinia.common.http.cookie.store.PersistentCookieStore;
import com.fenvinia.common.http.interceptor.BaseInterceptor;
import com.fenvinia.common.http.interceptor.CacheInterceptor;
import com.fenvinia.common.http.interceptor.MoreBaseUrlInterceptor;
import com.fenvinia.common.http.interceptor.log.Level;
import com.fenvinia.common.http.interceptor.log.LoggingInterceptor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>描述：网络请求统一配置类</p>
 * 统一配置公共头和一些拦截器<br>
 */
public class RetrofitClient {

    /**
     * Connect and write timeouts use 20 seconds; reads get three times this, 60 seconds. The
     * connection pool keeps at most 8 idle connections, each closed after 15 idle seconds.
     */
    private static final int DEFAULT_TIMEOUT = 20;
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    /**
     * Read when the class is initialized, so the cache directory, cookie store and cache
     * interceptor all use the Context that Utils.getContext returned at that moment.
     */
    private static final Context mContext = Utils.getContext();

    /**
     * Maximum cache size in bytes passed to okhttp3.Cache: 10 * 1024 * 1024 = 10,485,760, about 10
     * MiB.
     */
    private static final int CACHE_TIMEOUT = 10 * 1024 * 1024;
    private Cache cache = null;
    private File httpCacheDirectory;



    /**
     * The holder class loads only when getInstance first touches it, giving lazy, once-only
     * construction without explicit locking.
     */
    private static class SingletonHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RetrofitClient() {
        this("http://api.news.example", null);
    }

    private RetrofitClient(String url, Map<String, String> headers) {

        // 当用户传进的url地址不是空的时候，就使用传进来的路径，否则使用默认路径
        if (TextUtils.isEmpty(url)) {
            url = "http://api.news.example";
        }

        //设置缓存文件（缓存地址和文件大小）
        if (httpCacheDirectory == null){
            httpCacheDirectory = new File(mContext.getCacheDir(), "http_cache");
        }
        // If the cache cannot be created, the error is logged and cache stays null, which OkHttp
        // accepts as running without a response cache.
        try {
            if (cache == null){
                cache = new Cache(httpCacheDirectory, CACHE_TIMEOUT);
            }
        } catch (Exception e) {
            Log.e("RetrofitClient", "Could not create http cache", e);
        }

        HttpsUtils.SSLParams httpsParams = HttpsUtils.getSslSocketFactory();

        //进行参数初始化
        okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(mContext)))    //自动管理cookie
                //设置请求头信息
                .addInterceptor(new BaseInterceptor(headers))  //添加公共请求头
                .addInterceptor(new MoreBaseUrlInterceptor())  //添加多个基地址请求头
                .addNetworkInterceptor(new CacheInterceptor(mContext))//网络缓存拦截器
                //设置缓存
                .cache(cache)
                .sslSocketFactory(httpsParams.sslSocketFactory, httpsParams.trustManager)
                .addInterceptor(new LoggingInterceptor.Builder()
                        .loggable(false)                  //不输出日志
                        .setLevel(Level.BASIC)            //日志级别
                        .log(5)
                        .request("Request")               //请求
                        .response("Response")             //响应
                        .addHeader("log-header", "I am the log request header.") //添加日志请求头
                        .build())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT * 3, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS)) // 创建连接池
                .build();

        // The base URL is url, which the check above replaces with the default when it is null or
        // empty.
        RetrofitClient.retrofit = new Retrofit.Builder()
                .client(okHttpClient) // 设置okhttp
                .addConverterFactory(GsonConverterFactory.create()) // 设置gson
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // 设置rxjava2
                .baseUrl(url)  // 设置请求路径，根路径
                .build();
    }

    /**
     * retrofit接口实例化
     *
     * @param service - 接口服务class文件
     * @param <T>     - 泛型
     */
    public <T> T create(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }


    /**
     * <p>描述：执行请求</p>
     * <p>我们处理网络请求，使用的是RxJava，所以，RxJava需要设置三个参数：被观察者（返回Observable）、观察者、线程调度。</p>
     *
     * @param <T>         - 泛型
     * @param observable  - 被观察者Obserbable
     * @param observer    - 观察者Observer
     */
    public static <T> T execute(Observable<T> observable, Observer<T> observer) {
        // Subscription and disposal run on the IO scheduler and observer callbacks arrive on the
        // Android main thread; the method always returns null, so results reach the caller only
        // through the observer.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return null;
    }

}
