// Stub backend: the mine endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer s) {
        // The logged-in user's sign-ins and mend cards (UserSignInfo; dates as epoch ms, curTime = the server's now,
        // which the app uses as "today").
        s.on("user/getSigninInfo", c -> {
            JsonObject info = signState(c, c.me());
            info.addProperty("curTime", System.currentTimeMillis());
            info.addProperty("cardImgUrl", c.server.db.getAsJsonObject("signCard").get("cardImgUrl").getAsString());
            return StubServer.v1(info);
        });

        // Today's sign-in (UserSignReqData.type 0): once a day; records the day and its reward (wisdom beans, logged
        // in wisdomLog) and answers UserSignReward with the day's card picture (calendarImage).
        s.on("user/stuSignin", c -> {
            JsonObject u = c.me();
            String userId = u.get("userId").getAsString();
            String now = StubServer.now();
            for (JsonElement e : c.list("signins")) {
                JsonObject o = e.getAsJsonObject();
                if (userId.equals(o.get("userId").getAsString()) && o.get("signinDate").getAsString().startsWith(now.substring(0, 10))) {
                    return StubServer.fail("今天已经签到过了");
                }
            }
            JsonObject day = new JsonObject();
            day.addProperty("userId", userId);
            day.addProperty("signinDate", now);
            day.addProperty("isMend", 0);
            c.list("signins").add(day);
            int reward = c.server.db.getAsJsonObject("signCard").get("rewardWisdomBean").getAsInt();
            u.addProperty("wisdomBean", u.get("wisdomBean").getAsBigDecimal().add(java.math.BigDecimal.valueOf(reward)));
            JsonObject log = new JsonObject();
            log.addProperty("userId", userId);
            log.addProperty("desc", "每日签到");
            log.addProperty("time", now);
            log.addProperty("number", String.valueOf(reward));
            log.addProperty("status", 1);
            c.list("wisdomLog").add(log);
            JsonObject out = signState(c, u);
            out.addProperty("calendarImage", c.server.base() + "/img/sign_" + now.substring(0, 10).replace("-", "") + ".png");
            return StubServer.v1(out);
        });

        // Profile change (UpdateUserReqData: the whole profile with one field changed).
        s.on("user/updateUserInfo", c -> {
            JsonObject u = c.me();
            String name = c.str("name");
            String gender = c.str("gender");
            String birthday = c.str("birthday");
            if (name == null || name.trim().isEmpty()) return StubServer.fail("姓名不能为空");
            if (gender != null && !gender.matches("[012]")) return StubServer.fail("性别不正确");
            if (birthday != null && !birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) return StubServer.fail("生日格式不正确");
            for (String f : new String[]{"name", "gender", "birthday", "schoolAndClass", "headProtrait"}) {
                if (c.str(f) != null) u.addProperty(f, c.str(f).trim());
            }
            return StubServer.v1(null);
        });

        // New phone number (ChangePhoneReqData: newPhone, code sent by user/getVerificationCode to that number).
        s.on("user/updateMobilePhone", c -> {
            JsonObject u = c.me();
            String phone = c.str("newPhone");
            if (phone == null || !phone.matches("1\\d{10}")) return StubServer.fail("请输入正确的手机号");
            if (phone.equals(u.get("phone").getAsString())) return StubServer.fail("新手机号不能与当前手机号相同");
            if (c.find("users", "phone", phone) != null) return StubServer.fail("该手机号已被注册");
            if (!AccountRoutes.checkCode(c, phone, c.str("code"))) return StubServer.fail("验证码错误");
            u.addProperty("phone", phone);
            return StubServer.v1(null);
        });

        // New password (ChangePwdSafeReqData: oldPwd, newPwd as lowercase md5).
        s.on("user/updatePassword", c -> {
            JsonObject u = c.me();
            String oldPwd = c.str("oldPwd");
            String newPwd = c.str("newPwd");
            if (oldPwd == null || !oldPwd.equalsIgnoreCase(u.get("password").getAsString())) return StubServer.fail("原密码错误");
            if (newPwd == null || newPwd.isEmpty()) return StubServer.fail("请输入新密码");
            u.addProperty("password", newPwd.toLowerCase());
            return StubServer.v1(null);
        });

        // Shipping addresses of the logged-in user (AddressDetail: id, name, phone, address, zipCode).
        s.on("user/getShippingAdressList", c -> {
            String userId = c.me().get("userId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : c.list("addresses")) {
                JsonObject o = e.getAsJsonObject();
                if (userId.equals(o.get("userId").getAsString())) out.add(StubServer.pick(o, ADDRESS));
            }
            return StubServer.v1(out);
        });
        s.on("user/addShippingAdress", c -> {
            String userId = c.me().get("userId").getAsString();
            int count = 0;
            int max = 0;
            for (JsonElement e : c.list("addresses")) {
                JsonObject o = e.getAsJsonObject();
                if (userId.equals(o.get("userId").getAsString())) count++;
                max = Math.max(max, Integer.parseInt(o.get("id").getAsString().replaceAll("\\D", "")));
            }
            if (count >= 5) return StubServer.fail("最多只能添加5个收货地址");
            JsonObject a = new JsonObject();
            a.addProperty("id", "a" + (max + 1));
            a.addProperty("userId", userId);
            String error = fillAddress(c, a);
            if (error != null) return StubServer.fail(error);
            c.list("addresses").add(a);
            return StubServer.v1(null);
        });
        s.on("user/modifyShippingAdress", c -> {
            JsonObject a = ownAddress(c);
            if (a == null) return StubServer.fail("地址不存在");
            JsonObject changed = a.deepCopy();
            String error = fillAddress(c, changed);
            if (error != null) return StubServer.fail(error);
            for (String f : ADDRESS) a.add(f, changed.get(f));
            return StubServer.v1(null);
        });
        s.on("user/delShippingAdress", c -> {
            JsonObject a = ownAddress(c);
            if (a == null) return StubServer.fail("地址不存在");
            c.list("addresses").remove(a);
            return StubServer.v1(null);
        });

        // Membership bought with learning coins (BuyVipRequest.vipType; price in db.vipPrices): one year from the
        // current end (or from today when there is none), the coins logged in coinLog.
        s.on("v2.0/user/buyVIP", c -> {
            JsonObject u = c.me();
            String type = c.str("vipType");
            JsonObject prices = c.server.db.getAsJsonObject("vipPrices");
            if (type == null || !prices.has(type)) return StubServer.refused("没有这种会员");
            int price = prices.get(type).getAsInt();
            int coins = u.get("learningCoin").getAsInt();
            if (coins < price) return StubServer.refused("学习币余额不足，请先充值");
            String now = StubServer.now();
            String end = u.get("endRegistertime").getAsString();
            boolean active = !end.isEmpty() && end.compareTo(now) >= 0;
            Calendar cal = Calendar.getInstance();
            cal.setTime(new SimpleDateFormat(StubServer.TIME).parse(active ? end : now.substring(0, 10) + " 23:59:59"));
            cal.add(Calendar.YEAR, 1);
            u.addProperty("endRegistertime", new SimpleDateFormat(StubServer.TIME).format(cal.getTime()));
            if (!active || u.get("vipLevel").getAsString().compareTo(type) < 0) u.addProperty("vipLevel", type);
            u.addProperty("learningCoin", coins - price);
            JsonObject log = new JsonObject();
            log.addProperty("userId", u.get("userId").getAsString());
            log.addProperty("title", active ? "会员续费" : "开通会员");
            log.addProperty("time", now);
            log.addProperty("number", String.valueOf(price));
            log.addProperty("balance", String.valueOf(coins - price));
            log.addProperty("status", 2);
            c.list("coinLog").add(log);
            JsonObject o = StubServer.v2(null);
            o.addProperty("info", active ? "续费成功" : "开通成功");
            return o;
        });
    }

    private static final String[] ADDRESS = {"id", "name", "phone", "address", "zipCode"};

    /** The user's sign-ins (epoch ms) and mend-card fields, as UserSignInfo and UserSignReward share them. */
    private static JsonObject signState(Call c, JsonObject u) {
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
        info.addProperty("mendCard", cards);
        info.addProperty("isGetCard", u.has("isGetCard") ? u.get("isGetCard").getAsInt() : 0);
        info.addProperty("ifReceiveCard", u.has("ifReceiveCard") ? u.get("ifReceiveCard").getAsInt() : 0);
        return info;
    }

    /** The logged-in user's address with the request's id, or null. */
    private static JsonObject ownAddress(Call c) {
        JsonObject a = c.find("addresses", "id", String.valueOf(c.str("id")));
        return a != null && a.get("userId").getAsString().equals(c.me().get("userId").getAsString()) ? a : null;
    }

    /** Copies the request's address fields into a; the message of the first wrong one, else null. */
    private static String fillAddress(Call c, JsonObject a) {
        String name = c.str("name"), phone = c.str("phone"), address = c.str("address"), zip = c.str("zipCode");
        if (name == null || name.trim().isEmpty()) return "请输入收货人";
        if (phone == null || !phone.matches("1\\d{10}")) return "请输入正确的手机号";
        if (address == null || address.trim().isEmpty()) return "请输入详细地址";
        if (zip == null || zip.trim().isEmpty()) return "请输入邮编";
        a.addProperty("name", name.trim());
        a.addProperty("phone", phone);
        a.addProperty("address", address.trim());
        a.addProperty("zipCode", zip.trim());
        return null;
    }
}
