package server;

import com.google.gson.JsonObject;

/**
 * The server stand-in's answers for channels: a special topic (专题) read through the article path.
 * Registered before NewsRoutes, so an id of the "specials" table is answered here with the topic
 * itself (id, title, sysDisTopic, pic4, shareUrl, columnAll); any other id gets the article
 * detail as NewsRoutes gives it.
 */
final class ChannelRoutes {
    private ChannelRoutes() {
    }

    static void register(NewsServer s) {
        s.route("v3/api/articles/{id}", r -> {
            String id = r.pathArgs.get(0);
            JsonObject special = NewsRoutes.find(s.table("specials"), "id", id);
            if (special != null) {
                return NewsServer.ok(special);
            }
            JsonObject article = NewsRoutes.find(s.table("articles"), "id", id);
            if (article == null) {
                return NewsServer.envelope(404, "稿件不存在", null);
            }
            JsonObject detail = new JsonObject();
            detail.add("article", article);
            return NewsServer.ok(detail);
        });
    }
}
