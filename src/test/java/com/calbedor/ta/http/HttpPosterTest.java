/*
 * Checks HttpPoster.postAsync against a local HttpServer bound to a free loopback port. setUp
 * starts a fresh server for each test, and its /post handler records the method, one custom
 * header, the Content-Type and the body into volatile fields. The handler answers with a JSON body
 * when answerCode is 200 and with a short text otherwise. The test thread blocks on a latch that
 * either callback releases, then checks both the callback result and the recorded request. One
 * test covers a successful POST with headers and a JSON body, the other a 500 answer that must end
 * in onFailure with an IOException.
 */
package com.calbedor.ta.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class HttpPosterTest {

    private HttpServer server;
    private String baseUrl;

    // 服务端看到的请求
    private volatile String seenMethod;
    /**
     * These fields are written on the server's handler thread and read on the test thread after
     * the latch, so they are volatile.
     */
    private volatile String seenHeader;
    private volatile String seenContentType;
    private volatile String seenBody;
    /**
     * Read by the handler for each request. A test sets it before posting to choose the answer,
     * and it is 200 otherwise because each test gets a new instance.
     */
    private volatile int answerCode = 200;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back into baseUrl after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/post", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                seenMethod = exchange.getRequestMethod();
                seenHeader = exchange.getRequestHeaders().getFirst("X-Test-Token");
                seenContentType = exchange.getRequestHeaders().getFirst("Content-Type");
                seenBody = readAll(exchange.getRequestBody());
                // The length passed to sendResponseHeaders matches these bytes exactly, so the
                // response carries a fixed Content-Length.
                byte[] out = (answerCode == 200 ? "{\"result\":\"ok\"}" : "boom").getBytes("UTF-8");
                exchange.sendResponseHeaders(answerCode, out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                // Closing the response body completes the exchange.
                os.close();
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void postAsync_sendsHeaderAndBody_andReturnsResponse() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Test-Token", "token-123");
        // 同名 Content-Type 应被请求体的类型覆盖
        headers.put("Content-Type", "text/plain");
        // The non-ASCII name makes the body comparison fail unless the request bytes decode as
        // UTF-8.
        String json = "{\"name\":\"新闻\",\"id\":1}";

        // Count of one: whichever callback runs first releases the wait.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<HttpResponse> response = new AtomicReference<>();
        final AtomicReference<Exception> failure = new AtomicReference<>();
        new HttpPoster().postAsync(baseUrl + "/post", headers,
                new RequestBody2("application/json; charset=utf-8", json),
                new HttpPoster.Callback2() {
                    @Override
                    public void onResponse(HttpURLConnection conn, HttpResponse r) {
                        response.set(r);
                        latch.countDown();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        failure.set(e);
                        latch.countDown();
                    }
                });

        // await returns false after 10 seconds without a callback, so the test fails instead of
        // hanging.
        assertTrue("callback not called in time", latch.await(10, TimeUnit.SECONDS));
        assertNull("unexpected failure: " + failure.get(), failure.get());
        assertNotNull(response.get());
        assertEquals(200, response.get().getCode());
        assertEquals("{\"result\":\"ok\"}", response.get().getBody());

        assertEquals("POST", seenMethod);
        assertEquals("token-123", seenHeader);
        assertEquals("application/json; charset=utf-8", seenContentType);
        assertEquals(json, seenBody);
    }

    @Test
    public void postAsync_serverError_endsInOnFailure() throws Exception {
        answerCode = 500;
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<HttpResponse> response = new AtomicReference<>();
        final AtomicReference<Exception> failure = new AtomicReference<>();
        // Null headers: postAsync has to accept a missing header map.
        new HttpPoster().postAsync(baseUrl + "/post", null,
                new RequestBody2("application/json", "{}"),
                new HttpPoster.Callback2() {
                    @Override
                    public void onResponse(HttpURLConnection conn, HttpResponse r) {
                        response.set(r);
                        latch.countDown();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        failure.set(e);
                        latch.countDown();
                    }
                });

        assertTrue("callback not called in time", latch.await(10, TimeUnit.SECONDS));
        assertNull("onResponse must not be called for 500", response.get());
        assertTrue("expected IOException, got " + failure.get(), failure.get() instanceof IOException);
        // The handler read the body before answering 500, so this shows the request was fully sent
        // even though the call ended in failure.
        assertEquals("{}", seenBody);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        // read returns -1 at the end of the stream. Each chunk before that is appended, so bodies
        // longer than 1024 bytes are read in full.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), "UTF-8");
    }
}
