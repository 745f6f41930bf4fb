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
 * The server stand-in's answers for the start and the news lists: location_area, ads, ads_click,
 * check_update, backpic, column_list_v4, articles and articles/{id}.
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
        // 开屏广告：本地区（或不限地区）权重最高的一条
        s.route("v3/api/ads", r -> {
            String region = r.get("region_code", "");
            JsonObject chosen = null;
            for (JsonElement e : s.table("ads")) {
                JsonObject ad = e.getAsJsonObject();
                String adRegion = string(ad, "region_code");
                if ((adRegion.isEmpty() || adRegion.equals(region))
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
            ad.addProperty("clicks", number(ad, "clicks") + 1);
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
        s.route("v3/api/articles/{id}", r -> {
            JsonObject article = find(s.table("articles"), "id", r.pathArgs.get(0));
            if (article == null) {
                return NewsServer.envelope(404, "稿件不存在", null);
            }
            JsonObject detail = new JsonObject();
            detail.add("article", article);
            return NewsServer.ok(detail);
        });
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
