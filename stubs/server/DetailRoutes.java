package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server stand-in's answers around an article's detail: the header cards (related articles,
 * the group the article belongs to, its reporters), the like count, following a reporter and
 * subscribing to a group.
 */
final class DetailRoutes {
    private DetailRoutes() {
    }

    static void register(NewsServer s) {
        // 相关稿件、所属号、记者，带当前用户的订阅、关注状态
        s.route("v3/api/article_author_v4/{id}", r -> {
            JsonObject article = NewsRoutes.article(s, r.pathArgs.get(0));
            if (article == null) {
                return NewsServer.envelope(404, "稿件不存在", null);
            }
            JsonObject user = NewsRoutes.user(s, r);
            JsonObject data = new JsonObject();
            data.add("article", article);
            JsonArray related = new JsonArray();
            for (String id : ids(article, "related")) {
                JsonObject other = NewsRoutes.find(s.table("articles"), "id", id);
                if (other != null) {
                    related.add(other);
                }
            }
            data.add("articles", related);
            JsonObject group = NewsRoutes.find(s.table("groups"), "id", NewsRoutes.string(article, "group"));
            if (group != null) {
                JsonObject column = group.deepCopy();
                column.addProperty("subscribed", marked(s, "column_orders", user, NewsRoutes.string(group, "id")) ? 1 : 0);
                data.add("column", column);
            }
            JsonArray authors = new JsonArray();
            for (String id : ids(article, "reporters")) {
                JsonObject reporter = NewsRoutes.find(s.table("reporters"), "id", id);
                if (reporter != null) {
                    JsonObject author = new JsonObject();
                    author.addProperty("id", id);
                    author.addProperty("reporterID", id);
                    author.addProperty("author_name", NewsRoutes.string(reporter, "name"));
                    author.addProperty("author_avatar", NewsRoutes.string(reporter, "avatar"));
                    author.addProperty("reporterInfo", NewsRoutes.string(reporter, "info"));
                    author.addProperty("author_subscibed", marked(s, "follows", user, id));
                    authors.add(author);
                }
            }
            data.add("authors", authors);
            return NewsServer.ok(data);
        });
        // 点赞数：记下的点赞条数
        s.route("v3/api/article_extnum/{id}", r -> {
            int count = 0;
            for (JsonElement e : s.table("praises")) {
                if (r.pathArgs.get(0).equals(NewsRoutes.string(e.getAsJsonObject(), "article"))) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("parise_num", count);
            return NewsServer.ok(data);
        });
        // 关注记者：再点一次取消
        s.route("v3/api/subscribe/{id}", r -> toggle(s, r, "follows", "reporters", "关注成功", "取消关注"));
        // 订阅号：再点一次取消
        s.route("v3/api/column_order/{id}", r -> toggle(s, r, "column_orders", "groups", "订阅", "取消订阅"));
    }

    private static Iterable<String> ids(JsonObject o, String key) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    private static JsonObject mark(NewsServer s, String table, JsonObject user, String target) {
        for (JsonElement e : s.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (user != null && NewsRoutes.string(user, "id").equals(NewsRoutes.string(row, "user"))
                    && target.equals(NewsRoutes.string(row, "target"))) {
                return row;
            }
        }
        return null;
    }

    private static boolean marked(NewsServer s, String table, JsonObject user, String target) {
        return mark(s, table, user, target) != null;
    }

    /** Adds or removes the user's row for the target: {code, msg, data: [on or off]}. */
    private static NewsServer.Reply toggle(NewsServer s, NewsServer.Request r, String table, String targets, String on, String off) {
        JsonObject user = NewsRoutes.user(s, r);
        if (user == null) {
            return NewsServer.envelope(401, "请先登录", null);
        }
        String target = r.pathArgs.get(0);
        if (NewsRoutes.find(s.table(targets), "id", target) == null) {
            return NewsServer.envelope(404, "不存在", null);
        }
        JsonArray data = new JsonArray();
        JsonObject row = mark(s, table, user, target);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user", NewsRoutes.string(user, "id"));
            row.addProperty("target", target);
            s.table(table).add(row);
            data.add(on);
        } else {
            s.table(table).remove(row);
            data.add(off);
        }
        return NewsServer.ok(data);
    }
}
