/*
 * Stand-in for the app's gateway server (the real one is not available): the common app-server endpoints
 * (CommonService.kt): splash advertisement, home banners, version check, and the file download the version's
 * downloadUrl points at (DownloadService: "RANGE: bytes=N-" -> 206 with the rest of the file).
 */
package com.milaria.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milaria.stubserver.Http.Req;
import com.milaria.stubserver.Http.Resp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;

import static com.milaria.stubserver.Http.badRequest;
import static com.milaria.stubserver.Http.str;

public final class CommonApi {
    private CommonApi() {}

    static final String P = "app-server/public/v1/app/";
    static final String FILES = P + "file/";

    static void register(Http.Router r, Store s) {
        r.get(P + "advertising/get", q -> advertising(s));
        r.get(P + "advertising/homeLog", q -> Resp.ok(s.array("banners").deepCopy()));
        r.get(P + "upgrade/version/check", q -> versionCheck(s, q));
        r.get(FILES + "{name}", q -> download(s, q));
    }

    /** The store's "advertising": one object, or null (an array: its first entry). */
    static Resp advertising(Store s) {
        JsonElement ad = s.get("advertising");
        if (ad.isJsonArray()) ad = ad.getAsJsonArray().isEmpty() ? null : ad.getAsJsonArray().get(0);
        return Resp.ok(ad == null || ad.isJsonNull() ? null : ad.deepCopy());
    }

    /** The newest version of the systemType whose version is greater than the one asked; else data null. */
    static Resp versionCheck(Store s, Req q) {
        String systemType = q.q("systemType");
        if (systemType == null || systemType.isBlank()) throw badRequest("缺少参数systemType");
        int asked;
        try { asked = Integer.parseInt(q.q("version") == null ? "" : q.q("version").trim()); }
        catch (NumberFormatException e) { throw badRequest("参数version必须是整数"); }
        JsonObject best = null;
        for (JsonObject v : s.all("versions", v -> systemType.equalsIgnoreCase(str(v, "systemType")))) {
            int n = v.get("version").getAsInt();
            if (n > asked && (best == null || n > best.get("version").getAsInt())) best = v;
        }
        if (best == null) return Resp.ok(null);
        JsonObject vo = new JsonObject();
        for (String f : new String[]{"description", "downloadUrl", "md5", "mustUpgrade", "systemType", "version", "versionName"})
            vo.add(f, best.has(f) ? best.get(f).deepCopy() : null);
        String file = str(best, "file");
        if (file != null) {
            byte[] bytes = fileBytes(s, file);
            if (str(best, "downloadUrl") == null) {
                String host = q.header("Host") == null ? StubServer.baseUrl().substring(7).replaceAll("/$", "") : q.header("Host");
                vo.addProperty("downloadUrl", "http://" + host + "/" + FILES + file);
            }
            if (bytes != null && str(best, "md5") == null) vo.addProperty("md5", md5(bytes));
        }
        return Resp.ok(vo);
    }

    /** A stored file's bytes ("files": {name: {base64 | text, contentType}}), or null. */
    static byte[] fileBytes(Store s, String name) {
        JsonElement f = s.object("files").get(name);
        if (f == null || !f.isJsonObject()) return null;
        JsonObject o = f.getAsJsonObject();
        if (str(o, "base64") != null) return Base64.getDecoder().decode(str(o, "base64"));
        if (str(o, "text") != null) return str(o, "text").getBytes(StandardCharsets.UTF_8);
        return null;
    }

    static Resp download(Store s, Req q) {
        String name = q.var("name");
        byte[] bytes = fileBytes(s, name);
        if (bytes == null) {
            Resp r = Resp.failure("COMMON.0404", "文件不存在: " + name);
            r.status = 404;
            return r;
        }
        JsonElement ct = s.object("files").getAsJsonObject(name).get("contentType");
        String type = ct == null || ct.isJsonNull() ? "application/octet-stream" : ct.getAsString();
        String range = q.header("RANGE");
        long start = 0, end = bytes.length - 1;
        boolean partial = false;
        if (range != null && range.trim().toLowerCase().startsWith("bytes=")) {
            String spec = range.trim().substring(6).split(",")[0].trim();
            int dash = spec.indexOf('-');
            try {
                if (dash < 0) throw new NumberFormatException();
                String a = spec.substring(0, dash).trim(), b = spec.substring(dash + 1).trim();
                if (a.isEmpty()) { start = Math.max(0, bytes.length - Long.parseLong(b)); }
                else { start = Long.parseLong(a); if (!b.isEmpty()) end = Math.min(end, Long.parseLong(b)); }
                partial = true;
            } catch (NumberFormatException e) {
                partial = false; start = 0; end = bytes.length - 1;   // unparsable range: whole file
            }
            if (partial && (start >= bytes.length || start > end)) {
                Resp r = Resp.raw(416, type, new byte[0]);
                r.headers.put("Content-Range", "bytes */" + bytes.length);
                return r;
            }
        }
        Resp r = Resp.raw(partial ? 206 : 200, type, Arrays.copyOfRange(bytes, (int) start, (int) end + 1));
        r.headers.put("Accept-Ranges", "bytes");
        if (partial) r.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
        return r;
    }

    static String md5(byte[] bytes) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes)); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
}
