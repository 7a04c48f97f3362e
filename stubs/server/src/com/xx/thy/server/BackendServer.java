// Stand-in for the app's backend server, which can't be had: an HTTP server on a loopback port
// that keeps its records in memory, loaded from the seed files in stubs/server/data/, and answers
// each endpoint the app calls in the {status, data, msg} envelope the app reads. Endpoints that
// need a session answer "LOGIN" for a missing or unknown token.
package com.xx.thy.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    /** The header a session token travels in, both ways. */
    public static final String TOKEN = "token";

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> secured = new HashMap<>();
    /** Endpoints whose data is the whole reply, without the envelope. */
    private final java.util.Set<String> bare = new java.util.HashSet<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The parts' endpoints and their records. */
    public final LoginApi login;
    public final DoorApi door;
    public final RepairApi repair;
    public final HomeApi home;
    public final UploadApi upload;
    public final UserApi user;
    public final InspectApi inspect;
    public final IndexApi index;

    /** Starts a server on a loopback port; 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        login = new LoginApi(this);
        door = new DoorApi(this);
        repair = new RepairApi(this);
        home = new HomeApi(this);
        upload = new UploadApi(this);
        user = new UserApi(this);
        inspect = new InspectApi(this);
        index = new IndexApi(this);
    }

    /** The URL the app is pointed at, ending in "/". */
    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** An endpoint: gets the request, returns the reply's data or throws a refusal. */
    interface Handler {
        Object answer(Request request) throws Refusal;
    }

    /** A refused request: the envelope's status ERROR (or the given status) and its message. */
    static class Refusal extends Exception {
        final String status;

        Refusal(String msg) {
            this("ERROR", msg);
        }

        Refusal(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One request: its form fields, uploaded files, and the session's user if it has one. */
    static class Request {
        final Map<String, String> form = new LinkedHashMap<>();
        final List<byte[]> files = new ArrayList<>();
        JsonObject user;
        final Map<String, String> replyHeaders = new HashMap<>();

        String param(String name) {
            return form.get(name);
        }

        /** A field the endpoint can't do without. */
        String required(String name) throws Refusal {
            String value = form.get(name);
            if (value == null || value.isEmpty()) throw new Refusal("缺少参数" + name);
            return value;
        }

        int number(String name) throws Refusal {
            try {
                return Integer.parseInt(required(name));
            } catch (NumberFormatException e) {
                throw new Refusal("参数" + name + "有误");
            }
        }

        /** The page of the records that the fields pageNo (from 1) and pageSize ask for. */
        Map<String, Object> page(List<?> all) throws Refusal {
            int pageNo = Math.max(1, number("pageNo")), pageSize = number("pageSize");
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("totalCount", all.size());
            page.put("pageSize", pageSize);
            page.put("pageNo", pageNo);
            page.put("totalPage", (all.size() + pageSize - 1) / pageSize);
            page.put("list", all.subList(Math.min(all.size(), (pageNo - 1) * pageSize), Math.min(all.size(), pageNo * pageSize)));
            return page;
        }
    }

    /** Registers an endpoint anyone may call. */
    void open(String path, Handler handler) {
        open.put(path, handler);
    }

    /** Registers an endpoint anyone may call whose data is the whole reply. */
    void bare(String path, Handler handler) {
        open.put(path, handler);
        bare.add(path);
    }

    /** Registers an endpoint that needs a logged-in session. */
    void secured(String path, Handler handler) {
        secured.put(path, handler);
    }

    /** The records of a seed file, read afresh for each server. */
    static JsonArray seed(String name) {
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/data", name + ".json")), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("seed " + name, e);
        }
    }

    /** Opens a session for the user; the reply carries its token. */
    String signIn(Request request, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        request.replyHeaders.put(TOKEN, token);
        return token;
    }

    /** The user a session token belongs to, or null. */
    public JsonObject userOf(String token) {
        return token == null ? null : sessions.get(token);
    }

    void signOut(JsonObject user) {
        sessions.values().removeIf(u -> u == user);
    }

    /** Keeps an uploaded file and gives the URL it is served at. */
    String store(byte[] content) {
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        files.put(name, content);
        return baseUrl() + "files/" + name;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                reply(exchange, 200, "image/jpeg", files.get(path.substring(6)));
                return;
            }
            Request request = new Request();
            read(exchange, request);
            Handler handler = open.get(path);
            String status = "SUCCESS", msg = "成功";
            Object data = null;
            if (handler == null && secured.containsKey(path)) {
                String token = exchange.getRequestHeaders().getFirst(TOKEN);
                request.user = userOf(token);
                if (request.user == null) {
                    status = "LOGIN";
                    msg = "登录已失效，请重新登录";
                } else {
                    handler = secured.get(path);
                }
            } else if (handler == null) {
                reply(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (handler != null) {
                try {
                    data = handler.answer(request);
                } catch (Refusal refusal) {
                    status = refusal.status;
                    msg = refusal.getMessage();
                }
            }
            if (bare.contains(path)) {
                reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(data).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("status", status);
            envelope.put("data", data);
            envelope.put("msg", msg);
            request.replyHeaders.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
            reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads a url-encoded or multipart form (and the query) into the request. */
    private static void read(HttpExchange exchange, Request request) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, request.form);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.form);
        }
    }

    private static void parseForm(String text, Map<String, String> form) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] mark = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, mark, 0);
        while (start >= 0) {
            int headersStart = start + mark.length + 2;
            int next = indexOf(body, mark, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = between(headers, "name=\"", "\"");
            if (headers.contains("filename=")) request.files.add(content);
            else if (name != null) request.form.put(name, new String(content, StandardCharsets.UTF_8));
            start = next;
        }
    }

    private static String between(String text, String from, String to) {
        int i = text.indexOf(from);
        return i < 0 ? null : text.substring(i + from.length(), text.indexOf(to, i + from.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
