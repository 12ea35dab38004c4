/*
 * Stand-in for the OTA SDK's servers (com.obmevia.*; the real ones are not available): the paths of the SDK's
 * Retrofit services (com/obmevia/ota/net/APIService.kt, com/obmevia/framework/net/services/APIService.kt and
 * userCenter/LoginService.kt) in the SDK's own envelope {"code":0,"msg":"...","data":...} (BaseResponse: code 0 is
 * success, any other code is one of ErrorCodeConst's business codes), working on the store key "sdk" (accounts,
 * sessions, vehicles with their OTA task, history and unread last result, reports).
 *
 * Business codes answered: 121010007 NO_REGISTER_CODE (unknown account), 12016003 NO_VEHICLE_STATUS_ERROR_CODE
 * (vehicle not on the account), 11002004 NO_DATA_ERROR_CODE (no such task), 121015012 FAIL_CODE (operation not
 * allowed in the task's state or malformed). HTTP 401 for a wrong token.
 *
 * The vehicle's side of an install (what reaches the app over MQTT, topic "<deviceId>/IVI/TSP") is otaPush(): it
 * applies an install result to the store and gives the MQTT payload (MQTTMessage with an "ota001" push whose body
 * is the OTAMessage {resultType, versionInfo, failReason}) to publish.
 */
package com.milaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.milaria.stubserver.Http.Req;
import com.milaria.stubserver.Http.Resp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.UUID;

import static com.milaria.stubserver.Http.str;

public final class SdkApi {
    private SdkApi() {}

    public static final long NO_REGISTER = 121010007L, NO_VEHICLE = 12016003L, NO_DATA = 11002004L, FAIL = 121015012L;
    static final String OTA = "msotasvrscv/forapp/";

    static void register(Http.Router r, Store s) {
        r.post(OTA + "getVehiclesTaskStates", q -> sdk(() -> taskStates(s, q)));
        r.post(OTA + "dfac/getVehicleTask", q -> sdk(() -> vehicleTask(s, q)));
        r.post(OTA + "applyUp", q -> sdk(() -> applyUp(s, q)));
        r.get(OTA + "readAppMessage", q -> sdk(() -> readAppMessage(s, q)));
        r.post(OTA + "getTaskInfo", q -> sdk(() -> taskInfo(s, q)));
        r.post(OTA + "getVehicleHistory", q -> history(s, q));
        r.post("msaudience/user/lianyou/registerAndLogin", q -> sdk(() -> login(s, q)));
        r.post("msaudience/user/lianyou/logout", q -> logout(s, q));
        r.delete("msaudience/user/lianyou/logout", q -> logout(s, q));
        r.get("account/vehicle/getVehicleList", q -> sdk(() -> vehicleList(s, q)));
        r.post("UserTrackingService/trackingProducer", q -> sdk(() -> report(s, q)));
        r.get("auth/token", q -> authToken(s, q));
    }

    static final class SdkFail extends RuntimeException {
        final long code;
        SdkFail(long code, String msg) { super(msg); this.code = code; }
    }

    interface Work { JsonElement run() throws Exception; }

    static Resp sdk(Work w) throws Exception {
        JsonObject body = new JsonObject();
        try {
            JsonElement data = w.run();
            body.addProperty("code", 0);
            body.addProperty("msg", "success");
            body.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (SdkFail f) {
            body.addProperty("code", f.code);
            body.addProperty("msg", f.getMessage());
            body.add("data", JsonNull.INSTANCE);
        }
        return json(body);
    }

    static Resp json(JsonObject body) {
        Resp r = new Resp();
        r.body = body;
        return r;
    }

    static JsonObject root(Store s) { return s.object("sdk"); }

    static JsonArray arr(Store s, String key) {
        JsonObject root = root(s);
        if (!root.has(key) || !root.get(key).isJsonArray()) root.add(key, new JsonArray());
        return root.getAsJsonArray(key);
    }

    static JsonObject find(Store s, String key, String field, String value) {
        for (JsonElement e : arr(s, key)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject account(Store s, String accountId) {
        JsonObject a = find(s, "accounts", "accountId", accountId);
        if (a == null) throw new SdkFail(NO_REGISTER, "账号未注册");
        return a;
    }

    /** The vehicle with this VIN on this account. */
    static JsonObject vehicle(Store s, String accountId, String vin) {
        account(s, accountId);
        JsonObject v = find(s, "vehicles", "vin", vin);
        if (v == null || !accountId.equals(str(v, "accountId"))) throw new SdkFail(NO_VEHICLE, "未查询到车辆状态");
        return v;
    }

    static JsonObject obj(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonObject() ? o.getAsJsonObject(field) : null;
    }

    static int status(JsonObject v) {
        JsonObject n = obj(v, "newVersionInfo");
        return "YES".equals(str(v, "hasNewVersion")) && n != null && n.has("appUpgradeStatus") ? n.get("appUpgradeStatus").getAsInt() : 4;
    }

    /** VehicleListParam {vins, accountId, deviceNumber}: the account's vehicles among vins, with the unread result as JSON text. */
    static JsonElement taskStates(Store s, Req q) {
        JsonObject b = q.json();
        account(s, str(b, "accountId"));
        JsonArray out = new JsonArray();
        JsonArray vins = b.has("vins") && b.get("vins").isJsonArray() ? b.getAsJsonArray("vins") : new JsonArray();
        for (JsonElement vin : vins) {
            JsonObject v = find(s, "vehicles", "vin", vin.getAsString());
            if (v == null || !str(b, "accountId").equals(str(v, "accountId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("vin", str(v, "vin"));
            o.addProperty("appUpgradeStatus", status(v));
            o.addProperty("hasNewVersion", str(v, "hasNewVersion"));
            JsonObject m = obj(v, "message");
            o.addProperty("message", m == null ? null : Http.GSON.toJson(m));
            out.add(o);
        }
        return out;
    }

    /** TaskParam {vin, accountId, deviceNumber} -> TaskResponse. */
    static JsonElement vehicleTask(Store s, Req q) {
        JsonObject b = q.json();
        JsonObject v = vehicle(s, str(b, "accountId"), str(b, "vin"));
        JsonObject t = new JsonObject();
        t.addProperty("hasNewVersion", str(v, "hasNewVersion"));
        JsonObject n = obj(v, "newVersionInfo");
        t.add("newVersionInfo", "YES".equals(str(v, "hasNewVersion")) && n != null ? n.deepCopy() : JsonNull.INSTANCE);
        JsonObject last = obj(v, "lastVersionInfo");
        t.add("lastVersionInfo", last == null ? JsonNull.INSTANCE : last.deepCopy());
        return t;
    }

    /**
     * FeasibilityParam {vin, operType, taskId, accountId, deviceNumber, upTime}: 1 install (status 1/3 -> 2),
     * 3 book / 4 change the appointment at upTime "yyyy-MM-dd HH:mm:ss" (-> 5), 5 cancel it (5 -> 3).
     */
    static JsonElement applyUp(Store s, Req q) {
        JsonObject b = q.json();
        JsonObject v = vehicle(s, str(b, "accountId"), str(b, "vin"));
        JsonObject n = obj(v, "newVersionInfo");
        if (n == null || !"YES".equals(str(v, "hasNewVersion")) || !str(n, "taskId").equals(str(b, "taskId"))) {
            throw new SdkFail(NO_DATA, "升级任务不存在");
        }
        int status = status(v);
        String op = String.valueOf(str(b, "operType"));
        switch (op) {
            case "1" -> {
                if (status != 1 && status != 3 && status != 5) throw new SdkFail(FAIL, "当前状态不能安装");
                n.addProperty("appUpgradeStatus", 2);
            }
            case "3", "4" -> {
                if (op.equals("3") ? status != 1 && status != 3 : status != 5) throw new SdkFail(FAIL, "当前状态不能预约");
                String upTime = str(b, "upTime");
                try {
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(upTime == null ? "" : upTime);
                } catch (ParseException e) {
                    throw new SdkFail(FAIL, "预约时间格式错误");
                }
                n.addProperty("appUpgradeStatus", 5);
                n.addProperty("subscribeUpgradeTime", upTime);
                v.add("message", message(3, 0, n, null));
            }
            case "5" -> {
                if (status != 5) throw new SdkFail(FAIL, "没有可取消的预约");
                n.addProperty("appUpgradeStatus", 3);
                n.add("subscribeUpgradeTime", JsonNull.INSTANCE);
                v.add("message", message(5, 0, n, null));
            }
            default -> throw new SdkFail(FAIL, "未知操作类型: " + op);
        }
        return null;
    }

    static JsonObject message(int messageType, int resultType, JsonObject task, String failReason) {
        JsonObject m = new JsonObject();
        m.addProperty("messageType", messageType);
        m.addProperty("resultType", resultType);
        m.addProperty("taskId", Integer.parseInt(str(task, "taskId")));
        m.addProperty("failReason", failReason);
        return m;
    }

    /** ?vin: the vehicle's last result is read (no longer listed). */
    static JsonElement readAppMessage(Store s, Req q) {
        JsonObject v = find(s, "vehicles", "vin", q.q("vin"));
        if (v == null) throw new SdkFail(NO_VEHICLE, "未查询到车辆状态");
        v.add("message", JsonNull.INSTANCE);
        return new JsonObject();
    }

    /** GetTaskInfoParam {vin, taskId}: the version of that task (current or past). */
    static JsonElement taskInfo(Store s, Req q) {
        JsonObject b = q.json();
        JsonObject v = find(s, "vehicles", "vin", str(b, "vin"));
        if (v == null) throw new SdkFail(NO_VEHICLE, "未查询到车辆状态");
        String taskId = str(b, "taskId");
        JsonObject t = null;
        JsonObject n = obj(v, "newVersionInfo");
        if (n != null && taskId != null && taskId.equals(str(n, "taskId"))) t = n;
        for (JsonElement h : v.has("history") ? v.getAsJsonArray("history") : new JsonArray()) {
            if (taskId != null && taskId.equals(str(h.getAsJsonObject(), "taskId"))) t = h.getAsJsonObject();
        }
        if (t == null) throw new SdkFail(NO_DATA, "升级任务不存在");
        JsonObject o = new JsonObject();
        for (String f : new String[]{"version", "installReleaseNote", "installTime", "fileSize"}) o.addProperty(f, str(t, f));
        return o;
    }

    /** Query vin, curPage, pageSize, accountId, deviceNumber: finished installs, newest first, in HistoryResponse's own shape. */
    static Resp history(Store s, Req q) {
        JsonObject o = new JsonObject();
        JsonObject v;
        try {
            v = vehicle(s, q.q("accountId"), q.q("vin"));
        } catch (SdkFail f) {
            o.addProperty("statusCode", String.valueOf(f.code));
            o.addProperty("statusMessage", f.getMessage());
            return json(o);
        }
        int page = Http.positiveInt(q.q("curPage"), 1, "curPage"), size = Http.positiveInt(q.q("pageSize"), 10, "pageSize");
        JsonArray done = new JsonArray();
        JsonArray all = v.has("history") ? v.getAsJsonArray("history") : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (str(all.get(i).getAsJsonObject(), "updateFinshTime") != null) done.add(all.get(i).deepCopy());
        }
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(done.size(), page * size); i++) slice.add(done.get(i));
        o.addProperty("statusCode", "0");
        o.addProperty("statusMessage", "success");
        o.addProperty("pageSize", size);
        o.addProperty("curPage", page);
        o.addProperty("totalRows", done.size());
        o.addProperty("totalPages", (done.size() + size - 1) / size);
        o.add("dataList", slice);
        return json(o);
    }

    /** LoginParam {userId, showToast, deviceId}: registers the user's account on first login, opens a session. */
    static JsonElement login(Store s, Req q) {
        JsonObject b = q.json();
        String userId = str(b, "userId");
        if (userId == null || userId.isBlank()) throw new SdkFail(FAIL, "缺少userId");
        JsonObject a = find(s, "accounts", "userId", userId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("accountId", "A" + s.nextId("sdkAccount", 2001, "A", Store.ids(arr(s, "accounts"), "accountId")));
            a.addProperty("userId", userId);
            arr(s, "accounts").add(a);
        }
        JsonObject session = new JsonObject();
        session.addProperty("userId", userId);
        session.addProperty("accessToken", UUID.randomUUID().toString());
        session.addProperty("refreshToken", UUID.randomUUID().toString());
        session.addProperty("deviceId", str(b, "deviceId"));
        arr(s, "sessions").add(session);
        JsonObject t = new JsonObject();
        t.addProperty("aid", str(a, "accountId"));
        t.addProperty("accessToken", str(session, "accessToken"));
        t.addProperty("refreshToken", str(session, "refreshToken"));
        t.addProperty("uid", userId);
        for (String f : new String[]{"nickname", "avatar", "phone"}) t.addProperty(f, str(a, f));
        t.addProperty("userName", str(a, "phone"));
        JsonObject r = new JsonObject();
        r.add("tokenInfo", t);
        return r;
    }

    static Resp logout(Store s, Req q) throws Exception {
        String userId = q.q("userId"), token = q.q("token");
        JsonArray sessions = arr(s, "sessions");
        for (int i = sessions.size() - 1; i >= 0; i--) {
            JsonObject o = sessions.get(i).getAsJsonObject();
            if (userId != null && userId.equals(str(o, "userId")) && (token == null ? "DELETE".equals(q.method) : token.equals(str(o, "accessToken")))) {
                sessions.remove(i);
                return sdk(() -> null);
            }
        }
        Resp r = sdk(() -> { throw new SdkFail(401, "未登录"); });
        r.status = 401;
        return r;
    }

    /** ?accountId: the account's vehicles as VehicleListEntity {vin, licensePlate}. */
    static JsonElement vehicleList(Store s, Req q) {
        String accountId = q.q("accountId");
        account(s, accountId);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(s, "vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (!accountId.equals(str(v, "accountId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("vin", str(v, "vin"));
            o.addProperty("licensePlate", str(v, "licensePlate"));
            out.add(o);
        }
        return out;
    }

    /** ReportParam {commonData, trackingData}: kept under sdk.reports. */
    static JsonElement report(Store s, Req q) {
        JsonObject b = q.json().deepCopy();
        b.addProperty("receivedAt", System.currentTimeMillis());
        arr(s, "reports").add(b);
        return null;
    }

    /** Authorization: <accessToken> -> AuthTokenResponse {"access-token"} (no envelope); 401 for an unknown token. */
    static Resp authToken(Store s, Req q) {
        String token = q.bearer();
        JsonObject session = token == null ? null : find(s, "sessions", "accessToken", token);
        JsonObject o = new JsonObject();
        if (session == null) {
            o.addProperty("errorCode", "401");
            o.addProperty("errorMsg", "token无效");
            o.addProperty("httpCode", "401");
            Resp r = json(o);
            r.status = 401;
            return r;
        }
        o.addProperty("access-token", str(session, "accessToken"));
        return json(o);
    }

    /**
     * The vehicle's install result for the current task, applied to the store: 2 installing, 4 refused (back to
     * downloaded, unread failure), 6 done (new version becomes the last one, unread success), 7 re-check (no change).
     * Returns the MQTT payload the app receives on "<deviceId>/IVI/TSP".
     */
    public static String otaPush(Store s, String vin, int resultType, String failReason) {
        synchronized (s) {
            JsonObject v = find(s, "vehicles", "vin", vin);
            if (v == null) throw new IllegalArgumentException("no vehicle " + vin);
            JsonObject n = obj(v, "newVersionInfo");
            if (n == null) throw new IllegalStateException("vehicle " + vin + " has no task");
            switch (resultType) {
                case 2 -> n.addProperty("appUpgradeStatus", 2);
                case 4 -> {
                    n.addProperty("appUpgradeStatus", 3);
                    v.add("message", message(2, 4, n, failReason));
                }
                case 6 -> {
                    String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
                    JsonObject h = new JsonObject();
                    for (String f : new String[]{"taskId", "version", "installReleaseNote", "installTime", "fileSize"}) h.addProperty(f, str(n, f));
                    h.addProperty("updateFinshTime", now);
                    if (!v.has("history") || !v.get("history").isJsonArray()) v.add("history", new JsonArray());
                    v.getAsJsonArray("history").add(h);
                    JsonObject last = new JsonObject();
                    last.addProperty("version", str(n, "version"));
                    last.addProperty("installReleaseNote", str(n, "installReleaseNote"));
                    last.addProperty("updateFinshTime", now);
                    v.add("lastVersionInfo", last);
                    v.add("message", message(1, 6, n, null));
                    v.addProperty("hasNewVersion", "NO");
                    v.add("newVersionInfo", JsonNull.INSTANCE);
                }
                default -> { }
            }
            JsonObject ota = new JsonObject();
            ota.addProperty("resultType", resultType);
            ota.add("versionInfo", n.deepCopy());
            ota.addProperty("failReason", failReason);
            JsonObject message = new JsonObject();
            message.addProperty("pushType", "ota001");
            message.addProperty("pushBodyType", "json");
            message.addProperty("pushBody", Http.GSON.toJson(ota));
            JsonObject mqtt = new JsonObject();
            mqtt.addProperty("msgId", UUID.randomUUID().toString());
            mqtt.addProperty("sendTime", String.valueOf(System.currentTimeMillis()));
            mqtt.addProperty("msgVersion", "1.0");
            mqtt.add("message", message);
            return Http.GSON.toJson(mqtt);
        }
    }
}
