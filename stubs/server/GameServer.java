// Stand-in (stubs/) for the game's own server (string_base_url + /caro): answers the login and ad-click form posts from caro.json.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class GameServer {
    /** The headers of each request, names in lower case (e.g. "version", "id"), in arrival order. */
    public final List<Map<String, String>> headers = new CopyOnWriteArrayList<>();
    /** The form fields of each request, in the same order as headers. */
    public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();
    /** How many ad clicks were reported. */
    public final AtomicInteger clicks = new AtomicInteger();
    private final JsonObject data;
    private HttpServer server;

    public GameServer() {
        try (InputStream in = GameServer.class.getResourceAsStream("caro.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("caro.json", e);
        }
    }

    /** Listens on 127.0.0.1:port; returns this. */
    public GameServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> seenHeaders = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> seenHeaders.put(name.toLowerCase(), values.get(0)));
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        headers.add(seenHeaders);
        forms.add(form);
        boolean caro = "POST".equals(exchange.getRequestMethod()) && "/caro".equals(exchange.getRequestURI().getPath());
        if (caro && form.containsKey("deviceInfo")) {
            JsonObject answer = new JsonObject();
            answer.add("notify", data.get("notify"));
            answer.addProperty("userId", seenHeaders.get("id"));
            answer.add("rewardId", data.get("rewardId"));
            answer.add("interId", data.get("interId"));
            answer.add("iap", data.get("iap"));
            send(exchange, 200, answer.toString());
        } else if (caro && form.containsKey("click")) {
            clicks.incrementAndGet();
            send(exchange, 200, "{}");
        } else {
            send(exchange, 400, "{}");
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
