// Stand-in for the app's HTTP backend (lib/http/UrlConstant), which can't be had here. Not part of the
// app: a small working replacement that answers the app's calls from the state in Store, seeded from
// stubs/server/data.json. Start it alone: see README ("The backend stand-in").
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Backend {
    /** The reply's msgCode for a request that worked, as the app's UrlConstant.SUCCESS. */
    public static final int SUCCESS = 1000;
    public static final int FAILED = 1001;

    /** One endpoint: computes the reply's data from the request and the store. */
    public interface Handler {
        JsonElement handle(Map<String, String> params) throws ApiError;
    }

    /** A request the backend refuses: its msgCode and msgText go back to the app. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(String message) {
            this(FAILED, message);
        }

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Serves a request itself, ahead of the JSON endpoints; false passes it on. */
    public interface Raw {
        boolean serve(HttpExchange exchange) throws IOException;
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private Raw before = exchange -> false;
    private final Gson gson = new Gson();
    public final Store store;

    public Backend(int port, Path data) throws IOException {
        store = new Store(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        AccountApi.register(this);
        MallApi.register(this);
        OrderApi.register(this);
        MineApi.register(this);
        PointsApi.register(this);
        TravelApi.register(this);
        TravelOrderApi.register(this);
        DanceApi.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * A path that several areas answer: the requests that match go to handler, the rest to the handler
     * the path had before (or to handler, when it had none).
     */
    public void share(String path, Predicate<Map<String, String>> ours, Handler handler) {
        Handler other = routes.get(path);
        route(path, params -> ours.test(params) || other == null ? handler.handle(params) : other.handle(params));
    }

    /** Requests that are not the JSON envelope's (e.g. file uploads) go to raw first. */
    public void before(Raw raw) {
        before = raw;
    }

    public Backend start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app is pointed at (its BASE_IP setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (before.serve(exchange)) {
                return;
            }
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", placeholder(path));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = params(exchange);
            JsonObject reply = new JsonObject();
            synchronized (store) {
                try {
                    JsonElement data = handler.handle(params);
                    reply.addProperty("msgCode", SUCCESS);
                    reply.addProperty("msgText", "成功");
                    reply.add("data", data == null ? null : withImageHost(data.deepCopy()));
                } catch (ApiError e) {
                    reply.addProperty("msgCode", e.code);
                    reply.addProperty("msgText", e.getMessage());
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The query string and the form body, merged (the app's getP and post). */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        parse(body.toString("UTF-8"), params);
        return params;
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Picture paths in the data ("/img/...") are served here: they get this server's address. */
    private JsonElement withImageHost(JsonElement element) {
        if (element.isJsonObject()) {
            for (Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                e.setValue(withImageHost(e.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, withImageHost(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/img/")) {
            return new JsonPrimitive(baseUrl() + element.getAsString());
        }
        return element;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small plain PNG in one colour that the picture's name picks. */
    static byte[] placeholder(String name) throws IOException {
        int size = 32;
        int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            packed.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, size);
        writeInt(header, size);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        writeInt(png, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16 & 0xff);
        out.write(value >>> 8 & 0xff);
        out.write(value & 0xff);
    }

    /** Starts the stand-in alone: args are the port (default 8080) and the data file. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        Backend backend = new Backend(port, data).start();
        System.out.println("backend stand-in listening on " + backend.baseUrl());
    }
}
