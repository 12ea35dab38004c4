/*
 * Stand-in for the app's gateway server (the real one is not available): push binding and the message centre
 * (MessageService.kt): bind a push registration id to the user, paged message list, unread flag/count, mark read,
 * delete. Messages belong to a user ("userId" in the store, not sent to the app); all calls need a login.
 *
 * Error codes: USER.0011 not logged in, PUSH.0001 missing clientId, MESSAGE.0001 no such message,
 * COMMON.0400 missing/malformed input.
 */
package com.milaria.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.milaria.stubserver.Http.Req;
import com.milaria.stubserver.Http.Resp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.milaria.stubserver.Http.badRequest;
import static com.milaria.stubserver.Http.fail;
import static com.milaria.stubserver.Http.str;

public final class MessageApi {
    private MessageApi() {}

    static final String M = "message-center/public/v1/message";

    static void register(Http.Router r, Store s) {
        r.post("common-push/public/v1/bind", q -> bind(s, q));
        r.post(M + "/page", q -> page(s, q));
        r.get(M + "/unread/count", q -> unread(s, q));
        r.put(M + "/read", q -> read(s, q));
        r.delete(M, q -> delete(s, q));
    }

    /** Binds the registration id (clientId) to the logged-in user; one binding per clientId. */
    static Resp bind(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        JsonObject body = q.json();
        String clientId = str(body, "clientId");
        if (clientId == null || clientId.isBlank()) throw fail("PUSH.0001", "缺少推送注册ID(clientId)");
        s.remove("pushBindings", b -> clientId.equals(str(b, "clientId")));
        JsonObject b = body.deepCopy();
        b.addProperty("userId", str(u, "id"));
        b.addProperty("boundAt", System.currentTimeMillis());
        s.array("pushBindings").add(b);
        return Resp.ok(null);
    }

    static List<JsonObject> mine(Store s, JsonObject u) {
        String id = str(u, "id");
        return s.all("messages", m -> id.equals(str(m, "userId")));
    }

    static JsonObject vo(JsonObject m) {
        JsonObject vo = m.deepCopy();
        vo.remove("userId");
        return vo;
    }

    /** Newest first; body MessageListReqVo {beginTime, endTime, readed, type} filters; query pageIndex/pageSize pages. */
    static Resp page(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        JsonObject f = q.json();
        int pageIndex = Http.positiveInt(q.q("pageIndex") != null ? q.q("pageIndex") : q.q("pageNo"), 1, "pageIndex");
        int pageSize = Http.positiveInt(q.q("pageSize"), 10, "pageSize");
        Long begin = time(f, "beginTime"), end = time(f, "endTime");
        String readed = str(f, "readed"), type = str(f, "type");
        List<JsonElement> list = new ArrayList<>();
        mine(s, u).stream()
                .filter(m -> type == null || type.equals(str(m, "type")))
                .filter(m -> readed == null || readed.equals(String.valueOf(isRead(m))))
                .filter(m -> begin == null || created(m) >= begin)
                .filter(m -> end == null || created(m) <= end)
                .sorted(Comparator.comparingLong(MessageApi::created).reversed())
                .forEach(m -> list.add(vo(m)));
        return Resp.page(list, pageIndex, pageSize);
    }

    /** beginTime/endTime: seconds or milliseconds since the epoch. */
    static Long time(JsonObject f, String name) {
        String v = str(f, name);
        if (v == null) return null;
        try {
            long t = (long) Double.parseDouble(v);
            return t < 100_000_000_000L ? t * 1000 : t;
        } catch (NumberFormatException e) {
            throw badRequest(name + "必须是时间戳");
        }
    }

    static long created(JsonObject m) { return m.has("createdTime") && !m.get("createdTime").isJsonNull() ? m.get("createdTime").getAsLong() : 0; }

    static boolean isRead(JsonObject m) { return m.has("readed") && !m.get("readed").isJsonNull() && m.get("readed").getAsBoolean(); }

    /**
     * data: the number of the user's unread messages (the home view models show the unread icon when it is above 0);
     * also in total/totalCount.
     */
    static Resp unread(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        long n = mine(s, u).stream().filter(m -> !isRead(m)).count();
        Resp r = Resp.ok(new JsonPrimitive(n));
        r.body.addProperty("total", n);
        r.body.addProperty("totalCount", n);
        return r;
    }

    /** The user's messages named by ids, or (no ids) all of the given type; none found -> MESSAGE.0001. */
    static List<JsonObject> targets(Store s, Req q, JsonObject u) {
        JsonObject body = q.json();
        Set<String> ids = new HashSet<>();
        if (body.has("ids") && body.get("ids").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("ids")) if (!e.isJsonNull()) ids.add(e.getAsString());
        String type = str(body, "type");
        if (ids.isEmpty() && type == null) throw badRequest("缺少消息ID(ids)");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : mine(s, u))
            if (ids.isEmpty() ? type.equals(str(m, "type")) : ids.contains(str(m, "id"))) found.add(m);
        if (found.isEmpty() && !ids.isEmpty()) throw fail("MESSAGE.0001", "消息不存在");
        return found;
    }

    static Resp read(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        for (JsonObject m : targets(s, q, u)) m.addProperty("readed", true);
        return Resp.ok(null);
    }

    static Resp delete(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        List<JsonObject> gone = targets(s, q, u);
        s.remove("messages", m -> gone.stream().anyMatch(g -> g == m));
        return Resp.ok(null);
    }

}
