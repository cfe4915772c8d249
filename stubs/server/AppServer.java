/*
 * Stand-in for the app's own server, which can't be had: it answers the API paths /banner/channel,
 * /banner/discover and /goods/channel from data.json beside this file, and serves the /wap/ pages
 * and /img/ pictures of the folders beside it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Goods are filtered by the request's channel and cid, where 0 stands for any; a channel that no
 * goods belong to is answered with an error. Source ids are sent in Base64, and paths in the data
 * that start with "/" are sent as links to this server.
 */
public class AppServer {

    static final String DIR = "stubs/server/";

    /** The fields of the last request to each API path, as the server read them. */
    public static final Map<String, Map<String, String>> lastQueries = new ConcurrentHashMap<>();

    /** Listens on the port of DG_URL in the app's settings; run it from the project's folder. */
    public static void main(String[] args) throws IOException {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/config.properties")) {
            config.load(in);
        }
        String host = config.getProperty("DG_URL");
        start(host);
        System.out.println("serving http://" + host);
    }

    /** Listens on the port of host, a DG_URL value such as localhost:8090. */
    public static HttpServer start(String host) throws IOException {
        int port = Integer.parseInt(host.substring(host.lastIndexOf(':') + 1));
        JsonObject data = JsonParser.parseString(read("data.json")).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> handle(exchange, data));
        server.start();
        return server;
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get(DIR + name)), StandardCharsets.UTF_8);
    }

    static void handle(HttpExchange exchange, JsonObject data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("/img/")) {
                type = "image/png";
                body = Files.readAllBytes(Paths.get(DIR + path.substring(1)));
            } else if (path.startsWith("/wap/")) {
                type = "text/html; charset=utf-8";
                body = read(path.substring(1) + ".html").getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
                lastQueries.put(path, query);
                JsonObject answer = answer(path, query, data);
                if (answer == null) {
                    throw new NoSuchFileException(path);
                }
                String host = exchange.getRequestHeaders().getFirst("Host");
                body = answer.toString().replace("\"/", "\"http://" + host + "/").getBytes(StandardCharsets.UTF_8);
            }
        } catch (NoSuchFileException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parse(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /** The answer to an API path, or null for a path that is not one. */
    static JsonObject answer(String path, Map<String, String> query, JsonObject data) {
        int channel = Integer.parseInt(query.getOrDefault("channel", "0"));
        int cid = Integer.parseInt(query.getOrDefault("cid", "0"));
        JsonArray result = new JsonArray();
        boolean known = channel == 0;
        for (JsonElement goods : data.getAsJsonArray("goods")) {
            known |= goods.getAsJsonObject().get("channel").getAsInt() == channel;
        }
        JsonObject answer = new JsonObject();
        if (!known) {
            answer.addProperty("status", 1);
            answer.addProperty("message", "没有这个频道: " + channel);
            return answer;
        }
        switch (path) {
            case "/goods/channel":
                for (JsonElement element : data.getAsJsonArray("goods")) {
                    JsonObject goods = element.getAsJsonObject().deepCopy();
                    if (matches(goods, "channel", channel) && matches(goods, "cid", cid)) {
                        byte[] sourceId = goods.get("source_id").getAsString().getBytes(StandardCharsets.UTF_8);
                        goods.addProperty("source_id", Base64.getEncoder().encodeToString(sourceId));
                        result.add(goods);
                    }
                }
                JsonObject channelGoods = new JsonObject();
                channelGoods.add("goods", result);
                answer.add("result", channelGoods);
                break;
            case "/banner/channel":
                for (JsonElement banner : data.getAsJsonArray("banners")) {
                    if (banner.getAsJsonObject().get("channel").getAsInt() == channel) {
                        result.add(banner);
                    }
                }
                answer.add("result", result);
                break;
            case "/banner/discover":
                answer.add("result", data.getAsJsonArray("discover"));
                break;
            default:
                return null;
        }
        answer.addProperty("status", 0);
        answer.addProperty("message", "ok");
        return answer;
    }

    static boolean matches(JsonObject item, String field, int wanted) {
        return wanted == 0 || item.get(field).getAsInt() == wanted;
    }
}
