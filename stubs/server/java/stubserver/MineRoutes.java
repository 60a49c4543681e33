// Stub backend: the mine endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer s) {
        // The logged-in user's sign-ins and mend cards (UserSignInfo; dates as epoch ms, curTime = the server's now,
        // which the app uses as "today").
        s.on("user/getSigninInfo", c -> {
            JsonObject u = c.me();
            String userId = u.get("userId").getAsString();
            JsonArray days = new JsonArray();
            for (JsonElement e : c.list("signins")) {
                JsonObject o = e.getAsJsonObject();
                if (!userId.equals(o.get("userId").getAsString())) continue;
                JsonObject day = new JsonObject();
                day.addProperty("signinDate", StubServer.millis(o.get("signinDate").getAsString()));
                day.addProperty("isMend", o.get("isMend").getAsInt());
                days.add(day);
            }
            int cards = u.has("mendCard") ? u.get("mendCard").getAsInt() : 0;
            JsonObject info = new JsonObject();
            info.add("signinList", days);
            info.addProperty("ifMend", cards > 0 ? 1 : 0);
            info.addProperty("curTime", System.currentTimeMillis());
            info.addProperty("mendCard", cards);
            info.addProperty("isGetCard", u.has("isGetCard") ? u.get("isGetCard").getAsInt() : 0);
            info.addProperty("ifReceiveCard", u.has("ifReceiveCard") ? u.get("ifReceiveCard").getAsInt() : 0);
            info.addProperty("cardImgUrl", c.server.db.getAsJsonObject("signCard").get("cardImgUrl").getAsString());
            return StubServer.v1(info);
        });
    }
}
