/*
 * Checks that the shared Retrofit client keeps cookies between calls, so a cookie set by one
 * response goes out with the next request to the same host. It runs under Robolectric so the
 * application starts and the client's setup can reach a context. A local HttpServer serves two
 * paths: /first records the incoming Cookie header and sets a cookie, and /second only records
 * what arrives.
 */
package com.fenvinia.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    interface TestApi {
        @GET
        Observable<ResponseBody> get(@Url String url);
    }

    private HttpServer server;
    private String baseUrl;
    /**
     * The Cookie header each handler received. It is written on the server's thread and read by
     * the test after a blocking call returns.
     */
    private volatile String firstCookie;
    private volatile String secondCookie;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/first", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                firstCookie = exchange.getRequestHeaders().getFirst("Cookie");
                // Path=/ makes the cookie apply to /second as well.
                exchange.getResponseHeaders().add("Set-Cookie", "sid=abc; Path=/");
                answer(exchange, "first");
            }
        });
        server.createContext("/second", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                secondCookie = exchange.getRequestHeaders().getFirst("Cookie");
                answer(exchange, "second");
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void cookieFromFirstResponse_isSentWithSecondRequest() throws IOException {
        // BaseApplication.onCreate 应已调用 Utils.init；RetrofitClient 的静态字段依赖它
        assertNotNull("Utils.getContext() is null: BaseApplication did not init Utils", Utils.getContext());
        TestApi api = RetrofitClient.getInstance().create(TestApi.class);

        // blockingFirst waits on the test thread for the single body, so the handler has already
        // run when the asserts read its field.
        assertEquals("first", api.get(baseUrl + "/first").blockingFirst().string());
        // The first request must carry no cookie.
        assertNull(firstCookie);

        assertEquals("second", api.get(baseUrl + "/second").blockingFirst().string());
        // Only name=value is sent back. Path is a cookie attribute and does not appear in the
        // request header.
        assertEquals("sid=abc", secondCookie);
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] out = text.getBytes("UTF-8");
        // The text body is sent with its exact byte length.
        exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }
}
