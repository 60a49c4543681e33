// Stub backend: the account endpoints, and the SMS gateway: a code per phone, kept, printed on the console, checked.
package stubserver;

import com.google.gson.JsonObject;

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
    }
}
