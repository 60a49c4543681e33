// Stub backend: what the app's start needs (welcome pictures, update check and its APK, user info, heartbeat, image storage).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(StubServer s) {
        // The user's points, beans and level, sent on the envelope (HomeService.getUserIntegral, APIInterface.getUserJifen
        // read them through JifenCallback).
        s.on("user/getUserIntegral", c -> {
            JsonObject u = c.me();
            JsonObject o = StubServer.v1(null);
            o.add("integral", u.get("integral"));
            o.add("wisdomBean", u.get("wisdomBean"));
            o.add("userLevel", u.get("userLevel"));
            return o;
        });
        // Welcome picture of the splash screen (LoginService.getWelcomeBg): the splash entry whose window holds now,
        // else the default.
        s.on("user/getWelcomeBg", c -> {
            JsonObject splash = c.server.db.getAsJsonObject("splash");
            String now = StubServer.now();
            String url = splash.get("imageUrl").getAsString();
            for (JsonElement e : splash.getAsJsonArray("dataList")) {
                JsonObject o = e.getAsJsonObject();
                if (now.compareTo(o.get("startDate").getAsString()) >= 0 && now.compareTo(o.get("endDate").getAsString()) <= 0) {
                    url = o.get("imageUrl").getAsString();
                    break;
                }
            }
            JsonObject bg = new JsonObject();
            bg.addProperty("imageUrl", url);
            return StubServer.v1(bg);
        });

        // The splash schedule (MainService.requestSplash): default picture + the dated ones; the app picks.
        s.on("v2.0/system/getWelcomeBgs", c -> StubServer.v2(c.server.db.getAsJsonObject("splash")));

        // Update check (MainService.checkUpData): the app sends its version name without dots ("1.0" -> "10").
        // newMessage "0" = an update (the app's version is older than the state's), isCompel "0" = forced.
        s.on("checkMessage", c -> {
            JsonObject up = c.server.db.getAsJsonObject("appUpdate");
            boolean older = olderVersion(c.str("version"), up.get("version").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("newMessage", older ? "0" : "1");
            data.addProperty("messageInfo", up.get("messageInfo").getAsString());
            data.addProperty("isCompel", older && up.get("compel").getAsBoolean() ? "0" : "1");
            data.addProperty("apkUrl", c.server.base() + "/files/" + up.get("apkName").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("success", older ? "0" : "1");
            o.add("data", data);
            return o;
        });

        // The APK the update hands out (MainService.downloadApk with the absolute apkUrl above).
        s.on("/files/*", c -> {
            JsonObject up = c.server.db.getAsJsonObject("appUpdate");
            String name = c.path.substring(c.path.lastIndexOf('/') + 1);
            if (!name.equals(up.get("apkName").getAsString())) return null;
            return new StubServer.Bytes(apk(up.get("version").getAsString()), "application/vnd.android.package-archive");
        });

        // The logged-in user's balances and levels (MainService/APIInterface.getUserInfo -> UserInfo, all strings).
        // A membership past its end time counts as none (vipLevel "0").
        s.on("v2.0/user/getUserInfoByToken", c -> {
            JsonObject u = c.me();
            String end = u.get("endRegistertime").getAsString();
            boolean expired = end.isEmpty() || end.compareTo(StubServer.now()) < 0;
            JsonObject info = new JsonObject();
            info.addProperty("learningCoin", String.valueOf(u.get("learningCoin").getAsInt()));
            info.addProperty("wisdomBean", u.get("wisdomBean").getAsBigDecimal().stripTrailingZeros().toPlainString());
            info.addProperty("vipLevel", expired ? "0" : u.get("vipLevel").getAsString());
            info.addProperty("endRegistertime", end);
            info.addProperty("userLevel", String.valueOf(u.get("userLevel").getAsInt()));
            info.addProperty("league", u.get("league").getAsString());
            return StubServer.v2(info);
        });

        // Heartbeat (CheckAliveManager): the next interval in seconds; a token no longer valid or a session taken
        // over by another device (user.kicked) answers E300, which logs the app out.
        s.on("user/loginListen", c -> {
            JsonObject u = c.me();
            if (u.has("kicked") && u.get("kicked").getAsBoolean()) return StubServer.notLoggedIn();
            u.addProperty("lastAlive", StubServer.now());
            JsonObject beat = new JsonObject();
            beat.addProperty("nextRequest", c.server.db.getAsJsonObject("heartbeat").get("nextRequest").getAsInt());
            return StubServer.v2(beat);
        });

        // Image storage (OSSImageManager): multipart part "file" -> its key in server.files.
        s.on("oss/upload", c -> {
            byte[][] part = filePart(c);
            if (part == null) return StubServer.fail2("没有收到文件");
            String fileName = new String(part[0], StandardCharsets.UTF_8);
            int dot = fileName.lastIndexOf('.');
            String ext = dot >= 0 ? fileName.substring(dot).toLowerCase().replaceAll("[^.a-z0-9]", "") : "";
            String key = "img/u" + (c.server.files.size() + 1) + "-" + Long.toHexString(System.currentTimeMillis()) + ext;
            c.server.files.put(key, part[1]);
            return StubServer.v2(key);
        });

        // A stored image (any style gives the original); a key never uploaded gets a placeholder; no key -> 404.
        s.on("oss/image/*", c -> {
            String key = c.path.substring((StubServer.APP + "oss/image/").length());
            if (key.isEmpty()) return null;
            byte[] data = c.server.files.get(key);
            if (data == null) return StubServer.image(key.substring(key.lastIndexOf('/') + 1));
            String type = URLConnection.guessContentTypeFromName(key);
            return new StubServer.Bytes(data, type == null ? "application/octet-stream" : type);
        });
    }

    /** True when version a (digits only, as the app sends it) is older than b ("1.1.0"): digit by digit, missing
     * digits count as 0. */
    static boolean olderVersion(String a, String b) {
        String x = a == null ? "" : a.replaceAll("\\D", "");
        String y = b.replaceAll("\\D", "");
        for (int i = 0; i < Math.max(x.length(), y.length()); i++) {
            int dx = i < x.length() ? x.charAt(i) - '0' : 0;
            int dy = i < y.length() ? y.charAt(i) - '0' : 0;
            if (dx != dy) return dx < dy;
        }
        return false;
    }

    /** An APK-shaped archive (zip) of about 200 KB, so the app's download shows progress. Not signed. */
    private static byte[] apk(String version) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("xxdd " + version + "\n").getBytes(StandardCharsets.UTF_8));
            byte[] filler = new byte[200 * 1024];
            new Random(version.hashCode()).nextBytes(filler);
            ZipEntry e = new ZipEntry("assets/filler.bin");
            e.setMethod(ZipEntry.STORED);
            e.setSize(filler.length);
            CRC32 crc = new CRC32();
            crc.update(filler);
            e.setCrc(crc.getValue());
            zip.putNextEntry(e);
            zip.write(filler);
        }
        return out.toByteArray();
    }

    /** The multipart part named "file": {file name bytes (UTF-8), content}; null when there is none. */
    private static byte[][] filePart(Call c) {
        String type = c.contentType;
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char, so indexes in s are byte offsets in raw.
        String s = new String(c.raw, StandardCharsets.ISO_8859_1);
        for (int at = s.indexOf(boundary); at >= 0; ) {
            int next = s.indexOf(boundary, at + boundary.length());
            if (next < 0) break;
            int head = at + boundary.length() + 2;
            int body = s.indexOf("\r\n\r\n", head);
            if (body > 0 && body < next) {
                String headers = s.substring(head, body);
                if (headers.contains("name=\"file\"")) {
                    int f = headers.indexOf("filename=\"");
                    String name = f < 0 ? "" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                    return new byte[][]{name.getBytes(StandardCharsets.ISO_8859_1), Arrays.copyOfRange(c.raw, body + 4, next - 2)};
                }
            }
            at = next;
        }
        return null;
    }
}
