/*
 * Stand-in for the app's gateway server (the real one is not available): the tsp-vehicle endpoints served so far
 * (TSPService.kt): the logged-in user's TSP role and the configuration lists (vehicle_config/configListByType).
 */
package com.milaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.milaria.stubserver.Http.Req;
import com.milaria.stubserver.Http.Resp;

import java.util.Comparator;
import java.util.List;

import static com.milaria.stubserver.Http.badRequest;
import static com.milaria.stubserver.Http.str;

public final class TspApi {
    private TspApi() {}

    static final String P = "tsp-vehicle/public/v1/";

    static void register(Http.Router r, Store s) {
        r.get(P + "user/role", q -> userRole(s, q));
        r.get(P + "vehicle_config/configListByType", q -> configs(s, q));
    }

    /** The user's TSP role ("P", "S", "D", "CA", "SCA"), data null when the user has none. */
    static Resp userRole(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        String role = str(u, "tspRole");
        return Resp.ok(role == null || role.isBlank() ? null : new JsonPrimitive(role));
    }

    /** ConfigVo list of one configType, ordered by sort then id. */
    static Resp configs(Store s, Req q) {
        String type = q.q("configType");
        if (type == null || type.isBlank()) throw badRequest("缺少参数configType");
        List<JsonObject> list = s.all("configs", c -> type.equals(str(c, "configtype")));
        list.sort(Comparator.comparingInt((JsonObject c) -> num(c, "sort")).thenComparingInt(c -> num(c, "id")));
        JsonArray out = new JsonArray();
        for (JsonElement c : list) out.add(c.deepCopy());
        return Resp.ok(out);
    }

    static int num(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsInt() : Integer.MAX_VALUE;
    }
}
