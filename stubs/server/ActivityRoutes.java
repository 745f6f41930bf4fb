package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The server stand-in's answers for taking part in activities: the user's entries by review
 * state (collectActivity, getCollectInfo), certificates (getCertificateList and, on the
 * certificate host, certificate/{id}), activity search, and the three ways to take part: a short
 * video (activitySmallVideoUpload) and, as multipart posts on the certificate host, pictures
 * (activityPicUpload) and audio (activityAudioUpload). Entries live in activity_entries; an
 * upload adds to the user's entry of that activity still waiting for review (state 2), or starts
 * one; uploaded files are kept and served under static/. An activity with "certificate" gives
 * one to each user with an entry not refused; its picture is served under static/.
 */
final class ActivityRoutes {
    /** Review states as the app's CollectActivityType sends them: 0 refused, 1 passed, 2 waiting, 3 accepted. */
    private static final String[] STATE_NAMES = {"未通过", "通过", "待审核", "已受理"};
    private static final String WAITING = "2";

    private ActivityRoutes() {
    }

    /** The GET paths as routes; the two multipart posts on contexts of their own, as the server reads only url-encoded forms. */
    static void register(NewsServer s) {
        // 我的活动参与记录：按审核状态分页
        s.route("v3/api/collectActivity", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            String state = r.get("type", "0");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("activity_entries")) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject activity = NewsRoutes.find(s.table("activities"), "id", NewsRoutes.string(entry, "activity_id"));
                if (activity != null && owns(user, entry) && state.equals(NewsRoutes.string(entry, "review_state"))) {
                    JsonObject row = activity.deepCopy();
                    row.addProperty("id", NewsRoutes.string(entry, "id"));
                    row.addProperty("review_state", state);
                    row.addProperty("review_status_name", stateName(state));
                    row.add("review_opinion", entry.get("review_opinion"));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> NewsRoutes.string(b, "id").compareTo(NewsRoutes.string(a, "id")));
            return NewsServer.ok(textPage(rows, r.getInt("page", 1), "collectActivity"));
        });
        // 一条参与记录的内容：正文、扩展字段、图片、音频、视频
        s.route("v3/api/getCollectInfo/{id}", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            JsonObject entry = NewsRoutes.find(s.table("activity_entries"), "id", r.pathArgs.get(0));
            if (entry == null || !owns(user, entry)) {
                return NewsServer.envelope(404, "记录不存在", null);
            }
            return NewsServer.ok(entry);
        });
        // 我的证书：参与过（未被驳回）且颁发证书的活动
        s.route("v3/api/getCertificateList", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("activities")) {
                if (certified(s, e.getAsJsonObject(), NewsRoutes.string(user, "id"))) {
                    rows.add(e.getAsJsonObject());
                }
            }
            return NewsServer.ok(textPage(rows, r.getInt("page", 1), "getCertificateList"));
        });
        // 证书图片地址：status 200 时 date 为图片，否则为原因
        s.route("xjs-cms/api/article/certificate/{id}", r -> {
            JsonObject activity = NewsRoutes.find(s.table("activities"), "id", r.pathArgs.get(0));
            String member = r.get("memberId", "");
            JsonObject answer = new JsonObject();
            if (activity == null) {
                answer.addProperty("status", 404);
                answer.addProperty("date", "活动不存在");
            } else if (!certified(s, activity, member)) {
                answer.addProperty("status", 403);
                answer.addProperty("date", "暂无证书");
            } else {
                answer.addProperty("status", 200);
                answer.addProperty("date", s.baseUrl() + "static/certificate-" + r.pathArgs.get(0) + "-" + member + ".png");
            }
            return new NewsServer.Reply(200, answer);
        });
        // 标题含关键词的活动，按页
        s.route("v3/api/searchActivity", r -> {
            String keyword = r.get("keyword", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("activities")) {
                if (!keyword.isEmpty() && NewsRoutes.string(e.getAsJsonObject(), "title").contains(keyword)) {
                    found.add(e.getAsJsonObject());
                }
            }
            return NewsServer.ok(textPage(found, r.getInt("page", 1), "searchActivity"));
        });
        // 小视频参与：视频已在点播平台，这里记下其 id 与名称
        s.route("v3/api/activitySmallVideoUpload", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            JsonObject entry = waitingEntry(s, user, r.get("activity_id", ""));
            if (entry == null) {
                return javaData(user == null ? 401 : 404, user == null ? "请先登录" : "活动不存在");
            }
            JsonObject video = new JsonObject();
            video.addProperty("originalId", r.get("video_id", ""));
            video.addProperty("title", r.get("video_name", ""));
            video.addProperty("url", s.baseUrl() + "static/" + r.get("video_id", "video") + ".mp4");
            entry.getAsJsonArray("videos").add(video);
            return javaData(200, "上传成功");
        });
        // 图片参与：每张一次请求，附说明
        NewsServer.Route pictures = r -> {
            JsonObject user = NewsRoutes.user(s, r);
            JsonObject entry = waitingEntry(s, user, r.get("activity_id", ""));
            if (entry == null || r.get("file", "").isEmpty()) {
                return javaData(user == null ? 401 : entry == null ? 404 : 400, user == null ? "请先登录" : entry == null ? "活动不存在" : "缺少图片");
            }
            JsonObject image = new JsonObject();
            image.addProperty("filename", r.get("file", ""));
            image.addProperty("size", r.getInt("file.size", 0));
            image.addProperty("url", r.get("file.url", ""));
            entry.getAsJsonArray("images").add(image);
            String description = r.get("description", "");
            if (!description.isEmpty()) {
                String content = NewsRoutes.string(entry, "content");
                entry.addProperty("content", content.isEmpty() ? description : content + "\n" + description);
            }
            return javaData(200, "上传成功");
        };
        // 音频参与：标题与时长（秒）
        NewsServer.Route audio = r -> {
            JsonObject user = NewsRoutes.user(s, r);
            JsonObject entry = waitingEntry(s, user, r.get("activity_id", ""));
            if (entry == null || r.get("audio_url", "").isEmpty()) {
                return NewsServer.envelope(user == null ? 401 : entry == null ? 404 : 400, user == null ? "请先登录" : entry == null ? "活动不存在" : "缺少音频", null);
            }
            JsonObject sound = new JsonObject();
            sound.addProperty("filename", r.get("audio_url", ""));
            sound.addProperty("size", r.getInt("audio_url.size", 0));
            sound.addProperty("title", r.get("video_name", ""));
            sound.addProperty("duration", r.getInt("audio_time", 0));
            sound.addProperty("url", r.get("audio_url.url", ""));
            entry.getAsJsonArray("audios").add(sound);
            return NewsServer.ok(null);
        };
        s.route("xjs-cms/api/article/activityPicUpload", r -> pictures.answer(files(s, r)));
        s.route("xjs-cms/api/article/activityAudioUpload", r -> audio.answer(files(s, r)));
    }

    private static boolean owns(JsonObject user, JsonObject entry) {
        return NewsRoutes.string(user, "id").equals(NewsRoutes.string(entry, "member_id"));
    }

    private static String stateName(String state) {
        try {
            return STATE_NAMES[Integer.parseInt(state)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** True when the activity gives certificates and the member has an entry in it that was not refused. */
    private static boolean certified(NewsServer s, JsonObject activity, String member) {
        if (!activity.has("certificate") || !activity.get("certificate").getAsBoolean()) {
            return false;
        }
        for (JsonElement e : s.table("activity_entries")) {
            JsonObject entry = e.getAsJsonObject();
            if (member.equals(NewsRoutes.string(entry, "member_id"))
                    && NewsRoutes.string(activity, "id").equals(NewsRoutes.string(entry, "activity_id"))
                    && !"0".equals(NewsRoutes.string(entry, "review_state"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user's entry of a running activity that still waits for review, made when there is
     * none; null without a user or for an activity that is over or unknown.
     */
    private static JsonObject waitingEntry(NewsServer s, JsonObject user, String activityId) {
        JsonObject activity = NewsRoutes.find(s.table("activities"), "id", activityId);
        if (user == null || activity == null || (activity.has("over") && activity.get("over").getAsBoolean())) {
            return null;
        }
        JsonArray entries = s.table("activity_entries");
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (owns(user, entry) && activityId.equals(NewsRoutes.string(entry, "activity_id"))
                    && WAITING.equals(NewsRoutes.string(entry, "review_state"))) {
                return entry;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", "e" + (entries.size() + 1));
        entry.addProperty("activity_id", activityId);
        entry.addProperty("member_id", NewsRoutes.string(user, "id"));
        entry.addProperty("review_state", WAITING);
        entry.addProperty("content", "");
        entry.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        entry.add("images", new JsonArray());
        entry.add("audios", new JsonArray());
        entry.add("videos", new JsonArray());
        entries.add(entry);
        return entry;
    }

    /** A page as the activity lists read it: current_page as text and next_page_url while more follow. */
    private static JsonObject textPage(List<JsonObject> rows, int page, String path) {
        JsonObject data = NewsRoutes.page(rows, page);
        data.addProperty("current_page", String.valueOf(page));
        data.addProperty("next_page_url", page < data.get("last_page").getAsInt() ? path + "?page=" + (page + 1) : null);
        return data;
    }

    /** JavaData whose one string is the message itself. */
    private static NewsServer.Reply javaData(int code, String msg) {
        return NewsServer.javaData(code, msg, msg);
    }

    /** A multipart request with each file part kept and also as its file name (and "<name>.size", "<name>.url") among the params. */
    private static NewsServer.Request files(NewsServer s, NewsServer.Request r) {
        for (NewsServer.Part part : r.parts()) {
            if (!part.filename.isEmpty()) {
                r.params.put(part.name, part.filename);
                r.params.put(part.name + ".size", String.valueOf(part.data.length));
                r.params.put(part.name + ".url", s.store("activities", part));
            }
        }
        return r;
    }
}
