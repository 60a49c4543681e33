// Stub backend: the account endpoints (log in, register, reset a forgotten password, the user agreement page), and
// the SMS gateway: a code per phone, kept, printed on the console, checked.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    /** Makes a new 4-digit code for the phone, keeps it under db.smsCodes and prints it (the SMS that is sent). */
    static String sendCode(Call c, String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes(c).addProperty(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** True when the code is the last one sent to the phone. */
    static boolean checkCode(Call c, String phone, String code) {
        JsonObject codes = codes(c);
        return phone != null && code != null && codes.has(phone) && codes.get(phone).getAsString().equals(code);
    }

    private static JsonObject codes(Call c) {
        if (!c.server.db.has("smsCodes")) c.server.db.add("smsCodes", new JsonObject());
        return c.server.db.getAsJsonObject("smsCodes");
    }

    static void register(StubServer s) {
        // A code for a logged-in user's action (APIInterface.getMsnCode: loginName, type).
        s.on("user/getVerificationCode", c -> {
            c.me();
            String phone = c.str("loginName");
            if (phone == null || phone.isEmpty()) return StubServer.fail("请输入手机号");
            sendCode(c, phone);
            return StubServer.v1(null);
        });

        // Log in (APIInterface.userLogin): loginPassword is the md5 (lowercase hex) LoginReqData makes; the answer is
        // the user (bean User) with the token the app sends afterwards. A login makes this device the live session.
        s.on("user/getUserLoginNew", c -> {
            String phone = c.str("loginName");
            if (phone == null || phone.isEmpty()) return StubServer.fail("请输入手机号");
            JsonObject u = c.find("users", "phone", phone);
            if (u == null) return StubServer.fail("该手机号未注册");
            if (!u.get("password").getAsString().equalsIgnoreCase(String.valueOf(c.str("loginPassword")))) {
                return StubServer.fail("密码错误");
            }
            u.addProperty("kicked", false);
            return StubServer.v1(StubServer.pick(u, "token", "userId", "phone", "name", "gender", "birthday",
                    "schoolAndClass", "integral", "wisdomBean", "headProtrait", "yunXinToken", "userLevel", "cityName"));
        });

        // An SMS code for registering (type 1: the phone must be new) or a forgotten password (type 2: the phone must
        // be registered). verifyId names this sending; realInfo "1" = registering asks for the profile too.
        s.on("openRegister/sendSmsCode", c -> {
            String phone = c.str("phone");
            int type = c.integer("type", 0);
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) return StubServer.fail2("请输入正确的手机号");
            if (type != 1 && type != 2) return StubServer.fail2("验证码类型错误");
            boolean known = c.find("users", "phone", phone) != null;
            if (type == 1 && known) return StubServer.fail2("该手机号已注册");
            if (type == 2 && !known) return StubServer.fail2("该手机号未注册");
            sendCode(c, phone);
            String verifyId = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
            JsonObject v = new JsonObject();
            v.addProperty("phone", phone);
            v.addProperty("type", type);
            v.addProperty("verified", false);
            verifications(c).add(verifyId, v);
            JsonObject data = new JsonObject();
            data.addProperty("verifyId", verifyId);
            data.addProperty("realInfo", type == 1 ? account(c).get("realInfo").getAsString() : "0");
            return StubServer.v2(data);
        });

        // Checks the code typed for a sending (verifyId); once right, that phone may register / set a new password.
        s.on("openRegister/verifySmsCode", c -> {
            String id = c.str("verifyId");
            JsonObject v = id == null ? null : verifications(c).getAsJsonObject(id);
            if (v == null) return StubServer.fail2("请先获取验证码");
            if (!checkCode(c, v.get("phone").getAsString(), c.str("smsCode"))) return StubServer.fail2("验证码错误");
            v.addProperty("verified", true);
            return StubServer.v2(null);
        });

        // Register (two shapes: RegisterUserReqData {phone, pwd}; RegisterData {mobile, password, studentName, gender,
        // birthday, schoolAndClass}), for a phone whose type-1 code was verified. Makes the user with a fresh token.
        s.on("openRegister/register", c -> {
            boolean withInfo = c.str("mobile") != null;
            String phone = withInfo ? c.str("mobile") : c.str("phone");
            String pwd = withInfo ? c.str("password") : c.str("pwd");
            if (pwd == null || pwd.isEmpty()) return StubServer.fail2("请输入密码");
            if (!takeVerified(c, phone, 1)) return StubServer.fail2("请先验证手机号");
            if (c.find("users", "phone", phone) != null) return StubServer.fail2("该手机号已注册");
            int id = 1000;
            for (JsonElement e : c.list("users")) id = Math.max(id, e.getAsJsonObject().get("userId").getAsInt());
            id++;
            JsonObject u = new JsonObject();
            u.addProperty("userId", String.valueOf(id));
            u.addProperty("phone", phone);
            u.addProperty("password", pwd.toLowerCase());
            u.addProperty("token", "tk-" + id + "-" + String.format("%06x", RANDOM.nextInt(0x1000000)));
            u.addProperty("name", withInfo ? c.str("studentName") : phone);
            u.addProperty("gender", withInfo && c.str("gender") != null ? c.str("gender") : "0");
            u.addProperty("birthday", withInfo && c.str("birthday") != null ? c.str("birthday") : "");
            u.addProperty("schoolAndClass", withInfo && c.str("schoolAndClass") != null ? c.str("schoolAndClass") : "");
            u.addProperty("cityName", "");
            u.addProperty("headProtrait", "");
            u.addProperty("yunXinToken", "yx-" + id);
            u.addProperty("integral", 0);
            u.addProperty("wisdomBean", 0);
            u.addProperty("learningCoin", 0);
            u.addProperty("userLevel", 0);
            u.addProperty("vipLevel", "0");
            u.addProperty("endRegistertime", "");
            u.addProperty("league", "0");
            u.addProperty("mendCard", 0);
            u.addProperty("kicked", false);
            c.list("users").add(u);
            return StubServer.v2(null);
        });

        // A new password (md5) for a phone whose type-2 code was verified; the old one stops working.
        s.on("openRegister/updatePassword", c -> {
            String phone = c.str("phone");
            String pwd = c.str("pwd");
            if (pwd == null || pwd.isEmpty()) return StubServer.fail2("请输入新密码");
            JsonObject u = phone == null ? null : c.find("users", "phone", phone);
            if (u == null) return StubServer.fail2("该手机号未注册");
            if (!takeVerified(c, phone, 2)) return StubServer.fail2("请先验证手机号");
            u.addProperty("password", pwd.toLowerCase());
            return StubServer.v2(null);
        });

        // The user agreement page (string user_agreement, opened in WebViewActivity), made from db.account.agreement.
        s.on("/user_agreement.html", c -> {
            JsonObject a = account(c).getAsJsonObject("agreement");
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(esc(a.get("title").getAsString())).append("</title></head><body><h1>")
                    .append(esc(a.get("title").getAsString())).append("</h1>");
            for (JsonElement p : a.getAsJsonArray("paragraphs")) html.append("<p>").append(esc(p.getAsString())).append("</p>");
            html.append("</body></html>");
            return new StubServer.Bytes(html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    private static JsonObject account(Call c) {
        return c.server.db.getAsJsonObject("account");
    }

    /** The SMS sendings by verifyId: {phone, type, verified}. */
    private static JsonObject verifications(Call c) {
        if (!c.server.db.has("smsVerify")) c.server.db.add("smsVerify", new JsonObject());
        return c.server.db.getAsJsonObject("smsVerify");
    }

    /** True when a sending of this type to the phone was verified; its sendings are then used up. */
    private static boolean takeVerified(Call c, String phone, int type) {
        boolean ok = false;
        for (Map.Entry<String, JsonElement> e : verifications(c).entrySet()) ok |= mine(e, phone, type) && verified(e);
        if (ok) verifications(c).entrySet().removeIf(e -> mine(e, phone, type));
        return ok;
    }

    private static boolean mine(Map.Entry<String, JsonElement> e, String phone, int type) {
        JsonObject v = e.getValue().getAsJsonObject();
        return v.get("phone").getAsString().equals(phone) && v.get("type").getAsInt() == type;
    }

    private static boolean verified(Map.Entry<String, JsonElement> e) {
        return e.getValue().getAsJsonObject().get("verified").getAsBoolean();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
