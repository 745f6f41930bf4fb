package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The server stand-in's answers for comments, people and subscriptions: posting, deleting and
 * listing comments (comments_new, discuss_delete, messages of type comment, getCommentList), a
 * comment's like count, fans and followed users (fans_list, follower_list; following is
 * MediaRoutes' followMember), reporters (reporters, reporter_info, subscribe, searchAuthor,
 * searchTeamwork), user search, the 号 pages (jhh/*, column_order_all, a group's articles) and the
 * friend circle's followed topics. Registered first: what it does not answer it leaves to the
 * routes of the same path after it (praise, articles).
 */
final class PeopleRoutes {
    private PeopleRoutes() {
    }

    static void register(NewsServer s) {
        // 发表评论；带 parent_id 时是对该评论的回复
        s.route("v3/api/article/{id}/comments_new", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            String content = r.get("content", "").trim();
            if (content.isEmpty()) {
                return NewsServer.envelope(400, "评论内容不能为空", null);
            }
            String parentId = r.get("parent_id", "");
            JsonObject parent = parentId.isEmpty() ? null : comment(s, parentId);
            if (!parentId.isEmpty() && parent == null) {
                return NewsServer.envelope(404, "评论不存在", null);
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", nextCommentId(s));
            comment.addProperty("article", r.pathArgs.get(0));
            comment.addProperty("content", content);
            comment.addProperty("user_name", NewsRoutes.string(user, "nickName"));
            comment.addProperty("user_avatar", NewsRoutes.string(user, "head"));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            comment.addProperty("created_at", now);
            comment.addProperty("commentDate", now);
            comment.addProperty("countPraise", 0);
            JsonObject author = new JsonObject();
            author.addProperty("id", NewsRoutes.string(user, "id"));
            author.addProperty("address", NewsRoutes.string(user, "address"));
            comment.add("user", author);
            comment.add("discuss_child", new JsonArray());
            if (parent == null) {
                s.table("comments").add(comment);
            } else {
                parent.getAsJsonArray("discuss_child").add(comment);
            }
            return NewsServer.envelope(200, parent == null ? "评论成功" : "回复成功", view(s, comment, user));
        });
        // 评论点赞：每人每条一次，计入评论的点赞数；记下点赞与回答仍由后面的 praise 路由做
        s.route("v3/api/praise/{id}", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            JsonObject comment = comment(s, r.pathArgs.get(0));
            if (user != null && comment != null && "0".equals(r.get("type", "")) && !praised(s, user, r.pathArgs.get(0))) {
                comment.addProperty("countPraise", NewsRoutes.number(comment, "countPraise") + 1);
            }
            return null;
        });
        // 删除自己的评论（或回复）
        s.route("v3/api/discuss_delete/{id}", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.javaData(401, "请先登录", null);
            }
            String id = r.pathArgs.get(0);
            List<JsonArray> lists = new ArrayList<>();
            lists.add(s.table("comments"));
            for (JsonElement e : s.table("comments")) {
                if (e.getAsJsonObject().has("discuss_child")) {
                    lists.add(e.getAsJsonObject().getAsJsonArray("discuss_child"));
                }
            }
            for (JsonArray list : lists) {
                for (JsonElement c : list) {
                    if (id.equals(NewsRoutes.string(c.getAsJsonObject(), "id"))) {
                        if (!NewsRoutes.string(user, "id").equals(NewsRoutes.string(c.getAsJsonObject().getAsJsonObject("user"), "id"))) {
                            return NewsServer.javaData(403, "只能删除自己的评论", null);
                        }
                        list.remove(c);
                        return NewsServer.javaData(200, "删除成功", "删除成功");
                    }
                }
            }
            return NewsServer.javaData(404, "评论不存在", null);
        });
        // 我的评论：消息里类型为 comment 的；其它类型留给后面的路由
        s.route("v3/api/messages", r -> {
            if (!"comment".equals(r.get("msg_type", ""))) {
                return null;
            }
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            return NewsServer.ok(commentsOf(s, NewsRoutes.string(user, "id"), r.getInt("page", 1), user));
        });
        s.route("v3/api/getCommentList", r -> NewsServer.ok(commentsOf(s, r.get("userid", ""), r.getInt("page", 1), NewsRoutes.user(s, r))));

        // 我的粉丝：关注了我的用户，带我是否回关
        s.route("v3/api/fans_list", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("member_follows")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject fan = person(s, NewsRoutes.string(row, "user"));
                if (NewsRoutes.string(user, "id").equals(NewsRoutes.string(row, "target")) && fan != null) {
                    rows.add(followRow(fan, MediaRoutes.follows(s, NewsRoutes.string(user, "id"), NewsRoutes.string(fan, "id")) != null));
                }
            }
            return NewsServer.ok(NewsRoutes.page(rows, r.getInt("page", 1)));
        });
        // 我关注的用户（含拍客作者）
        s.route("v3/api/follower_list", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("member_follows")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject other = person(s, NewsRoutes.string(row, "target"));
                if (NewsRoutes.string(user, "id").equals(NewsRoutes.string(row, "user")) && other != null) {
                    rows.add(followRow(other, true));
                }
            }
            return NewsServer.ok(NewsRoutes.page(rows, r.getInt("page", 1)));
        });
        // 搜索用户：昵称含关键词
        s.route("v3/api/userSearch", r -> {
            String name = r.get("name", "");
            JsonObject user = NewsRoutes.user(s, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("users")) {
                JsonObject other = e.getAsJsonObject();
                if (!name.isEmpty() && NewsRoutes.string(other, "nickName").contains(name)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", NewsRoutes.string(other, "id"));
                    row.addProperty("nickname", NewsRoutes.string(other, "nickName"));
                    row.addProperty("introduction", NewsRoutes.string(other, "introduction"));
                    row.addProperty("head", NewsRoutes.string(other, "head"));
                    row.addProperty("attention", user != null && MediaRoutes.follows(s, NewsRoutes.string(user, "id"), NewsRoutes.string(other, "id")) != null ? 1 : 0);
                    rows.add(row);
                }
            }
            return NewsServer.ok(NewsRoutes.page(rows, r.getInt("page", 1)));
        });

        // 用户主页头部：作品数（动态）、获赞、粉丝、关注，当前用户是否关注
        s.route("v3/api/otherMaterialList_v4", r -> {
            String id = r.get("otheruserid", "");
            JsonObject other = person(s, id);
            if (other == null) {
                return NewsServer.envelope(404, "用户不存在", null);
            }
            JsonObject me = NewsRoutes.user(s, r);
            int works = 0, likes = 0;
            for (JsonElement e : s.table("dynamics")) {
                if (id.equals(NewsRoutes.string(e.getAsJsonObject(), "authorId"))) {
                    works++;
                    likes += FriendRoutes.count(s.table("dynamic_likes"), "target", NewsRoutes.string(e.getAsJsonObject(), "uuid"), null);
                }
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("memberuid", NewsRoutes.number(other, "memberuid"));
            user.addProperty("nickName", NewsRoutes.string(other, "nickName"));
            user.addProperty("introduction", NewsRoutes.string(other, "introduction"));
            user.addProperty("head", NewsRoutes.string(other, "head"));
            JsonObject data = new JsonObject();
            data.add("otheruser", user);
            data.addProperty("likes", likes);
            data.addProperty("fansnumber", FriendRoutes.count(s.table("member_follows"), "target", id, null));
            data.addProperty("materialnumber", works);
            data.addProperty("follownumber", FriendRoutes.count(s.table("member_follows"), "user", id, null));
            data.addProperty("isattention", me != null && MediaRoutes.follows(s, NewsRoutes.string(me, "id"), id) != null ? 1 : 0);
            return NewsServer.ok(data);
        });

        // 记者排行（可按名字找）
        s.route("v3/api/reporters", r -> {
            String name = r.get("reportername", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("reporters")) {
                if (NewsRoutes.string(e.getAsJsonObject(), "name").contains(name)) {
                    rows.add(reporterRow(e.getAsJsonObject()));
                }
            }
            return NewsServer.ok(NewsRoutes.page(rows, r.getInt("page", 1)));
        });
        // 我关注的记者
        s.route("v3/api/subscribe", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("follows")) {
                JsonObject reporter = NewsRoutes.find(s.table("reporters"), "id", NewsRoutes.string(e.getAsJsonObject(), "target"));
                if (reporter != null && NewsRoutes.string(user, "id").equals(NewsRoutes.string(e.getAsJsonObject(), "user"))) {
                    rows.add(reporterRow(reporter));
                }
            }
            return NewsServer.ok(NewsRoutes.page(rows, r.getInt("page", 1)));
        });
        // 记者主页：稿件数、粉丝数、关注的人数、当前用户是否关注
        s.route("v3/api/reporter_info/{id}", r -> {
            JsonObject reporter = NewsRoutes.find(s.table("reporters"), "id", r.pathArgs.get(0));
            if (reporter == null) {
                return NewsServer.envelope(404, "记者不存在", null);
            }
            JsonObject user = NewsRoutes.user(s, r);
            String id = NewsRoutes.string(reporter, "id");
            int fans = 0;
            boolean followed = false;
            for (JsonElement e : s.table("follows")) {
                if (id.equals(NewsRoutes.string(e.getAsJsonObject(), "target"))) {
                    fans++;
                    followed |= user != null && NewsRoutes.string(user, "id").equals(NewsRoutes.string(e.getAsJsonObject(), "user"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", NewsRoutes.string(reporter, "member"));
            data.addProperty("reporterID", id);
            data.addProperty("name", NewsRoutes.string(reporter, "name"));
            data.addProperty("reporterInfo", NewsRoutes.string(reporter, "info"));
            data.addProperty("reporterPic", NewsRoutes.string(reporter, "avatar"));
            data.addProperty("reporterFansNum", fans);
            data.addProperty("sending_volume", worksOf(s, NewsRoutes.string(reporter, "name"), "reporters").size());
            data.addProperty("follownumber", FriendRoutes.count(s.table("member_follows"), "user", NewsRoutes.string(reporter, "member"), null));
            data.addProperty("is_focus", followed);
            return NewsServer.ok(data);
        });
        // 记者的原创与参与稿件：keyword 为记者名
        s.route("v3/api/searchAuthor", r -> works(worksOf(s, r.get("keyword", ""), "reporters"), r.getInt("page", 1)));
        s.route("v3/api/searchTeamwork", r -> works(worksOf(s, r.get("keyword", ""), "teamwork"), r.getInt("page", 1)));

        // 号：推荐稿件为各号的稿件，按时间倒序
        s.route("v3/api/jhh/articles/recommend", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("articles")) {
                if (!NewsRoutes.string(e.getAsJsonObject(), "group").isEmpty()) {
                    rows.add(e.getAsJsonObject());
                }
            }
            rows.sort(Comparator.comparingLong(NewsRoutes::time).reversed());
            JsonObject data = new JsonObject();
            data.add("articles", NewsRoutes.page(rows, r.getInt("page", 1)).get("data"));
            return NewsServer.ok(data);
        });
        // 号的分类：一级（pid 为空）和某一级下的二级
        s.route("v3/api/jhh/columns_types", r -> NewsServer.ok(types(s, "")));
        s.route("v3/api/jhh/columns_types_children", r -> NewsServer.ok(types(s, r.get("pid", ""))));
        // 号：按分类或按名字找
        s.route("v3/api/jhh/columns/search", r -> {
            String parent = r.get("parent_id", "");
            String keyword = r.get("keyword", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("groups")) {
                JsonObject group = e.getAsJsonObject();
                if ((parent.isEmpty() || parent.equals(NewsRoutes.string(group, "type")))
                        && NewsRoutes.string(group, "title").contains(keyword)) {
                    rows.add(group);
                }
            }
            return NewsServer.ok(NewsRoutes.page(rows, r.getInt("page", 1)));
        });
        // 我订阅的号
        s.route("v3/api/column_order_all", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : s.table("column_orders")) {
                JsonObject group = NewsRoutes.find(s.table("groups"), "id", NewsRoutes.string(e.getAsJsonObject(), "target"));
                if (group != null && NewsRoutes.string(user, "id").equals(NewsRoutes.string(e.getAsJsonObject(), "user"))) {
                    data.add(group);
                }
            }
            return NewsServer.ok(data);
        });
        // 号的稿件（hide_top=1，column_id 为号 id）；其它栏目留给后面的路由
        s.route("v3/api/articles", r -> {
            String group = r.get("column_id", "");
            if (!"1".equals(r.get("hide_top", "")) || NewsRoutes.find(s.table("groups"), "id", group) == null) {
                return null;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("articles")) {
                if (group.equals(NewsRoutes.string(e.getAsJsonObject(), "group"))) {
                    rows.add(e.getAsJsonObject());
                }
            }
            rows.sort(Comparator.comparingLong(NewsRoutes::time).reversed());
            JsonObject data = new JsonObject();
            data.add("article", NewsRoutes.page(rows, r.getInt("page", 1)));
            return NewsServer.ok(data);
        });

        // 好友圈：用户关注的话题，页号从 0 起
        s.route("xjs-ics/api/v1/private/follow/subjects/{uid}/{page}/{size}.json", r -> {
            String uid = r.pathArgs.get(0);
            int page = Integer.parseInt(r.pathArgs.get(1));
            int size = Math.max(1, Integer.parseInt(r.pathArgs.get(2)));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("subject_follows")) {
                JsonObject subject = NewsRoutes.find(s.table("subjects"), "uuid", NewsRoutes.string(e.getAsJsonObject(), "subject"));
                if (subject != null && uid.equals(NewsRoutes.string(e.getAsJsonObject(), "user"))) {
                    JsonObject row = subject.deepCopy();
                    row.addProperty("followed", true);
                    rows.add(row);
                }
            }
            JsonArray content = new JsonArray();
            for (int i = page * size; i >= 0 && i < Math.min(rows.size(), (page + 1) * size); i++) {
                content.add(rows.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("content", content);
            data.addProperty("number", page);
            data.addProperty("totalPages", (rows.size() + size - 1) / size);
            return NewsServer.ok(data);
        });
    }

    /** A comment or reply by id, or null. */
    private static JsonObject comment(NewsServer s, String id) {
        for (JsonElement e : s.table("comments")) {
            JsonObject comment = e.getAsJsonObject();
            if (id.equals(NewsRoutes.string(comment, "id"))) {
                return comment;
            }
            if (comment.has("discuss_child")) {
                for (JsonElement c : comment.getAsJsonArray("discuss_child")) {
                    if (id.equals(NewsRoutes.string(c.getAsJsonObject(), "id"))) {
                        return c.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static int nextCommentId(NewsServer s) {
        long max = 0;
        for (JsonElement e : s.table("comments")) {
            max = Math.max(max, NewsRoutes.number(e.getAsJsonObject(), "id"));
            if (e.getAsJsonObject().has("discuss_child")) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("discuss_child")) {
                    max = Math.max(max, NewsRoutes.number(c.getAsJsonObject(), "id"));
                }
            }
        }
        return (int) max + 1;
    }

    private static boolean praised(NewsServer s, JsonObject user, String id) {
        for (JsonElement e : s.table("praises")) {
            if (NewsRoutes.string(user, "id").equals(NewsRoutes.string(e.getAsJsonObject(), "user"))
                    && id.equals(NewsRoutes.string(e.getAsJsonObject(), "article"))) {
                return true;
            }
        }
        return false;
    }

    /** A comment as the lists send it to the user: the article it belongs to as an object, the user's like and follow of its author. */
    static JsonObject view(NewsServer s, JsonObject comment, JsonObject user) {
        JsonObject row = comment.deepCopy();
        row.addProperty("is_praise", user != null && praised(s, user, NewsRoutes.string(comment, "id")) ? 1 : 0);
        String author = NewsRoutes.string(comment.getAsJsonObject("user"), "id");
        row.addProperty("is_follow", user != null && MediaRoutes.follows(s, NewsRoutes.string(user, "id"), author) != null ? 1 : 0);
        JsonObject article = NewsRoutes.find(s.table("articles"), "id", NewsRoutes.string(comment, "article"));
        row.remove("article");
        if (article != null) {
            row.add("article", article);
        }
        if (comment.has("discuss_child")) {
            JsonArray children = new JsonArray();
            for (JsonElement c : comment.getAsJsonArray("discuss_child")) {
                children.add(view(s, c.getAsJsonObject(), user));
            }
            row.add("discuss_child", children);
        }
        return row;
    }

    /** The comments and replies a user wrote, newest first, with their articles, as the viewer sees them. */
    private static JsonObject commentsOf(NewsServer s, String userId, int page, JsonObject viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("comments")) {
            JsonObject comment = e.getAsJsonObject();
            List<JsonElement> all = new ArrayList<>();
            all.add(comment);
            if (comment.has("discuss_child")) {
                comment.getAsJsonArray("discuss_child").forEach(all::add);
            }
            for (JsonElement c : all) {
                JsonObject one = c.getAsJsonObject();
                if (userId.equals(NewsRoutes.string(one.getAsJsonObject("user"), "id"))) {
                    JsonObject row = view(s, one, viewer);
                    if (!row.has("article")) {
                        row.add("article", view(s, comment, viewer).get("article"));
                    }
                    rows.add(row);
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> NewsRoutes.string(o, "commentDate")).reversed());
        return NewsRoutes.page(rows, page);
    }

    /** A user of the users table or a short-video author, or null. */
    static JsonObject person(NewsServer s, String id) {
        JsonObject user = NewsRoutes.find(s.table("users"), "id", id);
        if (user != null) {
            return user;
        }
        for (JsonElement e : s.table("shots")) {
            JsonObject author = e.getAsJsonObject().getAsJsonObject("user");
            if (author != null && id.equals(NewsRoutes.string(author, "id"))) {
                return author;
            }
        }
        return null;
    }

    /** One row of fans_list / follower_list: {memberid, user{id, nickName, head, introduction}, isattention}. */
    private static JsonObject followRow(JsonObject person, boolean attention) {
        JsonObject user = new JsonObject();
        user.addProperty("id", NewsRoutes.string(person, "id"));
        user.addProperty("nickName", NewsRoutes.string(person, "nickName"));
        user.addProperty("head", NewsRoutes.string(person, "head"));
        user.addProperty("introduction", NewsRoutes.string(person, "introduction"));
        JsonObject row = new JsonObject();
        row.addProperty("memberid", NewsRoutes.string(person, "id"));
        row.add("user", user);
        row.addProperty("isattention", attention ? 1 : 0);
        return row;
    }

    private static JsonObject reporterRow(JsonObject reporter) {
        JsonObject row = new JsonObject();
        row.addProperty("id", NewsRoutes.string(reporter, "member"));
        row.addProperty("reporterID", NewsRoutes.string(reporter, "id"));
        row.addProperty("name", NewsRoutes.string(reporter, "name"));
        row.addProperty("reporterInfo", NewsRoutes.string(reporter, "info"));
        row.addProperty("reporterPic", NewsRoutes.string(reporter, "avatar"));
        return row;
    }

    /** Articles whose list field (reporters or teamwork) names the reporter called name. */
    private static List<JsonObject> worksOf(NewsServer s, String name, String field) {
        JsonObject reporter = NewsRoutes.find(s.table("reporters"), "name", name);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("articles")) {
            JsonObject article = e.getAsJsonObject();
            if (reporter != null && article.has(field) && article.getAsJsonArray(field).contains(reporter.get("id"))) {
                rows.add(article);
            }
        }
        rows.sort(Comparator.comparingLong(NewsRoutes::time).reversed());
        return rows;
    }

    /** 分页如记者稿件列表所读：首页 current_page 为 0，末页的 current_page 等于 last_page */
    private static NewsServer.Reply works(List<JsonObject> rows, int page) {
        JsonObject article = NewsRoutes.page(rows, page);
        article.addProperty("current_page", page - 1);
        article.addProperty("last_page", article.get("last_page").getAsInt() - 1);
        JsonObject data = new JsonObject();
        data.add("article", article);
        return NewsServer.ok(data);
    }

    private static JsonArray types(NewsServer s, String parent) {
        JsonArray types = new JsonArray();
        for (JsonElement e : s.table("group_types")) {
            if (parent.equals(NewsRoutes.string(e.getAsJsonObject(), "pid"))) {
                types.add(e);
            }
        }
        return types;
    }
}
