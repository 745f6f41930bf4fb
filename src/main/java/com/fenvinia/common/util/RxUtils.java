package com.fenvinia.common.util;

import com.fenvinia.common.http.ResponseException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Transformers every request passes through, in this order:
 * <pre>
 * model.request(map)
 *         .compose(RxUtils.observableToMain())
 *         .compose(RxUtils.exceptionTransformer())
 * </pre>
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * Runs the request on the io scheduler and delivers its items and terminal event on the main
     * thread, so observers may set LiveData values directly.
     */
    public static <T> ObservableTransformer<T, T> observableToMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Turns every error into a {@link ResponseException} whose code tells the view model what went
     * wrong; items pass unchanged, and a body whose code is not 200 is still an item, not an error.
     * <ul>
     * <li>ConnectException (refused), UnknownHostException, other SocketExceptions and any other
     * IOException of the transport: 1002, no network;</li>
     * <li>HttpException (status outside 2xx): 1003;</li>
     * <li>SSLException: 1005;</li>
     * <li>SocketTimeoutException: 1006, timeout;</li>
     * <li>a body Gson cannot read (JsonParseException, MalformedJsonException, an empty body) or a
     * JSONException: 1001;</li>
     * <li>anything else: 1000.</li>
     * </ul>
     * The view models show the no-network page for 1002, 1003 and 1005 and the error page for the
     * other codes. A ResponseException passes through as it is.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable throwable) {
                        return Observable.error(toResponseException(throwable));
                    }
                });
            }
        };
    }

    private static ResponseException toResponseException(Throwable e) {
        if (e instanceof ResponseException) {
            return (ResponseException) e;
        }
        if (e instanceof HttpException) {
            return new ResponseException(e, ResponseException.HTTP_ERROR,
                    "网络错误（" + ((HttpException) e).code() + "）");
        }
        // MalformedJsonException and EOFException are IOExceptions, so they are tested before the
        // transport exceptions below.
        if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof EOFException || e instanceof JSONException) {
            return new ResponseException(e, ResponseException.PARSE_ERROR, "数据解析错误");
        }
        // SocketTimeoutException is an InterruptedIOException, tested before IOException.
        if (e instanceof SocketTimeoutException) {
            return new ResponseException(e, ResponseException.TIMEOUT_ERROR, "网络连接超时，请稍后重试");
        }
        if (e instanceof SSLException) {
            return new ResponseException(e, ResponseException.SSL_ERROR, "证书验证失败");
        }
        // ConnectException (connection refused), UnknownHostException, NoRouteToHostException, a
        // reset connection and the other IOExceptions OkHttp raises while no answer arrived.
        if (e instanceof IOException) {
            return new ResponseException(e, ResponseException.NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ResponseException(e, ResponseException.UNKNOWN, "未知错误");
    }
}
