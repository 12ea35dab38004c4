/*
 * Stand-in for the app's gateway server (the real one is not available): the after-sales endpoints of
 * TSPService.kt (tsp-vehicle/public/v1/...): fault-code lookup (list, details, show-fault), the knowledge base
 * (app-usage FAQ type 1, repair type 2), cloud-classroom courses and their courseware files (PDF, video), the
 * distributor / service-station list (type 1 / 2) and the province-city tree.
 *
 * Store keys: faults, knowledgeBase, cloudClassrooms, coursewareFiles ({name: {contentType, base64 | text}}),
 * distributors (each with its type), provinces (each with its cityInfoList). Records whose isEnable is "0" are
 * never listed. Pages are MyBatis-style objects in data: {total, size, current, pages, records}.
 *
 * Error codes: COMMON.0400 missing/malformed input (empty fault code, knowledge type not 1/2, page numbers that
 * are not positive integers, distributor type not 1/2); a courseware file that does not exist answers HTTP 404.
 */
package com.milaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.milaria.stubserver.Http.Req;
import com.milaria.stubserver.Http.Resp;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.milaria.stubserver.Http.badRequest;
import static com.milaria.stubserver.Http.str;

public final class AfterSalesApi {
    private AfterSalesApi() {}

    static final String P = TspApi.P;
    static final String COURSEWARE = P + "cloud-classroom/file/";

    static void register(Http.Router r, Store s) {
        r.get(P + "fault/v2/encodedFault", q -> faultList(s, q));
        r.get(P + "fault/encodedFault", q -> faultDetails(s, q));
        r.get(P + "fault/appShowFault", q -> appShowFault(s, q));
        r.get(P + "knowledge-base/pageList", q -> knowledge(s, q));
        r.post(P + "cloud-classroom/pageList", q -> classrooms(s, q));
        r.get(COURSEWARE + "{name}", q -> courseware(s, q));
        r.post(P + "distributor/pageList", q -> distributors(s, q));
        r.get(P + "city-info/getAllCity", q -> cities(s));
    }

    // ---------------------------------------------------------------- fault codes

    static String encoded(Req q) {
        String code = q.q("encoded");
        if (code == null || code.isBlank()) throw badRequest("请输入故障码");
        return code.trim().toUpperCase(Locale.ROOT);
    }

    static boolean enabled(JsonObject o) { return !"0".equals(str(o, "isEnable")); }

    static String upper(JsonObject o, String f) {
        String v = str(o, f);
        return v == null ? "" : v.toUpperCase(Locale.ROOT);
    }

    /** Every enabled fault whose code contains the text asked (one text may match several codes), by id. */
    static Resp faultList(Store s, Req q) {
        String code = encoded(q);
        return Resp.ok(copies(sorted(s.all("faults", f -> enabled(f) && upper(f, "faultCode").contains(code)), "id")));
    }

    /** The enabled fault with exactly this code; data null when there is none. */
    static Resp faultDetails(Store s, Req q) {
        String code = encoded(q);
        List<JsonObject> hit = s.all("faults", f -> enabled(f) && upper(f, "faultCode").equals(code));
        return Resp.ok(hit.isEmpty() ? null : hit.get(0).deepCopy());
    }

    /** Whether any of the comma-separated codes is an enabled fault flagged appShow. */
    static Resp appShowFault(Store s, Req q) {
        List<String> codes = Arrays.stream(encoded(q).split(",")).map(String::trim).toList();
        boolean show = !s.all("faults", f -> enabled(f) && codes.contains(upper(f, "faultCode"))
                && f.has("appShow") && f.get("appShow").getAsBoolean()).isEmpty();
        return Resp.ok(new JsonPrimitive(show));
    }

    // ---------------------------------------------------------------- knowledge base

    /** One page of the enabled entries of a type (1 app usage, 2 repair) whose question contains the text. */
    static Resp knowledge(Store s, Req q) {
        int type = type(q.q("type"), null);
        String text = lower(q.q("questions"));
        List<JsonObject> hits = s.all("knowledgeBase", k -> enabled(k) && type == num(k, "type")
                && lower(str(k, "questions")).contains(text));
        hits.sort(Comparator.comparingInt((JsonObject k) -> num(k, "sort")).thenComparingInt(k -> num(k, "id")));
        return page(hits, q.pageIndex(), q.pageSize(10));
    }

    // ---------------------------------------------------------------- cloud classroom

    /**
     * One page of courses, newest first, whose name contains classroomName; coursewareType and status filter
     * when given (an empty status lists the published courses, status "1").
     */
    static Resp classrooms(Store s, Req q) {
        String name = lower(q.str("classroomName"));
        String kind = q.str("coursewareType");
        String status = q.str("status") == null || q.str("status").isBlank() ? "1" : q.str("status");
        List<JsonObject> hits = s.all("cloudClassrooms", c -> enabled(c) && status.equals(str(c, "status"))
                && lower(str(c, "classroomName")).contains(name)
                && (kind == null || kind.isBlank() || kind.equals(str(c, "coursewareType"))));
        hits.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "createdTime"))).reversed());
        return page(hits, q.pageIndex(), q.pageSize(10));
    }

    /** A courseware file's bytes; "Range: bytes=N-M" gives 206 with that part (video players seek this way). */
    static Resp courseware(Store s, Req q) {
        String name = q.var("name");
        JsonElement f = s.object("coursewareFiles").get(name);
        if (f == null || !f.isJsonObject()) {
            Resp r = Resp.failure("COMMON.0404", "文件不存在: " + name);
            r.status = 404;
            return r;
        }
        JsonObject o = f.getAsJsonObject();
        byte[] bytes = str(o, "base64") != null ? Base64.getDecoder().decode(str(o, "base64"))
                : String.valueOf(str(o, "text")).getBytes(StandardCharsets.UTF_8);
        String type = str(o, "contentType") == null ? "application/octet-stream" : str(o, "contentType");
        String range = q.header("Range");
        int start = 0, end = bytes.length - 1;
        if (range != null && range.trim().toLowerCase(Locale.ROOT).startsWith("bytes=")) {
            String[] spec = range.trim().substring(6).split(",")[0].split("-", -1);
            try {
                if (spec[0].isBlank()) start = Math.max(0, bytes.length - Integer.parseInt(spec[1].trim()));
                else {
                    start = Integer.parseInt(spec[0].trim());
                    if (spec.length > 1 && !spec[1].isBlank()) end = Math.min(end, Integer.parseInt(spec[1].trim()));
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                range = null;
                start = 0;
                end = bytes.length - 1;
            }
            if (range != null && (start >= bytes.length || start > end)) {
                Resp r = Resp.raw(416, type, new byte[0]);
                r.headers.put("Content-Range", "bytes */" + bytes.length);
                return r;
            }
        } else {
            range = null;
        }
        Resp r = Resp.raw(range == null ? 200 : 206, type, Arrays.copyOfRange(bytes, start, end + 1));
        r.headers.put("Accept-Ranges", "bytes");
        if (range != null) r.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
        return r;
    }

    // ---------------------------------------------------------------- distributors and service stations

    /** One page of the distributors (type 1, the default) or service stations (type 2) of a city, by name. */
    static Resp distributors(Store s, Req q) {
        int type = type(q.str("type"), 1);
        String city = q.str("city"), province = q.str("province");
        String name = lower(q.str("distributorName"));
        List<JsonObject> hits = s.all("distributors", d -> enabled(d) && type == num(d, "type")
                && (city == null || city.isBlank() || city.equals(str(d, "city")))
                && (province == null || province.isBlank() || province.equals(str(d, "province")))
                && (lower(str(d, "distributorName")).contains(name) || lower(str(d, "distributorAbbreviation")).contains(name)));
        return page(sorted(hits, "id"), q.pageIndex(), q.pageSize(10));
    }

    /** The enabled provinces, each with its enabled cities. */
    static Resp cities(Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject p : sorted(s.all("provinces", AfterSalesApi::enabled), "id")) {
            JsonObject copy = p.deepCopy();
            JsonArray list = new JsonArray();
            if (copy.has("cityInfoList") && copy.get("cityInfoList").isJsonArray())
                for (JsonElement c : copy.getAsJsonArray("cityInfoList"))
                    if (c.isJsonObject() && enabled(c.getAsJsonObject())) list.add(c);
            copy.add("cityInfoList", list);
            out.add(copy);
        }
        return Resp.ok(out);
    }

    // ---------------------------------------------------------------- helpers

    static int type(String v, Integer dflt) {
        if ((v == null || v.isBlank()) && dflt != null) return dflt;
        if ("1".equals(v == null ? null : v.trim())) return 1;
        if ("2".equals(v == null ? null : v.trim())) return 2;
        throw badRequest("参数type必须是1或2");
    }

    static String lower(String v) { return v == null ? "" : v.trim().toLowerCase(Locale.ROOT); }

    static int num(JsonObject o, String f) { return TspApi.num(o, f); }

    static List<JsonObject> sorted(List<JsonObject> list, String field) {
        list.sort(Comparator.comparingInt(o -> num(o, field)));
        return list;
    }

    static JsonArray copies(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    /** {total, size, current, pages, records} of one page. */
    static Resp page(List<JsonObject> all, int pageNo, int pageSize) {
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.addProperty("size", pageSize);
        page.addProperty("current", pageNo);
        page.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        page.add("records", copies(all.subList(from, Math.min(all.size(), from + pageSize))));
        return Resp.ok(page);
    }
}
