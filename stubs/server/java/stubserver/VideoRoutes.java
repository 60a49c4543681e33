// Stub backend: the video endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class VideoRoutes {
    private VideoRoutes() {
    }

    /** Page size of the video lists. */
    static final int PAGE = 5;

    static void register(StubServer s) {
        // Video courses of one list type (BaseVideoRequest type: "0" picked courses, "1" boss education, "2" student
        // video classes, "3" splendid recommendation; none = all), pinned ones (top "1") first, paged
        // (BaseVideoResponse of BaseVideoListResponse: videoId = courseId).
        s.on("v2.0/course/findVideosList", c -> {
            String type = c.str("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.list("courses")) {
                JsonObject o = e.getAsJsonObject();
                if (type == null || type.isEmpty() || o.getAsJsonArray("types").contains(new JsonPrimitive(type))) found.add(o);
            }
            found.sort((a, b) -> b.get("top").getAsString().compareTo(a.get("top").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject o : found) {
                JsonObject v = StubServer.pick(o, "imageUrl", "title", "detailInfo", "speaker", "top", "freeLevel",
                        "learnCoins", "vipLevel", "levelType");
                v.add("videoId", o.get("courseId"));
                out.add(v);
            }
            return StubServer.v2(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // One course (BaseVideoInfoRequest courseId -> BaseVideoInfoResponse); isCollect / isBuy for the user of the
        // token, false without one. The media URLs go out as stored (DES-encoded).
        s.on("v2.0/course/getVideoDetailByCourseId", c -> {
            JsonObject o = c.find("courses", "courseId", String.valueOf(c.str("courseId")));
            if (o == null) return StubServer.fail2("视频不存在");
            JsonObject u = c.user();
            JsonObject v = StubServer.pick(o, "videoSDUrl", "videoHDUrl", "videoSize", "videoIntro", "levelType",
                    "freeLevel", "vipLevel");
            v.add("vid", o.get("courseId"));
            v.add("videoCover", o.get("imageUrl"));
            v.add("videoTitle", o.get("title"));
            v.add("videoSpeaker", o.get("speaker"));
            v.add("learningCoin", o.get("learnCoins"));
            v.addProperty("playNum", String.valueOf(o.get("playNum").getAsInt()));
            v.addProperty("isCollect", u != null && mark(c, "collections", u, o) != null);
            v.addProperty("isBuy", u != null && mark(c, "boughtCourses", u, o) != null);
            return StubServer.v2(v);
        });

        // Buys a course with learning coins (BuyCourseRequest vid): the price (learnCoins) comes off the user's
        // learningCoin, a coinLog record (status 2) and a boughtCourses record are added.
        s.on("v2.0/course/buyCourseById", c -> {
            JsonObject u = c.me();
            JsonObject o = c.find("courses", "courseId", String.valueOf(c.str("vid")));
            if (o == null) return StubServer.refused("视频不存在");
            if (mark(c, "boughtCourses", u, o) != null) return StubServer.refused("您已购买过该课程");
            int price = Integer.parseInt(o.get("learnCoins").getAsString());
            int balance = u.get("learningCoin").getAsInt();
            if (balance < price) return StubServer.refused("学习币余额不足，请先充值");
            balance -= price;
            u.addProperty("learningCoin", balance);
            JsonObject log = new JsonObject();
            log.add("userId", u.get("userId"));
            log.addProperty("title", "购买课程《" + o.get("title").getAsString() + "》");
            log.addProperty("time", StubServer.now());
            log.addProperty("number", String.valueOf(price));
            log.addProperty("balance", String.valueOf(balance));
            log.addProperty("status", 2);
            c.list("coinLog").add(log);
            c.list("boughtCourses").add(record(u, o));
            return ok("购买成功");
        });

        // Collects (isCollect "1") or uncollects ("0") a course for the user (CollectCourseRequest vid, isCollect).
        s.on("v2.0/course/collectCourse", c -> {
            JsonObject u = c.me();
            JsonObject o = c.find("courses", "courseId", String.valueOf(c.str("vid")));
            if (o == null) return StubServer.refused("视频不存在");
            JsonObject had = mark(c, "collections", u, o);
            if ("1".equals(c.str("isCollect"))) {
                if (had == null) c.list("collections").add(record(u, o));
                return ok("收藏成功");
            }
            if (had != null) c.list("collections").remove(had);
            return ok("已取消收藏");
        });

        // Comments of a course, newest first, paged (BaseVideoCommentRequest vid, page -> BaseVideoCommentResponse of
        // BaseVideoCommentListResponse); isLike for the user of the token.
        s.on("v2.0/course/getVideoCommentsList", c -> {
            String vid = String.valueOf(c.str("vid"));
            JsonObject me = c.user();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.list("videoComments")) {
                if (vid.equals(e.getAsJsonObject().get("courseId").getAsString())) found.add(e.getAsJsonObject());
            }
            found.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject o : found) {
                JsonObject author = c.find("users", "userId", o.get("userId").getAsString());
                JsonArray liked = o.getAsJsonArray("likedBy");
                JsonObject v = StubServer.pick(o, "commentId", "comment");
                v.addProperty("userName", author == null ? "" : author.get("name").getAsString());
                v.addProperty("headUrl", author == null ? "" : author.get("headProtrait").getAsString());
                v.addProperty("date", o.get("time").getAsString().substring(0, 16));
                v.addProperty("likeNumber", String.valueOf(liked.size()));
                v.addProperty("isLike", me != null && liked.contains(me.get("userId")));
                out.add(v);
            }
            return StubServer.v2(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // A new comment of the user (BaseVideoPublishCommentRequest vid, comment).
        s.on("v2.0/course/saveVideoComments", c -> {
            JsonObject u = c.me();
            JsonObject o = c.find("courses", "courseId", String.valueOf(c.str("vid")));
            if (o == null) return StubServer.refused("视频不存在");
            String text = c.str("comment") == null ? "" : c.str("comment").trim();
            if (text.isEmpty()) return StubServer.refused("评论内容不能为空");
            JsonArray all = c.list("videoComments");
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", "vc" + (all.size() + 1) + "-" + Long.toHexString(System.nanoTime() & 0xffffff));
            comment.add("courseId", o.get("courseId"));
            comment.add("userId", u.get("userId"));
            comment.addProperty("comment", text);
            comment.addProperty("time", StubServer.now());
            comment.add("likedBy", new JsonArray());
            all.add(comment);
            return ok("评论成功");
        });

        // A like of a comment by the user, once per user (BaseVideoLikeRequest commentId).
        s.on("v2.0/course/pickVideoComments", c -> {
            JsonObject u = c.me();
            JsonObject comment = c.find("videoComments", "commentId", String.valueOf(c.str("commentId")));
            if (comment == null) return StubServer.refused("评论不存在");
            JsonArray liked = comment.getAsJsonArray("likedBy");
            if (liked.contains(u.get("userId"))) return StubServer.refused("您已经点过赞了");
            liked.add(u.get("userId"));
            return ok("点赞成功");
        });

        // One more play (SavePlayNumRequest vid): a course's playNum, or a past live's (lives[].playNum, from the
        // replay screen).
        s.on("v2.0/course/savePlayNums", c -> {
            String vid = String.valueOf(c.str("vid"));
            JsonObject o = c.find("courses", "courseId", vid);
            if (o == null) o = c.find("lives", "liveId", vid);
            if (o == null) return StubServer.refused("视频不存在");
            o.addProperty("playNum", (o.has("playNum") ? o.get("playNum").getAsInt() : 0) + 1);
            return StubServer.v2(null);
        });
    }

    /** The record of list (collections, boughtCourses) for this user and course, or null. */
    private static JsonObject mark(Call c, String list, JsonObject user, JsonObject course) {
        for (JsonElement e : c.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").equals(user.get("userId")) && o.get("courseId").equals(course.get("courseId"))) return o;
        }
        return null;
    }

    private static JsonObject record(JsonObject user, JsonObject course) {
        JsonObject o = new JsonObject();
        o.add("userId", user.get("userId"));
        o.add("courseId", course.get("courseId"));
        o.addProperty("time", StubServer.now());
        return o;
    }

    /** Success with the message the app shows (the v2.0 actions toast the answer's info). */
    private static JsonObject ok(String info) {
        JsonObject o = StubServer.v2(null);
        o.addProperty("info", info);
        return o;
    }
}
