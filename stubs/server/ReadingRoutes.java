/*
 * Answers reading requests from the server's in-memory tables, and the like, collect, share and
 * message routes change those tables in place. Likes and collects are rows of a user id and an
 * article id. addMark adds such a row, a second collect removes it again, and a second like is
 * refused with code 400. Cancelling a collect, liking, collecting and sending a message answer 401
 * when no user is found. The collect list, search and discussion results are paged through
 * NewsRoutes.page, and search matches the keyword as a substring of the title.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The server stand-in's answers for reading news: recommended articles, likes,
 * favourites, comments, search, hot searches, regions, channel columns, sharing and
 * private messages.
 */
final class ReadingRoutes {
    private ReadingRoutes() {
    }

    static void register(NewsServer s) {
        s.route("v3/api/recommend_articles/{id}", r -> {
            // 专辑：推荐其音频稿件
            JsonObject album = NewsRoutes.find(s.table("albums"), "id", r.pathArgs.get(0));
            if (album != null) {
                return NewsServer.ok(NewsRoutes.items(s, album));
            }
            JsonObject article = NewsRoutes.find(s.table("articles"), "id", r.pathArgs.get(0));
            JsonArray same = new JsonArray();
            for (JsonElement e : s.table("articles")) {
                if (article != null && same.size() < 3 && e != article
                        && NewsRoutes.string(article, "column_id").equals(NewsRoutes.string(e.getAsJsonObject(), "column_id"))) {
                    same.add(e);
                }
            }
            return NewsServer.ok(same);
        });
        // 点赞、收藏状态；点赞每人每篇一次
        s.route("v3/api/article_parise/{id}", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            JsonObject data = new JsonObject();
            data.addProperty("is_praise", has(s, "praises", user, r.pathArgs.get(0)) ? 1 : 0);
            data.addProperty("is_collect", has(s, "collects", user, r.pathArgs.get(0)) ? 1 : 0);
            return NewsServer.ok(data);
        });
        s.route("v3/api/praise/{id}", r -> addMark(s, r, "praises", "0", null));
        s.route("v3/api/collect/{id}", r -> addMark(s, r, "collects", "收藏", "取消收藏"));
        s.route("v3/api/collect_cancle/", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            s.table("collects").remove(find(s, "collects", user, r.get("id", "")));
            return NewsServer.ok(null);
        });
        s.route("v3/api/collect", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("collects")) {
                JsonObject article = NewsRoutes.find(s.table("articles"), "id", NewsRoutes.string(e.getAsJsonObject(), "article"));
                if (user != null && article != null && NewsRoutes.string(user, "id").equals(NewsRoutes.string(e.getAsJsonObject(), "user"))) {
                    rows.add(article);
                }
            }
            return NewsServer.ok(NewsRoutes.page(rows, r.getInt("page", 1)));
        });
        s.route("v3/api/article/{id}/discuss", r -> NewsServer.ok(comments(s, r, r.getInt("page", 1), false)));
        s.route("v3/api/article/{id}/hot_comments", r -> {
            JsonObject data = new JsonObject();
            data.add("discuss", comments(s, r, 1, true));
            return NewsServer.ok(data);
        });
        // 标题含关键词的稿件，按页（每页 10 条）
        s.route("v3/api/search", r -> {
            String keyword = r.get("keyword", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("articles")) {
                if (!keyword.isEmpty() && NewsRoutes.string(e.getAsJsonObject(), "title").contains(keyword)) {
                    found.add(e.getAsJsonObject());
                }
            }
            JsonObject page = NewsRoutes.page(found, r.getInt("page", 1));
            JsonObject data = new JsonObject();
            data.add("data", page.get("data"));
            data.addProperty("start", (r.getInt("page", 1) - 1) * 10);
            data.addProperty("numFound", found.size());
            return NewsServer.ok(data);
        });
        // 热搜：阅读数最多的 5 篇
        s.route("v3/api/hotSearchArticle", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.table("articles")) {
                all.add(e.getAsJsonObject());
            }
            all.sort(Comparator.comparingLong((JsonObject o) -> NewsRoutes.number(o, "clicks")).reversed());
            JsonArray hot = new JsonArray();
            all.stream().limit(5).forEach(hot::add);
            return NewsServer.ok(hot);
        });
        // 省内城市：region_code 的前两位相同
        s.route("v3/api/area_info", r -> {
            String province = r.get("region_code", "32").substring(0, 2);
            JsonArray regions = new JsonArray();
            for (JsonElement e : s.table("areas")) {
                String code = NewsRoutes.string(e.getAsJsonObject(), "adcode");
                if (code.startsWith(province)) {
                    JsonObject region = new JsonObject();
                    region.addProperty("regionCode", code);
                    region.addProperty("regionName", NewsRoutes.string(e.getAsJsonObject(), "area_name"));
                    regions.add(region);
                }
            }
            return NewsServer.ok(regions);
        });
        s.route("v3/api/columns", r -> {
            JsonObject data = new JsonObject();
            data.add("column", s.table("columns"));
            data.add("columnNews", s.table("columns"));
            return NewsServer.ok(data);
        });
        // 分享加积分：回一段文本
        s.route("v3/api/share_article_scoreadd/{id}", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user != null) {
                user.addProperty("scoreNow", String.valueOf(NewsRoutes.number(user, "scoreNow") + 1));
                JsonObject share = new JsonObject();
                share.addProperty("user", NewsRoutes.string(user, "id"));
                share.addProperty("article", r.pathArgs.get(0));
                s.table("shares").add(share);
            }
            return new NewsServer.Reply(200, new JsonPrimitive(user == null ? "未登录" : "积分+1"));
        });
        s.route("v3/api/send_info", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", "m" + (s.table("messages").size() + 1));
            message.addProperty("from", NewsRoutes.string(user, "id"));
            message.addProperty("to", r.get("to_id", r.get("id", "")));
            message.addProperty("type", "private");
            message.addProperty("content", r.get("content", ""));
            message.addProperty("read", false);
            s.table("messages").add(message);
            return NewsServer.ok(null);
        });
    }

    /** Comments of the path's article as its user sees them: {current_page, last_page, total, data}, most liked first when hot. */
    private static JsonObject comments(NewsServer s, NewsServer.Request r, int page, boolean hot) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("comments")) {
            if (r.pathArgs.get(0).equals(NewsRoutes.string(e.getAsJsonObject(), "article"))) {
                rows.add(PeopleRoutes.view(s, e.getAsJsonObject(), NewsRoutes.user(s, r)));
            }
        }
        if (hot) {
            rows.sort(Comparator.comparingLong((JsonObject o) -> NewsRoutes.number(o, "countPraise")).reversed());
        }
        return NewsRoutes.page(rows, page);
    }

    private static boolean has(NewsServer s, String table, JsonObject user, String article) {
        return user != null && find(s, table, user, article) != null;
    }

    private static JsonObject find(NewsServer s, String table, JsonObject user, String article) {
        for (JsonElement e : s.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (NewsRoutes.string(user, "id").equals(NewsRoutes.string(row, "user")) && article.equals(NewsRoutes.string(row, "article"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Likes or collects once per user: JavaData {code, msg, data: [status]}; again it undoes the
     * mark ([off]) or, without off, is refused.
     */
    private static NewsServer.Reply addMark(NewsServer s, NewsServer.Request r, String table, String status, String off) {
        JsonObject user = NewsRoutes.user(s, r);
        JsonObject body = new JsonObject();
        JsonArray data = new JsonArray();
        JsonObject row = user == null ? null : find(s, table, user, r.pathArgs.get(0));
        if (user == null) {
            body.addProperty("code", 401);
            body.addProperty("msg", "请先登录");
        } else if (row != null && off == null) {
            body.addProperty("code", 400);
            body.addProperty("msg", "不可重复点赞");
        } else {
            if (row == null) {
                row = new JsonObject();
                row.addProperty("user", NewsRoutes.string(user, "id"));
                row.addProperty("article", r.pathArgs.get(0));
                s.table(table).add(row);
                data.add(status);
            } else {
                s.table(table).remove(row);
                data.add(off);
            }
            body.addProperty("code", 200);
            body.addProperty("msg", "成功");
        }
        body.add("data", data);
        return new NewsServer.Reply(200, body);
    }
}
