/*
 * Stand-in for the app's gateway server (the real one is not available): the fleet side of the tsp-vehicle
 * service (TSPService.kt) and the file server (FileServerService.kt): the user's vehicle list and one vehicle's
 * details, plate edit, default vehicle, unbinding; fleets (list, with vehicles, create, delete, move a vehicle,
 * the organisation's fleets); binding a vehicle with documents (vehicle uses, v2/vehicle/add) and the uploads it
 * needs (the three recognitions; the plain upload is FileUploadApi's); the real-name verification page the configuration points at.
 *
 * Store keys: "vehicles" and "vehicleAuths" are VehiclesApi's (shared). Own keys: "fleets" {id (numeric), fleetName,
 * ownerId, organizationId}, "organizations" {id, name, members [user ids]}, "vehicleUses" (VehicleUseVo fields),
 * "ocrDocuments" (what the recognition stand-in reads off a user's document photo: {userId, type 1 ID card |
 * 2 driving licence | 3 business licence, and the UploadFileVo fields}), "uploadedFiles" {objectName, contentType,
 * base64, userId, type}, "vehicleBindings" (each submitted binding, with result or complaint).
 *
 * Error codes: COMMON.0400 missing/malformed input, USER.0011 not logged in, TSP-VEHICLE.0001 no such vehicle,
 * TSP-VEHICLE.0003 not your vehicle, TSP-VEHICLE.0048 already bound to you, TSP-VEHICLE.0049 the check failed: bound to
 * someone else or the engine number does not match (resubmit with isComplaint=1 for a manual check), TSP-VEHICLE.0052
 * a manual check of the vehicle is pending (the meanings of the app's res/raw/error_message.properties),
 * TSP-VEHICLE.0053 a document was not uploaded here, TSP-VEHICLE.0070 no such fleet, TSP-VEHICLE.0071 fleet name
 * taken, TSP-VEHICLE.0072 not your fleet, FILE.0001 empty or missing file; a recognition that finds nothing
 * answers SUCCEED with UploadFileVo.code "FILE.0002".
 */
package com.milaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.milaria.stubserver.Http.Req;
import com.milaria.stubserver.Http.Resp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.milaria.stubserver.Http.badRequest;
import static com.milaria.stubserver.Http.fail;
import static com.milaria.stubserver.Http.str;
import static com.milaria.stubserver.VehiclesApi.bool;

public final class FleetsApi {
    private FleetsApi() {}

    static final String P = "tsp-vehicle/public/v1/";
    static final String FILE = "file-server/public/v1/object/";
    static final String REALCERT = "realcert/index.html";

    static void register(Http.Router r, Store s) {
        r.get(P + "vehicle/list", q -> vehicleList(s, q));
        r.get(P + "vehicle/details/{id}", q -> details(s, q));
        r.post(P + "vehicle/plateNo/edit", q -> editPlate(s, q));
        r.post(P + "vehicle/default/set/{id}", q -> setDefault(s, q));
        r.post(P + "vehicle/delete", q -> deleteVehicle(s, q));
        r.get(P + "vehicle/use", q -> Resp.ok(s.array("vehicleUses").deepCopy()));
        r.post(P + "v2/vehicle/add", q -> bind(s, q));
        r.get(P + "fleet", q -> fleets(s, q, false));
        r.get(P + "fleet/withVehicles", q -> fleets(s, q, true));
        r.post(P + "fleet", q -> addFleet(s, q));
        r.delete(P + "fleet/{id}", q -> deleteFleet(s, q));
        r.put(P + "fleet/change", q -> changeFleet(s, q));
        r.get(P + "fleet/vehicle/{id}", q -> fleetVehicles(s, q));
        r.get(P + "organization/fleet", q -> organizationFleets(s, q));
        r.post(FILE + "distinguish/{type}", q -> upload(s, q, type(q.var("type"))));
        r.get(FILE + "{name}", q -> download(s, q));
        r.get(REALCERT, q -> realNamePage(q));
    }

    // ---------------------------------------------------------------- vehicles

    /** Owned vehicles, then those the user is authorised to use (isauth true). */
    static Resp vehicleList(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        JsonArray out = new JsonArray();
        for (JsonObject v : VehiclesApi.owned(s, str(u, "id"))) out.add(VehiclesApi.infoVo(s, u, v, null));
        for (JsonObject a : VehiclesApi.grants(s, str(u, "id"))) {
            JsonObject v = s.find("vehicles", "vin", str(a, "vin"));
            if (v != null) out.add(VehiclesApi.infoVo(s, u, v, a));
        }
        return Resp.ok(out);
    }

    /** One vehicle by its id (or its VIN, as the fleet maps send), if the user owns, uses or manages it. */
    static Resp details(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        String id = q.var("id");
        JsonObject v = s.find("vehicles", "id", id);
        if (v == null) v = s.find("vehicles", "vin", id);
        if (v == null) throw fail("TSP-VEHICLE.0001", "未查询到该车辆");
        String uid = str(u, "id");
        if (uid.equals(str(v, "ownerId"))) return Resp.ok(VehiclesApi.infoVo(s, u, v, null));
        for (JsonObject a : VehiclesApi.grants(s, uid))
            if (str(v, "vin").equals(str(a, "vin"))) return Resp.ok(VehiclesApi.infoVo(s, u, v, a));
        JsonObject fleet = s.find("fleets", "id", str(v, "fleetId"));
        String org = organizationOf(s, uid);
        if (fleet != null && org != null && org.equals(str(fleet, "organizationId")))
            return Resp.ok(VehiclesApi.infoVo(s, u, v, null));
        throw fail("TSP-VEHICLE.0003", "您无权查看该车辆");
    }

    /** The vehicle by id that the user owns; an authorised user or a stranger is refused. */
    static JsonObject ownedVehicle(Store s, JsonObject u, String field, String value) {
        if (value == null || value.isBlank()) throw badRequest("缺少参数" + field);
        JsonObject v = s.find("vehicles", field, value);
        if (v == null) throw fail("TSP-VEHICLE.0001", "未查询到该车辆");
        if (!str(u, "id").equals(str(v, "ownerId"))) throw fail("TSP-VEHICLE.0003", "被授权人无权限使用此功能");
        return v;
    }

    static Resp editPlate(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        String plate = q.str("plateNo");
        if (plate == null || plate.isBlank()) throw badRequest("请输入车牌号");
        plate = plate.trim();
        if (plate.length() > 10) throw badRequest("车牌号格式不正确");
        JsonObject v = ownedVehicle(s, u, "id", q.str("id"));
        v.addProperty("plateNo", plate);
        return Resp.ok(null);
    }

    /** id is TSPVehicleInfoVo.id: "R<vehicle id>" for an owned vehicle, "A<authorisation id>" for a used one. */
    static Resp setDefault(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        String uid = str(u, "id"), id = q.var("id");
        JsonObject chosenVehicle = null, chosenGrant = null;
        if (id.startsWith("A")) {
            for (JsonObject a : VehiclesApi.grants(s, uid)) if (id.substring(1).equals(str(a, "id"))) chosenGrant = a;
            if (chosenGrant == null) throw fail("TSP-VEHICLE.0064", "授权不存在或已失效");
        } else {
            chosenVehicle = ownedVehicle(s, u, "id", id.startsWith("R") ? id.substring(1) : id);
        }
        for (JsonObject v : VehiclesApi.owned(s, uid)) v.addProperty("defaultVehicle", v == chosenVehicle);
        for (JsonObject a : s.all("vehicleAuths", a -> uid.equals(str(a, "suserId"))))
            a.addProperty("defaultVehicle", a == chosenGrant);
        return Resp.ok(null);
    }

    /** Unbinds the vehicle: no owner, no fleet, not verified; its authorisations end; the default moves on. */
    static Resp deleteVehicle(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        String vid = q.str("vehicleId");
        JsonObject v = ownedVehicle(s, u, "id", vid);
        String vin = q.str("vin");
        if (vin != null && !vin.equals(str(v, "vin"))) throw badRequest("vin与车辆不一致");
        boolean wasDefault = bool(v, "defaultVehicle");
        for (String f : new String[]{"ownerId", "fleetId", "fleetName"}) v.add(f, JsonNull.INSTANCE);
        v.addProperty("defaultVehicle", false);
        v.addProperty("isrealname", false);
        for (JsonObject a : s.all("vehicleAuths", a -> str(v, "vin").equals(str(a, "vin")) && str(a, "status") == null))
            a.addProperty("status", "VEH_UNTIE");
        List<JsonObject> rest = VehiclesApi.owned(s, str(u, "id"));
        if (wasDefault && !rest.isEmpty()) rest.get(0).addProperty("defaultVehicle", true);
        return Resp.ok(null);
    }

    // ---------------------------------------------------------------- binding with documents

    static Resp bind(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        JsonObject b = q.json().deepCopy();
        boolean enterprise = "1".equals(str(b, "bingType"));
        if (!enterprise && !"0".equals(str(b, "bingType"))) throw badRequest("bingType必须是0或1");
        List<String> required = new ArrayList<>(List.of("vehicleLicenseUrl", "idCardUrl", "name", "idCard", "vin", "engineNo", "phone", "vehicleUse"));
        if (enterprise) required.addAll(List.of("businessLicenseUrl", "enterpriseName"));
        for (String f : required) if (str(b, f) == null || str(b, f).isBlank()) throw badRequest("缺少参数" + f);
        for (String f : new String[]{"vehicleLicenseUrl", "idCardUrl", "businessLicenseUrl", "acarUrl"}) {
            String url = str(b, f);
            if (url != null && !url.isBlank() && uploaded(s, url) == null) throw fail("TSP-VEHICLE.0053", "请重新上传证件照片");
        }
        JsonObject use = s.find("vehicleUses", "configkey", str(b, "vehicleUse"));
        if (use == null) throw badRequest("车辆用途不存在");
        String vin = str(b, "vin").trim().toUpperCase();
        JsonObject v = s.find("vehicles", "vin", vin);
        if (v == null) throw fail("TSP-VEHICLE.0001", "未查询到该车辆，请核对VIN");
        if (!s.all("vehicleBindings", o -> vin.equalsIgnoreCase(str(o, "vin").trim()) && "COMPLAINT".equals(str(o, "result"))).isEmpty())
            throw fail("TSP-VEHICLE.0052", "该车辆认证正在审核中，请勿重复提交");
        boolean mismatch = !str(b, "engineNo").trim().equalsIgnoreCase(str(v, "engineNo"));
        String uid = str(u, "id"), owner = str(v, "ownerId");
        b.addProperty("userId", uid);
        b.addProperty("createdAt", System.currentTimeMillis());
        b.addProperty("id", String.valueOf(s.nextId("vehicleBinding", 8001, "", Store.ids(s.array("vehicleBindings"), "id"))));
        if (uid.equals(owner)) throw fail("TSP-VEHICLE.0048", "您已绑定该车辆，无需重复绑定");
        if (owner != null || mismatch) {
            if (!"1".equals(str(b, "isComplaint")))
                throw fail("TSP-VEHICLE.0049", mismatch ? "发动机号与车辆信息不符，可提交人工审核" : "该车辆已被其他用户绑定，如有异议可提交人工审核");
            b.addProperty("result", "COMPLAINT");
            s.array("vehicleBindings").add(b);
            return Resp.ok(code(1));
        }
        boolean hasDefault = VehiclesApi.owned(s, uid).stream().anyMatch(o -> bool(o, "defaultVehicle"));
        boolean certified = str(b, "idCard").trim().equalsIgnoreCase(String.valueOf(str(v, "certifiedIdCard")));
        v.addProperty("ownerId", uid);
        v.addProperty("defaultVehicle", !hasDefault);
        v.addProperty("isrealname", certified);
        v.addProperty("vehicleUseName", str(use, "configvalue"));
        v.addProperty("boundTime", System.currentTimeMillis());
        b.addProperty("result", certified ? "AUTHENTICATED" : "WAITING_REAL_NAME");
        s.array("vehicleBindings").add(b);
        return Resp.ok(code(certified ? 0 : 1));
    }

    static JsonObject code(int c) {
        JsonObject o = new JsonObject();
        o.addProperty("code", c);
        return o;
    }

    // ---------------------------------------------------------------- fleets

    static String organizationOf(Store s, String uid) {
        for (JsonObject o : s.all("organizations", o -> true))
            for (var m : o.getAsJsonArray("members")) if (uid.equals(m.getAsString())) return str(o, "id");
        return null;
    }

    /** The fleets the user owns. */
    static List<JsonObject> ownFleets(Store s, String uid) {
        return s.all("fleets", f -> uid.equals(str(f, "ownerId")));
    }

    static JsonObject ownFleet(Store s, JsonObject u, String id) {
        if (id == null || id.isBlank()) throw badRequest("缺少参数fleetId");
        JsonObject f = s.find("fleets", "id", id);
        if (f == null) throw fail("TSP-VEHICLE.0070", "车队不存在");
        if (!str(u, "id").equals(str(f, "ownerId"))) throw fail("TSP-VEHICLE.0072", "您无权管理该车队");
        return f;
    }

    /** TSPVehicleVo of a vehicle. */
    static JsonObject vehicleVo(Store s, JsonObject v) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "vin", "plateNo", "modelCode", "modelName", "seriesCode", "seriesImg", "seriesName", "defaultVehicle"})
            o.add(f, v.has(f) ? v.get(f).deepCopy() : JsonNull.INSTANCE);
        String fid = str(v, "fleetId");
        o.add("fleetId", fid == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(Long.parseLong(fid)));
        o.addProperty("fleetName", str(v, "fleetName"));
        o.add("location", v.has("location") ? v.get("location").deepCopy() : JsonNull.INSTANCE);
        JsonObject grant = VehiclesApi.inForce(s, str(v, "vin"));
        o.addProperty("sname", grant == null ? null : str(grant, "sname"));
        o.addProperty("isauth", false);
        return o;
    }

    static JsonArray vehiclesOf(Store s, String fleetId) {
        JsonArray out = new JsonArray();
        for (JsonObject v : s.all("vehicles", v -> fleetId.equals(str(v, "fleetId")))) out.add(vehicleVo(s, v));
        return out;
    }

    static JsonObject teamVo(Store s, JsonObject f, boolean withVehicles) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(f, "id"));
        o.addProperty("fleetName", str(f, "fleetName"));
        JsonArray vs = vehiclesOf(s, str(f, "id"));
        o.addProperty("vehicleSum", vs.size());
        o.add("vehicles", withVehicles ? vs : new JsonArray());
        return o;
    }

    static Resp fleets(Store s, Req q, boolean withVehicles) {
        JsonObject u = UserApi.currentUser(s, q);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : ownFleets(s, str(u, "id"))) out.add(teamVo(s, f, withVehicles));
        return Resp.page(out, q.pageIndex(), q.pageSize(20));
    }

    static Resp addFleet(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        String name = q.str("fleetName");
        if (name == null || name.isBlank()) throw badRequest("请输入车队名称");
        String n = name.trim();
        if (n.length() > 20) throw badRequest("车队名称不能超过20个字");
        if (ownFleets(s, str(u, "id")).stream().anyMatch(f -> n.equals(str(f, "fleetName"))))
            throw fail("TSP-VEHICLE.0071", "车队名称已存在");
        JsonObject f = new JsonObject();
        f.addProperty("id", String.valueOf(s.nextId("fleet", 3501, "", Store.ids(s.array("fleets"), "id"))));
        f.addProperty("fleetName", n);
        f.addProperty("ownerId", str(u, "id"));
        f.addProperty("organizationId", organizationOf(s, str(u, "id")));
        s.array("fleets").add(f);
        return Resp.ok(null);
    }

    /** Deletes the user's fleet; its vehicles are left without a fleet. */
    static Resp deleteFleet(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        JsonObject f = ownFleet(s, u, q.var("id"));
        for (JsonObject v : s.all("vehicles", v -> str(f, "id").equals(str(v, "fleetId")))) {
            v.add("fleetId", JsonNull.INSTANCE);
            v.add("fleetName", JsonNull.INSTANCE);
        }
        s.remove("fleets", x -> x == f);
        return Resp.ok(null);
    }

    /** Moves the user's own vehicle into one of the user's fleets. */
    static Resp changeFleet(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        JsonObject f = ownFleet(s, u, q.str("fleetId"));
        JsonObject v = ownedVehicle(s, u, "vin", q.str("vin"));
        v.addProperty("fleetId", str(f, "id"));
        v.addProperty("fleetName", str(f, "fleetName"));
        return Resp.ok(null);
    }

    static Resp fleetVehicles(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        JsonObject f = s.find("fleets", "id", q.var("id"));
        if (f == null) throw fail("TSP-VEHICLE.0070", "车队不存在");
        String uid = str(u, "id"), org = organizationOf(s, uid);
        if (!uid.equals(str(f, "ownerId")) && (org == null || !org.equals(str(f, "organizationId"))))
            throw fail("TSP-VEHICLE.0072", "您无权查看该车队");
        return Resp.ok(vehiclesOf(s, str(f, "id")));
    }

    /** The fleets of the user's organisation, each with its vehicles; none when the user belongs to none. */
    static Resp organizationFleets(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        String org = organizationOf(s, str(u, "id"));
        JsonArray out = new JsonArray();
        if (org != null) for (JsonObject f : s.all("fleets", f -> org.equals(str(f, "organizationId")))) out.add(teamVo(s, f, true));
        return Resp.ok(out);
    }

    // ---------------------------------------------------------------- files

    static int type(String t) {
        if (!"1".equals(t) && !"2".equals(t) && !"3".equals(t)) throw badRequest("识别类型必须是1、2或3");
        return Integer.parseInt(t);
    }

    /** The upload behind a url: a recognition upload here, or a plain upload kept by FileUploadApi in "files". */
    static JsonObject uploaded(Store s, String url) {
        int i = url.lastIndexOf('/');
        String name = i < 0 ? url : url.substring(i + 1);
        JsonObject f = s.find("uploadedFiles", "objectName", name);
        if (f == null && s.object("files").has(name) && s.object("files").get(name).isJsonObject()) f = s.object("files").getAsJsonObject(name);
        return f;
    }

    /**
     * Stores the multipart part "object" and answers its url. Types 1-3 also "recognise" the photo: the stand-in
     * for the recognition service answers the fields of the uploader's document of that type in "ocrDocuments";
     * when the user has none it answers code FILE.0002 (the app asks for a clearer photo).
     */
    static Resp upload(Store s, Req q, int type) {
        JsonObject u = UserApi.currentUser(s, q);
        String[] name = new String[1];
        byte[] bytes = filePart(q, name);
        if (bytes == null || bytes.length == 0) throw fail("FILE.0001", "请选择要上传的文件");
        String ext = name[0] != null && name[0].contains(".") ? name[0].substring(name[0].lastIndexOf('.')) : "";
        String objectName = "u" + s.nextId("upload", 9001, "u", Store.ids(s.array("uploadedFiles"), "objectName")) + ext.toLowerCase();
        JsonObject f = new JsonObject();
        f.addProperty("objectName", objectName);
        f.addProperty("contentType", ext.equalsIgnoreCase(".png") ? "image/png" : "image/jpeg");
        f.addProperty("base64", Base64.getEncoder().encodeToString(bytes));
        f.addProperty("userId", str(u, "id"));
        f.addProperty("type", type);
        s.array("uploadedFiles").add(f);
        String url = StubServer.baseUrl() + FILE + objectName;
        JsonObject vo = new JsonObject();
        vo.addProperty("objectName", objectName);
        vo.addProperty("url", url);
        vo.addProperty("code", "");
        if (type > 0) {
            vo.addProperty("imgUrl", url);
            List<JsonObject> docs = s.all("ocrDocuments", d -> str(u, "id").equals(str(d, "userId")) && String.valueOf(type).equals(str(d, "type")));
            if (docs.isEmpty()) {
                vo.addProperty("code", "FILE.0002");
            } else {
                for (var e : docs.get(docs.size() - 1).entrySet())
                    if (!e.getKey().equals("userId") && !e.getKey().equals("type")) vo.add(e.getKey(), e.getValue().deepCopy());
            }
            f.add("recognized", vo.deepCopy());
        }
        return Resp.ok(vo);
    }

    static Resp download(Store s, Req q) {
        JsonObject f = s.find("uploadedFiles", "objectName", q.var("name"));
        if (f == null) throw fail("FILE.0003", "文件不存在");
        return Resp.raw(200, str(f, "contentType"), Base64.getDecoder().decode(str(f, "base64")));
    }

    /** The bytes (and file name) of the multipart part named "object", or null. */
    static byte[] filePart(Req q, String[] fileName) {
        String ct = q.header("Content-Type");
        Matcher m = ct == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (m == null || !m.find()) throw badRequest("请求必须是multipart/form-data");
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = q.body;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            if (head.contains("name=\"object\"")) {
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (fn.find()) fileName[0] = fn.group(1);
                int end = next - 2;
                byte[] out = new byte[Math.max(0, end - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, out, 0, out.length);
                return out;
            }
            pos = next;
        }
        return null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- real-name verification page

    /** The H5 page the real_name_authentication configuration points at (brand and vin come in the address). */
    static Resp realNamePage(Req q) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>实名认证</title></head><body>"
                + "<h3>车主实名认证</h3><div id=\"vin\"></div><button id=\"start\">开始认证</button>"
                + "<script>var h=location.hash;var m=/vin=([^&]*)/.exec(h);"
                + "document.getElementById('vin').textContent=m?'VIN: '+decodeURIComponent(m[1]):'';</script>"
                + "</body></html>";
        return Resp.raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
