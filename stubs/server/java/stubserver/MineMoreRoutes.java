// Stub backend: referrals, invite, collections, diary, feedback, settings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class MineMoreRoutes {
    private MineMoreRoutes() {
    }

    /** Page size of the collection and diary lists. */
    static final int PAGE = 5;

    static void register(StubServer s) {
        // The users the logged-in user brought in (MyImpelResponse: directList of {name, phone, time in ms}), newest
        // first. State: referrals[] {userId (the inviter), name, phone, time}.
        s.on("user/getRecommendList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : newestFirst(mine(c, "referrals"))) {
                JsonObject r = StubServer.pick(o, "name", "phone");
                r.addProperty("time", StubServer.millis(o.get("time").getAsString()));
                list.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("directList", list);
            return StubServer.v1(data);
        });

        // The user's collected courses, newest first, paged (OnePageCollectCourse.CollectCourse: id, title, intro,
        // author, url = cover, isDel 1 = the course is no longer offered). State: collections[] {userId, courseId,
        // time}, shared with v2.0/course/collectCourse; a course gone from courses[] shows the title kept on the record.
        s.on("user/getcollectCourseList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : newestFirst(mine(c, "collections"))) {
                JsonObject course = c.find("courses", "courseId", o.get("courseId").getAsString());
                JsonObject from = course != null ? course : o;
                JsonObject item = new JsonObject();
                item.add("id", o.get("courseId"));
                item.add("title", from.get("title"));
                item.add("intro", from.get("detailInfo"));
                item.add("author", from.get("speaker"));
                item.add("url", from.get("imageUrl"));
                item.addProperty("isDel", course == null ? 1 : 0);
                list.add(item);
            }
            return StubServer.v1(StubServer.page(list, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // Collect (status 1) or uncollect (status 0) a course (CollectOfflineCourseReqData {id, status}).
        s.on("user/collectCourseById", c -> {
            String userId = c.me().get("userId").getAsString();
            String courseId = c.str("id");
            JsonObject held = null;
            for (JsonObject o : mine(c, "collections")) {
                if (o.get("courseId").getAsString().equals(courseId)) held = o;
            }
            if (c.integer("status", 0) == 0) {
                if (held == null) return StubServer.fail("该课程未收藏");
                c.list("collections").remove(held);
            } else if (held == null) {
                if (courseId == null || c.find("courses", "courseId", courseId) == null) return StubServer.fail("课程不存在");
                JsonObject o = new JsonObject();
                o.addProperty("userId", userId);
                o.addProperty("courseId", courseId);
                o.addProperty("time", StubServer.now());
                c.list("collections").add(o);
            }
            return StubServer.v1(null);
        });

        // The user's diaries, newest first, paged (Diary: id, time in ms, type 0 diary/1 wrong topic, content,
        // address, imgs = image keys joined by commas, videoUrl, videoImgUrl). State: diaries[] with userId, time.
        s.on("user/getDiaryReocrd", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : newestFirst(mine(c, "diaries"))) {
                JsonObject d = StubServer.pick(o, "id", "type", "content", "address", "imgs", "videoUrl", "videoImgUrl");
                d.addProperty("time", StubServer.millis(o.get("time").getAsString()));
                list.add(d);
            }
            return StubServer.v1(StubServer.page(list, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // Add (empty id) or change a diary (DiaryEditReqData). A diary needs text, pictures or a video.
        s.on("user/updateDiaryRecord", c -> {
            String userId = c.me().get("userId").getAsString();
            String id = text(c, "id");
            if (text(c, "content").isEmpty() && text(c, "imgs").isEmpty() && text(c, "videoUrl").isEmpty()) {
                return StubServer.fail("请输入日记内容");
            }
            JsonObject d;
            if (id.isEmpty()) {
                int max = 300;
                for (JsonElement e : c.list("diaries")) {
                    max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("id").getAsString().replaceAll("\\D", "")));
                }
                d = new JsonObject();
                d.addProperty("id", "d" + (max + 1));
                d.addProperty("userId", userId);
                d.addProperty("time", StubServer.now());
                c.list("diaries").add(d);
            } else {
                d = c.find("diaries", "id", id);
                if (d == null || !userId.equals(d.get("userId").getAsString())) return StubServer.fail("日记不存在");
            }
            d.addProperty("type", c.integer("type", 0));
            for (String f : new String[]{"content", "address", "imgs", "videoUrl", "videoImgUrl", "weather"}) {
                d.addProperty(f, text(c, f));
            }
            return StubServer.v1(null);
        });

        // Delete one of the user's diaries (DiaryDelReqData {id}).
        s.on("user/deleteDiaryRecord", c -> {
            String userId = c.me().get("userId").getAsString();
            JsonObject d = c.find("diaries", "id", text(c, "id"));
            if (d == null || !userId.equals(d.get("userId").getAsString())) return StubServer.fail("日记不存在");
            c.list("diaries").remove(d);
            return StubServer.v1(null);
        });

        // Feedback (FeedbackReqData {content, phone, imgs}); open without a login (userId "" then), kept in feedbacks[].
        s.on("user/feedback", c -> {
            JsonObject u = c.user();
            if (text(c, "content").isEmpty()) return StubServer.fail("请输入您的意见或建议");
            JsonObject f = new JsonObject();
            f.addProperty("userId", u == null ? "" : u.get("userId").getAsString());
            for (String k : new String[]{"content", "phone", "imgs"}) f.addProperty(k, text(c, k));
            f.addProperty("time", StubServer.now());
            c.list("feedbacks").add(f);
            return StubServer.v1(null);
        });
    }

    /** The records of the state list that belong to the logged-in user. */
    private static List<JsonObject> mine(Call c, String list) {
        String userId = c.me().get("userId").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(o.get("userId").getAsString())) out.add(o);
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        records.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        return records;
    }

    /** A parameter as trimmed text, "" when absent. */
    private static String text(Call c, String name) {
        String v = c.str(name);
        return v == null ? "" : v.trim();
    }
}
