// Stub backend: the home endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

        // News, newest first, paged; categoryId "0" (or none) = all, else that category (NewestDynamicResponse).
        s.on("v2.0/article/getLatestNewsList", c -> {
            String category = c.str("categoryId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.list("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (category == null || category.isEmpty() || "0".equals(category) || category.equals(a.get("categoryId").getAsString())) {
                    found.add(a);
                }
            }
            found.sort((a, b) -> b.get("updateDate").getAsString().compareTo(a.get("updateDate").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject a : found) out.add(StubServer.pick(a, "title", "brief", "photo", "updateDate", "h5Url"));
            return StubServer.v2(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });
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
