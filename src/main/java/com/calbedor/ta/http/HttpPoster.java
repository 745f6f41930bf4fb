/*
 * Sends HTTP POST requests either on a new background thread, with the outcome delivered to a
 * callback, or synchronously with the response returned to the caller. Both paths use
 * openConnection, which sets timeouts and headers, writes any body and returns the connection.
 * Reading the response code then waits for the server's reply. No state is kept between calls, so
 * one instance can serve many requests.
 */
package com.calbedor.ta.http;

import com.calbedor.ta.core.util.Logger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;

public class HttpPoster {
    /**
     * Connect and read timeouts are 5000 ms each. Map headers are applied first, so a
     * "Content-Type" entry in the map is replaced by the body's content type. The body is written
     * as UTF-8 and its streams are closed before returning. With a null body, output is never
     * enabled and nothing is sent.
     */
    private HttpURLConnection openConnection(String strUrl, Map<String, String> headerMap, RequestBody2 requestBody) throws IOException {
        URL url = new URL(strUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod("POST");
        connection.setDoInput(true);
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        if (requestBody != null) {
            connection.setRequestProperty("Content-Type", requestBody.getContentType());
            connection.setDoOutput(true);
            OutputStream os = connection.getOutputStream();
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            bw.write(requestBody.getBody());
            bw.flush();
            bw.close();
            os.close();
        }

        return connection;
    }

    /**
     * Each call starts its own thread, and the callback runs on that thread.
     * HttpURLConnection.getInputStream throws for status 400 and above, so such replies reach
     * onFailure instead of onResponse. An exception thrown by onResponse itself is also caught and
     * passed to onFailure.
     */
    public void postAsync(final String strUrl, final Map<String, String> headerMap, final RequestBody2 requestBody, final HttpPoster.Callback2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = openConnection(strUrl, headerMap, requestBody);
                    int code = conn.getResponseCode();
                    if (callback != null) {
                        callback.onResponse(conn, new HttpResponse(code, conn.getInputStream()));
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                    Logger.error("post()", e);
                }
            }
        }).start();
    }

    /**
     * Errors propagate to the caller, including the exception getInputStream throws for status 400
     * and above.
     */
    public HttpResponse post2(String strUrl, Map<String, String> headerMap, RequestBody2 requestBody) throws IOException {
        HttpURLConnection conn = openConnection(strUrl, headerMap, requestBody);
        int code = conn.getResponseCode();
        return new HttpResponse(code, conn.getInputStream());
    }

    /**
     * onResponse may throw JSONException, which postAsync catches and reports through onFailure.
     */
    public static interface Callback2 {
        void onResponse(HttpURLConnection conn, HttpResponse response) throws JSONException;

        void onFailure(Exception e);
    }
}
