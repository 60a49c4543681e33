// Stub backend: the textbook chapters and the homework endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class HomeworkRoutes {
    private HomeworkRoutes() {
    }

    /** Length of the 100-day program. */
    static final int DAYS = 100;
    static final String NOT_JOINED = "您没有参加超元脑 · 云端智能课程，不能进行百日筑基的学习";

    static void register(StubServer s) {
        // ---- textbooks and e-books: the chapters of a book (bookNodes, keyed by bookId) ----

        // The chapters of a book ({bookId} -> List<ChapterListResponse>); none for an unknown book.
        s.on("v2.0/book/getBookNodes", c -> {
            JsonArray out = new JsonArray();
            JsonElement nodes = c.server.db.getAsJsonObject("bookNodes").get(String.valueOf(c.str("bookId")));
            if (nodes != null) for (JsonElement e : nodes.getAsJsonArray()) out.add(StubServer.pick(e.getAsJsonObject(), "nodeId", "title"));
            return StubServer.v2(out);
        });

        // One chapter's text with its neighbours in the book ({nodeId} -> BookContentResponse; "" = none).
        s.on("v2.0/book/getBookDetailByNodeId", c -> {
            String id = c.str("nodeId");
            for (java.util.Map.Entry<String, JsonElement> book : c.server.db.getAsJsonObject("bookNodes").entrySet()) {
                JsonArray nodes = book.getValue().getAsJsonArray();
                for (int i = 0; i < nodes.size(); i++) {
                    JsonObject n = nodes.get(i).getAsJsonObject();
                    if (!n.get("nodeId").getAsString().equals(id)) continue;
                    JsonObject o = StubServer.pick(n, "nodeId", "title", "content");
                    o.addProperty("previousId", i > 0 ? nodes.get(i - 1).getAsJsonObject().get("nodeId").getAsString() : "");
                    o.addProperty("nextId", i < nodes.size() - 1 ? nodes.get(i + 1).getAsJsonObject().get("nodeId").getAsString() : "");
                    return StubServer.v2(o);
                }
            }
            return StubServer.fail2("没有找到这一章");
        });

        // ---- the 100-day homework (百日筑基): a book read a chapter a day, three idioms, a poem ----
        // A user of userLevel >= 1 joins on first use (zhujiUsers: the book, the start day); one record per user
        // and day in homeworks (chapterId read, idioms, poem; score/level/comment from the teacher).

        // Today's three tasks (-> List<HomeworkItem>): none can be opened once the 100 days are over.
        s.on("zhuji/v2/getZhuJiHomeworks", c -> {
            JsonObject u = c.me();
            JsonObject p = program(c, u);
            if (p == null) return StubServer.fail2(NOT_JOINED);
            JsonObject book = zhujiBook(c, p.get("bookId").getAsString());
            JsonObject today = today(c, u);
            int day = day(p);
            boolean open = day <= DAYS;
            JsonArray out = new JsonArray();
            JsonObject chapter = todayChapter(c, u, book);
            JsonObject read = new JsonObject();
            read.addProperty("type", 1);
            read.add("title", book.get("title"));
            read.addProperty("subTitle", "第" + Math.min(day, DAYS) + "天 · "
                    + (chapter == null ? "全书已读完" : "今日阅读：" + chapter.get("title").getAsString()));
            read.add("imgUrl", book.get("imgUrl"));
            read.add("bookId", book.get("bookId"));
            read.addProperty("isFinish", done(today, "chapterId"));
            out.add(read);
            for (JsonElement e : c.list("zhujiTasks")) {
                JsonObject t = StubServer.pick(e.getAsJsonObject(), "type", "title", "subTitle", "imgUrl");
                t.addProperty("isFinish", done(today, t.get("type").getAsInt() == 2 ? "idioms" : "poetryContent"));
                out.add(t);
            }
            for (JsonElement e : out) {
                e.getAsJsonObject().addProperty("canClick", open);
                e.getAsJsonObject().addProperty("notClickMsg", open ? "" : "百日筑基已经结束");
            }
            return StubServer.v2(out);
        });

        // The chapters of the reading book with what the user has read ({bookId} -> ReadBookInfo).
        s.on("zhuji/v2/getBookDetail", c -> {
            JsonObject u = c.me();
            JsonObject book = zhujiBook(c, c.str("bookId"));
            if (book == null) return StubServer.fail2("没有找到这本书");
            List<String> read = readChapters(c, u);
            JsonObject today = todayChapter(c, u, book);
            JsonArray chapters = new JsonArray();
            String last = null;
            int n = 0;
            for (JsonElement e : book.getAsJsonArray("chapters")) {
                JsonObject ch = StubServer.pick(e.getAsJsonObject(), "id", "title");
                n++;
                boolean isRead = read.contains(ch.get("id").getAsString());
                ch.addProperty("isRead", isRead);
                if (isRead && ch.get("id").getAsString().equals(read.get(read.size() - 1))) {
                    last = "第" + n + "章 " + ch.get("title").getAsString();
                }
                chapters.add(ch);
            }
            JsonObject o = new JsonObject();
            o.add("chapterInfos", chapters);
            o.addProperty("todayReadChapterId", today == null ? "" : today.get("id").getAsString());
            o.addProperty("recentlyReadMsg", last == null ? "还没有开始阅读" : last);
            o.addProperty("isFinish", today == null);
            return StubServer.v2(o);
        });

        // One chapter's text ({id} -> ChapterDetail).
        s.on("zhuji/v2/getContentByZJId", c -> {
            JsonObject ch = zhujiChapter(c, c.str("id"));
            return ch == null ? StubServer.fail2("没有找到这一章") : StubServer.v2(StubServer.pick(ch, "content"));
        });

        // What the user wrote today for the idiom (taskType 2) or poetry (3) task (-> CreationHomeworkResult).
        s.on("zhuji/v2/getTodayTaskContent", c -> {
            JsonObject today = today(c, c.me());
            JsonObject o = new JsonObject();
            JsonArray idioms = new JsonArray();
            if (done(today, "idioms")) for (String i : today.get("idioms").getAsString().split(",")) idioms.add(i);
            o.add("idioms", idioms);
            o.addProperty("poetryTitle", today == null ? "" : today.get("poetryTitle").getAsString());
            o.addProperty("poetryContent", today == null ? "" : today.get("poetryContent").getAsString());
            return StubServer.v2(o);
        });

        // Submits one of today's tasks: 1 {bookId, chapterId} (today's chapter, once a day), 2 {idioms: three,
        // comma-joined}, 3 {poetryTitle, poetryContent}. -> HomeworkResult {todayFinish}: all three done; the day
        // that completes earns the reward in wisdom beans (wisdomLog).
        s.on("zhuji/v2/submitTodayTask", c -> {
            JsonObject u = c.me();
            JsonObject p = program(c, u);
            if (p == null) return StubServer.fail2(NOT_JOINED);
            if (day(p) > DAYS) return StubServer.fail2("百日筑基已经结束");
            JsonObject today = today(c, u);
            boolean wasFinished = finished(today);
            int type = c.integer("taskType", 0);
            if (type == 1) {
                if (done(today, "chapterId")) return StubServer.fail2("今天已经读过了，明天再来吧");
                JsonObject chapter = todayChapter(c, u, zhujiBook(c, p.get("bookId").getAsString()));
                if (chapter == null) return StubServer.fail2("这本书已经读完了");
                if (!chapter.get("id").getAsString().equals(c.str("chapterId"))) {
                    return StubServer.fail2("今天请阅读：" + chapter.get("title").getAsString());
                }
                today = record(c, u, today);
                today.add("chapterId", chapter.get("id"));
            } else if (type == 2) {
                String idioms = c.str("idioms") == null ? "" : c.str("idioms");
                int n = 0;
                for (String i : idioms.split(",")) if (!i.trim().isEmpty()) n++;
                if (n != 3 || idioms.split(",").length != 3) return StubServer.fail2("请输入三个成语");
                today = record(c, u, today);
                today.addProperty("idioms", idioms);
            } else if (type == 3) {
                String title = c.str("poetryTitle"), content = c.str("poetryContent");
                if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
                    return StubServer.fail2("诗歌标题和内容不能为空");
                }
                today = record(c, u, today);
                today.addProperty("poetryTitle", title);
                today.addProperty("poetryContent", content);
            } else {
                return StubServer.fail2("作业类型有误");
            }
            boolean finished = finished(today);
            if (finished && !wasFinished) {
                int reward = c.server.db.get("zhujiReward").getAsInt();
                u.addProperty("wisdomBean", u.get("wisdomBean").getAsDouble() + reward);
                JsonObject log = new JsonObject();
                log.add("userId", u.get("userId"));
                log.addProperty("desc", "完成百日作业");
                log.addProperty("time", StubServer.now());
                log.addProperty("number", String.valueOf(reward));
                log.addProperty("status", 1);
                c.list("wisdomLog").add(log);
            }
            JsonObject o = new JsonObject();
            o.addProperty("todayFinish", finished);
            return StubServer.v2(o);
        });

        // The user's homework of a month (?year=&month=, "" = this month) for the calendar (-> HomeworkInfoOnePage).
        s.on("user/getNewHomeworkListByTime", c -> {
            JsonObject u = c.me();
            String year = c.str("year"), month = c.str("month");
            String prefix = year == null || year.isEmpty() || month == null || month.isEmpty()
                    ? StubServer.now().substring(0, 7) : year + "-" + month;
            JsonArray out = new JsonArray();
            for (JsonObject h : mine(c, u)) {
                if (!h.get("time").getAsString().startsWith(prefix)) continue;
                JsonObject o = StubServer.pick(h, "taskId", "score", "level");
                o.addProperty("time", StubServer.millis(h.get("time").getAsString()));
                o.addProperty("isFinish", finished(h));
                out.add(o);
            }
            JsonObject page = new JsonObject();
            page.add("dataList", out);
            page.addProperty("nowTime", System.currentTimeMillis());
            return StubServer.v1(page);
        });

        // One day's homework of the user with the teacher's review (?homeworkId= -> HomeworkContentDetail).
        s.on("user/getNewHomeworkDetailById", c -> {
            JsonObject u = c.me();
            JsonObject h = null;
            for (JsonObject o : mine(c, u)) if (o.get("taskId").getAsString().equals(c.str("homeworkId"))) h = o;
            if (h == null) return StubServer.fail("没有找到这份作业");
            JsonObject o = StubServer.pick(h, "idioms", "score", "level", "comment");
            o.addProperty("time", StubServer.millis(h.get("time").getAsString()));
            JsonArray books = new JsonArray();
            JsonObject ch = zhujiChapter(c, h.get("chapterId").getAsString());
            if (ch != null) {
                JsonObject b = new JsonObject();
                b.addProperty("title", "阅读：" + ch.get("title").getAsString());
                b.add("content", ch.get("content"));
                books.add(b);
            }
            o.add("books", books);
            if (done(h, "poetryContent")) {
                JsonObject poetry = new JsonObject();
                poetry.add("title", h.get("poetryTitle"));
                poetry.add("content", h.get("poetryContent"));
                o.add("poetry", poetry);
            } else {
                o.add("poetry", JsonNull.INSTANCE);
            }
            return StubServer.v1(o);
        });
    }

    /** The user's place in the program (null at userLevel 0); a user with a course level joins on first use,
     * starting today. */
    private static JsonObject program(Call c, JsonObject u) {
        if (u.get("userLevel").getAsInt() == 0) return null;
        JsonObject p = c.find("zhujiUsers", "userId", u.get("userId").getAsString());
        if (p == null) {
            p = new JsonObject();
            p.add("userId", u.get("userId"));
            p.add("bookId", c.list("zhujiBooks").get(0).getAsJsonObject().get("bookId"));
            p.addProperty("startDate", StubServer.now().substring(0, 10));
            c.list("zhujiUsers").add(p);
        }
        return p;
    }

    /** The program day of today, 1 = the start day. */
    private static int day(JsonObject p) {
        long start = StubServer.millis(p.get("startDate").getAsString() + " 00:00:00");
        long today = StubServer.millis(StubServer.now().substring(0, 10) + " 00:00:00");
        return (int) TimeUnit.MILLISECONDS.toDays(today - start) + 1;
    }

    private static JsonObject zhujiBook(Call c, String bookId) {
        return c.find("zhujiBooks", "bookId", String.valueOf(bookId));
    }

    private static JsonObject zhujiChapter(Call c, String id) {
        for (JsonElement b : c.list("zhujiBooks")) {
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("chapters")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's homework records, oldest first. */
    private static List<JsonObject> mine(Call c, JsonObject u) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : c.list("homeworks")) {
            if (e.getAsJsonObject().get("userId").equals(u.get("userId"))) found.add(e.getAsJsonObject());
        }
        found.sort((a, b) -> a.get("time").getAsString().compareTo(b.get("time").getAsString()));
        return found;
    }

    /** Today's record of the user, or null. */
    private static JsonObject today(Call c, JsonObject u) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonObject h : mine(c, u)) if (h.get("time").getAsString().startsWith(day)) return h;
        return null;
    }

    /** Today's record, made when there is none yet. */
    private static JsonObject record(Call c, JsonObject u, JsonObject today) {
        if (today != null) return today;
        JsonObject h = new JsonObject();
        h.addProperty("taskId", "h" + (7001 + c.list("homeworks").size()));
        h.add("userId", u.get("userId"));
        h.addProperty("time", StubServer.now());
        for (String f : new String[]{"chapterId", "idioms", "poetryTitle", "poetryContent", "score", "level", "comment"}) {
            h.addProperty(f, "");
        }
        c.list("homeworks").add(h);
        return h;
    }

    /** The chapters the user has read, in reading order. */
    private static List<String> readChapters(Call c, JsonObject u) {
        List<String> read = new ArrayList<>();
        for (JsonObject h : mine(c, u)) if (done(h, "chapterId")) read.add(h.get("chapterId").getAsString());
        return read;
    }

    /** The chapter of today: the one read today, else the first unread one; null when the book is read. */
    private static JsonObject todayChapter(Call c, JsonObject u, JsonObject book) {
        JsonObject today = today(c, u);
        List<String> read = readChapters(c, u);
        for (JsonElement e : book.getAsJsonArray("chapters")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            if (done(today, "chapterId") ? id.equals(today.get("chapterId").getAsString()) : !read.contains(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean done(JsonObject h, String field) {
        return h != null && !h.get(field).getAsString().isEmpty();
    }

    private static boolean finished(JsonObject h) {
        return done(h, "chapterId") && done(h, "idioms") && done(h, "poetryContent");
    }
}
