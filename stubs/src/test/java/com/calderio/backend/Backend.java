/*
 * Stand-in for the app's backend (its servers cannot be had here). An HTTPS server on 127.0.0.1:443
 * (and plain HTTP on port 80, which the storage SDK uploads over) serving only the endpoints the app
 * calls, for every host in stubs/hosts (the JVM resolves them here through -Djdk.net.hosts.file, and
 * trusts stubs/backend.jks through -Djavax.net.ssl.trustStore).
 * State lives in memory, seeded from stubs/backend-data.json at each reset(); handlers compute their
 * replies from it and from the request, and writes change what later reads return.
 */
package com.calderio.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    public static final int PORT = 443;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one request: the reply's data, or a {@link Failure}. */
    public interface Handler {
        Object handle(Request request);
    }

    private static final Map<String, Handler> routes = new HashMap<>();
    private static final Map<String, Handler> publicRoutes = new HashMap<>();
    private static HttpsServer server;
    private static HttpServer plain;
    private static File dir;

    /** The state: the seed data as changed by the requests since the last reset. */
    public static JsonObject data;
    /** Issued tokens and the coach id each stands for. */
    public static final Map<String, String> tokens = new LinkedHashMap<>();

    static {
        AppEndpoints.register();
        UserEndpoints.register();
        FaceEndpoints.register();
        HomeEndpoints.register();
        StudentsEndpoints.register();
        AccountEndpoints.register();
        ApplyLeaveEndpoints.register();
        TableEndpoints.register();
        LiveEndpoints.register();
    }

    private Backend() {
    }

    /** An endpoint that needs a logged-in coach: without a known token it answers code 401. */
    static void route(String key, Handler handler) {
        routes.put(key, handler);
    }

    /** An endpoint that anyone may call. */
    static void publicRoute(String key, Handler handler) {
        publicRoutes.put(key, handler);
    }

    /** Starts the server once, and brings the state back to the seed data. */
    public static synchronized void start() {
        if (server == null) {
            try {
                dir = stubsDir();
                char[] password = "lazycoach".toCharArray();
                KeyStore keyStore = KeyStore.getInstance("JKS");
                try (InputStream in = new FileInputStream(new File(dir, "backend.jks"))) {
                    keyStore.load(in, password);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keyStore, password);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server.createContext("/", Backend::serve);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "backend");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                // 七牛 SDK 默认以 http 上传文件
                plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                plain.createContext("/", Backend::serve);
                plain.setExecutor(server.getExecutor());
                plain.start();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        reset();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            plain.stop(0);
        }
    }

    public static synchronized void reset() {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "backend-data.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        UserEndpoints.smsCodes.clear();
        FaceEndpoints.faces.clear();
        StorageEndpoints.files.clear();
    }

    /** Issues a token for a coach, as a login does. */
    public static synchronized String issueToken(String cid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, cid);
        return token;
    }

    private static File stubsDir() {
        File here = new File(System.getProperty("user.dir"));
        for (File d = here; d != null; d = d.getParentFile()) {
            if (new File(d, "stubs/backend-data.json").isFile()) {
                return new File(d, "stubs");
            }
        }
        throw new IllegalStateException("stubs/ not found from " + here);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Request request;
        Object reply;
        try {
            request = Request.of(exchange);
            reply = dispatch(request);
        } catch (RuntimeException e) {
            reply = e instanceof Failure ? e : new Failure(500, "服务器错误: " + e);
        }
        byte[] body;
        String type = "application/json;charset=utf-8";
        int status = 200;
        if (reply instanceof Raw) {
            body = ((Raw) reply).bytes;
            type = ((Raw) reply).type;
        } else if (reply instanceof Failure && ((Failure) reply).httpStatus != 200) {
            status = ((Failure) reply).httpStatus;
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
            type = "text/plain;charset=utf-8";
        } else {
            JsonObject envelope = new JsonObject();
            if (reply instanceof Failure) {
                envelope.addProperty("code", ((Failure) reply).code);
                envelope.addProperty("msg", reply.toString());
                envelope.add("data", null);
            } else {
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "success");
                envelope.add("data", GSON.toJsonTree(reply));
            }
            body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static synchronized Object dispatch(Request request) {
        Raw page = WebEndpoints.serve(request);
        if (page == null) {
            page = StorageEndpoints.serve(request);
        }
        if (page == null) {
            page = LiveEndpoints.serve(request);
        }
        if (page != null) {
            return page;
        }
        String key = request.key();
        Handler handler = publicRoutes.get(key);
        if (handler == null) {
            handler = routes.get(key);
            if (handler == null) {
                throw new Failure(404, 404, "no such endpoint: " + key);
            }
            String cid = tokens.get(request.token);
            if (cid == null) {
                throw new Failure(401, "登录已过期，请重新登录");
            }
            request.cid = cid;
        }
        return handler.handle(request);
    }

    /** A reply sent as it is, not in the API's code/msg/data shape. */
    public static final class Raw {
        final byte[] bytes;
        final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** A refused request: code and message in the app's reply shape, or a bare HTTP status. */
    public static final class Failure extends RuntimeException {
        final int code;
        final int httpStatus;

        public Failure(int code, String message) {
            this(200, code, message);
        }

        Failure(int httpStatus, int code, String message) {
            super(message);
            this.httpStatus = httpStatus;
            this.code = code;
        }

        @Override
        public String toString() {
            return getMessage();
        }
    }

    /** One request as the handlers see it. */
    public static final class Request {
        public String method;
        public String host;
        public String path;
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] raw;
        public String contentType;
        public String token;
        /** The logged-in coach, set for endpoints that need one. */
        public String cid;

        static Request of(HttpExchange exchange) throws IOException {
            Request r = new Request();
            r.method = exchange.getRequestMethod();
            r.host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            r.path = exchange.getRequestURI().getPath();
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    r.query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
            }
            r.raw = bytes.toByteArray();
            r.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.body = JsonParser.parseString(text).getAsJsonObject();
            }
            String token = exchange.getRequestHeaders().getFirst("x-authorization");
            r.token = token == null ? exchange.getRequestHeaders().getFirst("Authorization") : token;
            return r;
        }

        /** The route: the API path without its /api/ prefix, or coach:METHOD for lrpt/v2/pt/coach?method=. */
        String key() {
            String p = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            if (p.equals("lrpt/v2/pt/coach") && query.containsKey("method")) {
                return "coach:" + query.get("method");
            }
            return p;
        }

        /** A parameter from the JSON body, else from the query; null when absent. */
        public String param(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }

        /** A parameter that must be there, else the request is refused. */
        public String required(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new Failure(400, "缺少参数 " + name);
            }
            return value;
        }
    }
}
