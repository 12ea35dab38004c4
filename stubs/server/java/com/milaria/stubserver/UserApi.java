/*
 * Stand-in for the app's gateway server (the real one is not available): the user service (UserService.kt,
 * user/public/v1/...): SMS codes, logins (code, password, third party + bind), tokens, user info, logout,
 * mobile change, password reset, PIN, account cancellation. Also the session lookup the other areas use.
 *
 * Error codes: USER.0001 bad mobile, USER.0002 bad SMS type, USER.0003 wrong/expired verify code,
 * USER.0004 mobile not registered, USER.0005 daily code limit, USER.0007 wrong mobile or password,
 * USER.0008 mobile already registered, USER.0009 new mobile equals the current one, USER.0010 bad password,
 * USER.0011 not logged in / token unknown or expired, USER.0012 mobile is not this account's,
 * USER.0014 bad nickname/avatar, USER.0018 codes asked too often, USER.0040 PIN not set,
 * USER.0041 wrong PIN, USER.0042 PIN not 4 digits, USER.0043 PIN locked after too many wrong tries,
 * USER.0050 unknown third-party type, COMMON.0400 missing/malformed input.
 */
package com.milaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milaria.stubserver.Http.Req;
import com.milaria.stubserver.Http.Resp;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import static com.milaria.stubserver.Http.badRequest;
import static com.milaria.stubserver.Http.fail;
import static com.milaria.stubserver.Http.str;

public final class UserApi {
    private UserApi() {}

    static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    static final Set<String> SMS_TYPES = Set.of("LOGIN", "RESET_PASSWORD", "MOBILE_EDIT", "PIN_SET", "CANCELLATION");
    static final Set<String> THIRD_TYPES = Set.of("WEIXIN", "QQ", "WEIBO", "APPLE");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String P = "user/public/v1/";

    static void register(Http.Router r, Store s) {
        r.post(P + "verify-code/send", q -> sendCode(s, q));
        r.post(P + "login/verify-code", q -> loginByCode(s, q));
        r.post(P + "login/password", q -> loginByPassword(s, q));
        r.post(P + "login/third-auth", q -> thirdAuth(s, q));
        r.post(P + "login/third-bind", q -> thirdBind(s, q));
        r.get(P + "token/refresh", q -> refresh(s, q));
        r.post(P + "token/refresh", q -> refresh(s, q));
        r.get(P + "logout", q -> logout(s, q));
        r.get(P + "user-info/get", q -> Resp.ok(userVo(currentUser(s, q))));
        r.post(P + "user-info/update", q -> updateUser(s, q));
        r.get(P + "user-info/avatar/update", q -> updateAvatar(s, q));
        r.post(P + "user-info/password/reset", q -> resetPassword(s, q));
        r.post(P + "user-info/mobile/edit", q -> changeMobile(s, q));
        r.post(P + "user-info/cancellation", q -> cancel(s, q));
        r.get(P + "pin/check", q -> checkPin(s, q));
        r.post(P + "pin/set", q -> setPin(s, q));
        r.get(P + "pin/judge/set", q -> Resp.ok(new com.google.gson.JsonPrimitive(str(currentUser(s, q), "pin") != null)));
    }

    // ---------------------------------------------------------------- sessions and tokens

    /** The logged-in user of the request ("Authorization: Bearer <accessToken>"), else FAIL USER.0011. */
    public static JsonObject currentUser(Store s, Req q) {
        String token = q.bearer();
        if (token == null) throw fail("USER.0011", "未登录或登录已失效，请重新登录");
        JsonObject session = s.find("sessions", "accessToken", token);
        if (session == null || (session.has("expiresAt") && session.get("expiresAt").getAsLong() < System.currentTimeMillis()))
            throw fail("USER.0011", "登录已失效，请重新登录");
        JsonObject user = s.user(str(session, "userId"));
        if (user == null) throw fail("USER.0011", "账号不存在，请重新登录");
        return user;
    }

    /** The logged-in user, or null when the request carries no valid token. */
    public static JsonObject optionalUser(Store s, Req q) {
        try { return currentUser(s, q); } catch (Http.ApiFail f) { return null; }
    }

    /** Opens a session for the user and answers its TokenVo {accessToken, expiresIn, refreshToken}. */
    static JsonObject issueTokens(Store s, JsonObject user, JsonObject device) {
        long ttl = s.setting("tokenTtlSeconds", 7200);
        long now = System.currentTimeMillis();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", str(user, "id"));
        claims.addProperty("userId", str(user, "id"));
        claims.addProperty("mobile", str(user, "mobile"));
        claims.addProperty("role", str(user, "role") == null ? "DG" : str(user, "role"));
        claims.addProperty("iat", now / 1000);
        claims.addProperty("exp", now / 1000 + ttl);
        claims.addProperty("jti", UUID.randomUUID().toString());
        String access = jwt(claims);
        String refresh = "rt-" + UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("accessToken", access);
        session.addProperty("refreshToken", refresh);
        session.addProperty("userId", str(user, "id"));
        session.addProperty("createdAt", now);
        session.addProperty("expiresAt", now + ttl * 1000);
        for (String f : new String[]{"deviceId", "deviceModel", "deviceName"})
            if (device != null && str(device, f) != null) session.addProperty(f, str(device, f));
        s.array("sessions").add(session);
        JsonObject vo = new JsonObject();
        vo.addProperty("accessToken", access);
        vo.addProperty("expiresIn", ttl);
        vo.addProperty("refreshToken", refresh);
        return vo;
    }

    /** header.payload.signature, base64url, HS256 over a stub key (the app does not check the signature). */
    static String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("smartlogistics-stub-server".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return head + "." + body + "." + b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void endSessions(Store s, String userId) {
        s.remove("sessions", o -> userId.equals(str(o, "userId")));
    }

    // ---------------------------------------------------------------- verification codes

    static String mobile(String m) {
        if (m == null || m.isBlank()) throw fail("USER.0001", "请输入手机号");
        if (!MOBILE.matcher(m.trim()).matches()) throw fail("USER.0001", "请输入正确的手机号");
        return m.trim();
    }

    static Resp sendCode(Store s, Req q) {
        String mobile = mobile(q.str("mobile"));
        String type = q.str("type");
        if (type == null || !SMS_TYPES.contains(type)) throw fail("USER.0002", "不支持的短信类型: " + type);
        JsonObject owner = s.user(mobile);
        if (type.equals("MOBILE_EDIT") && owner != null) throw fail("USER.0008", "该手机号已被注册");
        if (Set.of("RESET_PASSWORD", "PIN_SET", "CANCELLATION").contains(type) && owner == null)
            throw fail("USER.0004", "该手机号未注册");
        String today = LocalDate.now().toString();
        long now = System.currentTimeMillis();
        long sentToday = 0, last = 0;
        for (JsonObject c : s.all("verifyCodes", c -> mobile.equals(str(c, "mobile")))) {
            if (today.equals(str(c, "day"))) sentToday++;
            if (c.has("sentAt")) last = Math.max(last, c.get("sentAt").getAsLong());
        }
        if (sentToday >= s.setting("codeDailyLimit", 12)) throw fail("USER.0005", "您已无法获取验证码，每日最多可获取" + s.setting("codeDailyLimit", 12) + "次");
        long interval = s.setting("codeMinIntervalSeconds", 0);
        if (interval > 0 && now - last < interval * 1000) throw fail("USER.0018", "获取验证码过于频繁，请稍后再试");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        JsonObject c = new JsonObject();
        c.addProperty("mobile", mobile);
        c.addProperty("type", type);
        c.addProperty("code", code);
        c.addProperty("day", today);
        c.addProperty("sentAt", now);
        c.addProperty("used", false);
        s.array("verifyCodes").add(c);
        System.out.println("[stub-server] verify code for " + mobile + " (" + type + "): " + code);
        return Resp.ok(null);
    }

    /** Checks and uses up the latest unused code sent to the mobile for one of the types; else USER.0003. */
    static void useCode(Store s, String mobile, String code, String... types) {
        if (code == null || code.isBlank()) throw fail("USER.0003", "请输入验证码");
        long ttl = s.setting("verifyCodeTtlSeconds", 300) * 1000;
        JsonArray codes = s.array("verifyCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (!mobile.equals(str(c, "mobile")) || !Set.of(types).contains(str(c, "type"))) continue;
            boolean used = c.has("used") && c.get("used").getAsBoolean();
            if (used || (c.has("sentAt") && System.currentTimeMillis() - c.get("sentAt").getAsLong() > ttl)) continue;
            if (code.trim().equals(str(c, "code"))) { c.addProperty("used", true); return; }
        }
        throw fail("USER.0003", "验证码错误或已失效");
    }

    // ---------------------------------------------------------------- logins

    static JsonObject findOrCreateUser(Store s, String mobile) {
        JsonObject u = s.user(mobile);
        if (u != null) return u;
        u = new JsonObject();
        String id = String.valueOf(s.nextId("user", 2001, "", Store.ids(s.array("users"), "id")));
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("userName", mobile);
        u.addProperty("nickName", "用户" + mobile.substring(7));
        u.addProperty("role", "DG");
        u.addProperty("roleName", "DG");
        u.addProperty("AccordingRealName", 0);
        u.add("thirdAccounts", new JsonArray());
        u.addProperty("pinFailures", 0);
        s.array("users").add(u);
        return u;
    }

    static Resp loginByCode(Store s, Req q) {
        String mobile = mobile(q.str("mobile"));
        useCode(s, mobile, q.str("verifyCode"), "LOGIN");
        return Resp.ok(issueTokens(s, findOrCreateUser(s, mobile), q.json()));
    }

    static Resp loginByPassword(Store s, Req q) {
        String mobile = mobile(q.str("mobile"));
        String password = q.str("password");
        if (password == null || password.isEmpty()) throw fail("USER.0010", "请输入密码");
        JsonObject u = s.user(mobile);
        if (u == null || !password.equals(str(u, "password"))) throw fail("USER.0007", "手机号或密码错误");
        return Resp.ok(issueTokens(s, u, q.json()));
    }

    static String thirdType(String t) {
        if (t == null || !THIRD_TYPES.contains(t)) throw fail("USER.0050", "不支持的第三方登录类型: " + t);
        return t;
    }

    static JsonObject userByThird(Store s, String type, String code) {
        for (JsonObject u : s.all("users", o -> o.has("thirdAccounts"))) {
            for (JsonElement e : u.getAsJsonArray("thirdAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (type.equals(str(a, "thirdType")) && code.equals(str(a, "code"))) return u;
            }
        }
        return null;
    }

    static Resp thirdAuth(Store s, Req q) {
        String code = q.str("code");
        if (code == null || code.isBlank()) throw badRequest("缺少第三方授权码");
        String type = thirdType(q.str("thirdType"));
        JsonObject u = userByThird(s, type, code);
        JsonObject vo = new JsonObject();
        vo.addProperty("bindUser", u != null);
        vo.addProperty("code", code);
        vo.add("tokenVo", u == null ? null : issueTokens(s, u, q.json()));
        vo.addProperty("thirdType", type);
        return Resp.ok(vo);
    }

    static Resp thirdBind(Store s, Req q) {
        String code = q.str("code");
        if (code == null || code.isBlank()) throw badRequest("缺少第三方授权码");
        String type = thirdType(q.str("thirdType"));
        String mobile = mobile(q.str("mobile"));
        useCode(s, mobile, q.str("verifyCode"), "LOGIN");
        JsonObject u = findOrCreateUser(s, mobile);
        JsonObject old = userByThird(s, type, code);
        if (old != null) unbindThird(old, type);
        unbindThird(u, type);
        JsonObject a = new JsonObject();
        a.addProperty("thirdType", type);
        a.addProperty("code", code);
        if (!u.has("thirdAccounts")) u.add("thirdAccounts", new JsonArray());
        u.getAsJsonArray("thirdAccounts").add(a);
        return Resp.ok(issueTokens(s, u, q.json()));
    }

    private static void unbindThird(JsonObject u, String type) {
        JsonArray list = u.getAsJsonArray("thirdAccounts");
        if (list == null) return;
        for (int i = list.size() - 1; i >= 0; i--) if (type.equals(str(list.get(i).getAsJsonObject(), "thirdType"))) list.remove(i);
    }

    /** The refresh token may come as query ?refreshToken=, header "refreshToken" or JSON body {refreshToken}. */
    static Resp refresh(Store s, Req q) {
        String rt = Http.firstNonNull(q.q("refreshToken"), q.header("refreshToken"), q.str("refreshToken"));
        if (rt == null) throw fail("USER.0011", "缺少刷新令牌，请重新登录");
        JsonObject session = s.find("sessions", "refreshToken", rt);
        JsonObject u = session == null ? null : s.user(str(session, "userId"));
        if (u == null) throw fail("USER.0011", "刷新令牌无效，请重新登录");
        s.remove("sessions", o -> o == session);
        return Resp.ok(issueTokens(s, u, session));
    }

    static Resp logout(Store s, Req q) {
        JsonObject u = currentUser(s, q);
        String token = q.bearer();
        s.remove("sessions", o -> token.equals(str(o, "accessToken")));
        s.remove("pushBindings", o -> str(u, "id").equals(str(o, "userId")));
        return Resp.ok(null);
    }

    // ---------------------------------------------------------------- user info

    /** The UserVo the app reads (no password, PIN or sessions). */
    static JsonObject userVo(JsonObject u) {
        JsonObject vo = new JsonObject();
        for (String f : new String[]{"name", "avatarUrl", "id", "mobile", "nickName", "roleName", "roleRemark", "userName"})
            vo.add(f, u.has(f) ? u.get(f) : null);
        vo.add("tpsUserRole", u.has("tspRole") ? u.get("tspRole") : null);
        vo.addProperty("AccordingRealName", u.has("AccordingRealName") ? u.get("AccordingRealName").getAsInt() : 0);
        return vo;
    }

    static Resp updateUser(Store s, Req q) {
        JsonObject u = currentUser(s, q);
        String nick = q.str("nickName");
        if (nick == null || nick.isBlank()) throw fail("USER.0014", "用户名不能为空");
        if (nick.trim().length() > 20) throw fail("USER.0014", "用户名不能超过20个字符");
        u.addProperty("nickName", nick.trim());
        return Resp.ok(null);
    }

    static Resp updateAvatar(Store s, Req q) {
        JsonObject u = currentUser(s, q);
        String url = q.q("avatarUrl");
        if (url == null || url.isBlank()) throw fail("USER.0014", "头像地址不能为空");
        u.addProperty("avatarUrl", url);
        return Resp.ok(null);
    }

    static void checkPassword(String pwd) {
        if (pwd == null || pwd.isEmpty()) throw fail("USER.0010", "请输入密码");
        if (pwd.length() < 6 || pwd.length() > 20) throw fail("USER.0010", "密码长度须为6-20位");
    }

    /** Forgotten password (logged out) or reset (logged in): the code sent to the mobile proves ownership. */
    static Resp resetPassword(Store s, Req q) {
        String mobile = mobile(q.str("mobile"));
        JsonObject u = s.user(mobile);
        if (u == null) throw fail("USER.0004", "该手机号未注册");
        String pwd = q.str("password");
        checkPassword(pwd);
        useCode(s, mobile, q.str("verifyCode"), "RESET_PASSWORD");
        u.addProperty("password", pwd);
        endSessions(s, str(u, "id"));
        return Resp.ok(null);
    }

    static Resp changeMobile(Store s, Req q) {
        JsonObject u = currentUser(s, q);
        String mobile = mobile(q.str("mobile"));
        if (mobile.equals(str(u, "mobile"))) throw fail("USER.0009", "新手机号不能与当前手机号相同");
        if (s.user(mobile) != null) throw fail("USER.0008", "该手机号已被注册");
        useCode(s, mobile, q.str("verifyCode"), "MOBILE_EDIT");
        if (str(u, "mobile").equals(str(u, "userName"))) u.addProperty("userName", mobile);
        u.addProperty("mobile", mobile);
        endSessions(s, str(u, "id"));
        return Resp.ok(null);
    }

    static Resp cancel(Store s, Req q) {
        JsonObject u = currentUser(s, q);
        String mobile = mobile(q.str("mobile"));
        if (!mobile.equals(str(u, "mobile"))) throw fail("USER.0012", "请输入该账号注册手机号");
        useCode(s, mobile, q.str("verifyCode"), "RESET_PASSWORD", "CANCELLATION");
        String id = str(u, "id");
        s.remove("users", o -> id.equals(str(o, "id")));
        endSessions(s, id);
        s.remove("pushBindings", o -> id.equals(str(o, "userId")));
        s.remove("messages", o -> id.equals(str(o, "userId")));
        return Resp.ok(null);
    }

    // ---------------------------------------------------------------- PIN

    static Resp setPin(Store s, Req q) {
        JsonObject u = currentUser(s, q);
        String pin = q.str("pin");
        if (pin == null || !pin.matches("\\d{4}")) throw fail("USER.0042", "PIN码须为4位数字");
        useCode(s, str(u, "mobile"), q.str("verifyCode"), "PIN_SET");
        u.addProperty("pin", pin);
        u.addProperty("pinFailures", 0);
        return Resp.ok(null);
    }

    static Resp checkPin(Store s, Req q) {
        JsonObject u = currentUser(s, q);
        String pin = q.q("pin");
        if (str(u, "pin") == null) throw fail("USER.0040", "您尚未设置PIN码");
        long max = s.setting("pinMaxFailures", 5);
        int failures = u.has("pinFailures") ? u.get("pinFailures").getAsInt() : 0;
        if (failures >= max) throw fail("USER.0043", "PIN码多次验证失败，请您重置PIN");
        if (pin != null && pin.equals(str(u, "pin"))) {
            u.addProperty("pinFailures", 0);
            return Resp.ok(null);
        }
        u.addProperty("pinFailures", ++failures);
        if (failures >= max) throw fail("USER.0043", "PIN码多次验证失败，请您重置PIN");
        throw fail("USER.0041", "您输入的PIN码不正确，还可尝试" + (max - failures) + "次");
    }
}
