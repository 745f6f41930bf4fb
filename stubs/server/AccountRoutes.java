/*
 * Registers route handlers on a NewsServer that read request fields and change its in-memory JSON
 * tables (users, verify_codes, carrier_logins) in place. Every successful log-in, registration or
 * account bind replies through login(), which sends a deep copy of the user with password and
 * token removed and puts the token in its own object. newUser starts the id at the users table's
 * size plus one and counts up past ids already taken: with 3 users and u4 taken, the new user is
 * u5 with token token-u5. Passwords are stored and compared as plain strings, and codes are six
 * digits, zero-padded.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * The server stand-in's answers for accounts: log-in by password, by SMS code, by a third-party
 * account and by the carrier's one-key token; registration; the SMS codes (issued per mobile and
 * action, checked when they come back, used once); password reset; binding a phone number or a
 * third-party account; the push id of a user.
 */
final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(NewsServer s) {
        s.route("v3/api/login_new", r -> {
            JsonObject user = NewsRoutes.find(s.table("users"), "mobile", r.get("mobile", ""));
            if (user == null || !NewsRoutes.string(user, "password").equals(r.get("password", ""))) {
                return NewsServer.envelope(400, "手机号或密码错误", null);
            }
            return login(user);
        });
        // 发验证码：每个手机号、每种用途一个，新发的替换旧的（短信不发出，码留在 verify_codes 表）
        s.route("v3/api/getVerifyCode", r -> {
            String mobile = r.get("mobile", "");
            if (mobile.isEmpty()) {
                return NewsServer.envelope(400, "请输入手机号", null);
            }
            JsonObject row = code(s, mobile, r.get("actionType", ""));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("mobile", mobile);
                row.addProperty("actionType", r.get("actionType", ""));
                s.table("verify_codes").add(row);
            }
            row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            return NewsServer.ok(new JsonArray());
        });
        // 只校验，不用掉
        s.route("v3/api/verifyCode", r -> {
            JsonObject row = code(s, r.get("mobile", ""), r.get("actionType", ""));
            if (row == null || !NewsRoutes.string(row, "code").equals(r.get("code", ""))) {
                return NewsServer.envelope(400, "验证码错误", null);
            }
            return NewsServer.ok(new JsonArray());
        });
        s.route("v3/api/querySendDetailsLogin_new", r -> {
            JsonObject user = NewsRoutes.find(s.table("users"), "mobile", r.get("phoneNumbers", ""));
            if (user == null) {
                return NewsServer.envelope(400, "该手机号未注册", null);
            }
            if (!useCode(s, r, "login")) {
                return NewsServer.envelope(400, "验证码错误", null);
            }
            return login(user);
        });
        s.route("v3/api/querySendDetailsRegister_new", r -> {
            String mobile = r.get("phoneNumbers", "");
            if (NewsRoutes.find(s.table("users"), "mobile", mobile) != null) {
                return NewsServer.envelope(400, "该手机号已注册", null);
            }
            if (!r.get("password", "").equals(r.get("confirm_password", ""))) {
                return NewsServer.envelope(400, "两次输入的密码不一致", null);
            }
            if (!useCode(s, r, "register")) {
                return NewsServer.envelope(400, "验证码错误", null);
            }
            JsonObject user = newUser(s);
            user.addProperty("mobile", mobile);
            user.addProperty("password", r.get("password", ""));
            user.addProperty("name", mobile);
            user.addProperty("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            user.addProperty("citycode", r.get("citycode", ""));
            return login(user);
        });
        s.route("v3/api/querySendDetailsFinpwd", r -> {
            JsonObject user = NewsRoutes.find(s.table("users"), "mobile", r.get("phoneNumbers", ""));
            if (user == null) {
                return NewsServer.javaData(400, "该手机号未注册", null);
            }
            if (!r.get("password", "").equals(r.get("confirm_password", ""))) {
                return NewsServer.javaData(400, "两次输入的密码不一致", null);
            }
            if (!useCode(s, r, "modifyPass")) {
                return NewsServer.javaData(400, "验证码错误", null);
            }
            user.addProperty("password", r.get("password", ""));
            return NewsServer.javaData(200, "成功", "密码修改成功");
        });
        s.route("v3/api/querySendDetailsBandmobile_new", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.javaData(401, "请先登录", null);
            }
            String mobile = r.get("phoneNumbers", "");
            JsonObject owner = NewsRoutes.find(s.table("users"), "mobile", mobile);
            if (owner != null && owner != user) {
                return NewsServer.javaData(400, "该手机号已被其他账号绑定", null);
            }
            if (!useCode(s, r, "bindMobile")) {
                return NewsServer.javaData(400, "验证码错误", null);
            }
            user.addProperty("mobile", mobile);
            return NewsServer.javaData(200, "成功", "绑定成功");
        });
        // 第三方账号登录：按平台账号找用户，没有就新建一个（还没有手机号）
        s.route("v3/api/login_three_new", r -> {
            String type = r.get("type", "");
            String account = r.get("id", "");
            if (nameField(type) == null || account.isEmpty()) {
                return NewsServer.envelope(400, "不支持的登录方式", null);
            }
            JsonObject user = NewsRoutes.find(s.table("users"), type + "_account", account);
            if (user == null) {
                user = newUser(s);
                user.addProperty(type + "_account", account);
                user.addProperty(nameField(type), r.get("username", ""));
                user.addProperty("nickName", r.get("username", ""));
                user.addProperty("head", r.get("head", ""));
            }
            return login(user);
        });
        s.route("v3/api/bind_account_new", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            String type = r.get("type", "");
            String account = r.get("account", "");
            if (nameField(type) == null || account.isEmpty()) {
                return NewsServer.envelope(400, "不支持的账号类型", null);
            }
            JsonObject owner = NewsRoutes.find(s.table("users"), type + "_account", account);
            if (owner != null && owner != user) {
                return NewsServer.envelope(400, "该账号已绑定其他用户", null);
            }
            user.addProperty(type + "_account", account);
            user.addProperty(nameField(type), r.get("account_name", ""));
            return login(user);
        });
        // 一键登录：运营商的 loginToken 对应本机号码（carrier_logins 表）
        s.route("v3/api/login_jiguang", r -> {
            JsonObject carrier = NewsRoutes.find(s.table("carrier_logins"), "loginToken", r.get("loginToken", ""));
            JsonObject user = carrier == null ? null : NewsRoutes.find(s.table("users"), "mobile", NewsRoutes.string(carrier, "mobile"));
            if (user == null) {
                return NewsServer.envelope(400, "一键登录失败", null);
            }
            return login(user);
        });
        // 推送 id 记在用户上；不带 pushId 即清除
        s.route("v3/api/getPushId", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            if (r.get("pushId", "").isEmpty()) {
                user.remove("pushId");
            } else {
                user.addProperty("pushId", r.get("pushId", ""));
            }
            return NewsServer.ok(new JsonArray());
        });
    }

    /** The LoginData reply: {user_info, token: {token}}. */
    private static NewsServer.Reply login(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("token");
        JsonObject token = new JsonObject();
        token.addProperty("token", NewsRoutes.string(user, "token"));
        JsonObject data = new JsonObject();
        data.add("user_info", info);
        data.add("token", token);
        return NewsServer.ok(data);
    }

    private static JsonObject newUser(NewsServer s) {
        int n = s.table("users").size() + 1;
        while (NewsRoutes.find(s.table("users"), "id", "u" + n) != null) {
            n++;
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", "u" + n);
        user.addProperty("token", "token-u" + n);
        s.table("users").add(user);
        return user;
    }

    private static JsonObject code(NewsServer s, String mobile, String actionType) {
        for (JsonElement e : s.table("verify_codes")) {
            JsonObject row = e.getAsJsonObject();
            if (mobile.equals(NewsRoutes.string(row, "mobile")) && actionType.equals(NewsRoutes.string(row, "actionType"))) {
                return row;
            }
        }
        return null;
    }

    /** Whether the request's code is the one issued to phoneNumbers for this action; a right one is used up. */
    private static boolean useCode(NewsServer s, NewsServer.Request r, String actionType) {
        JsonObject row = code(s, r.get("phoneNumbers", ""), actionType);
        if (row == null || !NewsRoutes.string(row, "code").equals(r.get("code", ""))) {
            return false;
        }
        s.table("verify_codes").remove(row);
        return true;
    }

    /** The user field that holds the bound account's name, or null for an unknown platform. */
    private static String nameField(String type) {
        switch (type) {
            case "wechat":
                return "wechatName";
            case "qq":
                return "qqName";
            case "weibo":
                return "weiboName";
            default:
                return null;
        }
    }
}
