/*
 * Stand-in for the app's gateway server (the real one is not available): the driverless / autopilot endpoints
 * (VehicleService.kt vehicle/public/v1/driverless/..., VehicleStatusService.kt vehicle-status/public/v1/...,
 * CounterGoodsService.kt counter/public/v1/...). Every call needs the Bearer login; a user sees only the vehicles
 * whose "users" list holds their id.
 *
 * Store keys: driverlessVehicles {vin, modelName, modelCode, img, control, msisdn, iccid, operationStatus, plateNo,
 * users[], operatingArea "lng,lat;...", hailingSpots [{name,lat,lng,heading}] | null, online {tbox,cpe,highStatus},
 * state {status 1 started / 2 off, latitude, longitude, speed, mile, soc, vehicleType, startedAt}},
 * driverlessAlarms, driverlessTrackPoints, driverlessRuns {vin, mile per day}, driverlessCallRecords,
 * driverlessOperateRecords, counterGoods, counterOrders {orderSn, vin, payId, payStatus, goods[]}.
 * Seeded times are relative (daysAgo + at "HH:mm:ss") and made absolute ("millis" + the record's time text) on
 * first use.
 *
 * Remote control (operate?pt=): the wake-up SMS brings the TBox online; 1 (power on) needs the TBox online and
 * brings the CPE online (status started); 4 (high voltage) needs the CPE online and sets highStatus; 2 switches
 * off (CPE and high voltage off, status off). The online poll and view-vehicle read that state. Payment is never
 * completed here: the app only opens the payment apps, and no order is created by the stand-in.
 *
 * Error codes: COMMON.0400 missing/malformed input, USER.0011 not logged in, VEHICLE.0002 no such vehicle or not
 * the user's, VEHICLE-STATUS.0002 TBox offline, VEHICLE-STATUS.0003 vehicle not remote-controllable,
 * VEHICLE-STATUS.0004 vehicle not ready (high voltage off) for hailing, VEHICLE-STATUS.0005 not a hailing spot of
 * the vehicle, VEHICLE-STATUS.0006 no SIM for the wake-up SMS, VEHICLE-STATUS.0007 CPE offline,
 * COUNTER.0001 no such order.
 */
package com.milaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.milaria.stubserver.Http.Req;
import com.milaria.stubserver.Http.Resp;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.milaria.stubserver.Http.badRequest;
import static com.milaria.stubserver.Http.fail;
import static com.milaria.stubserver.Http.str;

public final class AutopilotApi {
    private AutopilotApi() {}

    static final String V = "vehicle/public/v1/driverless/vehicle/";
    static final String S = "vehicle-status/public/v1/";
    static final String C = "counter/public/v1/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final ZoneId ZONE = ZoneId.systemDefault();

    static void register(Http.Router r, Store s) {
        r.get(V + "page", q -> vehiclePage(s, q));
        r.get(V + "operating-area", q -> Resp.ok(prim(str(vehicle(s, q), "operatingArea"))));
        r.get(V + "hailing-spot", q -> hailingSpots(s, q));
        r.get(S + "vehicle-online", q -> Resp.ok(vehicle(s, q).getAsJsonObject("online").deepCopy()));
        r.get(S + "view-vehicle", q -> viewVehicle(s, q));
        r.get(S + "alarm-page", q -> alarmPage(s, q));
        r.get(S + "wake-sms/send", q -> wake(s, q));
        r.get(S + "operate", q -> operate(s, q));
        r.get(S + "call", q -> call(s, q));
        r.get(S + "driving-path", q -> drivingPath(s, q));
        r.get(S + "track-playback", q -> trackPlayback(s, q));
        r.get(S + "call-record", q -> callRecords(s, q));
        r.get(S + "operate-record", q -> operateRecords(s, q));
        r.get(S + "run-count", q -> runCount(s, q));
        r.get(C + "counter/goods/all", q -> goods(s, q));
        r.get(C + "order/details", q -> orderDetails(s, q));
    }

    // ---------------------------------------------------------------- access and helpers

    static boolean visibleTo(JsonObject v, JsonObject user) {
        String id = str(user, "id");
        if (!v.has("users") || !v.get("users").isJsonArray()) return false;
        for (JsonElement e : v.getAsJsonArray("users")) if (id.equals(e.getAsString())) return true;
        return false;
    }

    /** The logged-in user's vehicle named by the query's vin. */
    static JsonObject vehicle(Store s, Req q) {
        JsonObject user = UserApi.currentUser(s, q);
        return vehicle(s, user, q.q("vin"));
    }

    static JsonObject vehicle(Store s, JsonObject user, String vin) {
        if (vin == null || vin.isBlank()) throw badRequest("缺少参数vin");
        JsonObject v = s.find("driverlessVehicles", "vin", vin.trim());
        if (v == null || !visibleTo(v, user)) throw fail("VEHICLE.0002", "车辆不存在或无权访问");
        return v;
    }

    static JsonElement prim(String v) { return v == null ? JsonNull.INSTANCE : new JsonPrimitive(v); }

    static String now() { return LocalDateTime.now().format(TIME); }

    static long millis(LocalDateTime t) { return t.atZone(ZONE).toInstant().toEpochMilli(); }

    /** Makes the relative seed times of an array absolute: millis + the text field (when it is missing). */
    static List<JsonObject> dated(Store s, String key, String textField) {
        List<JsonObject> all = s.all(key, o -> true);
        for (JsonObject o : all) {
            if (!o.has("millis")) {
                LocalDate day = LocalDate.now().minusDays(o.has("daysAgo") ? o.get("daysAgo").getAsLong() : 0);
                LocalTime at = o.has("at") ? LocalTime.parse(str(o, "at")) : LocalTime.MIDNIGHT;
                LocalDateTime t = LocalDateTime.of(day, at);
                o.addProperty("millis", millis(t));
                if (textField != null && str(o, textField) == null) o.addProperty(textField, t.format(TIME));
                o.remove("daysAgo");
                o.remove("at");
            }
        }
        return all;
    }

    static long ms(JsonObject o) { return o.get("millis").getAsLong(); }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingLong(AutopilotApi::ms).reversed());
        return list;
    }

    static JsonObject copyWithout(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) c.remove(f);
        return c;
    }

    static long longParam(String v, String name) {
        if (v == null || v.isBlank()) throw badRequest("缺少参数" + name);
        try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { throw badRequest(name + "必须是整数"); }
    }

    static double doubleParam(String v, String name) {
        if (v == null || v.isBlank()) throw badRequest("缺少参数" + name);
        try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw badRequest(name + "必须是数字"); }
    }

    // ---------------------------------------------------------------- vehicles

    static Resp vehiclePage(Store s, Req q) {
        JsonObject user = UserApi.currentUser(s, q);
        List<JsonObject> mine = s.all("driverlessVehicles", v -> visibleTo(v, user));
        List<JsonObject> vos = new ArrayList<>();
        for (JsonObject v : mine) {
            JsonObject vo = new JsonObject();
            for (String f : new String[]{"vin", "modelName", "modelCode", "img", "control", "msisdn", "iccid", "operationStatus"})
                vo.add(f, v.has(f) ? v.get(f).deepCopy() : JsonNull.INSTANCE);
            vos.add(vo);
        }
        return Resp.page(vos, q.pageIndex(), q.pageSize(10));
    }

    /** The vehicle's hailing spots; data null when it has none. */
    static Resp hailingSpots(Store s, Req q) {
        JsonObject v = vehicle(s, q);
        JsonElement spots = v.get("hailingSpots");
        if (spots == null || !spots.isJsonArray() || spots.getAsJsonArray().isEmpty()) return Resp.ok(null);
        JsonArray out = new JsonArray();
        for (JsonElement e : spots.getAsJsonArray()) out.add(copyWithout(e.getAsJsonObject(), "name"));
        return Resp.ok(out);
    }

    static Resp viewVehicle(Store s, Req q) {
        JsonObject v = vehicle(s, q);
        JsonObject vo = copyWithout(v.getAsJsonObject("state"), "startedAt");
        vo.addProperty("vin", str(v, "vin"));
        vo.addProperty("plateNo", str(v, "plateNo"));
        return Resp.ok(vo);
    }

    static Resp alarmPage(Store s, Req q) {
        JsonObject v = vehicle(s, q);
        String vin = str(v, "vin");
        dated(s, "driverlessAlarms", "reportTime");
        Long from = q.q("startTime") == null ? null : longParam(q.q("startTime"), "startTime");
        Long to = q.q("endTime") == null ? null : longParam(q.q("endTime"), "endTime");
        List<JsonObject> list = newestFirst(s.all("driverlessAlarms", a -> vin.equals(str(a, "vin"))
                && (from == null || ms(a) >= from) && (to == null || ms(a) <= to)));
        List<JsonObject> vos = new ArrayList<>();
        for (JsonObject a : list) vos.add(copyWithout(a, "millis"));
        return Resp.page(vos, q.pageIndex(), q.pageSize(10));
    }

    // ---------------------------------------------------------------- remote control

    static JsonObject controllable(Store s, Req q) {
        JsonObject v = vehicle(s, q);
        if (!v.has("control") || !v.get("control").getAsBoolean()) throw fail("VEHICLE-STATUS.0003", "该车辆不支持远程控制");
        return v;
    }

    static Resp wake(Store s, Req q) {
        JsonObject v = controllable(s, q);
        if (str(v, "msisdn") == null || str(v, "msisdn").isBlank()) throw fail("VEHICLE-STATUS.0006", "车辆未配置SIM卡，无法短信唤醒");
        v.getAsJsonObject("online").addProperty("tbox", 1);
        return Resp.ok(null);
    }

    static Resp operate(Store s, Req q) {
        JsonObject user = UserApi.currentUser(s, q);
        JsonObject v = controllable(s, q);
        String pt = q.q("pt");
        if (pt == null || pt.isBlank()) throw badRequest("缺少参数pt");
        JsonObject online = v.getAsJsonObject("online");
        JsonObject state = v.getAsJsonObject("state");
        String context;
        switch (pt.trim()) {
            case "1" -> {
                if (online.get("tbox").getAsInt() != 1) throw fail("VEHICLE-STATUS.0002", "车辆TBox不在线，请先唤醒车辆");
                online.addProperty("cpe", 1);
                state.addProperty("status", 1);
                state.addProperty("startedAt", Instant.now().toEpochMilli());
                context = "远程点火";
            }
            case "4" -> {
                if (online.get("cpe").getAsInt() != 1) throw fail("VEHICLE-STATUS.0007", "车辆CPE不在线，无法启动高压");
                online.addProperty("highStatus", 1);
                context = "远程启动高压";
            }
            case "2" -> {
                online.addProperty("cpe", 0);
                online.addProperty("highStatus", 0);
                state.addProperty("status", 2);
                state.addProperty("speed", 0.0);
                state.remove("startedAt");
                context = "远程熄火";
            }
            default -> throw badRequest("不支持的控车指令pt=" + pt);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("id", "O" + s.nextId("driverlessOperateRecord", 5000, "O", Store.ids(s.array("driverlessOperateRecords"), "id")));
        rec.addProperty("vin", str(v, "vin"));
        rec.addProperty("userId", str(user, "id"));
        rec.addProperty("userName", str(user, "nickName"));
        rec.addProperty("commandType", "REMOTE_CONTROL");
        rec.addProperty("commandParam", pt.trim());
        rec.addProperty("context", context);
        rec.addProperty("time", now());
        rec.addProperty("millis", Instant.now().toEpochMilli());
        s.array("driverlessOperateRecords").add(rec);
        return Resp.ok(null);
    }

    /** Hails the vehicle to one of its spots: it must be controllable and ready (high voltage on). */
    static Resp call(Store s, Req q) {
        JsonObject user = UserApi.currentUser(s, q);
        JsonObject v = controllable(s, q);
        double lat = doubleParam(q.q("latitude"), "latitude");
        double lng = doubleParam(q.q("longitude"), "longitude");
        JsonObject spot = null;
        JsonElement spots = v.get("hailingSpots");
        if (spots != null && spots.isJsonArray())
            for (JsonElement e : spots.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (Math.abs(o.get("lat").getAsDouble() - lat) < 1e-6 && Math.abs(o.get("lng").getAsDouble() - lng) < 1e-6) spot = o;
            }
        if (spot == null) throw fail("VEHICLE-STATUS.0005", "该位置不是车辆的召车点");
        if (v.getAsJsonObject("online").get("highStatus").getAsInt() != 1) throw fail("VEHICLE-STATUS.0004", "车辆未就绪，请先远程启动");
        JsonObject rec = new JsonObject();
        rec.addProperty("id", "C" + s.nextId("driverlessCallRecord", 5000, "C", Store.ids(s.array("driverlessCallRecords"), "id")));
        rec.addProperty("userId", str(user, "id"));
        rec.addProperty("vin", str(v, "vin"));
        rec.addProperty("latitude", lat);
        rec.addProperty("longitude", lng);
        rec.add("heading", spot.get("heading"));
        rec.addProperty("address", str(spot, "name"));
        rec.addProperty("callDate", now());
        rec.add("arrivedTime", JsonNull.INSTANCE);
        rec.addProperty("status", 2);
        rec.addProperty("millis", Instant.now().toEpochMilli());
        s.array("driverlessCallRecords").add(rec);
        v.getAsJsonObject("state").addProperty("status", 1);
        return Resp.ok(null);
    }

    // ---------------------------------------------------------------- paths and records

    static JsonArray drops(List<JsonObject> points) {
        points.sort(Comparator.comparingLong(AutopilotApi::ms));
        JsonArray out = new JsonArray();
        for (JsonObject p : points) {
            JsonObject d = new JsonObject();
            d.add("latitude", p.get("latitude"));
            d.add("longitude", p.get("longitude"));
            out.add(d);
        }
        return out;
    }

    /** Today's path of the vehicle (since its remote start when it was started today). */
    static Resp drivingPath(Store s, Req q) {
        JsonObject v = vehicle(s, q);
        String vin = str(v, "vin");
        JsonObject state = v.getAsJsonObject("state");
        long dayStart = millis(LocalDate.now().atStartOfDay());
        dated(s, "driverlessTrackPoints", null);
        JsonObject vo = copyWithout(state, "startedAt", "mile", "speed", "soc");
        // DrivingPathVo carries speed and soc as whole numbers.
        vo.addProperty("speed", Math.round(state.get("speed").getAsDouble()));
        vo.addProperty("soc", Math.round(state.get("soc").getAsDouble()));
        vo.addProperty("vin", vin);
        vo.add("dropList", drops(s.all("driverlessTrackPoints", p -> vin.equals(str(p, "vin")) && ms(p) >= dayStart)));
        return Resp.ok(vo);
    }

    static Resp trackPlayback(Store s, Req q) {
        JsonObject v = vehicle(s, q);
        String vin = str(v, "vin");
        long from = longParam(q.q("startTime"), "startTime");
        long to = longParam(q.q("endTime"), "endTime");
        if (from > to) throw badRequest("开始时间不能晚于结束时间");
        dated(s, "driverlessTrackPoints", null);
        JsonObject vo = new JsonObject();
        vo.addProperty("vin", vin);
        vo.addProperty("startTime", from);
        vo.addProperty("endTime", to);
        vo.add("dropList", drops(s.all("driverlessTrackPoints", p -> vin.equals(str(p, "vin")) && ms(p) >= from && ms(p) <= to)));
        return Resp.ok(vo);
    }

    static Resp callRecords(Store s, Req q) {
        JsonObject user = UserApi.currentUser(s, q);
        String id = str(user, "id");
        dated(s, "driverlessCallRecords", "callDate");
        List<JsonObject> vos = new ArrayList<>();
        for (JsonObject c : newestFirst(s.all("driverlessCallRecords", c -> id.equals(str(c, "userId")))))
            vos.add(copyWithout(c, "millis", "vin", "heading"));
        return Resp.page(vos, q.pageIndex(), q.pageSize(10));
    }

    static Resp operateRecords(Store s, Req q) {
        JsonObject v = vehicle(s, q);
        String vin = str(v, "vin");
        dated(s, "driverlessOperateRecords", "time");
        List<JsonObject> vos = new ArrayList<>();
        for (JsonObject o : newestFirst(s.all("driverlessOperateRecords", o -> vin.equals(str(o, "vin")))))
            vos.add(copyWithout(o, "millis"));
        return Resp.page(vos, q.pageIndex(), q.pageSize(10));
    }

    // ---------------------------------------------------------------- operation overview and counter

    /** [start, end) of timeType 1 today, 2 yesterday, 3 this week, 4 this month, 5 this year. */
    static long[] period(String timeType) {
        LocalDate today = LocalDate.now();
        LocalDate from, to = today.plusDays(1);
        switch (timeType == null ? "" : timeType.trim()) {
            case "1" -> from = today;
            case "2" -> { from = today.minusDays(1); to = today; }
            case "3" -> from = today.with(DayOfWeek.MONDAY);
            case "4" -> from = today.withDayOfMonth(1);
            case "5" -> from = today.withDayOfYear(1);
            default -> throw badRequest("timeType必须是1-5");
        }
        return new long[]{millis(from.atStartOfDay()), millis(to.atStartOfDay())};
    }

    static Resp runCount(Store s, Req q) {
        JsonObject v = vehicle(s, q);
        String vin = str(v, "vin");
        long[] p = period(q.q("timeType"));
        dated(s, "driverlessRuns", null);
        dated(s, "counterOrders", "createtime");
        Set<String> days = new HashSet<>();
        double mile = 0;
        for (JsonObject r : s.all("driverlessRuns", r -> vin.equals(str(r, "vin")) && ms(r) >= p[0] && ms(r) < p[1])) {
            days.add(Instant.ofEpochMilli(ms(r)).atZone(ZONE).toLocalDate().toString());
            mile += r.get("mile").getAsDouble();
        }
        JsonArray list = new JsonArray();
        int goods = 0, n = 0, from = (Http.positiveInt(q.q("p"), 1, "p") - 1) * 10;
        double money = 0;
        for (JsonObject o : newestFirst(s.all("counterOrders", o -> vin.equals(str(o, "vin")) && ms(o) >= p[0] && ms(o) < p[1]))) {
            JsonObject info = orderInfo(o);
            if (n >= from && n < from + 10) list.add(info);
            n++;
            for (JsonElement g : o.getAsJsonArray("goods")) goods += g.getAsJsonObject().get("quantity").getAsInt();
            if (info.get("payStatus").getAsInt() == 1) money += info.get("orderPayed").getAsDouble();
        }
        JsonObject orderCount = new JsonObject();
        orderCount.add("list", list);
        orderCount.addProperty("total", n);
        orderCount.addProperty("totalGoods", goods);
        orderCount.addProperty("totalMoney", Math.round(money * 100) / 100.0);
        JsonObject run = new JsonObject();
        run.addProperty("dayCount", days.size());
        run.addProperty("mileSum", Math.round(mile * 10) / 10.0);
        JsonObject vo = new JsonObject();
        vo.add("orderCount", orderCount);
        vo.add("runCount", run);
        return Resp.ok(vo);
    }

    static JsonObject orderInfo(JsonObject o) {
        double payed = 0;
        for (JsonElement g : o.getAsJsonArray("goods"))
            payed += g.getAsJsonObject().get("goodsPrice").getAsDouble() * g.getAsJsonObject().get("quantity").getAsInt();
        JsonObject info = new JsonObject();
        info.addProperty("orderSn", str(o, "orderSn"));
        info.addProperty("createtime", str(o, "createtime"));
        info.addProperty("orderPayed", Math.round(payed * 100) / 100.0);
        info.add("payId", o.get("payId"));
        info.add("payStatus", o.get("payStatus"));
        return info;
    }

    static Resp goods(Store s, Req q) {
        UserApi.currentUser(s, q);
        JsonArray list = new JsonArray();
        for (JsonObject g : s.all("counterGoods", g -> true)) list.add(g.deepCopy());
        JsonObject vo = new JsonObject();
        vo.add("list", list);
        vo.addProperty("total", list.size());
        return Resp.ok(vo);
    }

    static Resp orderDetails(Store s, Req q) {
        JsonObject user = UserApi.currentUser(s, q);
        String sn = q.q("orderSn");
        if (sn == null || sn.isBlank()) throw badRequest("缺少参数orderSn");
        dated(s, "counterOrders", "createtime");
        JsonObject o = s.find("counterOrders", "orderSn", sn.trim());
        JsonObject v = o == null ? null : s.find("driverlessVehicles", "vin", str(o, "vin"));
        if (o == null || v == null || !visibleTo(v, user)) throw fail("COUNTER.0001", "订单不存在");
        JsonArray list = new JsonArray();
        for (JsonElement g : o.getAsJsonArray("goods")) list.add(g.deepCopy());
        JsonObject vo = new JsonObject();
        vo.add("info", orderInfo(o));
        vo.add("list", list);
        return Resp.ok(vo);
    }
}
