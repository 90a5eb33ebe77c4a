/*
 * Stand-in for the news app's backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that serves every call of com.tornerex.yanbian.http.NetAdapter from data kept in memory (Store
 * does the work). Its seed files are stubs/data/*.json; -Dbackend.data=DIR takes them from
 * elsewhere.
 *
 * Start: mvn -q exec:java@server -Dport=8360 (after a build). Answers are
 * {"code":0,"msg":"","data":...}; a refused token is code 401, a malformed body code 400.
 */
package com.tornerex.yanbian.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store;

    private BackendServer(int port, File dataDir) throws IOException {
        store = new Store(dataDir);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /**
     * Starts a server on the port (0: a free one) with the seed data of dataDir.
     */
    public static BackendServer start(int port, File dataDir) throws IOException {
        BackendServer backend = new BackendServer(port, dataDir);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("port", "8360"));
        BackendServer backend = start(port, new File(System.getProperty("backend.data", "stubs/data")));
        System.out.println("[backend] listening on http://127.0.0.1:" + backend.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** the address the app's setting "app.server" takes */
    public String getAddress() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            JsonObject params = params(exchange);
            if (path.startsWith("page/")) {
                send(exchange, 200, "text/html; charset=utf-8", store.page(path.substring(5).replace(".html", "")));
                return;
            }
            JsonElement data;
            synchronized (store) {
                data = path.startsWith("api/") ? store.call(path.substring(4), params) : store.get(path, params);
            }
            answer.addProperty("code", 0);
            answer.addProperty("msg", "");
            answer.add("data", data);
        } catch (Store.Refused e) {
            status = e.code == Store.TOKEN_REFUSED ? 401 : e.code == 404 ? 404 : 400;
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer.addProperty("code", 500);
            answer.addProperty("msg", "服务器错误：" + e);
        }
        send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(answer));
    }

    /** query parameters, then the body: JSON, or Base64 of JSON (ParamsEditor's text) */
    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String body = read(exchange.getRequestBody()).trim();
        if (body.isEmpty()) return params;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonElement json;
        try {
            if (type != null && type.startsWith("text/plain")) {
                body = new String(Base64.getDecoder().decode(body), StandardCharsets.UTF_8);
            }
            json = JsonParser.parseString(body);
        } catch (IllegalArgumentException | JsonParseException e) {
            throw new Store.Refused(400, "参数错误");
        }
        if (!json.isJsonObject()) throw new Store.Refused(400, "参数错误");
        for (String key : json.getAsJsonObject().keySet()) params.add(key, json.getAsJsonObject().get(key));
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
