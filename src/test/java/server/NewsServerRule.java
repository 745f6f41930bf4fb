package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Starts the server stand-in on a free port of 127.0.0.1 with a data file (the shipped
 * stubs/server/data.json unless another is given) and points the app at it through the
 * news.server setting; stops it afterwards.
 */
public class NewsServerRule extends ExternalResource {
    private final Path data;
    private NewsServer server;

    public NewsServerRule() {
        this(Paths.get("stubs/server/data.json"));
    }

    public NewsServerRule(Path data) {
        this.data = data;
    }

    @Override
    protected void before() throws Throwable {
        server = new NewsServer(data, 0);
        System.setProperty("news.server", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("news.server");
    }

    /** A copy of the shipped data file without the given record or table. */
    public static Path dataWithout(String name) {
        try {
            Path shipped = Paths.get("stubs/server/data.json");
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(shipped), StandardCharsets.UTF_8)).getAsJsonObject();
            data.remove(name);
            Path file = Files.createTempFile("news-data", ".json");
            Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop();
    }

    /** The server's data as it is now (writes change it). */
    public JsonObject data() {
        return server.db;
    }

    /** Lets answers arrive and the app's timers run for the given seconds of its clock. */
    public static void settle(double seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Runs the main looper until the condition holds (the answers arrive on the main thread), 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
