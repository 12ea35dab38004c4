/*
 * Stand-in for the app's gateway server (the real one is not available): the file server's plain upload
 * (FileServerService.uploadFile(part), POST file-server/public/v1/object/upload, multipart part "object").
 * The file is kept in the store's "files" (base64 + contentType) under a new object name, so the URL answered
 * is served back by CommonApi's download path. Needs a login.
 *
 * Error codes: USER.0011 not logged in, FILE.0001 no part named "object" or an empty file, COMMON.0400 not multipart.
 */
package com.milaria.stubserver;

import com.google.gson.JsonObject;
import com.milaria.stubserver.Http.Req;
import com.milaria.stubserver.Http.Resp;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.milaria.stubserver.Http.badRequest;
import static com.milaria.stubserver.Http.fail;

public final class FileUploadApi {
    private FileUploadApi() {}

    static void register(Http.Router r, Store s) {
        r.post("file-server/public/v1/object/upload", q -> upload(s, q));
    }

    static Resp upload(Store s, Req q) {
        JsonObject u = UserApi.currentUser(s, q);
        Part part = multipart(q).get("object");
        if (part == null || part.bytes.length == 0) throw fail("FILE.0001", "请选择要上传的文件");
        String ext = "";
        if (part.filename != null && part.filename.lastIndexOf('.') >= 0) ext = part.filename.substring(part.filename.lastIndexOf('.'));
        String objectName = "upload-" + s.nextId("upload", 1, "upload-", s.object("files").keySet()) + ext.replaceAll("[^A-Za-z0-9.]", "");
        JsonObject f = new JsonObject();
        f.addProperty("contentType", part.contentType == null ? "application/octet-stream" : part.contentType);
        f.addProperty("base64", Base64.getEncoder().encodeToString(part.bytes));
        f.addProperty("userId", Http.str(u, "id"));
        f.addProperty("originalName", part.filename);
        s.object("files").add(objectName, f);
        String host = q.header("Host") == null ? StubServer.baseUrl().substring(7).replaceAll("/$", "") : q.header("Host");
        JsonObject vo = new JsonObject();
        vo.addProperty("objectName", objectName);
        vo.addProperty("url", "http://" + host + "/" + CommonApi.FILES + objectName);
        vo.addProperty("code", "");
        return Resp.ok(vo);
    }

    record Part(String filename, String contentType, byte[] bytes) {}

    /** The parts of a multipart/form-data body by their field name. */
    static Map<String, Part> multipart(Req q) {
        String ct = q.header("Content-Type");
        int b = ct == null ? -1 : ct.toLowerCase().indexOf("boundary=");
        if (ct == null || !ct.toLowerCase().startsWith("multipart/") || b < 0) throw badRequest("请求必须是multipart/form-data");
        String boundary = ct.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] body = q.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;                                                                          // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) { name = param(line, "name"); filename = param(line, "filename"); }
                else if (lower.startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (name != null) parts.put(name, new Part(filename, type, data));
            pos = next;
        }
        return parts;
    }

    private static String param(String line, String key) {
        for (String p : line.split(";")) {
            String t = p.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
