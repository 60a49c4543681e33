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
    }
}
