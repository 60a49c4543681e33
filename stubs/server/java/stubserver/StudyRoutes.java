// Stub backend: the study endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class StudyRoutes {
    private StudyRoutes() {
    }

    /** Page size of the study lists. */
    static final int PAGE = 5;

    static void register(StubServer s) {
        // Lives not yet over (openStatus 1 on air, 0 coming), on-air first, then by live date; paged
        // (PageRequest -> LiveCourseResponse of LiveCourseListResponse).
        s.on("v2.0/course/getLiveCourseList", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.list("lives")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("openStatus").getAsInt() != 2) found.add(o);
            }
            found.sort((a, b) -> {
                int d = b.get("openStatus").getAsInt() - a.get("openStatus").getAsInt();
                return d != 0 ? d : a.get("liveDate").getAsString().compareTo(b.get("liveDate").getAsString());
            });
            JsonArray out = new JsonArray();
            for (JsonObject o : found) out.add(StubServer.pick(o, "liveId", "liveImageUrl"));
            return StubServer.v2(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // One live (LiveDetailRequest -> LiveDetailResponse); isBuy for the logged-in user, if any.
        s.on("v2.0/course/getLiveCourseDetail", c -> {
            JsonObject live = c.find("lives", "liveId", c.str("liveId"));
            if (live == null) return StubServer.fail2("直播不存在");
            return StubServer.v2(detail(c, live));
        });

        // The live's status now (?courseId= -> OnlineCourseStatus: 0 not started, 1 on air, 2 over).
        s.on("user/refreshLiveCourseStatusById", c -> {
            JsonObject live = c.find("lives", "liveId", c.str("courseId"));
            if (live == null) return StubServer.fail("直播不存在");
            JsonObject status = new JsonObject();
            status.add("openStatus", live.get("openStatus"));
            return StubServer.v1(status);
        });

        // Comments of a live or replay, newest first, paged (LiveCommentRequest -> LiveCommentResponse).
        s.on("v2.0/course/getLiveCommentsList", c -> {
            String liveId = c.str("liveId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.list("liveComments")) {
                if (e.getAsJsonObject().get("liveId").getAsString().equals(liveId)) found.add(e.getAsJsonObject());
            }
            found.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject o : found) {
                JsonObject u = c.find("users", "userId", o.get("userId").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("userName", u == null ? "" : u.get("name").getAsString());
                item.addProperty("headUrl", u == null ? "" : u.get("headProtrait").getAsString());
                item.addProperty("date", o.get("time").getAsString().substring(0, 16));
                item.add("comment", o.get("comment"));
                out.add(item);
            }
            return StubServer.v2(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // The logged-in user comments on a live or replay (CommentLiveRequest).
        s.on("v2.0/course/saveLiveComments", c -> {
            JsonObject me = c.me();
            String liveId = c.str("liveId");
            String text = c.str("comment");
            if (c.find("lives", "liveId", liveId) == null) return StubServer.refused("直播不存在");
            if (text == null || text.trim().isEmpty()) return StubServer.refused("请输入评论内容");
            JsonObject o = new JsonObject();
            o.addProperty("liveId", liveId);
            o.add("userId", me.get("userId"));
            o.addProperty("comment", text.trim());
            o.addProperty("time", StubServer.now());
            c.list("liveComments").add(o);
            return done("评论成功");
        });

        // The logged-in user buys a live (or its replay) with learning coins (LiveDetailRequest): the balance goes
        // down by the price and the coin log gets the spend (status 3).
        s.on("v2.0/course/buyLiveById", c -> {
            JsonObject me = c.me();
            JsonObject live = c.find("lives", "liveId", c.str("liveId"));
            if (live == null) return StubServer.refused("直播不存在");
            int price = Integer.parseInt(live.get("learningCoin").getAsString());
            if (price == 0) return StubServer.refused("该直播免费，无需购买");
            if (bought(c, me, live)) return StubServer.refused("您已购买过该直播");
            int balance = me.get("learningCoin").getAsInt();
            if (balance < price) return StubServer.refused("余额不足，请充值！");
            balance -= price;
            me.addProperty("learningCoin", balance);
            String now = StubServer.now();
            JsonObject buy = new JsonObject();
            buy.add("userId", me.get("userId"));
            buy.add("liveId", live.get("liveId"));
            buy.addProperty("time", now);
            c.list("liveBuys").add(buy);
            JsonObject log = new JsonObject();
            log.add("userId", me.get("userId"));
            log.addProperty("title", "购买直播《" + live.get("title").getAsString() + "》");
            log.addProperty("time", now);
            log.addProperty("number", String.valueOf(price));
            log.addProperty("balance", String.valueOf(balance));
            log.addProperty("status", 3);
            c.list("coinLog").add(log);
            return done("购买成功");
        });

        // Past lives (openStatus 2), newest first, paged (PageRequest -> LookBackResponse).
        s.on("v2.0/course/getHisLiveCourseList", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.list("lives")) {
                if (e.getAsJsonObject().get("openStatus").getAsInt() == 2) found.add(e.getAsJsonObject());
            }
            found.sort((a, b) -> b.get("liveDate").getAsString().compareTo(a.get("liveDate").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject o : found) {
                JsonObject item = StubServer.pick(o, "liveId", "liveImageUrl", "liveDate");
                item.add("liveTitle", o.get("title"));
                item.add("liveSpeaker", o.get("speaker"));
                out.add(item);
            }
            return StubServer.v2(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // A past live with its recording (LiveDetailRequest -> LookBackDetailResponse; yunxinVideo's URLs DES).
        s.on("v2.0/course/getHisLiveCourseDetail", c -> {
            JsonObject live = c.find("lives", "liveId", c.str("liveId"));
            if (live == null || live.get("openStatus").getAsInt() != 2) return StubServer.fail2("回放不存在");
            JsonObject out = detail(c, live);
            out.add("liveId", live.get("liveId"));
            JsonObject video = live.getAsJsonObject("yunxinVideo").deepCopy();
            video.add("videoTitle", live.get("title"));
            video.add("videoCover", live.get("liveImageUrl"));
            video.add("videoSpeaker", live.get("speaker"));
            video.add("videoIntro", live.get("intro"));
            video.add("learningCoin", live.get("learningCoin"));
            video.add("vipLevel", live.get("vipLevel"));
            video.add("isBuy", out.get("isBuy"));
            out.add("yunxinVideo", video);
            return StubServer.v2(out);
        });

        // A course tier (ClassDetailReqData id -> ClassDetail): known tiers only.
        s.on("user/getCourseDetail", c -> {
            JsonObject tier = c.find("courseClasses", "id", c.str("id"));
            if (tier == null) return StubServer.fail("课程不存在");
            return StubServer.v1(StubServer.pick(tier, "id"));
        });

        // The textbooks (List<StudiesOfChineseBooksResponse>).
        s.on("v2.0/book/getChineseBooks", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.list("chineseBooks")) out.add(StubServer.pick(e.getAsJsonObject(), "bookId", "title", "photo"));
            return StubServer.v2(out);
        });
    }

    /** A live as LiveDetailResponse, isBuy for the logged-in user (false when none). */
    private static JsonObject detail(Call c, JsonObject live) {
        JsonObject o = StubServer.pick(live, "pullUrl", "isMobile", "liveDate", "learningCoin", "vipLevel");
        o.add("liveCover", live.get("liveImageUrl"));
        o.add("liveTitle", live.get("title"));
        o.add("liveSpeaker", live.get("speaker"));
        o.add("liveIntro", live.get("intro"));
        o.addProperty("openStatus", live.get("openStatus").getAsString());
        JsonObject me = c.user();
        o.addProperty("isBuy", me != null && bought(c, me, live));
        return o;
    }

    private static boolean bought(Call c, JsonObject me, JsonObject live) {
        for (JsonElement e : c.list("liveBuys")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("userId").equals(me.get("userId")) && b.get("liveId").equals(live.get("liveId"))) return true;
        }
        return false;
    }

    /** Success without data, with the message the app shows. */
    private static JsonObject done(String info) {
        JsonObject o = StubServer.v2(null);
        o.addProperty("info", info);
        return o;
    }
}
