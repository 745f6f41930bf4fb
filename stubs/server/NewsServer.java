package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's news server (not reachable here): a small HTTP server on 127.0.0.1 that
 * answers the paths of NetworkServiceI under the envelopes the app reads, BaseResponse
 * {code,msg,data}, JavaData, JavaObjData and JavaStringData. Its data lives in memory, loaded at
 * start from a JSON file of named tables (stubs/server/data.json by default); writes change it.
 *
 * Run: java -cp ... server.NewsServer [data.json] [port]   (port 0 or none: a free one, printed)
 */
public final class NewsServer {

    /** One answer: the HTTP status and the JSON body. */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A request as a route sees it: path parameters, query, form, JSON and multipart fields, the Authorization header. */
    static final class Request {
        final String method;
        final Map<String, String> params = new HashMap<>();
        final List<String> pathArgs = new ArrayList<>();
        /** The body and its Content-Type when it is not a form (multipart, JSON); else empty. */
        byte[] body = new byte[0];
        String type = "";

        Request(String method) {
            this.method = method;
        }

        String get(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /**
         * Puts the plain fields of a JSON object body, or the text parts of a multipart body, among the
         * params.
         */
        void readFields() {
            if (type.startsWith("application/json")) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
                        if (field.getValue().isJsonPrimitive()) {
                            params.put(field.getKey(), field.getValue().getAsString());
                        }
                    }
                }
            } else if (type.startsWith("multipart/form-data")) {
                for (Part part : parts()) {
                    if (part.filename.isEmpty() && !part.name.isEmpty()) {
                        params.put(part.name, part.text());
                    }
                }
            }
        }

        /** The parts of a multipart/form-data body; none for another body. */
        List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            int at = type.indexOf("boundary=");
            if (!type.startsWith("multipart/") || at < 0) {
                return parts;
            }
            String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the body
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int start = text.indexOf(boundary);
            while (start >= 0) {
                int headStart = start + boundary.length() + 2;
                int next = text.indexOf(boundary, headStart);
                int headEnd = text.indexOf("\r\n\r\n", headStart);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = text.substring(headStart, headEnd);
                byte[] data = text.substring(headEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1);
                parts.add(new Part(attribute(head, "name"), attribute(head, "filename"), data));
                start = next;
            }
            return parts;
        }

        private static String attribute(String head, String name) {
            int at = head.indexOf(" " + name + "=\"");
            if (at < 0) {
                return "";
            }
            int from = at + name.length() + 3;
            return head.substring(from, head.indexOf('"', from));
        }
    }

    /** One multipart part: its field name, file name ("" for a text field) and bytes. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    interface Route {
        /** The answer, or null to leave the request to a later route of the same path. */
        Reply answer(Request request);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final JsonObject db;
    private final Map<Pattern, Route> routes = new LinkedHashMap<>();
    /** Uploaded files by their path under static/. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer http;

    public NewsServer(Path dataFile, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // "{server}" in the data file stands for this server's own address
        db = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{server}", baseUrl())).getAsJsonObject();
        PeopleRoutes.register(this);
        ProfileRoutes.register(this);
        MediaRoutes.register(this);
        NewsRoutes.register(this);
        NewsRoutes.registerTabs(this);
        DetailRoutes.register(this);
        ServiceRoutes.register(this);
        ReadingRoutes.register(this);
        LiveRoutes.register(this);
        AccountRoutes.register(this);
        FriendRoutes.register(this);
        ActivityRoutes.register(this);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/server/data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        NewsServer server = new NewsServer(data, port);
        System.out.println("news server on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's news.server setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route; {name} in the path matches one path segment, handed on in pathArgs. */
    void route(String path, Route route) {
        routes.put(Pattern.compile(path.replaceAll("\\{[^/]+}", "([^/]+)")), route);
    }

    /** A table of the data file, made empty when it is missing. */
    JsonArray table(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** A single record of the data file, or null. */
    JsonElement record(String name) {
        return db.has(name) ? db.get(name) : JsonNull.INSTANCE;
    }

    /** Keeps an upload (its bytes, and its url and size in the table uploads) and answers its address under static/. */
    String store(String folder, Part part) {
        String path = "static/" + folder + "/" + (table("uploads").size() + 1) + "-" + part.filename;
        files.put("/" + path, part.data);
        JsonObject row = new JsonObject();
        row.addProperty("url", baseUrl() + path);
        row.addProperty("size", part.data.length);
        table("uploads").add(row);
        return baseUrl() + path;
    }

    static Reply ok(JsonElement data) {
        return envelope(200, "成功", data);
    }

    /** The JavaData envelope: data is a list of strings, here the one given (empty for null). */
    static Reply javaData(int code, String msg, String text) {
        JsonArray data = new JsonArray();
        if (text != null) {
            data.add(text);
        }
        return envelope(code, msg, data);
    }

    static Reply envelope(int code, String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Reply(200, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/static/")) {
            image(exchange);
            return;
        }
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = envelope(500, String.valueOf(e), null);
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A file under static/: what was uploaded there, else a plain square picture whose colour follows its name. */
    private void image(HttpExchange exchange) throws IOException {
        byte[] upload = files.get(exchange.getRequestURI().getPath());
        if (upload != null) {
            exchange.sendResponseHeaders(200, upload.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(upload);
            }
            return;
        }
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        graphics.setColor(new Color(exchange.getRequestURI().getPath().hashCode() & 0x7f7f7f | 0x404040));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        Request request = new Request(exchange.getRequestMethod());
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = exchange.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), request.params);
            }
        } else if (type != null) {
            try (InputStream in = exchange.getRequestBody()) {
                request.body = in.readAllBytes();
                request.type = type;
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            request.params.put("Authorization", auth);
        }
        request.readFields();
        for (Map.Entry<Pattern, Route> entry : routes.entrySet()) {
            Matcher matcher = entry.getKey().matcher(path);
            if (matcher.matches()) {
                request.pathArgs.clear();
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    request.pathArgs.add(URLDecoder.decode(matcher.group(i), "UTF-8"));
                }
                Reply reply;
                synchronized (db) {
                    reply = entry.getValue().answer(request);
                }
                // A route that answers null leaves the request to the next route of the same path.
                if (reply != null) {
                    return reply;
                }
            }
        }
        return new Reply(404, envelope(404, "no such path: " + path, null).body);
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
