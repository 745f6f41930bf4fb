package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The server stand-in's friend circle (the friend_url host): default publish parameters,
 * publishing a dynamic in its four kinds, the feeds (recommended, good, followed, by user, by
 * topic, search), a dynamic's detail, comments, replies and likes, deleting, topics (list, search,
 * detail, follow) and the hot activities. Reads answer BaseResponse {code 200, data}; the private
 * writes that the app reads as JavaObjData answer {code 0}. The user is the one the
 * "Authorization: Bearer <token>" header names. Pages count from 0.
 * Tables: dynamics, dynamic_comments, dynamic_replies, dynamic_likes, comment_likes, reply_likes,
 * subjects, subject_follows ({user, subject}), friend_params; follows of people are MediaRoutes'
 * member_follows.
 */
final class FriendRoutes {
    private static final String O = "xjs-ics/oapi/";
    private static final String P = "xjs-ics/api/v1/private/";

    private FriendRoutes() {
    }

    static void register(NewsServer s) {
        s.route(O + "common-param/groups/default.json", r -> {
            JsonObject data = new JsonObject();
            data.add("content", s.table("friend_params"));
            return NewsServer.ok(data);
        });
        // 发布：四种类型，文字在 dynamicWithBLOBsString，媒体的说明在 dynamicXxxString，文件是各个 part
        s.route(P + "circles/default/{type}/dynamics", r -> {
            JsonObject user = user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            String kind = r.pathArgs.get(0);
            List<String> kinds = Arrays.asList("image", "text", "audio", "video");
            JsonObject text = json(r.get("dynamicWithBLOBsString", "{}")).getAsJsonObject();
            String content = NewsRoutes.string(text, "content");
            if (!kinds.contains(kind) || content.length() < 5 || content.length() > 800) {
                return NewsServer.envelope(400, "请输入5-800个字的内容", null);
            }
            JsonObject d = new JsonObject();
            d.addProperty("uuid", "d" + UUID.randomUUID().toString().substring(0, 8));
            d.addProperty("authorId", NewsRoutes.string(user, "id"));
            d.addProperty("nickname", NewsRoutes.string(user, "nickName"));
            d.addProperty("username", NewsRoutes.string(user, "name"));
            d.addProperty("publishTime", System.currentTimeMillis());
            d.addProperty("content", content);
            d.addProperty("type", kinds.indexOf(kind) + 1);
            d.addProperty("subjectIds", NewsRoutes.string(text, "subjectIds"));
            d.add("images", media(s, r, "dynamicImagesString"));
            d.add("audios", media(s, r, "dynamicAudiosString"));
            d.add("videos", media(s, r, "dynamicVideosString"));
            s.table("dynamics").add(d);
            JsonObject data = item(s, d, user);
            data.addProperty("publishedResultMsg", "发布成功");
            return NewsServer.ok(data);
        });
        s.route(O + "dynamic-recommends/{uid}/{p}/{s}.json", r -> feed(s, r, dynamics(s, d -> true), 0));
        s.route(O + "dynamic-goods/{uid}/{p}/{s}.json", r -> feed(s, r, dynamics(s, d -> d.has("good") && d.get("good").getAsBoolean()), 0));
        s.route(P + "follow/dynamics/{uid}/{p}/{s}.json", r -> {
            JsonObject user = user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            String me = NewsRoutes.string(user, "id");
            return feed(s, r, dynamics(s, d -> MediaRoutes.follows(s, me, NewsRoutes.string(d, "authorId")) != null), 0);
        });
        s.route(O + "users/{userId}/dynamics/{uid}/{p}/{s}.json", r -> {
            String author = r.pathArgs.get(0);
            return feed(s, r, dynamics(s, d -> author.equals(NewsRoutes.string(d, "authorId"))), 1);
        });
        s.route(O + "subjects/{id}/dynamics/{uid}/{p}/{s}.json", r -> {
            String subject = r.pathArgs.get(0);
            return feed(s, r, dynamics(s, d -> Arrays.asList(NewsRoutes.string(d, "subjectIds").split(",")).contains(subject)), 1);
        });
        // 搜索动态：正文含关键词
        s.route(O + "dynamics/{keyword}/{uid}/{p}/{s}.json", r -> {
            String keyword = r.pathArgs.get(0);
            return feed(s, r, dynamics(s, d -> NewsRoutes.string(d, "content").contains(keyword)), 1);
        });
        s.route(O + "dynamics/{uuid}/{uid}.json", r -> {
            JsonObject d = NewsRoutes.find(s.table("dynamics"), "uuid", r.pathArgs.get(0));
            return d == null ? NewsServer.envelope(404, "动态不存在", null) : NewsServer.ok(item(s, d, viewer(s, r, 1)));
        });
        s.route(P + "circles/default/dynamics/{uuid}", r -> {
            JsonObject user = user(s, r);
            JsonObject d = NewsRoutes.find(s.table("dynamics"), "uuid", r.pathArgs.get(0));
            if (user == null || d == null || !NewsRoutes.string(user, "id").equals(NewsRoutes.string(d, "authorId"))) {
                return objData(403, "不能删除该动态");
            }
            s.table("dynamics").remove(d);
            return objData(0, "删除成功");
        });
        // 评论与回复
        s.route(O + "dynamics/{id}/comments/{uid}/{p}/{s}.json", r ->
                discussPage(s, r, s.table("dynamic_comments"), "dynamic", r.pathArgs.get(0), "comment_likes", 1));
        s.route(O + "dynamics/{id}/comments/{cid}/replies/{uid}/{p}/{s}.json", r ->
                discussPage(s, r, s.table("dynamic_replies"), "comment", r.pathArgs.get(1), "reply_likes", 2));
        s.route(P + "dynamics/{id}/comments", r -> {
            JsonObject user = user(s, r);
            if (user == null || NewsRoutes.find(s.table("dynamics"), "uuid", r.pathArgs.get(0)) == null) {
                return objData(404, "动态不存在");
            }
            JsonObject c = discuss(user, r.get("content", ""));
            c.addProperty("dynamic", r.pathArgs.get(0));
            s.table("dynamic_comments").add(c);
            return objData(0, "评论成功");
        });
        s.route(P + "dynamics/{id}/comments/{cid}/replies", r -> {
            JsonObject user = user(s, r);
            if (user == null || NewsRoutes.find(s.table("dynamic_comments"), "uuid", r.pathArgs.get(1)) == null) {
                return objData(404, "评论不存在");
            }
            JsonObject c = discuss(user, r.get("content", ""));
            c.addProperty("dynamic", r.pathArgs.get(0));
            c.addProperty("comment", r.pathArgs.get(1));
            s.table("dynamic_replies").add(c);
            return objData(0, "回复成功");
        });
        // 点赞：每人每条一次
        s.route(P + "likes/dynamics/{id}", r -> like(s, r, "dynamic_likes", "dynamics") ? NewsServer.ok(null) : NewsServer.envelope(404, "动态不存在", null));
        s.route(P + "likes/comments/{id}", r -> like(s, r, "comment_likes", "dynamic_comments") ? objData(0, "点赞成功") : objData(404, "评论不存在"));
        s.route(P + "likes/replies/{id}", r -> like(s, r, "reply_likes", "dynamic_replies") ? objData(0, "点赞成功") : objData(404, "回复不存在"));
        // 话题
        s.route(O + "subject-recommends/{p}/{s}.json", r -> subjectPage(s, r, subjects(s, "1", "undefined")));
        s.route(O + "subjects/{status}/{keyword}/{p}/{s}.json", r ->
                subjectPage(s, r, subjects(s, r.pathArgs.get(0), r.pathArgs.get(1))));
        s.route(O + "subjects/{uuid}.json", r -> {
            JsonObject subject = NewsRoutes.find(s.table("subjects"), "uuid", r.pathArgs.get(0));
            return subject == null ? NewsServer.envelope(404, "话题不存在", null) : NewsServer.ok(subject(s, subject, user(s, r)));
        });
        s.route(P + "follow/subjects/{id}", r -> {
            JsonObject user = user(s, r);
            String subject = r.pathArgs.get(0);
            if (user == null || NewsRoutes.find(s.table("subjects"), "uuid", subject) == null) {
                return NewsServer.envelope(404, "话题不存在", null);
            }
            JsonObject row = subjectFollow(s, NewsRoutes.string(user, "id"), subject);
            if ("DELETE".equals(r.method)) {
                s.table("subject_follows").remove(row);
            } else if (row == null) {
                row = new JsonObject();
                row.addProperty("user", NewsRoutes.string(user, "id"));
                row.addProperty("subject", subject);
                s.table("subject_follows").add(row);
            }
            return NewsServer.ok(null);
        });
        // 热门活动：进行中的活动
        s.route("v3/api/hotActivity", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.table("activities")) {
                if ("进行中".equals(NewsRoutes.string(e.getAsJsonObject(), "status_name"))) {
                    data.add(e);
                }
            }
            return NewsServer.ok(data);
        });
    }

    /** The user the Bearer token names, or null. */
    static JsonObject user(NewsServer s, NewsServer.Request r) {
        String auth = r.get("Authorization", "");
        return auth.startsWith("Bearer ") ? NewsRoutes.find(s.table("users"), "token", auth.substring(7)) : null;
    }

    /** The viewer: the token's user, else the user the path's loginUserId names. */
    private static JsonObject viewer(NewsServer s, NewsServer.Request r, int uidArg) {
        JsonObject user = user(s, r);
        return user != null ? user : NewsRoutes.find(s.table("users"), "id", r.pathArgs.get(uidArg));
    }

    private static JsonElement json(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The media list of a publish; an uploaded file is kept and its url is its address on this server. */
    private static JsonArray media(NewsServer s, NewsServer.Request r, String key) {
        JsonElement list = json(r.get(key, "[]"));
        JsonArray out = new JsonArray();
        if (!list.isJsonArray()) {
            return out;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            for (NewsServer.Part part : r.parts()) {
                if (!part.filename.isEmpty() && part.filename.equals(NewsRoutes.string(m, "filename"))) {
                    m.addProperty("url", s.store("dynamics", part));
                }
            }
            out.add(m);
        }
        return out;
    }

    private interface Filter {
        boolean keep(JsonObject dynamic);
    }

    private static List<JsonObject> dynamics(NewsServer s, Filter filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("dynamics")) {
            if (filter.keep(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject d) -> NewsRoutes.number(d, "publishTime")).reversed());
        return rows;
    }

    /** One page of dynamics as DynamicsData, seen by the viewer (token, else the path argument uidArg). */
    private static NewsServer.Reply feed(NewsServer s, NewsServer.Request r, List<JsonObject> rows, int uidArg) {
        JsonObject user = viewer(s, r, uidArg);
        JsonArray content = new JsonArray();
        JsonObject data = paged(r, rows, content);
        for (JsonElement e : data.remove("rows").getAsJsonArray()) {
            content.add(item(s, e.getAsJsonObject(), user));
        }
        return NewsServer.ok(data);
    }

    /** {content, number, totalPages} for the page the last two path arguments name; rows in "rows". */
    private static JsonObject paged(NewsServer.Request r, List<JsonObject> rows, JsonArray content) {
        int n = r.pathArgs.size();
        int page = Math.max(0, Integer.parseInt(r.pathArgs.get(n - 2)));
        int size = Math.max(1, Integer.parseInt(r.pathArgs.get(n - 1)));
        JsonArray slice = new JsonArray();
        for (int i = page * size; i < Math.min(rows.size(), (page + 1) * size); i++) {
            slice.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("content", content);
        data.addProperty("number", page);
        data.addProperty("totalPages", (rows.size() + size - 1) / size);
        data.add("rows", slice);
        return data;
    }

    /** A dynamic as DynamicsItem: its author, topics, counts and the viewer's like and follow. */
    private static JsonObject item(NewsServer s, JsonObject d, JsonObject viewer) {
        JsonObject out = d.deepCopy();
        String uuid = NewsRoutes.string(d, "uuid");
        String me = viewer == null ? "" : NewsRoutes.string(viewer, "id");
        out.addProperty("likeCount", count(s.table("dynamic_likes"), "target", uuid, null));
        out.addProperty("liked", count(s.table("dynamic_likes"), "target", uuid, me) > 0);
        out.addProperty("commentCount", count(s.table("dynamic_comments"), "dynamic", uuid, null));
        JsonObject author = NewsRoutes.find(s.table("users"), "id", NewsRoutes.string(d, "authorId"));
        JsonObject user = new JsonObject();
        user.addProperty("id", NewsRoutes.string(d, "authorId"));
        user.addProperty("head", author == null ? "" : NewsRoutes.string(author, "head"));
        user.addProperty("attention", MediaRoutes.follows(s, me, NewsRoutes.string(d, "authorId")) != null ? 1 : 0);
        user.add("lable", new JsonArray());
        out.add("user", user);
        JsonArray subjects = new JsonArray();
        for (String id : NewsRoutes.string(d, "subjectIds").split(",")) {
            JsonObject subject = NewsRoutes.find(s.table("subjects"), "uuid", id);
            if (subject != null) {
                subjects.add(subject);
            }
        }
        out.add("subjectList", subjects);
        return out;
    }

    static int count(JsonArray table, String key, String value, String user) {
        int n = 0;
        for (JsonElement e : table) {
            JsonObject row = e.getAsJsonObject();
            if (value.equals(NewsRoutes.string(row, key)) && (user == null || user.equals(NewsRoutes.string(row, "user")))) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject discuss(JsonObject user, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("uuid", "c" + UUID.randomUUID().toString().substring(0, 8));
        c.addProperty("user", NewsRoutes.string(user, "id"));
        c.addProperty("nickname", NewsRoutes.string(user, "nickName"));
        c.addProperty("avatar", NewsRoutes.string(user, "head"));
        c.addProperty("content", content);
        c.addProperty("publishTime", System.currentTimeMillis());
        return c;
    }

    /** Comments of a dynamic or replies of a comment, oldest first, as FriendDiscussData. */
    private static NewsServer.Reply discussPage(NewsServer s, NewsServer.Request r, JsonArray table, String key,
                                                String owner, String likes, int uidArg) {
        JsonObject user = viewer(s, r, uidArg);
        String me = user == null ? "" : NewsRoutes.string(user, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table) {
            if (owner.equals(NewsRoutes.string(e.getAsJsonObject(), key))) {
                rows.add(e.getAsJsonObject());
            }
        }
        JsonArray content = new JsonArray();
        JsonObject data = paged(r, rows, content);
        for (JsonElement e : data.remove("rows").getAsJsonArray()) {
            JsonObject c = discussItem(s, e.getAsJsonObject(), likes, me);
            if ("comment_likes".equals(likes)) {
                String uuid = NewsRoutes.string(c, "uuid");
                JsonArray replies = new JsonArray();
                for (JsonElement reply : s.table("dynamic_replies")) {
                    if (uuid.equals(NewsRoutes.string(reply.getAsJsonObject(), "comment"))) {
                        replies.add(discussItem(s, reply.getAsJsonObject(), "reply_likes", me));
                    }
                }
                c.addProperty("replyCount", replies.size());
                // 神回复：只带第一条回复
                JsonArray god = new JsonArray();
                if (replies.size() > 0) {
                    god.add(replies.get(0));
                }
                c.add("godReplies", god);
            }
            content.add(c);
        }
        return NewsServer.ok(data);
    }

    private static JsonObject discussItem(NewsServer s, JsonObject row, String likes, String me) {
        JsonObject c = row.deepCopy();
        String uuid = NewsRoutes.string(row, "uuid");
        c.addProperty("likeCount", count(s.table(likes), "target", uuid, null));
        c.addProperty("liked", count(s.table(likes), "target", uuid, me) > 0);
        c.addProperty("itemType", 2);
        return c;
    }

    /** Keeps the token user's like of the path's target once; false when there is no such target. */
    private static boolean like(NewsServer s, NewsServer.Request r, String likes, String targets) {
        JsonObject user = user(s, r);
        String target = r.pathArgs.get(0);
        if (user == null || NewsRoutes.find(s.table(targets), "uuid", target) == null) {
            return false;
        }
        String me = NewsRoutes.string(user, "id");
        if (count(s.table(likes), "target", target, me) == 0) {
            JsonObject row = new JsonObject();
            row.addProperty("user", me);
            row.addProperty("target", target);
            s.table(likes).add(row);
        }
        return true;
    }

    /** Topics: status "1" only the enabled ones; a keyword other than "undefined" filters the name. */
    private static List<JsonObject> subjects(NewsServer s, String status, String keyword) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            boolean enabled = subject.has("enabled") && subject.get("enabled").getAsBoolean();
            if (("1".equals(status) && !enabled)
                    || (!"undefined".equals(keyword) && !NewsRoutes.string(subject, "name").contains(keyword))) {
                continue;
            }
            rows.add(subject);
        }
        return rows;
    }

    private static NewsServer.Reply subjectPage(NewsServer s, NewsServer.Request r, List<JsonObject> rows) {
        JsonArray content = new JsonArray();
        JsonObject data = paged(r, rows, content);
        JsonObject user = user(s, r);
        for (JsonElement e : data.remove("rows").getAsJsonArray()) {
            content.add(subject(s, e.getAsJsonObject(), user));
        }
        return NewsServer.ok(data);
    }

    private static JsonObject subject(NewsServer s, JsonObject subject, JsonObject user) {
        JsonObject out = subject.deepCopy();
        out.addProperty("followed", user != null && subjectFollow(s, NewsRoutes.string(user, "id"), NewsRoutes.string(subject, "uuid")) != null);
        return out;
    }

    private static JsonObject subjectFollow(NewsServer s, String user, String subject) {
        for (JsonElement e : s.table("subject_follows")) {
            JsonObject row = e.getAsJsonObject();
            if (user.equals(NewsRoutes.string(row, "user")) && subject.equals(NewsRoutes.string(row, "subject"))) {
                return row;
            }
        }
        return null;
    }

    /** The JavaObjData envelope {code, msg, message}. */
    private static NewsServer.Reply objData(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.addProperty("message", msg);
        return new NewsServer.Reply(200, body);
    }
}
