/*
 * Stand-in for the app's gateway server (the real one is not available): the in-memory data store. It is one
 * JSON object (Gson) loaded from stub-server-seed.json; every endpoint reads and writes it, and tests may read
 * or seed it through get/put. get() hands out the live element (changes to it are seen by the server); take
 * the store's lock (synchronized (store) { ... }) for multi-step changes while the server is running.
 *
 * Top-level keys: settings, users, sessions, verifyCodes, thirdAccounts (inside users), pushBindings, messages,
 * advertising, banners, versions, files, configs, sequences.
 */
package com.milaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    public static final String SEED_RESOURCE = "stub-server-seed.json";
    private JsonObject root = new JsonObject();

    /** Reloads everything from the seed (system property stubserver.seed, else the classpath, else stubs/server/data). */
    public synchronized void reset() {
        root = loadSeed();
    }

    /** Replaces the whole store with the given JSON (a copy of it). */
    public synchronized void load(JsonObject data) {
        root = data.deepCopy();
    }

    /** The live element under a top-level key (JsonNull.INSTANCE when absent). */
    public synchronized JsonElement get(String key) {
        JsonElement e = root.get(key);
        return e == null ? JsonNull.INSTANCE : e;
    }

    public synchronized void put(String key, JsonElement value) {
        root.add(key, value == null ? JsonNull.INSTANCE : value);
    }

    /** The live array under a key, created empty when absent. */
    public synchronized JsonArray array(String key) {
        JsonElement e = root.get(key);
        if (e == null || !e.isJsonArray()) { e = new JsonArray(); root.add(key, e); }
        return e.getAsJsonArray();
    }

    /** The live object under a key, created empty when absent. */
    public synchronized JsonObject object(String key) {
        JsonElement e = root.get(key);
        if (e == null || !e.isJsonObject()) { e = new JsonObject(); root.add(key, e); }
        return e.getAsJsonObject();
    }

    /** Objects of an array that match. */
    public synchronized List<JsonObject> all(String key, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(key)) if (e.isJsonObject() && filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first object of an array whose field equals value (compared as strings), or null. */
    public synchronized JsonObject find(String key, String field, String value) {
        for (JsonObject o : all(key, o -> true)) if (value != null && value.equals(Http.str(o, field))) return o;
        return null;
    }

    public synchronized boolean remove(String key, Predicate<JsonObject> filter) {
        JsonArray a = array(key);
        boolean removed = false;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).isJsonObject() && filter.test(a.get(i).getAsJsonObject())) { a.remove(i); removed = true; }
        }
        return removed;
    }

    /** A user by id or by mobile, or null. */
    public synchronized JsonObject user(String idOrMobile) {
        JsonObject u = find("users", "id", idOrMobile);
        return u != null ? u : find("users", "mobile", idOrMobile);
    }

    /** The latest verification code sent to a mobile (any type), or null. */
    public synchronized String latestVerifyCode(String mobile) { return latestVerifyCode(mobile, null); }

    /** The latest verification code sent to a mobile for an SMS type (LOGIN, RESET_PASSWORD, ...), or null. */
    public synchronized String latestVerifyCode(String mobile, String type) {
        JsonArray codes = array("verifyCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (mobile.equals(Http.str(c, "mobile")) && (type == null || type.equals(Http.str(c, "type")))) return Http.str(c, "code");
        }
        return null;
    }

    /** An integer setting (store key "settings"), or the default. */
    public synchronized long setting(String name, long dflt) {
        JsonObject s = object("settings");
        return s.has(name) && !s.get(name).isJsonNull() ? s.get(name).getAsLong() : dflt;
    }

    /**
     * Next value of a named id sequence (store key "sequences"): above the last one it gave and above the highest
     * number in use among the ids of the form prefix + digits (+ extension), as a database's auto-increment would.
     */
    public synchronized long nextId(String sequence, long start, String prefix, Iterable<String> inUse) {
        JsonObject seq = object("sequences");
        long next = seq.has(sequence) ? seq.get(sequence).getAsLong() + 1 : start;
        Pattern own = Pattern.compile(Pattern.quote(prefix) + "(\\d+)(\\..*)?");
        for (String id : inUse) {
            Matcher m = id == null ? null : own.matcher(id);
            if (m != null && m.matches()) next = Math.max(next, Long.parseLong(m.group(1)) + 1);
        }
        seq.addProperty(sequence, next);
        return next;
    }

    /** The values of a field in an array's objects (the ids in use, for nextId). */
    public static List<String> ids(JsonArray records, String field) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : records) if (e.isJsonObject()) out.add(Http.str(e.getAsJsonObject(), field));
        return out;
    }

    /** A copy of the whole store as JSON text. */
    public synchronized String dump() { return Http.GSON.toJson(root); }

    static JsonObject loadSeed() {
        try {
            String prop = System.getProperty("stubserver.seed");
            if (prop != null) return parse(Files.readString(Path.of(prop)));
            try (InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED_RESOURCE)) {
                if (in != null) return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            for (Path p : List.of(Path.of("stubs/server/data", SEED_RESOURCE), Path.of("data", SEED_RESOURCE), Path.of(SEED_RESOURCE))) {
                if (Files.exists(p)) return parse(Files.readString(p));
            }
            throw new IllegalStateException("seed " + SEED_RESOURCE + " not found (set -Dstubserver.seed=<file>)");
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stub server seed", e);
        }
    }

    /** The seed's addresses name the default port; they follow the server to another one. */
    private static JsonObject parse(String text) {
        return JsonParser.parseString(text.replace("127.0.0.1:18080", "127.0.0.1:" + StubServer.DEFAULT_PORT)).getAsJsonObject();
    }
}
