/*
 * Stand-in for the app's gateway server (the real one is not available): a small HTTP server on 127.0.0.1 that
 * answers the paths of the app's Retrofit services (network/api/*.kt) in the app's ApiResponse envelope, from an
 * in-memory store seeded by stub-server-seed.json.
 *
 * Tests: StubServer.start() (idempotent) -> "http://127.0.0.1:18080/", StubServer.reset() reloads the seed,
 * StubServer.store() gives the data (e.g. store().latestVerifyCode(mobile)).
 * Standalone: java com.milaria.stubserver.StubServer [port]   (see stubs/server/run.sh)
 */
package com.milaria.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final String HOST = "127.0.0.1";
    /** 18080, the app's default base URL; the system property stubserver.port moves it (and then the app with it). */
    public static final int DEFAULT_PORT = Integer.getInteger("stubserver.port", 18080);

    private static final Store STORE = new Store();
    private static final Http.Router ROUTER = new Http.Router();
    private static HttpServer server;
    private static boolean loaded;

    static {
        CommonApi.register(ROUTER, STORE);
        TspApi.register(ROUTER, STORE);
        UserApi.register(ROUTER, STORE);
        MessageApi.register(ROUTER, STORE);
        VehiclesApi.register(ROUTER, STORE);
        AutopilotApi.register(ROUTER, STORE);
        AfterSalesApi.register(ROUTER, STORE);
        SdkApi.register(ROUTER, STORE);
        FileUploadApi.register(ROUTER, STORE);
        FleetsApi.register(ROUTER, STORE);
    }

    private StubServer() {}

    /** Starts the server on 127.0.0.1:18080 if it is not running yet; returns its base URL. */
    public static String start() { return start(Integer.getInteger("stubserver.port", DEFAULT_PORT)); }

    public static synchronized String start(int port) {
        if (server == null) {
            synchronized (STORE) { if (!loaded) { STORE.reset(); loaded = true; } }
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(HOST, port), 0);
                s.createContext("/", StubServer::serve);
                s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                server = s;
                System.setProperty("smartlogistics.baseUrl", baseUrl());
            } catch (IOException e) {
                throw new IllegalStateException("stub server cannot listen on " + HOST + ":" + port, e);
            }
        }
        return baseUrl();
    }

    public static synchronized String baseUrl() {
        int port = server == null ? Integer.getInteger("stubserver.port", DEFAULT_PORT) : server.getAddress().getPort();
        return "http://" + HOST + ":" + port + "/";
    }

    public static synchronized void stop() {
        if (server != null) { server.stop(0); server = null; }
    }

    /** Reloads the store from the seed file (drops sessions, codes and everything posted). */
    public static void reset() {
        synchronized (STORE) { STORE.reset(); loaded = true; }
    }

    /** The store the endpoints work on. */
    public static Store store() {
        synchronized (STORE) { if (!loaded) { STORE.reset(); loaded = true; } }
        return STORE;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Http.Resp resp;
        try {
            String path = Http.Router.strip(ex.getRequestURI().getRawPath());
            Http.Req req = new Http.Req(ex.getRequestMethod().toUpperCase(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), ex.getRequestBody().readAllBytes());
            boolean[] wrongMethod = {false};
            Http.Handler h = ROUTER.find(req, wrongMethod);
            if (h == null) {
                resp = Http.Resp.failure(wrongMethod[0] ? "COMMON.0405" : "COMMON.0404",
                        (wrongMethod[0] ? "method not allowed: " : "no such endpoint: ") + req.method + " /" + path);
                resp.status = wrongMethod[0] ? 405 : 404;
            } else {
                synchronized (STORE) {
                    try {
                        resp = h.handle(req);
                    } catch (Http.ApiFail f) {
                        resp = Http.Resp.failure(f.code, f.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = Http.Resp.failure("COMMON.0500", "stub server error: " + e);
            resp.status = 500;
        }
        byte[] bytes = resp.bytes();
        if (Boolean.getBoolean("stubserver.log")) { String b = new String(bytes, java.nio.charset.StandardCharsets.UTF_8); System.err.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + (b.length() > 300 ? b.substring(0, 300) : b)); }
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, head ? -1 : (bytes.length == 0 ? -1 : bytes.length));
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", DEFAULT_PORT);
        String url = start(port);
        System.out.println("[stub-server] gateway stand-in listening on " + url + " (Ctrl+C to stop)");
        Thread.currentThread().join();
    }
}
