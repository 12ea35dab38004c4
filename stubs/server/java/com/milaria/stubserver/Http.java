/*
 * Stand-in for the app's gateway server (the real one is not available): request/response plumbing of the
 * stub server — the router (method + path -> handler), the request wrapper and the app's ApiResponse envelope
 * ({"status":"SUCCEED","data":...} / {"status":"FAIL","errorCode":"X.NNNN","errorMessage":"..."}).
 */
package com.milaria.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Http {
    private Http() {}

    /** Gson used for every response; nulls are written so "data":null is explicit. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A business failure: answered as HTTP 200 with the FAIL envelope, the way the app's gateway does. */
    public static final class ApiFail extends RuntimeException {
        public final String code;
        public ApiFail(String code, String message) { super(message); this.code = code; }
    }

    public static ApiFail fail(String code, String message) { return new ApiFail(code, message); }

    public static ApiFail badRequest(String message) { return new ApiFail("COMMON.0400", message); }

    @FunctionalInterface
    public interface Handler { Resp handle(Req req) throws Exception; }

    /** What a handler answers: an envelope (JSON) or raw bytes (file download). */
    public static final class Resp {
        public int status = 200;
        public JsonObject body;
        public byte[] raw;
        public String contentType = "application/json; charset=utf-8";
        public final Map<String, String> headers = new LinkedHashMap<>();

        public static Resp ok(JsonElement data) {
            Resp r = new Resp();
            r.body = new JsonObject();
            r.body.addProperty("status", "SUCCEED");
            r.body.add("data", data == null ? JsonNull.INSTANCE : data);
            return r;
        }

        /** A success carrying one page of a list plus the envelope's paging fields. */
        public static Resp page(List<? extends JsonElement> all, int pageIndex, int pageSize) {
            com.google.gson.JsonArray slice = new com.google.gson.JsonArray();
            int from = Math.max(0, (pageIndex - 1) * pageSize);
            for (int i = from; i < Math.min(all.size(), from + pageSize); i++) slice.add(all.get(i).deepCopy());
            Resp r = ok(slice);
            r.body.addProperty("pageIndex", pageIndex);
            r.body.addProperty("pageSize", pageSize);
            r.body.addProperty("total", all.size());
            r.body.addProperty("totalCount", all.size());
            r.body.addProperty("pageCount", (all.size() + pageSize - 1) / pageSize);
            return r;
        }

        public static Resp failure(String code, String message) {
            Resp r = new Resp();
            r.body = new JsonObject();
            r.body.addProperty("status", "FAIL");
            r.body.addProperty("errorCode", code);
            r.body.addProperty("errorMessage", message);
            return r;
        }

        public static Resp raw(int status, String contentType, byte[] bytes) {
            Resp r = new Resp();
            r.status = status;
            r.contentType = contentType;
            r.raw = bytes;
            return r;
        }

        public byte[] bytes() {
            return raw != null ? raw : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
    }

    /** One request: method, path (without leading slash), query, headers, body and the path's {vars}. */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> query;
        public final Headers headers;
        public final byte[] body;
        public Map<String, String> vars = Map.of();
        private JsonObject json;

        public Req(String method, String path, String rawQuery, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = parseQuery(rawQuery);
            this.headers = headers;
            this.body = body;
        }

        public String q(String name) { return query.get(name); }

        public String var(String name) { return vars.get(name); }

        public String header(String name) { return headers == null ? null : headers.getFirst(name); }

        /** The bearer token of "Authorization: Bearer <token>", or null. */
        public String bearer() {
            String h = header("Authorization");
            if (h == null) return null;
            h = h.trim();
            if (h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7).trim();
            return h.isEmpty() ? null : h;
        }

        /** The JSON body as an object; an empty body is an empty object, anything else that is not an object fails. */
        public JsonObject json() {
            if (json != null) return json;
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return json = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) throw badRequest("请求体必须是JSON对象");
                return json = e.getAsJsonObject();
            } catch (com.google.gson.JsonParseException ex) {
                throw badRequest("请求体不是合法的JSON");
            }
        }

        /** A string field of the JSON body; null when absent or JSON null. */
        public String str(String field) { return Http.str(json(), field); }

        /** Page number from pageIndex or pageNo (query first, then body), default 1. */
        public int pageIndex() {
            String v = firstNonNull(q("pageIndex"), q("pageNo"), str("pageIndex"), str("pageNo"));
            return positiveInt(v, 1, "pageIndex");
        }

        public int pageSize(int dflt) {
            return positiveInt(firstNonNull(q("pageSize"), str("pageSize")), dflt, "pageSize");
        }
    }

    static String firstNonNull(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    static int positiveInt(String v, int dflt, String name) {
        if (v == null) return dflt;
        try {
            int n = Integer.parseInt(v.trim());
            if (n < 1) throw badRequest(name + "必须大于0");
            return n;
        } catch (NumberFormatException e) {
            throw badRequest(name + "必须是整数");
        }
    }

    public static String str(JsonObject o, String field) {
        if (o == null || !o.has(field) || o.get(field).isJsonNull()) return null;
        JsonElement e = o.get(field);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            m.putIfAbsent(k, v);
        }
        return m;
    }

    /** Method + path pattern ("a/b/{id}") -> handler. Paths are compared without their leading slash. */
    public static final class Router {
        private record Route(String method, String[] parts, Handler handler) {}
        private final List<Route> routes = new ArrayList<>();

        public Router route(String method, String pattern, Handler h) {
            routes.add(new Route(method, strip(pattern).split("/"), h));
            return this;
        }

        public Router get(String p, Handler h) { return route("GET", p, h); }
        public Router post(String p, Handler h) { return route("POST", p, h); }
        public Router put(String p, Handler h) { return route("PUT", p, h); }
        public Router delete(String p, Handler h) { return route("DELETE", p, h); }

        /** The handler for the request (setting req.vars), or null; methodMismatch[0] is set when only the method differs. */
        public Handler find(Req req, boolean[] methodMismatch) {
            String[] parts = req.path.split("/");
            for (Route r : routes) {
                if (r.parts.length != parts.length) continue;
                Map<String, String> vars = new LinkedHashMap<>();
                boolean match = true;
                for (int i = 0; i < parts.length && match; i++) {
                    String p = r.parts[i];
                    if (p.startsWith("{") && p.endsWith("}")) {
                        vars.put(p.substring(1, p.length() - 1), URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                    } else {
                        match = p.equals(parts[i]);
                    }
                }
                if (!match) continue;
                if (!r.method.equals(req.method)) { methodMismatch[0] = true; continue; }
                req.vars = vars;
                return r.handler;
            }
            return null;
        }

        static String strip(String p) {
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            return p;
        }
    }
}
