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
        // 0: 直播列表；1: 直播预告（带当前用户的预约状态）
        s.route("v3/api/new_live_articles/{appid}", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            JsonObject data = new JsonObject();
            data.addProperty("has_more", false);
            if ("1".equals(r.pathArgs.get(0))) {
                data.add("data", lives(s, "teaser", user));
                return NewsServer.ok(data);
            }
            data.add("live_articles_teaser", lives(s, "teaser", user));
            data.add("live_articles_now", lives(s, "now", user));
            JsonObject reports = new JsonObject();
            reports.add("report_articles", lives(s, "report", user));
            data.add("data", reports);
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
        // type 0: 直播间图文（order_type 0 正序、1 倒序）；type 1: 聊天室与在线人数；每页 10 条
        s.route("v3/api/live_info/{id}", r -> {
            String id = r.pathArgs.get(0);
            JsonObject live = NewsRoutes.find(s.table("articles"), "id", id);
            if (live == null) {
                return NewsServer.envelope(404, "直播不存在", null);
            }
            boolean chat = "1".equals(r.get("type", "0"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table(chat ? "live_chats" : "live_posts")) {
                if (id.equals(NewsRoutes.string(e.getAsJsonObject(), "live"))) {
                    rows.add(e.getAsJsonObject());
                }
            }
            Comparator<JsonObject> byTime = Comparator.comparing(o -> NewsRoutes.string(o, chat ? "commentDate" : "createTimestamp"));
            rows.sort(chat || "1".equals(r.get("order_type", "0")) ? byTime.reversed() : byTime);
            JsonArray page = NewsRoutes.page(rows, r.getInt("page", 1)).getAsJsonArray("data");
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

    private static JsonArray lives(NewsServer s, String state, JsonObject user) {
        JsonArray found = new JsonArray();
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

    private static boolean booked(NewsServer s, JsonObject user, String live) {
        for (JsonElement e : s.table("live_orders")) {
            JsonObject order = e.getAsJsonObject();
            if (live.equals(NewsRoutes.string(order, "live")) && NewsRoutes.string(user, "id").equals(NewsRoutes.string(order, "user"))) {
                return true;
            }
        }
        return false;
    }
}
