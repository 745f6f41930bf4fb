/*
 * Adds the builder's extra headers to every request and, when enabled, logs each exchange through
 * android.util.Log at the chosen level. intercept copies the headers in, calls logRequest,
 * proceeds, and then calls logResponse with the time taken; a failing call is logged and rethrown.
 * The body helpers decide whether a body is text and small enough to print, and log splits long
 * messages into pieces for logcat.
 */
package com.fenvinia.common.http.interceptor.log;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 日志拦截器：给请求加上 Builder 中的额外请求头；仅当 loggable 为 true 时按 Level 用 android.util.Log 输出。
 * 请求体/响应体只在 BODY 级别、且为文本类型并不超过 {@link #MAX_BODY_LOG} 字节时输出；
 * 响应体用 peekBody 读取，不影响调用方读取。
 */
public class LoggingInterceptor implements Interceptor {

    /**
     * 64 * 1024 = 65536 bytes. Larger request bodies are not printed, and only this many response
     * bytes are peeked.
     */
    private static final long MAX_BODY_LOG = 64 * 1024;
    /**
     * Each Log.println call receives at most 3000 characters.
     */
    private static final int MAX_LINE = 3000;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final boolean loggable;
    private final Level level;
    private final int priority;
    private final String requestTag;
    private final String responseTag;
    private final Headers headers;

    private LoggingInterceptor(Builder builder) {
        this.loggable = builder.loggable;
        this.level = builder.level;
        this.priority = builder.priority;
        this.requestTag = builder.requestTag;
        this.responseTag = builder.responseTag;
        this.headers = builder.headers.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends, so a header the request already has is sent twice rather than
        // replaced.
        if (headers.size() > 0) {
            Request.Builder rb = request.newBuilder();
            for (int i = 0; i < headers.size(); i++) {
                rb.addHeader(headers.name(i), headers.value(i));
            }
            request = rb.build();
        }
        // The headers were added before this check, so they are sent even when logging is off.
        if (!loggable || level == Level.NONE) {
            return chain.proceed(request);
        }

        logRequest(request);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and the same IOException is rethrown to the caller.
            log(responseTag, "<-- HTTP FAILED: " + request.url() + " " + e);
            throw e;
        }
        // Only chain.proceed is timed, meaning the rest of the chain and the network, not the
        // logging.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logResponse(response, tookMs);
        return response;
    }

    private void logRequest(Request request) {
        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url());
        // HEADERS and BODY both print headers; BASIC stops at the request line.
        if (level == Level.HEADERS || level == Level.BODY) {
            sb.append('\n').append(request.headers());
            RequestBody body = request.body();
            if (level == Level.BODY && body != null) {
                sb.append('\n').append(requestBodyText(body));
            }
        }
        log(requestTag, sb.toString());
    }

    private void logResponse(Response response, long tookMs) {
        StringBuilder sb = new StringBuilder();
        sb.append("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url())
                .append(" (").append(tookMs).append("ms)");
        if (level == Level.HEADERS || level == Level.BODY) {
            sb.append('\n').append(response.headers());
            if (level == Level.BODY && response.body() != null) {
                sb.append('\n').append(responseBodyText(response));
            }
        }
        log(responseTag, sb.toString());
    }

    private static String requestBodyText(RequestBody body) {
        try {
            long length = body.contentLength();
            // Writing a duplex or one-shot body here would consume it before the real send, so
            // those are skipped. An unknown length (-1), a length over the limit or a non-text
            // type also prints only the length.
            if (body.isDuplex() || body.isOneShot() || !isText(body.contentType())
                    || length < 0 || length > MAX_BODY_LOG) {
                return "(body omitted, " + length + " bytes)";
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readString(charset(body.contentType()));
        } catch (IOException e) {
            return "(body unreadable: " + e + ")";
        }
    }

    private static String responseBodyText(Response response) {
        ResponseBody body = response.body();
        // Binary bodies are not peeked; the printed length is -1 when unknown.
        if (!isText(body.contentType())) {
            return "(body omitted, " + body.contentLength() + " bytes)";
        }
        try {
            // peekBody copies up to MAX_BODY_LOG bytes without consuming the real body, so the
            // caller can still read it. A longer body is cut at that size.
            ResponseBody peek = response.peekBody(MAX_BODY_LOG);
            return new String(peek.bytes(), charset(body.contentType()));
        } catch (IOException e) {
            return "(body unreadable: " + e + ")";
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("javascript");
    }

    private static Charset charset(MediaType type) {
        // Uses the Content-Type charset, falling back to UTF-8.
        Charset c = type != null ? type.charset(UTF8) : null;
        return c != null ? c : UTF8;
    }

    /** 分段输出，避免 logcat 单条长度限制截断。 */
    private void log(String tag, String msg) {
        // Example: a 7000-character message prints as 0–2999, 3000–5999 and 6000–6999, three
        // calls. An empty message prints nothing.
        for (int i = 0; i < msg.length(); i += MAX_LINE) {
            Log.println(priority, tag, msg.substring(i, Math.min(msg.length(), i + MAX_LINE)));
        }
    }

    public static class Builder {
        /**
         * Defaults to false, so a builder without loggable(true) only adds headers.
         */
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";
        private final Headers.Builder headers = new Headers.Builder();

        /** 是否输出日志 */
        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            // A null level means NONE, which turns logging off.
            this.level = level == null ? Level.NONE : level;
            return this;
        }

        /** 日志优先级，取值同 android.util.Log（如 Log.WARN = 5） */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        /** 请求日志的 tag */
        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        /** 响应日志的 tag */
        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        /** 添加到每个请求上的请求头 */
        public Builder addHeader(String name, String value) {
            headers.add(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
