package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server stand-in's answers for the ad slots of the pages (float on the home tab,
 * personalpage on the My page, detail inside an article): only the ads of the asked slot.
 * Registered before ReadingRoutes, whose ad_page answers every ad whatever the slot.
 */
final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static void register(NewsServer s) {
        // 某一位置的广告：type 相同，不限地区或本地区的
        s.route("v3/api/ad_page", r -> {
            String type = r.get("type", "");
            String region = r.get("region_code", "");
            JsonArray ads = new JsonArray();
            for (JsonElement e : s.table("ads")) {
                JsonObject ad = e.getAsJsonObject();
                String adRegion = NewsRoutes.string(ad, "region_code");
                if (type.equals(NewsRoutes.string(ad, "type")) && (adRegion.isEmpty() || adRegion.equals(region))) {
                    ads.add(ad);
                }
            }
            JsonObject group = new JsonObject();
            group.add("ads", ads);
            JsonArray groups = new JsonArray();
            groups.add(group);
            return NewsServer.ok(groups);
        });
    }
}
