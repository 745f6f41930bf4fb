package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The server stand-in's answers for the start, the news lists and the four tabs: location_area,
 * ads, ads_click, check_update, backpic, column_list_v4, articles, articles/{id}, activityList,
 * overActivityList, services, service, profile and message_exist.
 */
final class NewsRoutes {
    private static final int PAGE_SIZE = 10;

    private NewsRoutes() {
    }

    static void register(NewsServer s) {
        // 按经纬度找最近的地区
        s.route("v3/api/location_area", r -> {
            double lat = Double.parseDouble(r.get("latitude", "0"));
            double lng = Double.parseDouble(r.get("longitude", "0"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : s.table("areas")) {
                JsonObject area = e.getAsJsonObject();
                double dLat = area.get("latitude").getAsDouble() - lat;
                double dLng = area.get("longitude").getAsDouble() - lng;
                if (dLat * dLat + dLng * dLng < best) {
                    best = dLat * dLat + dLng * dLng;
                    nearest = area;
                }
            }
            return NewsServer.ok(nearest);
        });
        // 广告位（type，开屏不带）上本地区（或不限地区）权重最高的一条
        s.route("v3/api/ads", r -> {
            String region = r.get("region_code", "");
            JsonObject chosen = null;
            for (JsonElement e : s.table("ads")) {
                JsonObject ad = e.getAsJsonObject();
                String adRegion = string(ad, "region_code");
                if ((adRegion.isEmpty() || adRegion.equals(region)) && r.get("type", "").equals(string(ad, "type"))
                        && (chosen == null || number(ad, "weight") > number(chosen, "weight"))) {
                    chosen = ad;
                }
            }
            return NewsServer.ok(chosen);
        });
        s.route("v3/api/ads_click/{id}", r -> {
            JsonObject ad = find(s.table("ads"), "id", r.pathArgs.get(0));
            if (ad == null) {
                return NewsServer.envelope(404, "广告不存在", null);
            }
            // 按事件计数：view 计入 views，click 计入 clicks
            String kind = r.get("event", "click") + "s";
            ad.addProperty(kind, number(ad, kind) + 1);
            return NewsServer.ok(null);
        });
        s.route("v3/api/check_update", r -> NewsServer.ok(s.record("version")));
        s.route("v3/api/backpic", r -> NewsServer.ok(s.record("style")));
        // 栏目：不限地区的和本地区的
        s.route("v3/api/column_list_v4", r -> {
            String region = r.get("region_code", "");
            JsonArray columns = new JsonArray();
            for (JsonElement e : s.table("columns")) {
                String columnRegion = string(e.getAsJsonObject(), "region_code");
                if (columnRegion.isEmpty() || columnRegion.equals(region)) {
                    columns.add(e);
                }
            }
            return NewsServer.ok(columns);
        });
        // 栏目稿件，按时间倒序分页；refreshNumber 为上次刷新后的新稿件数
        s.route("v3/api/articles", r -> {
            String columnId = r.get("column_id", "");
            long lastRefresh = Long.parseLong(r.get("last_refresh_time", "0"));
            List<JsonObject> found = new ArrayList<>();
            int fresh = 0;
            for (JsonElement e : s.table("articles")) {
                JsonObject article = e.getAsJsonObject();
                if (columnId.isEmpty() || columnId.equals(string(article, "column_id"))) {
                    found.add(article);
                    if (lastRefresh > 0 && time(article) > lastRefresh) {
                        fresh++;
                    }
                }
            }
            found.sort(Comparator.comparingLong(NewsRoutes::time).reversed());
            JsonObject data = new JsonObject();
            data.add("article", page(found, r.getInt("page", 1)));
            data.addProperty("refreshNumber", fresh);
            return NewsServer.ok(data);
        });
        // 稿件详情，带当前用户的预约状态，并记下其阅读；专题（specials 表）也走这个路径，回专题本身；
        // 专辑回作音频稿件
        s.route("v3/api/articles/{id}", r -> {
            String id = r.pathArgs.get(0);
            JsonObject special = find(s.table("specials"), "id", id);
            if (special != null) {
                return NewsServer.ok(special);
            }
            JsonObject article = article(s, id);
            if (article == null) {
                return NewsServer.envelope(404, "稿件不存在", null);
            }
            JsonObject shown = article.deepCopy();
            JsonObject user = user(s, r);
            shown.addProperty("is_subscribed", user != null && LiveRoutes.booked(s, user, id) ? 1 : 0);
            if (user != null) {
                JsonObject read = new JsonObject();
                read.addProperty("user", string(user, "id"));
                read.addProperty("article", id);
                s.table("reads").add(read);
            }
            JsonObject detail = new JsonObject();
            detail.add("article", shown);
            return NewsServer.ok(detail);
        });
    }

    /** The four tabs: activities, services and the logged-in user's profile. */
    static void registerTabs(NewsServer s) {
        // 进行中的活动
        s.route("v3/api/activityList", r -> {
            JsonArray going = new JsonArray();
            for (JsonElement e : s.table("activities")) {
                if (!e.getAsJsonObject().has("over") || !e.getAsJsonObject().get("over").getAsBoolean()) {
                    going.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("activity", going);
            return NewsServer.ok(data);
        });
        // 往期活动，分页；current_page 为文本
        s.route("v3/api/overActivityList", r -> {
            List<JsonObject> over = new ArrayList<>();
            for (JsonElement e : s.table("activities")) {
                if (e.getAsJsonObject().has("over") && e.getAsJsonObject().get("over").getAsBoolean()) {
                    over.add(e.getAsJsonObject());
                }
            }
            int pageNumber = r.getInt("page", 1);
            JsonObject data = page(over, pageNumber);
            data.addProperty("current_page", String.valueOf(pageNumber));
            data.addProperty("next_page_url", pageNumber < data.get("last_page").getAsInt() ? "overActivityList?page=" + (pageNumber + 1) : null);
            return NewsServer.ok(data);
        });
        s.route("v3/api/services", r -> NewsServer.ok(s.table("services")));
        // “我的”页的服务：各组服务合在一起
        s.route("v3/api/service", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement group : s.table("services")) {
                all.addAll(group.getAsJsonObject().getAsJsonArray("services"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("name", "我的服务");
            data.add("service", all);
            return NewsServer.ok(data);
        });
        s.route("v3/api/profile", r -> {
            JsonObject user = user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            JsonObject profile = user.deepCopy();
            profile.remove("password");
            profile.remove("token");
            return NewsServer.ok(profile);
        });
        // 有无未读消息（红点）：消息中心计数的系统、活动、评论、私信中有一条未读即为 true
        s.route("v3/api/message_exist", r -> {
            JsonObject user = user(s, r);
            boolean found = false;
            for (JsonObject message : ProfileRoutes.messages(s)) {
                found |= user != null && List.of("sys", "activity", "comment", "fans_info").contains(ProfileRoutes.kind(message))
                        && string(user, "id").equals(string(message, "to")) && !message.get("read").getAsBoolean();
            }
            JsonArray unread = new JsonArray();
            unread.add(found);
            return NewsServer.ok(unread);
        });
    }

    /** The user the request's token names, or null. */
    static JsonObject user(NewsServer s, NewsServer.Request r) {
        String token = r.get("token", "");
        return token.isEmpty() ? null : find(s.table("users"), "token", token);
    }

    /** One page of rows: {current_page, last_page, total, data}. */
    static JsonObject page(List<JsonObject> rows, int page) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            data.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("current_page", page);
        result.addProperty("last_page", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        result.addProperty("total", rows.size());
        result.add("data", data);
        return result;
    }

    /** 稿件；专辑回作音频稿件：名称为标题，封面为题图，音频为其第一条的音频。都不是时为 null */
    static JsonObject article(NewsServer s, String id) {
        JsonObject article = find(s.table("articles"), "id", id);
        JsonObject album = find(s.table("albums"), "id", id);
        if (article != null || album == null) {
            return article;
        }
        JsonObject shown = album.deepCopy();
        shown.addProperty("title", string(album, "name"));
        shown.addProperty("pic0", string(album, "iconBig"));
        shown.addProperty("type", 17);
        JsonArray items = items(s, album);
        shown.addProperty("video_url", items.size() == 0 ? "" : string(items.get(0).getAsJsonObject(), "video_url"));
        return shown;
    }

    /** 专辑的音频稿件：items 所列的 id，依次 */
    static JsonArray items(NewsServer s, JsonObject album) {
        JsonArray items = new JsonArray();
        for (JsonElement id : album.has("items") ? album.getAsJsonArray("items") : new JsonArray()) {
            JsonObject item = find(s.table("articles"), "id", id.getAsString());
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    static JsonObject find(JsonArray table, String key, String value) {
        for (JsonElement e : table) {
            if (value.equals(string(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e instanceof JsonNull ? "" : e.getAsString();
    }

    static long number(JsonObject o, String key) {
        String value = string(o, key);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /** created_at ("yyyy-MM-dd HH:mm:ss") in milliseconds, 0 when missing. */
    static long time(JsonObject o) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(string(o, "created_at")).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
