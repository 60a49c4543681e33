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

        // The textbooks (List<StudiesOfChineseBooksResponse>).
        s.on("v2.0/book/getChineseBooks", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.list("chineseBooks")) out.add(StubServer.pick(e.getAsJsonObject(), "bookId", "title", "photo"));
            return StubServer.v2(out);
        });
    }
}
