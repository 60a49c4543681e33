// Stub backend: registers every area's endpoints and the test/console helpers.
package stubserver;

import com.google.gson.JsonObject;

final class Routes {
    private Routes() {
    }

    static void registerAll(StubServer s) {
        StartRoutes.register(s);
        AccountRoutes.register(s);
        HomeRoutes.register(s);
        StudyRoutes.register(s);
        VideoRoutes.register(s);
        MemberRoutes.register(s);
        MineRoutes.register(s);
        HomeworkRoutes.register(s);
        MineMoreRoutes.register(s);
        // Placeholder pictures and files the answers name.
        s.on("/img/*", c -> StubServer.image(c.path.substring(c.path.lastIndexOf('/') + 1)));
        s.on("/__admin/reset", c -> {
            c.server.reset();
            return new JsonObject();
        });
        s.on("/__admin/state", c -> c.server.db);
    }
}
