/*
 * Stand-in for the app's gateway server (the real one is not available): the vehicle-owner side of the
 * tsp-vehicle service (TSPService.kt) and the OTA service (OTAService.kt): the default vehicle, its location and
 * condition, adding a vehicle by VIN, fault diagnosis, driving behaviour (overview, trips, track, totals),
 * authorising another person to use a vehicle, and the engine OTA upgrade (task, pre-conditions, start, state).
 *
 * Store keys: "vehicles" (shared with the fleet endpoints): one object per vehicle, flat, with the TSPVehicleVo /
 * TSPVehicleInfoVo fields {id (the vehicle id), vin, plateNo, engineNo, type ("1" = new energy), ownerId (user id,
 * null = not bound), seriesId, seriesCode, seriesName, seriesImg, modelId, modelCode, modelName,
 * location {latitude, longitude}, fleetId, fleetName, isrealname, defaultVehicle (the owner's default),
 * vehicleUseName}.
 * Own keys: "vehicleConditions" (the last condition report per vin, TspVehicleConditionVo fields),
 * "vehicleFaults" (fault reports per vin: faultCode, status (true = cleared), classification, texts; the fault
 * code dictionary "faults" enriches them when present), "drivingTrips" (per vin: agoMinutes = start before the
 * store was loaded, minutes, mileage km, oil L, engineOil L, track [[lat, lon], ...]), "vehicleAuths"
 * (authorisations: id, vin, puserId, suserId, sname, mobile, beginTime, endTime, status only once it is final,
 * deleted, defaultVehicle = the authorised user's default), "otaTasks" (per vin: esn, addr, ver, newver, reason,
 * type, upgrade = pending | applying | success | fail, preConditions, maxDistanceMeters, ackMs, durationMs,
 * outcome, failReason).
 *
 * Error codes: TSP-VEHICLE.0025 no vehicle bound, TSP-VEHICLE.0048 vehicle already bound, TSP-VEHICLE.0001 no
 * such vehicle, TSP-VEHICLE.0002 bad VIN, TSP-VEHICLE.0003 not your vehicle, TSP-VEHICLE.0030 no condition
 * report, TSP-VEHICLE.0031 no location, TSP-VEHICLE.0060 authorised person not registered, TSP-VEHICLE.0061
 * authorising oneself, TSP-VEHICLE.0062 bad period, TSP-VEHICLE.0063 overlapping authorisation, TSP-VEHICLE.0064
 * no such authorisation, TSP-VEHICLE.0065 authorisation in force (cannot delete / authorise again),
 * TSP-VEHICLE.0066 authorisation not in force (cannot cancel), TSP-VEHICLE.0067 authorised user may not
 * authorise, OTA.0001 no upgrade task, OTA.0002 pre-conditions not met, OTA.0003 task not pending, OTA.0004 bad
 * operation, COMMON.0400 missing/malformed input, USER.0011 not logged in.
 */
package com.milaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.milaria.stubserver.Http.Req;
import com.milaria.stubserver.Http.Resp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import static com.milaria.stubserver.Http.badRequest;
import static com.milaria.stubserver.Http.fail;
import static com.milaria.stubserver.Http.str;

public final class VehiclesApi {
    private VehiclesApi() {}

    static final String P = "tsp-vehicle/public/v1/";
    static final String OTA = "ota-service/public/v1/upgrade/";
    static final Pattern VIN = Pattern.compile("^[A-HJ-NPR-Z0-9]{17}$");
    static final Set<String> FINAL_AUTH = Set.of("OWNER_CANCELED", "USER_CANCELED", "VEH_UNTIE");

    static void register(Http.Router r, Store s) {
        r.get(P + "vehicle/default/get", q -> defaultVehicle(s, q));
        r.get(P + "vehicle/location", q -> location(s, q));
        r.get(P + "vehicle/condition/{id}", q -> condition(s, q));
        r.post(P + "vehicle/add", q -> addVehicle(s, q));
        r.get(P + "fault/list", q -> faultList(s, q));
        r.get(P + "driving/behavior/overview", q -> overview(s, q));
        r.get(P + "driving/behavior/journey/details/list", q -> journeys(s, q));
        r.get(P + "driving/behavior/track", q -> track(s, q));
        r.get(P + "driving/behavior/count", q -> count(s, q));
        r.get(P + "auth/list/{vin}", q -> authList(s, q));
        r.get(P + "auth/get/{id}", q -> Resp.ok(authVo(s, ownAuth(s, q, q.var("id")))));
        r.post(P + "auth/vehicle", q -> addAuth(s, q));
        r.post(P + "auth/vehicle/auth/again", q -> authAgain(s, q));
        r.put(P + "auth/vehicle/cancel/{id}", q -> cancelAuth(s, q));
        r.put(P + "auth/delete/{id}", q -> deleteAuth(s, q));
        r.get(OTA + "task", q -> otaTask(s, q));
        r.get(OTA + "pre-condition", q -> otaPreCondition(s, q));
        r.get(OTA + "pre-condition-result", q -> otaPreConditionResult(s, q));
        r.get(OTA + "opt", q -> otaOpt(s, q));
        r.get(OTA + "state", q -> otaState(s, q));
    }

    // ---------------------------------------------------------------- vehicles of a user

    /** An authorisation's status now: its final status, else WAITING / EFFECTIVE / EXPIRED by its period. */
    static String authStatus(JsonObject a) {
        String st = str(a, "status");
        if (st != null && FINAL_AUTH.contains(st)) return st;
        long now = System.currentTimeMillis();
        if (now < lng(a, "beginTime")) return "WAITING";
        if (now <= lng(a, "endTime")) return "EFFECTIVE";
        return "EXPIRED";
    }

    static List<JsonObject> owned(Store s, String userId) {
        return s.all("vehicles", v -> userId.equals(str(v, "ownerId")));
    }

    /** Authorisations in force for the user (as the authorised person). */
    static List<JsonObject> grants(Store s, String userId) {
        return s.all("vehicleAuths", a -> userId.equals(str(a, "suserId")) && !bool(a, "deleted")
                && "EFFECTIVE".equals(authStatus(a)));
    }

    /** The authorisation in force on the vehicle with this VIN (the overlap check allows one), or null. */
    static JsonObject inForce(Store s, String vin) {
        return s.all("vehicleAuths", a -> vin.equals(str(a, "vin")) && !bool(a, "deleted")
                && "EFFECTIVE".equals(authStatus(a))).stream().findFirst().orElse(null);
    }

    /** The vehicle with this VIN the user owns or is authorised to use; else TSP-VEHICLE.0001/0003. */
    static JsonObject usable(Store s, JsonObject user, String vin) {
        if (vin == null || vin.isBlank()) throw badRequest("缺少参数vin");
        JsonObject v = s.find("vehicles", "vin", vin);
        if (v == null) throw fail("TSP-VEHICLE.0001", "未查询到该车辆");
        String uid = str(user, "id");
        if (uid.equals(str(v, "ownerId"))) return v;
        for (JsonObject a : grants(s, uid)) if (vin.equals(str(a, "vin"))) return v;
        throw fail("TSP-VEHICLE.0003", "您无权查看该车辆");
    }

    static JsonObject usableById(Store s, JsonObject user, String id) {
        if (id == null || id.isBlank()) throw badRequest("缺少参数id");
        JsonObject v = s.find("vehicles", "id", id);
        if (v == null) throw fail("TSP-VEHICLE.0001", "未查询到该车辆");
        return usable(s, user, str(v, "vin"));
    }

    /**
     * TSPVehicleInfoVo of a vehicle seen by a user: grant is the user's own authorisation when the user is the
     * authorised person (isauth, authId); auth is the authorisation in force on the vehicle, whoever looks.
     */
    static JsonObject infoVo(Store s, JsonObject user, JsonObject v, JsonObject grant) {
        JsonObject o = new JsonObject();
        String vid = str(v, "id");
        o.addProperty("id", grant != null ? "A" + str(grant, "id") : "R" + vid);
        o.addProperty("vehicleId", vid);
        o.addProperty("userId", str(user, "id"));
        o.addProperty("mobile", str(user, "mobile"));
        o.addProperty("realName", str(user, "name"));
        o.addProperty("userType", grant != null ? "AUTH" : "OWNER");
        o.addProperty("defaultVehicle", grant != null ? bool(grant, "defaultVehicle") : bool(v, "defaultVehicle"));
        o.addProperty("isauth", grant != null);
        o.addProperty("isrealname", bool(v, "isrealname"));
        o.addProperty("vehicleUseName", str(v, "vehicleUseName"));
        JsonObject veh = new JsonObject();
        for (String f : new String[]{"id", "vin", "plateNo", "engineNo", "type", "modelId", "engineModel", "emissionLevel"})
            if (v.has(f)) veh.add(f, v.get(f).deepCopy());
        o.add("vehicle", veh);
        JsonObject model = new JsonObject();
        model.addProperty("id", str(v, "modelId"));
        model.addProperty("modelCode", str(v, "modelCode"));
        model.addProperty("modelName", str(v, "modelName"));
        model.addProperty("seriesId", str(v, "seriesId"));
        o.add("model", model);
        JsonObject series = new JsonObject();
        series.addProperty("id", str(v, "seriesId"));
        series.addProperty("seriesCode", str(v, "seriesCode"));
        series.addProperty("seriesName", str(v, "seriesName"));
        series.addProperty("seriesImg", str(v, "seriesImg"));
        o.add("series", series);
        JsonObject loc = v.has("location") && v.get("location").isJsonObject() ? v.getAsJsonObject("location").deepCopy() : null;
        if (loc != null) loc.addProperty("vin", str(v, "vin"));
        o.add("location", loc == null ? JsonNull.INSTANCE : loc);
        if (str(v, "fleetId") != null) {
            JsonObject fleet = new JsonObject();
            fleet.addProperty("id", str(v, "fleetId"));
            fleet.addProperty("fleetName", str(v, "fleetName"));
            o.add("fleet", fleet);
        } else {
            o.add("fleet", JsonNull.INSTANCE);
        }
        JsonObject inForce = grant != null ? grant : inForce(s, str(v, "vin"));
        if (inForce != null) {
            JsonObject auth = authVo(s, inForce);
            auth.addProperty("beginTime", str(inForce, "beginTime"));
            auth.addProperty("endTime", str(inForce, "endTime"));
            o.add("auth", auth);
        }
        if (grant != null) o.addProperty("authId", str(grant, "id"));
        return o;
    }

    /** The owned default, else the authorised default, else the first owned, else the first authorised. */
    static Resp defaultVehicle(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        String uid = str(u, "id");
        List<JsonObject> mine = owned(s, uid);
        List<JsonObject> granted = grants(s, uid);
        for (JsonObject v : mine) if (bool(v, "defaultVehicle")) return Resp.ok(infoVo(s, u, v, null));
        for (JsonObject a : granted) if (bool(a, "defaultVehicle")) return Resp.ok(infoVo(s, u, s.find("vehicles", "vin", str(a, "vin")), a));
        if (!mine.isEmpty()) return Resp.ok(infoVo(s, u, mine.get(0), null));
        for (JsonObject a : granted) {
            JsonObject v = s.find("vehicles", "vin", str(a, "vin"));
            if (v != null) return Resp.ok(infoVo(s, u, v, a));
        }
        throw fail("TSP-VEHICLE.0025", "暂无绑定车辆");
    }

    static Resp location(Store s, Req q) {
        JsonObject v = usableById(s, UserApi.currentUser(s, q), q.q("id"));
        JsonElement loc = v.get("location");
        if (loc == null || !loc.isJsonObject() || str(loc.getAsJsonObject(), "latitude") == null)
            throw fail("TSP-VEHICLE.0031", "暂无车辆位置信息");
        JsonObject out = new JsonObject();
        out.add("latitude", loc.getAsJsonObject().get("latitude"));
        out.add("longitude", loc.getAsJsonObject().get("longitude"));
        return Resp.ok(out);
    }

    static Resp condition(Store s, Req q) {
        JsonObject v = usableById(s, UserApi.currentUser(s, q), q.var("id"));
        JsonObject c = s.find("vehicleConditions", "vin", str(v, "vin"));
        if (c == null) throw fail("TSP-VEHICLE.0030", "暂无车况数据");
        JsonObject out = c.deepCopy();
        out.addProperty("type", str(v, "type"));
        return Resp.ok(out);
    }

    /** Binds an unbound vehicle of the registry to the user by its VIN (the engine number is not checked). */
    static Resp addVehicle(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        String vin = q.str("vin");
        if (vin == null || vin.isBlank()) throw badRequest("请输入车辆VIN");
        vin = vin.trim().toUpperCase();
        if (!VIN.matcher(vin).matches()) throw fail("TSP-VEHICLE.0002", "VIN码格式不正确");
        JsonObject v = s.find("vehicles", "vin", vin);
        if (v == null) throw fail("TSP-VEHICLE.0001", "未查询到该车辆");
        if (str(v, "ownerId") != null) throw fail("TSP-VEHICLE.0048", "该车辆已被绑定");
        String uid = str(u, "id");
        boolean hasDefault = owned(s, uid).stream().anyMatch(o -> bool(o, "defaultVehicle"));
        v.addProperty("ownerId", uid);
        v.addProperty("defaultVehicle", !hasDefault);
        v.addProperty("isrealname", false);
        v.addProperty("boundTime", System.currentTimeMillis());
        return Resp.ok(null);
    }

    // ---------------------------------------------------------------- fault diagnosis

    static Resp faultList(Store s, Req q) {
        JsonObject v = usable(s, UserApi.currentUser(s, q), q.q("vin"));
        List<JsonObject> reports = s.all("vehicleFaults", f -> str(v, "vin").equals(str(f, "vin")));
        JsonArray classes = new JsonArray();
        boolean anyActive = false;
        for (JsonObject r : reports) {
            JsonObject dict = s.find("faults", "faultCode", str(r, "faultCode"));
            JsonObject e = new JsonObject();
            for (String f : new String[]{"id", "fc", "spn", "fmi", "faultClassification", "faultLevel", "faultName", "faultDescribe", "treatmentScheme"}) {
                JsonElement val = r.has(f) ? r.get(f) : dict != null && dict.has(f) ? dict.get(f) : null;
                if (val != null) e.add(f, val.deepCopy());
            }
            e.addProperty("faultCode", str(r, "faultCode"));
            boolean cleared = bool(r, "status");
            anyActive |= !cleared;
            e.addProperty("status", cleared);
            JsonArray occurrences = new JsonArray();
            JsonObject occ = new JsonObject();
            occ.addProperty("faultCode", str(r, "faultCode"));
            occ.addProperty("faultDesc", str(e, "faultDescribe"));
            occ.addProperty("faultReason", str(r, "faultReason"));
            occ.addProperty("levelDesc", str(e, "faultLevel"));
            occ.addProperty("problemParts", str(r, "problemParts"));
            occ.addProperty("fmi", str(e, "fmi"));
            occ.addProperty("occurTime", r.has("occurTime") ? r.get("occurTime").getAsLong() : null);
            occ.addProperty("lastReportTime", r.has("lastReportTime") ? r.get("lastReportTime").getAsLong() : null);
            occurrences.add(occ);
            e.add("faults", occurrences);
            String cls = str(e, "faultClassification") == null ? "其他" : str(e, "faultClassification");
            JsonObject group = null;
            for (JsonElement g : classes) if (cls.equals(str(g.getAsJsonObject(), "faultTypeName"))) group = g.getAsJsonObject();
            if (group == null) {
                group = new JsonObject();
                group.addProperty("id", String.valueOf(classes.size() + 1));
                group.addProperty("faultTypeName", cls);
                group.add("encodedVoList", new JsonArray());
                classes.add(group);
            }
            group.getAsJsonArray("encodedVoList").add(e);
        }
        JsonObject out = new JsonObject();
        out.addProperty("isShow", anyActive);
        out.add("classificationVos", classes);
        return Resp.ok(out);
    }

    // ---------------------------------------------------------------- driving behaviour

    /** The vehicle's trips, newest first; seed trips are placed relative to the first read after the store was loaded. */
    static List<JsonObject> trips(Store s, String vin) {
        JsonObject clock = s.object("drivingClock");
        long loaded = lng(clock, "loadedAt");
        List<JsonObject> list = s.all("drivingTrips", t -> vin.equals(str(t, "vin")));
        for (JsonObject t : list) {
            if (!t.has("beginTime")) {
                if (loaded == 0) { loaded = System.currentTimeMillis(); clock.addProperty("loadedAt", loaded); }
                long begin = loaded - lng(t, "agoMinutes") * 60_000L;
                t.addProperty("beginTime", begin);
                t.addProperty("endTime", begin + lng(t, "minutes") * 60_000L);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject t) -> lng(t, "beginTime")).reversed());
        return list;
    }

    /** Trips of a time type: 0 the latest, 1 last 7 days, 2 last 30 days, 3 this year, 4 all. */
    static List<JsonObject> tripsOf(Store s, String vin, String timeType) {
        int tt;
        try { tt = Integer.parseInt(timeType == null ? "" : timeType.trim()); } catch (NumberFormatException e) { tt = -1; }
        if (tt < 0 || tt > 4) throw badRequest("timeType须为0-4");
        List<JsonObject> all = trips(s, vin);
        if (tt == 0) return all.isEmpty() ? all : List.of(all.get(0));
        if (tt == 4) return all;
        long now = System.currentTimeMillis();
        long from = tt == 1 ? now - 7L * 86_400_000L : tt == 2 ? now - 30L * 86_400_000L
                : LocalDate.now().withDayOfYear(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : all) if (lng(t, "beginTime") >= from) out.add(t);
        return out;
    }

    /** DrivingBehaviorOverviewVo / DrivingBehaviorJourneyVo of a set of trips. */
    static JsonObject summary(List<JsonObject> trips) {
        JsonObject o = new JsonObject();
        o.addProperty("total", String.valueOf(trips.size()));
        if (trips.isEmpty()) return o;
        double km = 0, oil = 0, minutes = 0;
        long begin = Long.MAX_VALUE, end = 0;
        for (JsonObject t : trips) {
            km += dbl(t, "mileage"); oil += dbl(t, "oil"); minutes += dbl(t, "minutes");
            begin = Math.min(begin, lng(t, "beginTime")); end = Math.max(end, lng(t, "endTime"));
        }
        double hours = minutes / 60.0;
        o.addProperty("beginTime", begin);
        o.addProperty("endTime", end);
        o.addProperty("olineTime", fmt(hours, 1));
        o.addProperty("mileage", fmt(km, 1));
        o.addProperty("oil", fmt(oil, 1));
        o.addProperty("avgSpeed", hours > 0 ? fmt(km / hours, 1) : "0");
        o.addProperty("oilPer", km > 0 ? fmt(oil / km * 100, 1) : "0");
        return o;
    }

    static Resp overview(Store s, Req q) {
        JsonObject v = usable(s, UserApi.currentUser(s, q), q.q("vin"));
        return Resp.ok(summary(tripsOf(s, str(v, "vin"), q.q("timeType"))));
    }

    static Resp journeys(Store s, Req q) {
        JsonObject v = usable(s, UserApi.currentUser(s, q), q.q("vin"));
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject t : tripsOf(s, str(v, "vin"), q.q("timeType"))) list.add(summary(List.of(t)));
        return Resp.page(list, q.pageIndex(), q.pageSize(10));
    }

    static Resp track(Store s, Req q) {
        JsonObject v = usable(s, UserApi.currentUser(s, q), q.q("vin"));
        long begin, end;
        try {
            begin = Long.parseLong(q.q("beginTime"));
            end = Long.parseLong(q.q("endTime"));
        } catch (RuntimeException e) {
            throw badRequest("beginTime与endTime须为毫秒时间");
        }
        if (end < begin) throw badRequest("结束时间不能早于开始时间");
        List<JsonObject> in = trips(s, str(v, "vin"));
        in.sort(Comparator.comparingLong(t -> lng(t, "beginTime")));
        JsonArray points = new JsonArray();
        for (JsonObject t : in) {
            if (lng(t, "endTime") < begin || lng(t, "beginTime") > end || !t.has("track")) continue;
            for (JsonElement p : t.getAsJsonArray("track")) {
                JsonObject gps = new JsonObject();
                gps.add("lat", p.getAsJsonArray().get(0));
                gps.add("lon", p.getAsJsonArray().get(1));
                points.add(gps);
            }
        }
        return Resp.ok(points);
    }

    /** Totals over all trips: mileage, vehicle fuel (L/100km) and the engine's own fuel figure (L/100km). */
    static Resp count(Store s, Req q) {
        JsonObject v = usable(s, UserApi.currentUser(s, q), q.q("vin"));
        double km = 0, oil = 0, engine = 0;
        for (JsonObject t : trips(s, str(v, "vin"))) { km += dbl(t, "mileage"); oil += dbl(t, "oil"); engine += dbl(t, "engineOil"); }
        JsonObject o = new JsonObject();
        o.addProperty("mileage", fmt(km, 1));
        o.addProperty("vehicleOil", km > 0 ? fmt(oil / km * 100, 1) : null);
        o.addProperty("engineOil", km > 0 ? fmt(engine / km * 100, 1) : null);
        return Resp.ok(o);
    }

    // ---------------------------------------------------------------- authorising another person

    /** The user's own vehicle (as owner); an authorised user gets TSP-VEHICLE.0067. */
    static JsonObject ownVehicle(Store s, JsonObject u, String vin) {
        JsonObject v = usable(s, u, vin);
        if (!str(u, "id").equals(str(v, "ownerId"))) throw fail("TSP-VEHICLE.0067", "被授权人无权限使用此功能");
        return v;
    }

    static JsonObject authVo(Store s, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("status", authStatus(a));
        o.remove("defaultVehicle");
        JsonObject v = s.find("vehicles", "vin", str(a, "vin"));
        if (v != null) o.addProperty("plateNo", str(v, "plateNo"));
        return o;
    }

    static JsonObject ownAuth(Store s, Req q, String id) {
        JsonObject u = UserApi.currentUser(s, q);
        JsonObject a = s.find("vehicleAuths", "id", id);
        if (a == null || bool(a, "deleted") || !str(u, "id").equals(str(a, "puserId")))
            throw fail("TSP-VEHICLE.0064", "授权记录不存在");
        return a;
    }

    static Resp authList(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        JsonObject v = ownVehicle(s, u, q.var("vin"));
        List<JsonObject> list = s.all("vehicleAuths", a -> str(v, "vin").equals(str(a, "vin")) && !bool(a, "deleted"));
        list.sort(Comparator.comparingLong((JsonObject a) -> lng(a, "createdAt")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject a : list) out.add(authVo(s, a));
        return Resp.ok(out);
    }

    static long[] period(Req q) {
        JsonObject b = q.json();
        if (!b.has("beginTime") || b.get("beginTime").isJsonNull()) throw badRequest("请选择开始时间");
        if (!b.has("endTime") || b.get("endTime").isJsonNull()) throw badRequest("请选择结束时间");
        long begin, end;
        try { begin = b.get("beginTime").getAsLong(); end = b.get("endTime").getAsLong(); }
        catch (RuntimeException e) { throw badRequest("时间须为毫秒数"); }
        if (end <= begin) throw fail("TSP-VEHICLE.0062", "结束时间须晚于开始时间");
        if (end < System.currentTimeMillis()) throw fail("TSP-VEHICLE.0062", "结束时间不能早于当前时间");
        return new long[]{begin, end};
    }

    /** No other live authorisation of the same person on the vehicle may overlap the period. */
    static void noOverlap(Store s, String vin, String suserId, long[] p, String exceptId) {
        for (JsonObject o : s.all("vehicleAuths", a -> vin.equals(str(a, "vin")) && suserId.equals(str(a, "suserId"))
                && !bool(a, "deleted") && !str(a, "id").equals(exceptId))) {
            String st = authStatus(o);
            if (("WAITING".equals(st) || "EFFECTIVE".equals(st)) && p[0] <= lng(o, "endTime") && lng(o, "beginTime") <= p[1])
                throw fail("TSP-VEHICLE.0063", "该用户在此时间段内已有授权");
        }
    }

    static Resp addAuth(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        String sname = q.str("sname"), mobile = q.str("susername");
        if (sname == null || sname.isBlank()) throw badRequest("请输入被授权人");
        if (mobile == null || mobile.isBlank()) throw badRequest("请输入手机号");
        if (!UserApi.MOBILE.matcher(mobile.trim()).matches()) throw fail("USER.0001", "请输入正确的手机号");
        JsonObject v = ownVehicle(s, u, q.str("vin"));
        long[] p = period(q);
        JsonObject target = s.find("users", "mobile", mobile.trim());
        if (target == null) throw fail("TSP-VEHICLE.0060", "被授权人尚未注册");
        if (str(target, "id").equals(str(u, "id"))) throw fail("TSP-VEHICLE.0061", "不能授权给自己");
        noOverlap(s, str(v, "vin"), str(target, "id"), p, "");
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(s.nextId("vehicleAuth", 5001, "", Store.ids(s.array("vehicleAuths"), "id"))));
        a.addProperty("vin", str(v, "vin"));
        a.addProperty("puserId", str(u, "id"));
        a.addProperty("suserId", str(target, "id"));
        a.addProperty("sname", sname.trim());
        a.addProperty("mobile", mobile.trim());
        a.addProperty("beginTime", p[0]);
        a.addProperty("endTime", p[1]);
        a.addProperty("deleted", false);
        a.addProperty("createdAt", System.currentTimeMillis());
        a.addProperty("createBy", str(u, "id"));
        s.array("vehicleAuths").add(a);
        return Resp.ok(null);
    }

    static Resp authAgain(Store s, Req q) {
        JsonObject a = ownAuth(s, q, q.str("id"));
        String st = authStatus(a);
        if ("WAITING".equals(st) || "EFFECTIVE".equals(st)) throw fail("TSP-VEHICLE.0065", "授权生效中");
        long[] p = period(q);
        noOverlap(s, str(a, "vin"), str(a, "suserId"), p, str(a, "id"));
        a.addProperty("beginTime", p[0]);
        a.addProperty("endTime", p[1]);
        a.remove("status");
        a.addProperty("updatedAt", System.currentTimeMillis());
        return Resp.ok(null);
    }

    static Resp cancelAuth(Store s, Req q) {
        JsonObject a = ownAuth(s, q, q.var("id"));
        String st = authStatus(a);
        if (!"WAITING".equals(st) && !"EFFECTIVE".equals(st)) throw fail("TSP-VEHICLE.0066", "该授权已失效，无需收回");
        a.addProperty("status", "OWNER_CANCELED");
        a.addProperty("updatedAt", System.currentTimeMillis());
        return Resp.ok(null);
    }

    static Resp deleteAuth(Store s, Req q) {
        JsonObject a = ownAuth(s, q, q.var("id"));
        if ("EFFECTIVE".equals(authStatus(a))) throw fail("TSP-VEHICLE.0065", "当前正在授权中，请先结束授权");
        a.addProperty("deleted", true);
        return Resp.ok(null);
    }

    // ---------------------------------------------------------------- OTA upgrade

    static JsonObject task(Store s, Req q, boolean required) {
        JsonObject v = usable(s, UserApi.currentUser(s, q), q.q("vin"));
        JsonObject t = s.find("otaTasks", "vin", str(v, "vin"));
        if (t == null && required) throw fail("OTA.0001", "该车辆暂无升级任务");
        if (t != null) advance(t);
        return t;
    }

    /** Moves a started upgrade on by the time passed: applying after ackMs, finished after durationMs more. */
    static void advance(JsonObject t) {
        if (!t.has("startedAt") || Set.of("success", "fail").contains(str(t, "upgrade"))) return;
        long passed = System.currentTimeMillis() - lng(t, "startedAt");
        if (passed < lng(t, "ackMs")) { t.addProperty("state", "pending"); return; }
        if (passed < lng(t, "ackMs") + lng(t, "durationMs")) { t.addProperty("state", "applying"); t.addProperty("upgrade", "applying"); return; }
        String outcome = "fail".equals(str(t, "outcome")) ? "fail" : "success";
        t.addProperty("state", outcome);
        t.addProperty("upgrade", outcome);
        if ("fail".equals(outcome)) t.addProperty("reason", str(t, "failReason"));
        else t.addProperty("ver", str(t, "newver"));
    }

    static Resp otaTask(Store s, Req q) {
        JsonObject t = task(s, q, false);
        if (t == null) return Resp.ok(null);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"addr", "esn", "newver", "reason", "state", "type", "upgrade", "ver", "vin"})
            o.addProperty(f, str(t, f));
        return Resp.ok(o);
    }

    static Resp otaPreCondition(Store s, Req q) {
        JsonObject t = task(s, q, true);
        JsonArray out = new JsonArray();
        for (JsonElement c : t.getAsJsonArray("preConditions")) out.add(str(c.getAsJsonObject(), "condition"));
        return Resp.ok(out);
    }

    /** Checks each pre-condition against the vehicle's last report and the phone's position. */
    static Resp otaPreConditionResult(Store s, Req q) {
        JsonObject t = task(s, q, true);
        double lat, lon;
        try { lat = Double.parseDouble(q.q("latitude")); lon = Double.parseDouble(q.q("longitude")); }
        catch (RuntimeException e) { throw badRequest("缺少或错误的经纬度"); }
        JsonObject v = s.find("vehicles", "vin", str(t, "vin"));
        JsonObject c = s.find("vehicleConditions", "vin", str(t, "vin"));
        JsonArray list = new JsonArray();
        boolean all = true;
        for (JsonElement e : t.getAsJsonArray("preConditions")) {
            JsonObject pc = e.getAsJsonObject();
            boolean ok;
            switch (String.valueOf(str(pc, "check"))) {
                case "stationary": ok = c != null && dbl(c, "speed") == 0; break;
                case "engineOff": ok = c != null && dbl(c, "rotateSpeed") == 0; break;
                case "near": {
                    JsonObject loc = v != null && v.has("location") && v.get("location").isJsonObject() ? v.getAsJsonObject("location") : null;
                    ok = loc != null && meters(lat, lon, dbl(loc, "latitude"), dbl(loc, "longitude")) <= lng(t, "maxDistanceMeters");
                    break;
                }
                case "voltage": ok = c != null && dbl(c, "batteryVol") >= 24; break;
                default: ok = false;
            }
            all &= ok;
            JsonObject o = new JsonObject();
            o.addProperty("condition", str(pc, "condition"));
            o.addProperty("status", ok);
            list.add(o);
        }
        t.addProperty("preConditionPassed", all);
        JsonObject out = new JsonObject();
        out.add("preCondition", list);
        out.addProperty("status", all);
        out.addProperty("vin", str(t, "vin"));
        return Resp.ok(out);
    }

    static Resp otaOpt(Store s, Req q) {
        String opt = q.q("opt"), type = q.q("type");
        if (!"upgrade".equals(type)) throw fail("OTA.0004", "不支持的操作类型");
        JsonObject t = task(s, q, true);
        if ("confirm".equals(opt)) {
            if (!"pending".equals(str(t, "upgrade"))) throw fail("OTA.0003", "当前升级任务不可确认");
            if (!bool(t, "preConditionPassed")) throw fail("OTA.0002", "升级前置条件未满足");
            t.addProperty("startedAt", System.currentTimeMillis());
            t.addProperty("state", "pending");
            advance(t);
        } else if ("cancel".equals(opt)) {
            if (!"pending".equals(str(t, "upgrade")) || t.has("startedAt")) throw fail("OTA.0003", "当前升级任务不可取消");
            t.addProperty("upgrade", "canceled");
            t.addProperty("state", "canceled");
        } else {
            throw fail("OTA.0004", "不支持的操作");
        }
        return Resp.ok(null);
    }

    static Resp otaState(Store s, Req q) {
        JsonObject t = task(s, q, true);
        JsonObject o = new JsonObject();
        o.addProperty("state", t.has("startedAt") ? str(t, "state") : str(t, "upgrade"));
        o.addProperty("reason", str(t, "reason"));
        o.addProperty("type", str(t, "type"));
        o.addProperty("vin", str(t, "vin"));
        return Resp.ok(o);
    }

    // ---------------------------------------------------------------- helpers

    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static boolean bool(JsonObject o, String f) {
        return o != null && o.has(f) && !o.get(f).isJsonNull() && o.get(f).getAsBoolean();
    }

    static long lng(JsonObject o, String f) {
        return o != null && o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsLong() : 0L;
    }

    static double dbl(JsonObject o, String f) {
        try { return o != null && o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsDouble() : 0; }
        catch (NumberFormatException e) { return 0; }
    }

    static String fmt(double d, int scale) {
        return new BigDecimal(d).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
