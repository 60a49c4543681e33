// Stub backend: the home endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class HomeRoutes {
    private HomeRoutes() {
    }

    /** Page size of the home lists. */
    static final int PAGE = 5;

    static void register(StubServer s) {
        // Banners (HomeService.getBanners -> List<BannerResponse>).
        s.on("user/getAds", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.list("banners")) out.add(StubServer.pick(e.getAsJsonObject(), "id", "pic", "h5Url"));
            return StubServer.v1(out);
        });

        // The offline activity on the home page (OfflineActivityResponse): the first started one (isStart "1"),
        // else the first (shown as none by the app), null when there is none.
        s.on("v2.0/activity/getActivityInfo", c -> StubServer.v2(current(c.list("activities"),
                "actId", "title", "photo", "startTime", "h5Url", "isStart")));

        // The live notice on the home page (LiveNoticeResponse): same rule as the activity.
        s.on("v2.0/livePreview/getLivePreviewInfo", c -> StubServer.v2(current(c.list("livePreviews"),
                "livePreId", "title", "photo", "startTime", "h5Url", "isStart")));

        // Recommended e-books, paged (PageRequest -> BooksRecommendResponse; learnCoins a number).
        s.on("v2.0/book/getRecommendBooksList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.list("books")) {
                out.add(StubServer.pick(e.getAsJsonObject(), "bookId", "photo", "title", "brief", "learnCoins"));
            }
            return StubServer.v2(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // News, newest first, paged; categoryId = the news tab's index ("0" 公司动态, "1" 教育资讯, "2" 媒体报道), none = all
        // (NewestDynamicResponse).
        s.on("v2.0/article/getLatestNewsList", c -> {
            String category = c.str("categoryId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.list("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (category == null || category.isEmpty() || category.equals(a.get("categoryId").getAsString())) {
                    found.add(a);
                }
            }
            found.sort((a, b) -> b.get("updateDate").getAsString().compareTo(a.get("updateDate").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject a : found) out.add(StubServer.pick(a, "title", "brief", "photo", "updateDate", "h5Url"));
            return StubServer.v2(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // A news article's page (the h5Url the list hands out), made from its record.
        s.on("/article/*", c -> {
            String name = c.path.substring(c.path.lastIndexOf('/') + 1);
            JsonObject a = c.find("articles", "articleId", name.replaceFirst("\\.html$", ""));
            if (a == null) return null;
            String title = html(a.get("title").getAsString());
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + html(a.get("updateDate").getAsString()) + "</p><img src=\"" + html(a.get("photo").getAsString())
                    + "\" width=\"100%\"><p>" + html(a.get("brief").getAsString()) + "</p></body></html>";
            return new StubServer.Bytes(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });

        // Details (HTML content) of an offline activity and of a live notice, by the id the home record carries.
        s.on("v2.0/activity/getActivityDetail", c -> detail(c.find("activities", "actId", c.str("actId")), "活动不存在"));
        s.on("v2.0/livePreview/getLivePreviewDetail", c -> detail(c.find("livePreviews", "livePreId", c.str("livePreId")), "直播预告不存在"));

        // E-book detail (BooksDetailResponse: id under "Id", learnCoins a string, vipLevel the member level that reads
        // it free); isBuy for the logged-in user, false without one.
        s.on("v2.0/book/getRecommendEbookDetail", c -> {
            JsonObject b = c.find("books", "bookId", c.str("bookId"));
            if (b == null) return StubServer.fail2("书籍不存在");
            JsonObject o = StubServer.pick(b, "photo", "title", "brief", "author", "press", "publicationTime", "totalPage", "vipLevel");
            o.addProperty("Id", b.get("bookId").getAsString());
            o.addProperty("learnCoins", String.valueOf(b.get("learnCoins").getAsInt()));
            JsonObject u = c.user();
            o.addProperty("isBuy", u != null && bought(c, u, b));
            return StubServer.v2(o);
        });

        // Buy an e-book with learning coins: refused when bought already or too few coins; else the coins go down
        // (with a coin log record) and the purchase is kept in bookBuys. The app shows info either way and reads the
        // outcome from result (BooksDetailPresenterImpl.getBuyBook), so a refusal is code 201 with result false.
        s.on("v2.0/book/buyEbookById", c -> {
            JsonObject u = c.me();
            JsonObject b = c.find("books", "bookId", c.str("bookId"));
            if (b == null) return StubServer.refused("书籍不存在");
            if (bought(c, u, b)) return StubServer.refused("您已购买过此书");
            int price = b.get("learnCoins").getAsInt();
            int coins = u.get("learningCoin").getAsInt();
            if (coins < price) return StubServer.refused("余额不足，请充值！");
            u.addProperty("learningCoin", coins - price);
            JsonObject buy = new JsonObject();
            buy.addProperty("userId", u.get("userId").getAsString());
            buy.addProperty("bookId", b.get("bookId").getAsString());
            buy.addProperty("time", StubServer.now());
            c.list("bookBuys").add(buy);
            JsonObject log = new JsonObject();
            log.addProperty("userId", u.get("userId").getAsString());
            log.addProperty("title", "购买电子书《" + b.get("title").getAsString() + "》");
            log.addProperty("time", StubServer.now());
            log.addProperty("number", String.valueOf(price));
            log.addProperty("balance", String.valueOf(coins - price));
            log.addProperty("status", 4);
            c.list("coinLog").add(log);
            JsonObject o = StubServer.v2(null);
            o.addProperty("info", "购买成功");
            return o;
        });

        // Public welfare, first phase: raised amount and supporters on the envelope (PublicBenefitPresenterImpl).
        s.on("user/getCommenwealFirstPahseDonateStatus", c -> {
            JsonObject w = c.server.db.getAsJsonObject("welfare");
            JsonObject o = StubServer.v1(null);
            o.add("raisedAmount", w.get("raisedAmount"));
            o.add("raisedPepopleNum", w.get("raisedPepopleNum"));
            return o;
        });

        // Donate points to it: at least 1, at most the user's points. The points go down; the project gets the total
        // the result page shows (the points as education donation, matched once: twice the points), and one more
        // supporter on the user's first donation.
        s.on("user/commenwealFirstPahseDonated", c -> {
            JsonObject u = c.me();
            int amount = c.integer("amount", 0);
            if (amount < 1) return StubServer.fail("至少捐赠1个");
            double points = u.get("integral").getAsDouble();
            if (points < amount) return StubServer.fail("当前积分余额不足");
            double left = points - amount;
            u.addProperty("integral", left == Math.rint(left) ? (Number) (long) left : left);
            JsonObject w = c.server.db.getAsJsonObject("welfare");
            w.addProperty("raisedAmount", w.get("raisedAmount").getAsDouble() + 2 * amount);
            String id = u.get("userId").getAsString();
            if (c.find("donations", "userId", id) == null) w.addProperty("raisedPepopleNum", w.get("raisedPepopleNum").getAsInt() + 1);
            JsonObject d = new JsonObject();
            d.addProperty("userId", id);
            d.addProperty("amount", amount);
            d.addProperty("time", StubServer.now());
            c.list("donations").add(d);
            return StubServer.v1(null);
        });
    }

    private static Object detail(JsonObject record, String missing) {
        return record == null ? StubServer.fail2(missing) : StubServer.v2(StubServer.pick(record, "content"));
    }

    private static boolean bought(Call c, JsonObject user, JsonObject book) {
        for (JsonElement e : c.list("bookBuys")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals(user.get("userId").getAsString())
                    && o.get("bookId").getAsString().equals(book.get("bookId").getAsString())) return true;
        }
        return false;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The first record with isStart "1", else the first record, cut to the fields; null for an empty list. */
    private static JsonObject current(JsonArray list, String... fields) {
        if (list.size() == 0) return null;
        JsonObject pick = list.get(0).getAsJsonObject();
        for (JsonElement e : list) {
            if ("1".equals(e.getAsJsonObject().get("isStart").getAsString())) {
                pick = e.getAsJsonObject();
                break;
            }
        }
        return StubServer.pick(pick, fields);
    }
}
