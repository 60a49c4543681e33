// Stub backend (the app's real server can't be had): a small HTTP server on the JDK's HttpServer that answers the
// app's endpoints from its own state, loaded from the seed files in stubs/server/seed/. Start it alone with the
// README's command; tests start it themselves.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
    public static final int DEFAULT_PORT = 18089;
    /** The app's base path (string resource app_path). */
    public static final String APP = "/app/";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: reads the call, changes the state, returns the answer's JSON (see the envelope helpers). */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a route to answer "not logged in" the way the app's NetObserver reads it. */
    public static class NotLoggedIn extends RuntimeException {
    }

    private static StubServer running;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** The whole state: the seed files merged into one object, changed by the routes. */
    public JsonObject db;
    /** Uploaded files by key. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        reset();
        Routes.registerAll(this);
    }

    /** Starts the server on the port once per process and returns it; later calls return the same one. */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            running = new StubServer(port);
            running.http.start();
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("stub server on http://localhost:" + port + APP);
    }

    /** Loads the seed files again, dropping every change. */
    public synchronized void reset() throws IOException {
        JsonObject merged = new JsonObject();
        File[] seeds = seedDir().listFiles((d, n) -> n.endsWith(".json"));
        java.util.Arrays.sort(seeds);
        for (File f : seeds) {
            JsonObject o = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) merged.add(e.getKey(), e.getValue());
        }
        db = merged;
        files.clear();
    }

    private static File seedDir() {
        File dir = new File("stubs/server/seed");
        return dir.isDirectory() ? dir : new File(System.getProperty("stub.seed", "stubs/server/seed"));
    }

    /** Registers an endpoint: a path relative to the app's base (e.g. "user/getAds"), or an absolute one; a path
     * ending in "/*" takes every path under it. */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    private Route route(String path) {
        Route r = routes.get(path);
        for (int i = path.lastIndexOf('/'); r == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
            r = routes.get(path.substring(0, i) + "/*");
        }
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Call call = new Call(this, ex);
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Object answer;
            synchronized (this) {
                Route route = route(path.startsWith(APP) ? path.substring(APP.length()) : path);
                if (route == null) {
                    answer = null;
                } else {
                    try {
                        answer = route.handle(call);
                    } catch (NotLoggedIn e) {
                        answer = notLoggedIn();
                    }
                }
            }
            if (answer == null) {
                status = 404;
                body = ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else if (answer instanceof Bytes) {
                body = ((Bytes) answer).data;
                type = ((Bytes) answer).type;
            } else {
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        System.out.println("stub " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- envelopes (see app.net.BaseResponseV1/V2 and NetObserver) ----

    /** Success of a user/... endpoint (BaseResponseV1). */
    public static JsonObject v1(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "201");
        o.addProperty("result", "0");
        o.addProperty("info", "");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** Success of a v2.0/... endpoint (BaseResponseV2). */
    public static JsonObject v2(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "201");
        o.addProperty("result", true);
        o.addProperty("info", "");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** A refusal with the message the app shows; the same shape is read by both envelopes as failure. */
    public static JsonObject fail(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "500");
        o.addProperty("result", "1");
        o.addProperty("info", info);
        return o;
    }

    /** A refusal of a v2.0/... endpoint (result must be a boolean there). */
    public static JsonObject fail2(String info) {
        JsonObject o = fail(info);
        o.addProperty("result", false);
        return o;
    }

    /**
     * A refusal delivered as an answer (code 201, result false, the reason in info): for the endpoints whose callers
     * read the delivered answer's result and show its info.
     */
    public static JsonObject refused(String info) {
        JsonObject o = v2(null);
        o.addProperty("result", false);
        o.addProperty("info", info);
        return o;
    }

    public static JsonObject notLoggedIn() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "E300");
        o.addProperty("info", "您还没有登录");
        return o;
    }

    /** A page of a list: {page, total(pages), dataList}. */
    public static JsonObject page(JsonArray all, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) part.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("total", Math.max(1, (all.size() + size - 1) / size));
        o.add("dataList", part);
        return o;
    }

    /** A raw answer (image, file). */
    public static class Bytes {
        final byte[] data;
        final String type;

        public Bytes(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    /** A placeholder picture: one solid colour made from the name, 64 x 64 PNG. */
    public static Bytes image(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Bytes(out.toByteArray(), "image/png");
    }

    // ---- shared helpers of the areas ----

    /** The state's time format: every date/time in the state is such a string ("yyyy-MM-dd HH:mm:ss"). */
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** Now in the state's time format. */
    public static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** A state time as epoch milliseconds (for beans that want a long); 0 when empty or not a time. */
    public static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** A new object with only the named fields of src (those it has), e.g. a state record cut to a bean's fields. */
    public static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (src.has(f)) o.add(f, src.get(f));
        return o;
    }

    /** The base of absolute URLs the server hands out (pictures, files). */
    public String base() {
        return "http://localhost:" + http.getAddress().getPort();
    }
}
