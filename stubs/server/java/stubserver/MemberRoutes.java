// Stub backend: the member endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MemberRoutes {
    private MemberRoutes() {
    }

    /** Page size of the member lists. */
    static final int PAGE = 5;

    static void register(StubServer s) {
        // The logged-in user's learning-coin changes, newest first, paged (?page= -> LearningCoinDetailResponse;
        // time as epoch ms).
        s.on("user/getIntegralList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : mine(c, "coinLog")) {
                JsonObject item = StubServer.pick(o, "title", "balance", "number", "status");
                item.addProperty("time", StubServer.millis(o.get("time").getAsString()));
                out.add(item);
            }
            return StubServer.v1(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // The logged-in user's wisdom-bean changes, newest first, paged, with the balance
        // (PageRequest -> WisdomBeanDetailResponse).
        s.on("user/getWisdomList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : mine(c, "wisdomLog")) {
                JsonObject item = StubServer.pick(o, "desc", "number", "status");
                item.addProperty("time", StubServer.millis(o.get("time").getAsString()));
                out.add(item);
            }
            JsonObject page = StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE);
            page.addProperty("balance", c.me().get("wisdomBean").getAsDouble());
            return StubServer.v1(page);
        });
    }

    /** The logged-in user's records of a log list, newest first. */
    private static List<JsonObject> mine(Call c, String list) {
        String userId = c.me().get("userId").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : c.list(list)) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) found.add(e.getAsJsonObject());
        }
        found.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        return found;
    }
}
