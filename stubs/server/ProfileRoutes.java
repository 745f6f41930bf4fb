package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The server stand-in's answers for the account pages: profile edits and avatar, daily sign-in,
 * deleting favourites by ids, invite codes, feedback with pictures, and the message centre
 * (counts, notices, push history, private conversations). Notices live in the table "inbox" beside
 * "messages" (where send_info writes). Registered first: collect_cancle/ without "ids" and
 * messages of other msg_types are left to the later routes.
 */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(NewsServer s) {
        // 修改资料：只改送来的字段；性别 "女" 为 0，其余为 1
        s.route("v3/api/profileNew", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            String[][] fields = {{"address", "address"}, {"nickname", "nickName"}, {"birthday", "birthday"},
                    {"relname", "relname"}, {"introduction", "introduction"}};
            for (String[] field : fields) {
                if (r.params.containsKey(field[0])) {
                    user.addProperty(field[1], r.params.get(field[0]));
                }
            }
            if (r.params.containsKey("sex")) {
                user.addProperty("sex", "女".equals(r.params.get("sex")) || "0".equals(r.params.get("sex")) ? 0 : 1);
            }
            return NewsServer.ok(profile(user));
        });
        // 上传头像：multipart 的 token 字段和 head 文件，头像地址换成新上传的图
        s.route("v3/api/avatar", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            NewsServer.Part head = null;
            for (NewsServer.Part part : r.parts()) {
                if ("head".equals(part.name) && !part.filename.isEmpty()) {
                    head = part;
                }
            }
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            if (head == null || head.data.length == 0) {
                return NewsServer.envelope(400, "请选择头像", null);
            }
            user.addProperty("head", s.store("avatar", head));
            return NewsServer.ok(null);
        });
        s.route("v3/api/have_signin", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            return user == null ? NewsServer.envelope(401, "请先登录", null) : NewsServer.ok(signIn(s, user));
        });
        // 批量取消收藏：ids 以逗号分隔
        s.route("v3/api/collect_cancle/", r -> {
            if (!r.params.containsKey("ids")) {
                return null;
            }
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            List<String> ids = List.of(r.get("ids", "").split(","));
            List<JsonElement> gone = new ArrayList<>();
            for (JsonElement e : s.table("collects")) {
                JsonObject row = e.getAsJsonObject();
                if (NewsRoutes.string(user, "id").equals(NewsRoutes.string(row, "user")) && ids.contains(NewsRoutes.string(row, "article"))) {
                    gone.add(row);
                }
            }
            gone.forEach(s.table("collects")::remove);
            return NewsServer.ok(null);
        });
        s.route("v3/api/haveBeenInvited", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            String code = NewsRoutes.string(user, "inviterCode");
            JsonObject inviter = code.isEmpty() ? null : NewsRoutes.find(s.table("users"), "myCode", code);
            JsonObject data = new JsonObject();
            data.addProperty("be_invited", inviter == null ? 0 : 1);
            if (inviter != null) {
                data.addProperty("inviterCode", NewsRoutes.string(inviter, "myCode"));
                data.addProperty("nickName", NewsRoutes.string(inviter, "nickName"));
            }
            return NewsServer.ok(data);
        });
        // 绑定邀请码：只能绑一次，须是别人的码
        s.route("v3/api/setcode", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            String code = r.get("code", "").trim();
            JsonObject inviter = code.isEmpty() ? null : NewsRoutes.find(s.table("users"), "myCode", code);
            if (!NewsRoutes.string(user, "inviterCode").isEmpty()) {
                return NewsServer.envelope(400, "已绑定过邀请码", new JsonArray());
            }
            if (inviter == null || inviter == user) {
                return NewsServer.envelope(400, "邀请码无效", new JsonArray());
            }
            user.addProperty("inviterCode", code);
            JsonArray data = new JsonArray();
            data.add("绑定成功");
            return NewsServer.ok(data);
        });
        s.route("v3/api/feedback_type", r -> NewsServer.ok(s.table("feedback_types")));
        // 反馈图片：token 在查询串，图片为 multipart 的 attach_url，回图片地址
        s.route("v3/api/feedback/upload_pic", r -> {
            if (NewsRoutes.user(s, r) == null) {
                return NewsServer.envelope(401, "请先登录", new JsonArray());
            }
            JsonArray urls = new JsonArray();
            for (NewsServer.Part part : r.parts()) {
                if ("attach_url".equals(part.name) && part.data.length > 0) {
                    urls.add(s.store("feedback", part));
                }
            }
            return urls.isEmpty() ? NewsServer.envelope(400, "没有图片", urls) : NewsServer.ok(urls);
        });
        // 提交反馈：JSON 体 {token, type, question, content, attach_urls}
        s.route("v3/api/feedback", r -> {
            JsonObject body = r.type.startsWith("application/json") && r.body.length > 0
                    ? JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            JsonObject user = NewsRoutes.find(s.table("users"), "token", NewsRoutes.string(body, "token"));
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", new JsonArray());
            }
            if (NewsRoutes.find(s.table("feedback_types"), "value", NewsRoutes.string(body, "type")) == null) {
                return NewsServer.envelope(400, "请选择反馈类型", new JsonArray());
            }
            if (NewsRoutes.string(body, "question").isEmpty()) {
                return NewsServer.envelope(400, "请输入问题内容", new JsonArray());
            }
            JsonObject feedback = body.deepCopy();
            feedback.remove("token");
            feedback.addProperty("user", NewsRoutes.string(user, "id"));
            s.table("feedbacks").add(feedback);
            JsonArray data = new JsonArray();
            data.add("提交成功");
            return NewsServer.ok(data);
        });
        // 各类未读数
        s.route("v3/api/message_count", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            JsonObject data = new JsonObject();
            for (String type : new String[]{"activity", "sys", "comment", "fans_info"}) {
                int num = 0;
                for (JsonObject message : messages(s)) {
                    num += mine(message, user) && type.equals(kind(message)) && !message.get("read").getAsBoolean() ? 1 : 0;
                }
                JsonObject count = new JsonObject();
                count.addProperty("num", num);
                data.add(type, count);
            }
            return NewsServer.ok(data);
        });
        s.route("v3/api/messages", r -> {
            String type = r.get("msg_type", "");
            if (!List.of("sys", "activity", "hot_message", "fans_info").contains(type)) {
                return null;
            }
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            int page = r.getInt("page", 1);
            if ("fans_info".equals(type)) {
                return NewsServer.ok(conversations(s, user, page));
            }
            // 通知与推送：最新在前，读过即标为已读
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject message : messages(s)) {
                if (mine(message, user) && type.equals(kind(message))) {
                    rows.add(message);
                    message.addProperty("read", true);
                }
            }
            rows.sort(Comparator.comparingLong(NewsRoutes::time).reversed());
            JsonObject data = NewsRoutes.page(rows, page);
            if (page < data.get("last_page").getAsInt()) {
                data.addProperty("next_page_url", "v3/api/messages?msg_type=" + type + "&page=" + (page + 1));
            }
            return NewsServer.ok(data);
        });
        // 与某人的私信：第一页是最近的一页，每页按时间先后；对方发来的标为已读
        s.route("v3/api/getFansInfo/{id}", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            String other = r.pathArgs.get(0);
            String me = NewsRoutes.string(user, "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject message : messages(s)) {
                if ("fans_info".equals(kind(message)) && other.equals(peer(message, me))) {
                    rows.add(letter(s, message));
                    if (me.equals(NewsRoutes.string(message, "to"))) {
                        message.addProperty("read", true);
                    }
                }
            }
            rows.sort(Comparator.comparingLong(ProfileRoutes::created).reversed());
            JsonObject data = NewsRoutes.page(rows, r.getInt("page", 1));
            List<JsonElement> chronological = new ArrayList<>();
            data.getAsJsonArray("data").forEach(chronological::add);
            Collections.reverse(chronological);
            JsonArray ordered = new JsonArray();
            chronological.forEach(ordered::add);
            data.add("data", ordered);
            data.addProperty("next", r.getInt("page", 1) < data.get("last_page").getAsInt() ? 1 : 0);
            return NewsServer.ok(data);
        });
    }

    /** The user as profile answers it: without password and token. */
    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("token");
        return profile;
    }

    /**
     * Signs the user in for today (once a day, sign_rules.login_score points) and answers the
     * sign-in page: points, the streak of days up to today, this week's days (Monday first, 1 =
     * signed) and each task's rule with the user's count.
     */
    private static JsonObject signIn(NewsServer s, JsonObject user) {
        JsonObject rules = s.record("sign_rules").getAsJsonObject();
        String id = NewsRoutes.string(user, "id");
        LocalDate today = LocalDate.now();
        List<LocalDate> days = new ArrayList<>();
        for (JsonElement e : s.table("signins")) {
            if (id.equals(NewsRoutes.string(e.getAsJsonObject(), "user"))) {
                days.add(LocalDate.parse(NewsRoutes.string(e.getAsJsonObject(), "date")));
            }
        }
        int loginScore = rules.get("login_score").getAsInt();
        if (!days.contains(today)) {
            JsonObject row = new JsonObject();
            row.addProperty("user", id);
            row.addProperty("date", today.toString());
            s.table("signins").add(row);
            days.add(today);
            user.addProperty("scoreNow", String.valueOf(NewsRoutes.number(user, "scoreNow") + loginScore));
        }
        int streak = 0;
        while (days.contains(today.minusDays(streak))) {
            streak++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("sign", "1");
        data.addProperty("user_score", NewsRoutes.string(user, "scoreNow"));
        data.addProperty("login_score", String.valueOf(loginScore));
        data.addProperty("sum_score", loginScore);
        data.addProperty("days", streak);
        JsonArray week = new JsonArray();
        LocalDate monday = today.with(WeekFields.ISO.dayOfWeek(), 1);
        for (int i = 0; i < 7; i++) {
            week.add(days.contains(monday.plus(i, ChronoUnit.DAYS)) ? 1 : 0);
        }
        data.add("login_date", week);
        // 任务：{key, score, times, table, user}；完成数为该用户在 table 中的记录数（用户在字段 user 所名的字段，
        // 默认 "user"，为对象时取其 id），至多 times
        for (JsonElement e : rules.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            String key = NewsRoutes.string(task, "key");
            String field = task.has("user") ? NewsRoutes.string(task, "user") : "user";
            int done = 0;
            for (JsonElement row : s.table(NewsRoutes.string(task, "table"))) {
                JsonElement who = row.getAsJsonObject().get(field);
                done += who != null && id.equals(who.isJsonObject() ? NewsRoutes.string(who.getAsJsonObject(), "id") : who.getAsString()) ? 1 : 0;
            }
            int times = task.get("times").getAsInt();
            data.addProperty(NewsRoutes.string(task, "count"), Math.min(done, times));
            data.addProperty(key + "_score", task.get("score").getAsInt());
            data.addProperty(key + "_times", times);
        }
        return data;
    }

    /** Conversations of the user, latest first: one row per other party, with its unread count. */
    private static JsonObject conversations(NewsServer s, JsonObject user, int page) {
        String me = NewsRoutes.string(user, "id");
        List<JsonObject> latest = new ArrayList<>();
        List<String> peers = new ArrayList<>();
        List<Integer> unread = new ArrayList<>();
        for (JsonObject message : messages(s)) {
            String other = peer(message, me);
            if (!"fans_info".equals(kind(message)) || other == null) {
                continue;
            }
            int at = peers.indexOf(other);
            if (at < 0) {
                peers.add(other);
                latest.add(message);
                unread.add(0);
                at = peers.size() - 1;
            } else if (created(message) >= created(latest.get(at))) {
                latest.set(at, message);
            }
            if (me.equals(NewsRoutes.string(message, "to")) && !message.get("read").getAsBoolean()) {
                unread.set(at, unread.get(at) + 1);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < peers.size(); i++) {
            JsonObject row = letter(s, latest.get(i));
            JsonObject other = person(s, peers.get(i));
            row.addProperty("fromID", peers.get(i));
            row.addProperty("fromName", NewsRoutes.string(other, "nickName"));
            row.addProperty("head", NewsRoutes.string(other, "head"));
            row.addProperty("count", unread.get(i));
            row.remove("user");
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong(ProfileRoutes::created).reversed());
        JsonObject data = NewsRoutes.page(rows, page);
        data.addProperty("next", page < data.get("last_page").getAsInt() ? 1 : 0);
        return data;
    }

    /** A private message as the app reads it: sender, text, time and the sender's avatar. */
    private static JsonObject letter(NewsServer s, JsonObject message) {
        JsonObject from = person(s, NewsRoutes.string(message, "from"));
        JsonObject row = new JsonObject();
        row.addProperty("id", NewsRoutes.string(message, "id"));
        row.addProperty("fromID", NewsRoutes.string(message, "from"));
        row.addProperty("fromName", NewsRoutes.string(from, "nickName"));
        row.addProperty("contentTitle", NewsRoutes.string(message, "content"));
        row.addProperty("createTime", NewsRoutes.string(message, "created_at"));
        row.addProperty("created_at", NewsRoutes.string(message, "created_at"));
        row.addProperty("head", NewsRoutes.string(from, "head"));
        JsonObject avatar = new JsonObject();
        avatar.addProperty("_id", NewsRoutes.string(message, "from"));
        avatar.addProperty("avatar", NewsRoutes.string(from, "head"));
        row.add("user", avatar);
        return row;
    }

    private static JsonObject person(NewsServer s, String id) {
        JsonObject user = NewsRoutes.find(s.table("users"), "id", id);
        return user == null ? new JsonObject() : user;
    }

    /** Every message: those send_info wrote and the seeded notices. */
    static List<JsonObject> messages(NewsServer s) {
        List<JsonObject> all = new ArrayList<>();
        for (String table : new String[]{"messages", "inbox"}) {
            s.table(table).forEach(e -> all.add(e.getAsJsonObject()));
        }
        return all;
    }

    /** The msg_type a message is listed under: private messages are "fans_info". */
    static String kind(JsonObject message) {
        String type = NewsRoutes.string(message, "type");
        return "private".equals(type) ? "fans_info" : type;
    }

    private static boolean mine(JsonObject message, JsonObject user) {
        return NewsRoutes.string(user, "id").equals(NewsRoutes.string(message, "to"));
    }

    /** The other party of a message the user sent or got, or null. */
    private static String peer(JsonObject message, String me) {
        if (me.equals(NewsRoutes.string(message, "to"))) {
            return NewsRoutes.string(message, "from");
        }
        return me.equals(NewsRoutes.string(message, "from")) ? NewsRoutes.string(message, "to") : null;
    }

    /** created_at in milliseconds; a message without one (just sent) counts as newest. */
    private static long created(JsonObject o) {
        return NewsRoutes.string(o, "created_at").isEmpty() ? Long.MAX_VALUE : NewsRoutes.time(o);
    }
}
