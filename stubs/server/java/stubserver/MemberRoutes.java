// Stub backend: the member endpoints (coins and beans logs, recharge orders, bank cards and points withdrawal,
// the points mall, the wisdom-bean gifts and the gift coupons).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

final class MemberRoutes {
    private MemberRoutes() {
    }

    /** Page size of the member lists. */
    static final int PAGE = 5;
    /** Shipping addresses (mine-a's list): records {id, userId, name, phone, address, zipCode}. */
    static final String ADDRESSES = "addresses";
    /** A gift coupon can be used for this many days after the exchange. */
    static final long COUPON_DAYS = 180;
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // The logged-in user's learning-coin changes, newest first, paged (?page= -> LearningCoinDetailResponse;
        // time as epoch ms).
        s.on("user/getIntegralList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : mine(c, "coinLog")) {
                JsonObject item = StubServer.pick(o, "title", "balance", "number", "status");
                item.addProperty("time", StubServer.millis(o.get("time").getAsString()));
                out.add(item);
            }
            return StubServer.v1(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // The logged-in user's wisdom-bean changes, newest first, paged, with the balance
        // (PageRequest -> WisdomBeanDetailResponse).
        s.on("user/getWisdomList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : mine(c, "wisdomLog")) {
                JsonObject item = StubServer.pick(o, "desc", "number", "status");
                item.addProperty("time", StubServer.millis(o.get("time").getAsString()));
                out.add(item);
            }
            JsonObject page = StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE);
            page.addProperty("balance", c.me().get("wisdomBean").getAsDouble());
            return StubServer.v1(page);
        });

        // A recharge order (PayRequest {rechAmo yuan, payMethod "1" Alipay | "2" WeChat} -> PayResponse with the
        // signed request of that way). The order stays unpaid: no payment service answers here, so no coins are
        // added.
        s.on("v2.0/Recharge/submitOrder", c -> {
            JsonObject u = c.me();
            int amount = c.integer("rechAmo", 0);
            String method = c.str("payMethod");
            if (amount <= 0) return StubServer.fail2("请输入正确的充值金额");
            if (!"1".equals(method) && !"2".equals(method)) return StubServer.fail2("请选择支付方式");
            JsonObject conf = c.server.db.getAsJsonObject("payConfig");
            String orderId = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (c.list("rechargeOrders").size() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", orderId);
            order.addProperty("userId", u.get("userId").getAsString());
            order.addProperty("amount", amount);
            order.addProperty("payMethod", method);
            order.addProperty("status", "unpaid");
            order.addProperty("time", StubServer.now());
            c.list("rechargeOrders").add(order);

            JsonObject pay = new JsonObject();
            pay.addProperty("payMethod", method);
            String key = conf.get("signKey").getAsString();
            if ("1".equals(method)) {
                String biz = "{\"out_trade_no\":\"" + orderId + "\",\"total_amount\":\"" + amount + ".00\",\"subject\":\"学习币充值\"}";
                String params = "app_id=" + conf.get("alipayAppId").getAsString() + "&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                        + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + URLEncoder.encode(StubServer.now(), "UTF-8") + "&version=1.0";
                JsonObject ali = new JsonObject();
                // The sign here is an MD5 hex digest of the parameter string followed by the
                // configured key, and the string carries no sign_type field. Alipay's
                // alipay.trade.app.pay method expects an RSA or RSA2 signature named by sign_type,
                // so this order string is not one Alipay would accept.
                ali.addProperty("data", params + "&sign=" + md5(params + key));
                pay.add("alipaydata", ali);
            } else {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", conf.get("wxAppId").getAsString());
                wx.addProperty("partnerid", conf.get("wxPartnerId").getAsString());
                // The prepay id is made locally from the order id. A real one is issued by WeChat
                // Pay's unified-order call, so this one names no order that WeChat Pay knows.
                wx.addProperty("prepayid", "wx" + orderId);
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder sign = new StringBuilder();
                for (String f : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
                    sign.append(f).append('=').append(wx.get(f).getAsString()).append('&');
                }
                wx.addProperty("sign", md5(sign + "key=" + key).toUpperCase());
                pay.add("wxdata", wx);
            }
            return StubServer.v2(pay);
        });

        // The points a partner may withdraw now (AvailableJifen: whole points).
        s.on("user/getUseIntegral", c -> {
            JsonObject u = c.me();
            if (!partner(u)) return StubServer.fail2("您还不是合伙人，不能提取积分");
            JsonObject o = new JsonObject();
            o.addProperty("integral", u.get("integral").getAsBigDecimal().intValue());
            return StubServer.v2(o);
        });

        // The user's bank cards (BankCard).
        s.on("user/getBankCardList", c -> {
            String userId = c.me().get("userId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : c.list("bankCards")) {
                JsonObject o = e.getAsJsonObject();
                if (userId.equals(o.get("userId").getAsString())) {
                    out.add(StubServer.pick(o, "id", "bankName", "cardNumber", "IdNumber", "owner", "phone"));
                }
            }
            return StubServer.v1(out);
        });

        // Binds a card (BankCardAddReqData: owner, IdNumer, cardNumber, phone, code): the SMS code sent to the
        // card's phone, a card number the bank table knows, not bound yet.
        s.on("user/addBankCard", c -> {
            JsonObject u = c.me();
            String owner = c.str("owner");
            String idNum = c.str("IdNumer");
            String card = c.str("cardNumber");
            String phone = c.str("phone");
            if (owner == null || owner.isEmpty() || idNum == null || idNum.isEmpty()) return StubServer.fail("请填写持卡人信息");
            if (!AccountRoutes.checkCode(c, phone, c.str("code"))) return StubServer.fail("验证码错误");
            if (card == null || !card.matches("\\d{16,19}") || !luhn(card)) return StubServer.fail("请输入正确的银行卡号");
            String bank = null;
            for (JsonElement e : c.list("bankBins")) {
                if (card.startsWith(e.getAsJsonObject().get("bin").getAsString())) bank = e.getAsJsonObject().get("bankName").getAsString();
            }
            if (bank == null) return StubServer.fail("暂不支持该银行的银行卡");
            String userId = u.get("userId").getAsString();
            int n = 0;
            for (JsonElement e : c.list("bankCards")) {
                JsonObject o = e.getAsJsonObject();
                if (userId.equals(o.get("userId").getAsString()) && card.equals(o.get("cardNumber").getAsString())) {
                    return StubServer.fail("该银行卡已绑定");
                }
                n = Math.max(n, Integer.parseInt(o.get("id").getAsString().replaceAll("\\D", "")));
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", "bc" + (n + 1));
            o.addProperty("userId", userId);
            o.addProperty("bankName", bank);
            o.addProperty("cardNumber", card);
            o.addProperty("IdNumber", idNum);
            o.addProperty("owner", owner);
            o.addProperty("phone", phone);
            c.list("bankCards").add(o);
            return StubServer.v1(null);
        });

        // Unbinds one of the user's cards (BankCardRemoveReqData: id).
        s.on("user/removeBankCard", c -> {
            JsonObject card = myCard(c, "id", c.str("id"));
            if (card == null) return StubServer.fail("银行卡不存在");
            c.list("bankCards").remove(card);
            return StubServer.v1(null);
        });

        // Withdraws points to one of the user's cards (WithdrawReqData: cardNumber, integral, ...): at least 100,
        // at most the available points; the points go down and the withdrawal is kept.
        s.on("user/integralWithdrawal", c -> {
            JsonObject u = c.me();
            if (!partner(u)) return StubServer.fail("您还不是合伙人，不能提取积分");
            JsonObject card = myCard(c, "cardNumber", c.str("cardNumber"));
            if (card == null) return StubServer.fail("请选择提现银行卡");
            BigDecimal amount = number(c.str("integral"));
            if (amount == null) return StubServer.fail("请输入要提现的数量");
            if (amount.compareTo(BigDecimal.valueOf(100)) < 0) return StubServer.fail("每次提现不能少于100");
            BigDecimal have = u.get("integral").getAsBigDecimal();
            if (amount.compareTo(BigDecimal.valueOf(have.intValue())) > 0) return StubServer.fail("提现数量超过可提数量");
            u.addProperty("integral", have.subtract(amount));
            JsonObject w = new JsonObject();
            w.addProperty("userId", u.get("userId").getAsString());
            w.addProperty("integral", amount);
            w.addProperty("cardId", card.get("id").getAsString());
            w.addProperty("bankName", card.get("bankName").getAsString());
            w.addProperty("time", StubServer.now());
            w.addProperty("status", "processing");
            c.list("withdrawals").add(w);
            return StubServer.v1(null);
        });

        // The points mall, paged (?page= -> OnePageJifenGoods).
        s.on("user/integralMallList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.list("integralGoods")) {
                out.add(StubServer.pick(e.getAsJsonObject(), "id", "name", "imgUrl", "integral", "money"));
            }
            return StubServer.v1(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // One book of the mall (?goodId= -> BookGoodsDetail), with its two pages on this server.
        s.on("user/integralGoodDetail", c -> {
            JsonObject g = c.find("integralGoods", "id", c.str("goodId"));
            if (g == null) return StubServer.fail("商品不存在");
            JsonObject o = StubServer.pick(g, "id", "name", "desc", "imgUrl", "author", "publicName", "publicTime", "totalPage", "integral", "money");
            o.addProperty("detailUrl", c.server.base() + "/goods/" + g.get("id").getAsString() + "/detail.html");
            o.addProperty("publicUrl", c.server.base() + "/goods/" + g.get("id").getAsString() + "/press.html");
            return StubServer.v1(o);
        });
        s.on("/goods/*", c -> {
            String[] part = c.path.split("/");
            JsonObject g = part.length == 4 ? c.find("integralGoods", "id", part[2]) : null;
            if (g == null) return null;
            String body = part[3].equals("detail.html")
                    ? "<p>" + g.get("desc").getAsString() + "</p><p>作者：" + g.get("author").getAsString() + "</p>"
                    : "<p>" + g.get("publicName").getAsString() + "</p><p>出版时间：" + g.get("publicTime").getAsString() + "</p>";
            return html(g.get("name").getAsString(), body);
        });

        // Exchanges points for num copies of a book, sent to one of the user's addresses
        // (JifenGoodsOrderReqData: goodsId, num, addressId): the points go down and the order is kept.
        s.on("user/submitIntegralGoodExchangeOrder", c -> {
            JsonObject u = c.me();
            JsonObject g = c.find("integralGoods", "id", c.str("goodsId"));
            if (g == null) return StubServer.fail("商品不存在");
            int num = c.integer("num", 0);
            if (num < 1) return StubServer.fail("请选择兑换数量");
            JsonObject address = null;
            for (JsonElement e : c.list(ADDRESSES)) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("id").getAsString().equals(c.str("addressId")) && a.get("userId").getAsString().equals(u.get("userId").getAsString())) address = a;
            }
            if (address == null) return StubServer.fail("请选择收货地址");
            BigDecimal cost = g.get("integral").getAsBigDecimal().multiply(BigDecimal.valueOf(num));
            BigDecimal have = u.get("integral").getAsBigDecimal();
            if (have.compareTo(cost) < 0) return StubServer.fail("积分不足");
            u.addProperty("integral", have.subtract(cost));
            JsonObject order = StubServer.pick(address, "name", "phone", "address");
            order.addProperty("userId", u.get("userId").getAsString());
            order.addProperty("goodsId", g.get("id").getAsString());
            order.addProperty("goodsName", g.get("name").getAsString());
            order.addProperty("num", num);
            order.addProperty("integral", cost);
            order.addProperty("time", StubServer.now());
            c.list("integralOrders").add(order);
            return StubServer.v1(null);
        });

        // The wisdom-bean gifts, paged (ZhihuidouGoodListReqData {page} -> OnePageZhihuidouGoods).
        s.on("user/giftList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.list("gifts")) out.add(e);
            return StubServer.v1(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });

        // A gift's page (WisdomGoodDetailReqData {goodsId} -> WisdomGoodDetail {h5Url}).
        s.on("user/getGoodsInfo", c -> {
            JsonObject g = c.find("gifts", "id", c.str("goodsId"));
            if (g == null) return StubServer.fail("礼品不存在");
            JsonObject o = new JsonObject();
            o.addProperty("h5Url", c.server.base() + "/gifts/" + g.get("id").getAsString() + ".html");
            return StubServer.v1(o);
        });
        s.on("/gifts/*", c -> {
            String id = c.path.substring(c.path.lastIndexOf('/') + 1).replace(".html", "");
            JsonObject g = c.find("gifts", "id", id);
            if (g == null) return null;
            return html(g.get("name").getAsString(), "<img src=\"" + g.get("imgUrl").getAsString() + "\"><p>" + g.get("intro").getAsString()
                    + "</p><p>" + g.get("price").getAsString() + "个智慧豆</p>");
        });

        // Exchanges wisdom beans for count pieces of a gift (WisdomGoodOrderReqData {id, count}): the beans go down
        // (wisdomLog) and each piece becomes an unused gift coupon with its code.
        s.on("user/exchange", c -> {
            JsonObject u = c.me();
            JsonObject g = c.find("gifts", "id", c.str("id"));
            if (g == null) return StubServer.fail("礼品不存在");
            int count = c.integer("count", 0);
            if (count < 1) return StubServer.fail("请选择兑换数量");
            BigDecimal cost = g.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(count));
            BigDecimal have = u.get("wisdomBean").getAsBigDecimal();
            if (have.compareTo(cost) < 0) return StubServer.fail("智慧豆不足");
            u.addProperty("wisdomBean", have.subtract(cost));
            String now = StubServer.now();
            String userId = u.get("userId").getAsString();
            JsonObject log = new JsonObject();
            log.addProperty("userId", userId);
            log.addProperty("desc", "兑换礼品《" + g.get("name").getAsString() + "》");
            log.addProperty("time", now);
            log.addProperty("number", cost.toPlainString());
            log.addProperty("status", 2);
            c.list("wisdomLog").add(log);
            String expire = new SimpleDateFormat(StubServer.TIME).format(new Date(System.currentTimeMillis() + COUPON_DAYS * 86400000L));
            for (int i = 0; i < count; i++) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("userId", userId);
                coupon.addProperty("name", g.get("name").getAsString());
                coupon.addProperty("code", "LP" + new SimpleDateFormat("yyMMdd").format(new Date()) + String.format("%04d", RANDOM.nextInt(10000)));
                coupon.addProperty("status", 1);
                coupon.addProperty("getTime", now);
                coupon.addProperty("useTime", "");
                coupon.addProperty("expireTime", expire);
                c.list("cardCoupons").add(coupon);
            }
            return StubServer.v1(null);
        });

        // The user's gift coupons of one state, paged (CardCouponStatusListReqData {page, status 1 unused, 2 used,
        // 3 expired} -> OnePageCardCoupon; time = the expiry, or the use time of a used one, epoch ms). An unused
        // coupon past its expiry counts as expired.
        s.on("user/mycardListByType", c -> {
            String userId = c.me().get("userId").getAsString();
            int status = c.integer("status", 1);
            String now = StubServer.now();
            JsonArray out = new JsonArray();
            for (JsonElement e : c.list("cardCoupons")) {
                JsonObject o = e.getAsJsonObject();
                if (!userId.equals(o.get("userId").getAsString())) continue;
                boolean used = o.get("status").getAsInt() == 2;
                boolean expired = !used && o.get("expireTime").getAsString().compareTo(now) < 0;
                int state = used ? 2 : expired ? 3 : 1;
                if (state != status) continue;
                JsonObject item = StubServer.pick(o, "name", "code");
                item.addProperty("time", StubServer.millis(o.get(used ? "useTime" : "expireTime").getAsString()));
                out.add(item);
            }
            return StubServer.v1(StubServer.page(out, Math.max(1, c.integer("page", 1)), PAGE));
        });
    }

    /** The logged-in user's records of a log list, newest first. */
    private static List<JsonObject> mine(Call c, String list) {
        String userId = c.me().get("userId").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : c.list(list)) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) found.add(e.getAsJsonObject());
        }
        found.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        return found;
    }

    /** One of the logged-in user's bank cards whose field equals value, or null. */
    private static JsonObject myCard(Call c, String field, String value) {
        String userId = c.me().get("userId").getAsString();
        for (JsonElement e : c.list("bankCards")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(o.get("userId").getAsString()) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** A partner may withdraw points: league "1", or an exclusive membership ("3") not yet ended. */
    private static boolean partner(JsonObject u) {
        String end = u.get("endRegistertime").getAsString();
        boolean member = !end.isEmpty() && end.compareTo(StubServer.now()) >= 0;
        return "1".equals(u.get("league").getAsString()) || member && "3".equals(u.get("vipLevel").getAsString());
    }

    /** A decimal number, or null when s is none. */
    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /** Luhn check of a card number. */
    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static StubServer.Bytes html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
        return new StubServer.Bytes(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
