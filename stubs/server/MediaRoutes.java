package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The server stand-in's answers for audio, short videos and reports: the audio and short-video
 * forms of v3/api/articles (isyuetingnew other than 0, paiketype), followMember (users and
 * short-video authors, kept in member_follows), reportList and memberReport. Registered before
 * NewsRoutes: a plain v3/api/articles request is left to it.
 */
final class MediaRoutes {
    private MediaRoutes() {
    }

    static void register(NewsServer s) {
        s.route("v3/api/articles", r -> {
            String columnId = r.get("column_id", "");
            int page = r.getInt("page", 1);
            // 拍客：短视频按时间倒序分页，带当前用户对作者的关注状态
            if (r.params.containsKey("paiketype")) {
                JsonObject user = NewsRoutes.user(s, r);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : s.table("shots")) {
                    JsonObject shot = e.getAsJsonObject();
                    if (columnId.isEmpty() || columnId.equals(NewsRoutes.string(shot, "column_id"))) {
                        JsonObject row = shot.deepCopy();
                        String author = NewsRoutes.string(shot.getAsJsonObject("user"), "id");
                        row.addProperty("isattention", user != null && follows(s, NewsRoutes.string(user, "id"), author) != null ? 1 : 0);
                        rows.add(row);
                    }
                }
                rows.sort(Comparator.comparingLong(NewsRoutes::time).reversed());
                return NewsServer.ok(NewsRoutes.page(rows, page));
            }
            String yueting = r.get("isyuetingnew", "0");
            if ("0".equals(yueting)) {
                return null;
            }
            if ("3".equals(yueting)) {
                // 悦听：栏目的音频稿件分页，第一页带上栏目的专辑
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : s.table("articles")) {
                    if (columnId.equals(NewsRoutes.string(e.getAsJsonObject(), "column_id"))) {
                        rows.add(e.getAsJsonObject());
                    }
                }
                rows.sort(Comparator.comparingLong(NewsRoutes::time).reversed());
                JsonArray albums = new JsonArray();
                for (JsonElement e : s.table("albums")) {
                    if (page == 1 && columnId.equals(NewsRoutes.string(e.getAsJsonObject(), "column_id"))) {
                        albums.add(e);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("article", NewsRoutes.page(rows, page));
                data.add("column", albums);
                return NewsServer.ok(data);
            }
            // 合辑：isyuetingnew 为合辑 id，回其中的专辑，分页
            List<JsonObject> albums = new ArrayList<>();
            for (JsonElement e : s.table("albums")) {
                if (yueting.equals(NewsRoutes.string(e.getAsJsonObject(), "collection"))) {
                    albums.add(e.getAsJsonObject());
                }
            }
            JsonObject data = new JsonObject();
            data.add("article", NewsRoutes.page(albums, page));
            return NewsServer.ok(data);
        });
        // 关注用户或拍客作者：1 关注，0 取消
        s.route("v3/api/followMember/{type}", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            String target = r.get("otheruserid", "");
            if (PeopleRoutes.person(s, target) == null) {
                return NewsServer.envelope(404, "用户不存在", null);
            }
            JsonObject row = follows(s, NewsRoutes.string(user, "id"), target);
            JsonArray data = new JsonArray();
            // the type is "1" to follow, "0" to stop
            if ("1".equals(r.pathArgs.get(0))) {
                if (NewsRoutes.string(user, "id").equals(target)) {
                    return NewsServer.envelope(400, "不能关注自己", null);
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("user", NewsRoutes.string(user, "id"));
                    row.addProperty("target", target);
                    s.table("member_follows").add(row);
                }
                data.add("关注成功");
            } else {
                s.table("member_follows").remove(row);
                data.add("取消关注");
            }
            return NewsServer.ok(data);
        });
        s.route("v3/api/reportList", r -> NewsServer.ok(s.table("report_reasons")));
        // 举报：路径为举报原因 id，记下举报人、对象和类型
        s.route("v3/api/memberReport/{type}", r -> {
            JsonObject user = NewsRoutes.user(s, r);
            if (user == null) {
                return NewsServer.envelope(401, "请先登录", null);
            }
            if (NewsRoutes.find(s.table("report_reasons"), "id", r.pathArgs.get(0)) == null) {
                return NewsServer.envelope(404, "举报原因不存在", null);
            }
            JsonObject report = new JsonObject();
            report.addProperty("user", NewsRoutes.string(user, "id"));
            report.addProperty("reason", r.pathArgs.get(0));
            report.addProperty("objectId", r.get("objectId", ""));
            report.addProperty("objectName", r.get("objectName", ""));
            report.addProperty("reportType", r.get("reportType", "0"));
            s.table("reports").add(report);
            JsonArray data = new JsonArray();
            data.add("举报成功");
            return NewsServer.ok(data);
        });
    }

    /** The member_follows row of a user following a target, or null. */
    static JsonObject follows(NewsServer s, String user, String target) {
        for (JsonElement e : s.table("member_follows")) {
            JsonObject row = e.getAsJsonObject();
            if (user.equals(NewsRoutes.string(row, "user")) && target.equals(NewsRoutes.string(row, "target"))) {
                return row;
            }
        }
        return null;
    }
}
