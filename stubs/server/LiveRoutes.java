package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The server stand-in's answers for lives: the live list (running, teasers, reports), upcoming
 * lives with the user's bookings, booking a live, and a live's studio posts and chat. Lives are
 * articles with a "live" field (now / teaser / report).
 */
final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register(NewsServer s) {
        // 0: 直播列表；1: 直播预告（带当前用户的预约状态）；各列表按页，has_more 为还有下一页
        s.route("v3/api/new_live_articles/{appid}", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            int page = r.getInt("page", 1);
            JsonObject teasers = NewsRoutes.page(lives(s, "teaser", user), page);
            JsonObject data = new JsonObject();
            if ("1".equals(r.pathArgs.get(0))) {
                data.addProperty("has_more", page < teasers.get("last_page").getAsInt());
                data.add("data", teasers.get("data"));
                return NewsServer.ok(data);
            }
            JsonObject now = NewsRoutes.page(lives(s, "now", user), page);
            JsonObject reports = NewsRoutes.page(lives(s, "report", user), page);
            int last = Math.max(teasers.get("last_page").getAsInt(), Math.max(now.get("last_page").getAsInt(), reports.get("last_page").getAsInt()));
            data.addProperty("has_more", page < last);
            data.add("live_articles_teaser", teasers.get("data"));
            data.add("live_articles_now", now.get("data"));
            JsonObject report = new JsonObject();
            report.add("report_articles", reports.get("data"));
            data.add("data", report);
            return NewsServer.ok(data);
        });
        // 预约直播：每人每场一次
        s.route("v3/api/order_live/{id}", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            String id = r.pathArgs.get(0);
            if (NewsRoutes.find(s.table("articles"), "id", id) == null) {
                return NewsServer.envelope(404, "直播不存在", null);
            }
            if (!booked(s, user, id)) {
                JsonObject order = new JsonObject();
                order.addProperty("user", NewsRoutes.string(user, "id"));
                order.addProperty("live", id);
                s.table("live_orders").add(order);
            }
            JsonArray data = new JsonArray();
            data.add("预约成功");
            return NewsServer.ok(data);
        });
        // type 0: 直播间图文（order_type 0 正序、1 倒序）；type 1: 聊天室与在线人数，带 discuss_time 时为其前的；每页 10 条
        s.route("v3/api/live_info/{id}", r -> {
            String id = r.pathArgs.get(0);
            JsonObject live = NewsRoutes.find(s.table("articles"), "id", id);
            if (live == null) {
                return NewsServer.envelope(404, "直播不存在", null);
            }
            boolean chat = "1".equals(r.get("type", "0"));
            String before = chat ? r.get("discuss_time", "") : "";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table(chat ? "live_chats" : "live_posts")) {
                if (id.equals(NewsRoutes.string(e.getAsJsonObject(), "live"))
                        && (before.isEmpty() || NewsRoutes.string(e.getAsJsonObject(), "commentDate").compareTo(before) < 0)) {
                    rows.add(e.getAsJsonObject());
                }
            }
            Comparator<JsonObject> byTime = Comparator.comparing(o -> NewsRoutes.string(o, chat ? "commentDate" : "createTimestamp"));
            rows.sort(chat || "1".equals(r.get("order_type", "0")) ? byTime.reversed() : byTime);
            JsonArray page = NewsRoutes.page(rows, before.isEmpty() ? r.getInt("page", 1) : 1).getAsJsonArray("data");
            JsonObject data = new JsonObject();
            if (chat) {
                data.addProperty("online_users", NewsRoutes.string(live, "online_users"));
                data.add("discusses", page);
            } else {
                data.add("live", page);
            }
            return NewsServer.ok(data);
        });
    }

    private static List<JsonObject> lives(NewsServer s, String state, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.table("articles")) {
            JsonObject article = e.getAsJsonObject();
            if (state.equals(NewsRoutes.string(article, "live"))) {
                JsonObject live = article.deepCopy();
                live.addProperty("is_subscribed", user != null && booked(s, user, NewsRoutes.string(article, "id")) ? 1 : 0);
                found.add(live);
            }
        }
        return found;
    }

    static boolean booked(NewsServer s, JsonObject user, String live) {
        for (JsonElement e : s.table("live_orders")) {
            JsonObject order = e.getAsJsonObject();
            if (live.equals(NewsRoutes.string(order, "live")) && NewsRoutes.string(user, "id").equals(NewsRoutes.string(order, "user"))) {
                return true;
            }
        }
        return false;
    }
}
