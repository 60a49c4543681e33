// Stub backend: one request as a route sees it (query, JSON body, the app's token header).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {
    public final StubServer server;
    public final String method;
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    public final byte[] raw;
    public final String contentType;
    private final String token;
    private JsonObject body;

    Call(StubServer server, HttpExchange ex) throws IOException {
        this.server = server;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            raw = out.toByteArray();
        }
        contentType = ex.getRequestHeaders().getFirst("Content-Type");
        token = ex.getRequestHeaders().getFirst("token");
    }

    /** The JSON body ({} when there is none or it isn't JSON). */
    public JsonObject body() {
        if (body == null) {
            body = new JsonObject();
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) body = new JsonParser().parse(s).getAsJsonObject();
        }
        return body;
    }

    /** A parameter from the JSON body or the query, as a string; null when absent. */
    public String str(String name) {
        JsonElement e = body().get(name);
        if (e != null && !e.isJsonNull()) return e.getAsString();
        return query.get(name);
    }

    public int integer(String name, int absent) {
        String s = str(name);
        return s == null || s.isEmpty() ? absent : (int) Double.parseDouble(s);
    }

    /** The user whose token the request carries, or null. */
    public JsonObject user() {
        if (token == null || token.isEmpty()) return null;
        for (JsonElement e : server.db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("token") && token.equals(u.get("token").getAsString())) return u;
        }
        return null;
    }

    /** The logged-in user; answers "not logged in" when there is none. */
    public JsonObject me() {
        JsonObject u = user();
        if (u == null) throw new StubServer.NotLoggedIn();
        return u;
    }

    /** The array of the state under name (made empty when absent). */
    public JsonArray list(String name) {
        if (!server.db.has(name)) server.db.add(name, new JsonArray());
        return server.db.getAsJsonArray(name);
    }

    /** The first object of the list whose field equals value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }
}
