// Plain stand-in for the game server, which can't be had: NetWorkUtil's posts on a free port, tokens
// made from what is sent, platform_data from its ad config; it keeps feedback and active devices.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.*;

public class GameServer {
    //made from (the device fields, or a WeChat code) -> token
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Set<String> activeDevices = ConcurrentHashMap.newKeySet();
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    private final StringJoiner platformData = new StringJoiner(",", "[", "]");
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    public GameServer(String... platforms) throws IOException {
        for (String platform : platforms) {
            platformData.add(String.format("{\"platform\":\"%s\",\"app_id\":\"%s\",\"app_key\":\"%s\"}", (Object[]) platform.split(":", 3)));
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> form = new TreeMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = (pair + "=").split("=", 3);
            form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        System.out.println("game server: " + path + " " + form);
        Map<String, String> device = new TreeMap<>(form);
        device.remove("token");
        String content = form.getOrDefault("content", ""), code = form.getOrDefault("code", "");
        int status = 200;
        String body;
        if (path.equals("getToken")) {
            body = "{\"token\":\"" + token(device.toString()) + "\",\"platform_data\":" + platformData + "}";
        } else if (path.equals("dayLive")) {
            String today = LocalDate.now() + " ";
            activeDevices.add(today + device);
            body = "{\"count\":" + activeDevices.stream().filter(d -> d.startsWith(today)).count() + "}";
        } else if (path.equals("suggest") && !content.isEmpty()) {
            feedback.add(form);
            body = "{\"count\":" + feedback.size() + "}";
        } else if (path.equals("wxLogin") && !code.isEmpty()) {
            body = "{\"token\":\"" + token(code) + "\"}";
        } else {
            status = 400;
            body = "{\"msg\":\"no content or code\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private String token(String from) {
        return tokens.computeIfAbsent(from, f -> UUID.nameUUIDFromBytes(f.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
