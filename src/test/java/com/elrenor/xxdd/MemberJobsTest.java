/*
 * Robolectric tests that drive the member centre's screens against a test server, whose JSON data
 * in server.db the tests read to build expectations and change to force refusals. Most tests log a
 * user in by phone number, then either open the main screen's member tab and walk from the coin
 * card (pager page 1) or bean card (page 2) to the next screens, or start one screen directly with
 * the extras it needs. Loads are asynchronous, so checks poll with waitUntil until a list count, a
 * text or a toast appears. A screen opened for a result has its answer handed back with
 * receiveResult. Balances in server.db are read afterwards to show the change was applied or
 * refused.
 */
package com.elrenor.xxdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.member.activity.BookGoodsActivity;
import com.elrenor.xxdd.module.member.activity.CardCouponsListActivity;
import com.elrenor.xxdd.module.member.activity.JifenExchangeActivity;
import com.elrenor.xxdd.module.member.activity.JifenGoodsOrderResultActivity;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.elrenor.xxdd.module.member.activity.SchoolClassDetailActivity;
import com.elrenor.xxdd.module.member.activity.SubmitOrderActivity;
import com.elrenor.xxdd.module.member.activity.WisdomBeanGoodDetailActivity;
import com.elrenor.xxdd.module.member.activity.WisdomBeanGoodListActivity;
import com.elrenor.xxdd.module.member.activity.WisdomBeanMoreDetailActivity;
import com.elrenor.xxdd.module.member.activity.WithdrawActivity;
import com.elrenor.xxdd.module.member.activity.WithdrawChooseBankCardActivity;
import com.elrenor.xxdd.module.member.model.response.AddressDetail;
import com.elrenor.xxdd.module.member.model.response.BankCard;
import com.elrenor.xxdd.module.member.model.response.BookGoodsDetail;
import com.elrenor.xxdd.module.mine.activity.BankCardAddActivity;
import com.elrenor.xxdd.module.mine.activity.MyAddressActivity;
import com.elrenor.xxdd.module.mine.model.response.UserJifen;
import com.elrenor.xxdd.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The member centre's two cards, coins and recharge, withdrawal, points mall, beans, gifts, coupons. */
public class MemberJobsTest extends AppTest {

    /**
     * The one Robolectric application shared by every helper and test here; its shadow holds the
     * queue of started activities and the registered receivers that the tests inspect.
     */
    private static final Application APP = RuntimeEnvironment.getApplication();

    /** The main page on its member-centre tab. */
    private static MainActivity memberTab() {
        // The bottom menu's first child holds the tab views, so index 2 below is the third tab,
        // the member centre.
        MainActivity main = start(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.pnv_bottom_menu)).getChildAt(0);
        click(tabs.getChildAt(2));
        return main;
    }

    /** The view of the page at this index of a pager of fragments. */
    private static View page(ViewPager pager, int index) {
        // Returns the view of the fragment the adapter gives for that index; before the fragment
        // is created this can be null, and the later findViewById would throw.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Same lookup on the member pager, where 1 is the coin card and 2 the bean card.
     */
    private static View page(MainActivity main, int index) {
        return page((ViewPager) main.findViewById(R.id.vp_member), index);
    }

    private static String text(View root, int id) {
        // Goes through TextView, so EditText fields can also be read with this.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searching the decor view reaches every view in the activity's window.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * setText fires the field's text watchers, as a change would, but no key events; key filtering
     * is checked apart, in the recharge test.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static int count(RecyclerView list) {
        // A list without an adapter counts as 0, so waitUntil can poll a list before its data
        // arrives without a NullPointerException.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void clickItem(RecyclerView list, int position) {
        // The holder is null unless that position has been laid out, so the item must be on screen
        // or this throws.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void waitToast(String toast) {
        // Only the latest toast is compared; when the same text is shown twice, a stale match ends
        // the wait at once.
        waitUntil("the toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitStarted() {
        // peek leaves the intent in the queue, so a later call that takes the next started
        // activity still finds it.
        waitUntil("the next screen", () -> shadowOf(APP).peekNextStartedActivity() != null);
    }

    private static JsonObject user(String userId) {
        // Linear search by userId; a missing user fails the test with the id as message rather
        // than returning null.
        for (JsonElement e : server.db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        throw new AssertionError(userId);
    }

    private static JsonObject last(String list) {
        // An absent list gives null and an empty one an index of -1, so both throw instead of
        // returning a record.
        JsonArray a = server.db.getAsJsonArray(list);
        return a.get(a.size() - 1).getAsJsonObject();
    }

    /** Presses the positive button of the support AlertDialog shown last. */
    private static void agree() {
        // The last dialog must be a support AlertDialog; a dialog of another class fails the cast.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The intent WeChat would open WXPayEntryActivity with after a payment (made here, in the tests only). */
    private static Intent weChatPaid() {
        // ERR_OK marks the response as a successful payment; toBundle then writes it in the form
        // WXPayEntryActivity reads back.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = APP.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://pay";
        args.token = "com.tencent.mm.openapi.token";
        // send starts an activity on APP; Robolectric only records it, and the next line takes
        // that intent.
        MMessageActV2.send(APP, args);
        // getNextStartedActivity removes the intent from the queue, so later assertions about
        // started screens don't see it; the token is also put under wx_token_key.
        return shadowOf(APP).getNextStartedActivity().putExtra("wx_token_key", args.token);
    }

    @Test
    public void memberCentrePagesBetweenCoinsAndBeansAndPagesTheCoinDetail() {
        login("13800000001");
        MainActivity main = memberTab();
        ViewPager pager = main.findViewById(R.id.vp_member);
        // The pager opens on item 1, the coin card, not item 0.
        assertEquals(1, pager.getCurrentItem());
        View vip = page(main, 1);
        waitUntil("the coin balance", () -> text(vip, R.id.tv_learning_coin).equals("300"));
        RecyclerView list = vip.findViewById(R.id.rv_money_detail);
        waitUntil("the first page", () -> count(list) == 5);
        // Each item's texts come out one per line: title, time, signed amount, then the balance
        // after it.
        assertTrue(texts(list).startsWith("开通会员\n2026-12-14 08:20\n-30\n当前余额：300\n"));
        // Scrolling to the bottom loads the second (last) page.
        list.scrollBy(0, 10000);
        // The second page adds one record, 5 + 1 = 6, and no third page follows.
        waitUntil("the second page", () -> count(list) == 6);
        // Position 5 is laid out only after scrolling to it and letting the main looper run, so
        // its texts appear in the check below.
        list.scrollToPosition(5);
        idle();
        assertTrue(texts(list).contains("充值\n2026-12-01 09:30\n+200\n当前余额：400\n"));
        // A pull reloads page 1 alone (and, at the end, a login of another user that user's page 1).
        ((MyRefreshLayout) vip.findViewById(R.id.refresh_layout)).autoRefresh();
        // Count 5 can show up before the pull ends; also waiting for refreshing to stop makes sure
        // the reload is over before the pager is moved.
        waitUntil("page 1 again", () -> count(list) == 5 && !((MyRefreshLayout) vip.findViewById(R.id.refresh_layout)).isRefreshing());

        // To the bean card, then on past the copy at the end, back to the coin card. Nothing draws here, so the
        // test runs the frames of the scroll animation (computeScroll).
        int[] state = {-1};
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int s) {
                state[0] = s;
            }
        });
        pager.setCurrentItem(2, true);
        waitUntil("the bean card", () -> {
            // Each call moves the smooth scroll one step; without it the scroll state would never
            // become idle.
            pager.computeScroll();
            return state[0] == ViewPager.SCROLL_STATE_IDLE && text(page(main, 2), R.id.tv_wisdom_bean).equals("88");
        });
        assertEquals(2, pager.getCurrentItem());
        // Renaming the coin record now lets the check after the loop show that landing on the coin
        // card fetched the list again and did not keep the old items.
        for (com.google.gson.JsonElement e : server.db.getAsJsonArray("coinLog"))
            if (e.getAsJsonObject().get("title").getAsString().equals("开通会员")) e.getAsJsonObject().addProperty("title", "续费会员");
        // Item 3 is the copy at the end; the pager is expected to jump from it back to item 1.
        pager.setCurrentItem(3, true);
        waitUntil("the loop back to the coin card", () -> {
            pager.computeScroll();
            return pager.getCurrentItem() == 1;
        });
        // Landing on the coin card loads its detail anew.
        waitUntil("the coin detail reloaded", () -> texts(list).startsWith("续费会员\n"));
        // Loading page 2 first shows that the login broadcast below resets paging to page 1 for
        // the new user.
        list.scrollBy(0, 10000);
        waitUntil("the second page", () -> count(list) == 6);
        login("13800000002");
        APP.sendBroadcast(new Intent("user.login.success"));
        // User 1002 has one coin record and 20 coins, so both the list and the balance must come
        // from the new user.
        waitUntil("the other user's coins", () -> count(list) == 1 && text(vip, R.id.tv_learning_coin).equals("20"));
    }

    @Test
    public void beanCardShowsBeansAndLeadsToTheLevelClassAndMore() {
        login("13800000001");
        MainActivity main = memberTab();
        View bean = page(main, 2);
        waitUntil("the beans", () -> text(bean, R.id.tv_wisdom_bean).equals("88"));
        RecyclerView list = bean.findViewById(R.id.rv_wisdom_bean);
        // Three bean records of user 1001 are expected on the bean card.
        waitUntil("the bean detail", () -> count(list) == 3);
        assertTrue(texts(list).contains("每日签到"));

        click(bean.findViewById(R.id.btn_permission_explain));
        // The intro dialog is the last shown dialog; pressing its OK button closes it and opens
        // the class page.
        android.app.Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        click(intro.findViewById(R.id.txt_ok));
        assertFalse(intro.isShowing());
        Intent next = shadowOf(APP).getNextStartedActivity();
        assertEquals(SchoolClassDetailActivity.class.getName(), next.getComponent().getClassName());
        // User level 1 (blue V): the golden course.
        assertEquals("19ebbb9bcd5e4ae6b196a904226411a1", next.getStringExtra(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID));
        assertEquals(main.getString(R.string.cyn_golden_course), next.getStringExtra(SchoolClassDetailActivity.EXTRA_STR_CLASS_NAME));

        click(bean.findViewById(R.id.btn_get_more));
        // The more-detail screen only has to show some text.
        WisdomBeanMoreDetailActivity more = follow(WisdomBeanMoreDetailActivity.class);
        assertTrue(texts(more.getWindow().getDecorView()).length() > 0);
    }

    @Test
    public void rechargeGetsAnOrderAndEndsUnpaidUntilWeChatAnswersPaid() {
        login("13800000001");
        MainActivity main = memberTab();
        click(page(main, 1).findViewById(R.id.btn_recharge));
        Intent next = shadowOf(APP).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // Built by hand, not followed, so the test keeps the controller and can destroy the screen
        // at the end.
        ActivityController<PayActivity> payScreen = Robolectric.buildActivity(PayActivity.class, next).setup();
        PayActivity pay = payScreen.get();
        click(pay.findViewById(R.id.btn_confirm_pay));
        // An empty amount is refused locally with this toast and no order is made.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // An amount too large to be a whole number is asked for again.
        EditText money = pay.findViewById(R.id.et_money);
        money.setText("99999999999");
        // Clearing toasts first means the same text read below must come from this second click.
        ShadowToast.reset();
        click(pay.findViewById(R.id.btn_confirm_pay));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        money.setText("");
        // Keys typed: the field takes digits only, so "5.0" gives 50.
        for (int key : new int[] {KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_0}) {
            money.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            money.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("50", money.getText().toString());
        // Alipay is chosen first; its order is stored with payMethod "1".
        click(pay.findViewById(R.id.rl_ali_pay));
        click(pay.findViewById(R.id.btn_confirm_pay));
        waitToast("支付失败！");
        // One order is created even though paying failed.
        assertEquals(1, server.db.getAsJsonArray("rechargeOrders").size());
        JsonObject order = last("rechargeOrders");
        // The amount is the 50 from the keys typed, not the refused amounts.
        assertEquals(50, order.get("amount").getAsInt());
        assertEquals("1", order.get("payMethod").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());

        click(pay.findViewById(R.id.rl_we_chat));
        click(pay.findViewById(R.id.btn_confirm_pay));
        // Choosing WeChat updates the order to payMethod "2", but it stays the only one.
        waitToast("还没有安装微信，请安装微信完成支付！");
        assertEquals("2", last("rechargeOrders").get("payMethod").getAsString());
        // Still 300 coins: no payment has been confirmed yet.
        assertEquals(300, user("1001").get("learningCoin").getAsInt());
        assertFalse(pay.isFinishing());

        // Paid (made by the test): WXPayEntryActivity announces it and the pay screen closes.
        WXPayEntryActivity result = start(WXPayEntryActivity.class, weChatPaid());
        assertTrue(result.isFinishing());
        assertTrue(pay.isFinishing());
        // Gone, it no longer listens for payments.
        payScreen.destroy();
        // No receiver for this action remains once the pay screen is destroyed.
        assertFalse(shadowOf(APP).hasReceiverForIntent(new Intent("intent.pay.success")));
    }

    @Test
    public void withdrawPointsToACardAddedOnTheWay() {
        login("13800000003");
        MainActivity main = memberTab();
        View vip = page(main, 1);
        // User 1003 has one coin record; waiting for it means the card has loaded and the withdraw
        // button state is final.
        waitUntil("the coin detail", () -> count(vip.findViewById(R.id.rv_money_detail)) == 1);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.btn_withdraw).getVisibility());
        click(vip.findViewById(R.id.btn_withdraw));
        WithdrawActivity withdraw = follow(WithdrawActivity.class);
        // Both points fields show the user's 20000.
        waitUntil("the points", () -> text(withdraw, R.id.txt_use_jifen).equals("20000"));
        assertEquals("20000", text(withdraw, R.id.txt_cur_jifen));

        click(withdraw.findViewById(R.id.layout_choose_card));
        Intent chooseIntent = shadowOf(APP).getNextStartedActivity();
        // Built by hand so its lifecycle can be stopped while a card is added and resumed
        // afterwards.
        ActivityController<WithdrawChooseBankCardActivity> chooser = Robolectric.buildActivity(WithdrawChooseBankCardActivity.class, chooseIntent).setup();
        RecyclerView cards = chooser.get().findViewById(R.id.rv_list);
        waitUntil("the cards", () -> count(cards) == 2);
        // The user's two saved cards, each shown with its last four digits.
        assertEquals("中国工商银行(4458)\n招商银行(8760)\n", texts(cards));

        click(chooser.get().findViewById(R.id.layout_add_card));
        // Pausing and stopping the chooser mirrors it going to the background behind the add-card
        // screen.
        chooser.pause().stop();
        BankCardAddActivity add = follow(BankCardAddActivity.class);
        type(add, R.id.et_owner_name, "王芳");
        type(add, R.id.et_id_num, "310104198503120021");
        type(add, R.id.et_card_num, "6217001234567890122");
        type(add, R.id.et_phone, "13800000003");
        click(add.findViewById(R.id.btn_get_code));
        waitToast("验证码发送成功");
        // The code sent is read from server.db by phone number, as the user would read the text
        // message.
        type(add, R.id.et_code, server.db.getAsJsonObject("smsCodes").get("13800000003").getAsString());
        click(add.findViewById(R.id.btn_submit));
        waitToast("银行卡添加成功");
        assertTrue(add.isFinishing());

        // Resuming the chooser is what reloads the list, 2 + 1 = 3 cards.
        chooser.start().resume();
        waitUntil("the new card", () -> count(cards) == 3);
        // 0122 is the last four digits of the card number typed above.
        assertTrue(texts(cards).endsWith("中国建设银行(0122)\n"));
        clickItem(cards, 2);
        assertTrue(chooser.get().isFinishing());
        // Robolectric doesn't route results between screens, so the chooser's result intent is
        // handed to the withdraw screen by the test.
        shadowOf(withdraw).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(chooser.get()).getResultIntent());
        assertEquals("*芳 (中国建设银行 0122 ) ", text(withdraw, R.id.txt_bankcard));

        type(withdraw, R.id.et_jifen, "150");
        click(withdraw.findViewById(R.id.btn_submit));
        // Submitting asks for confirmation first; nothing is sent until the positive button is
        // pressed.
        agree();
        waitToast("提现申请成功");
        assertTrue(withdraw.isFinishing());
        // 20000 − 150 = 19850 points left on the server.
        assertEquals(19850, user("1003").get("integral").getAsInt());
        JsonObject w = last("withdrawals");
        // bc303 is the id the server gave the card added on the way.
        assertEquals("bc303", w.get("cardId").getAsString());
        assertEquals(150, w.get("integral").getAsInt());
    }

    @Test
    public void withdrawAndCardChecks() {
        login("13800000003");
        UserJifen jifen = new UserJifen();
        jifen.setJifen(20000);
        // Started with the points in the "jifen" extra, so the page has 20000 without the coin
        // card.
        WithdrawActivity withdraw = start(WithdrawActivity.class, new Intent(APP, WithdrawActivity.class).putExtra("jifen", jifen));
        waitUntil("the points", () -> text(withdraw, R.id.txt_use_jifen).equals("20000"));
        type(withdraw, R.id.et_jifen, "150");
        click(withdraw.findViewById(R.id.btn_submit));
        // With no card chosen the submit stops locally with this toast.
        assertEquals("请选择提现银行卡", ShadowToast.getTextOfLatestToast());

        JsonObject seedCard = server.db.getAsJsonArray("bankCards").get(0).getAsJsonObject();
        click(withdraw.findViewById(R.id.layout_choose_card));
        Intent chooseIntent = shadowOf(APP).getNextStartedActivity();
        // The card comes from the server's first seeded card, turned into a BankCard by Gson as
        // the chooser would return it.
        shadowOf(withdraw).receiveResult(chooseIntent, Activity.RESULT_OK,
                new Intent().putExtra("bankcard", new Gson().fromJson(seedCard, BankCard.class)));
        // More than available is cut to the available points.
        type(withdraw, R.id.et_jifen, "99999");
        // Typing above the available points resets the field to 20000.
        assertEquals("20000", text(withdraw, R.id.et_jifen));
        type(withdraw, R.id.et_jifen, "50");
        click(withdraw.findViewById(R.id.btn_submit));
        assertEquals("每次提现不能少于100", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_jifen, ".");
        click(withdraw.findViewById(R.id.btn_submit));
        // A lone "." is treated like an amount below the minimum of 100.
        assertEquals("每次提现不能少于100", ShadowToast.getTextOfLatestToast());
        // The server refuses what it no longer has (points spent meanwhile).
        user("1003").addProperty("integral", 120);
        type(withdraw, R.id.et_jifen, "150");
        click(withdraw.findViewById(R.id.btn_submit));
        agree();
        waitToast("提现数量超过可提数量");
        // After the refusal the screen stays open.
        assertFalse(withdraw.isFinishing());

        BankCardAddActivity add = start(BankCardAddActivity.class);
        type(add, R.id.et_owner_name, "王芳");
        type(add, R.id.et_id_num, "310104198503120021");
        type(add, R.id.et_card_num, "6217001234567890123");
        type(add, R.id.et_phone, "13800000003");
        type(add, R.id.et_code, "0000");
        click(add.findViewById(R.id.btn_submit));
        // This number is refused locally; the next one differs only in the last digit and passes.
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_card_num, "6217001234567890122");
        click(add.findViewById(R.id.btn_submit));
        // "0000" was never sent, so the server refuses the code and no third card is stored.
        waitToast("验证码错误");
        assertEquals(2, server.db.getAsJsonArray("bankCards").size());
    }

    @Test
    public void exchangePointsForABookSentToAnAddress() {
        login("13800000001");
        MainActivity main = memberTab();
        click(page(main, 1).findViewById(R.id.btn_e_book_shop));
        JifenExchangeActivity mall = follow(JifenExchangeActivity.class);
        RecyclerView books = mall.findViewById(R.id.rv_books);
        waitUntil("the mall", () -> count(books) == 5);
        // The first book costs 300 coins.
        assertTrue(texts(books).startsWith("城南旧事\n300学习币\n¥32.00\n"));
        clickItem(books, 0);
        BookGoodsActivity goods = follow(BookGoodsActivity.class);
        // Points load apart from the book; the exchange click below depends on both.
        waitUntil("the book and the points", () -> text(goods, R.id.txt_title).equals("城南旧事") && pointsLoaded(goods));
        assertEquals("林海音", text(goods, R.id.txt_author));
        click(goods.findViewById(R.id.btn_exchange));

        SubmitOrderActivity order = follow(SubmitOrderActivity.class);
        // User 1001 has 1200 points.
        assertEquals("1200", text(order, R.id.txt_jifen_now));
        click(order.findViewById(R.id.iv_jia));
        // One press of the plus takes the count from 1 to 2: 2 × 300 = 600 deducted and 1200 − 600
        // = 600 left.
        assertEquals("-600", text(order, R.id.txt_jifen_deduction));
        assertEquals("600", text(order, R.id.txt_jifen_remaining));
        click(order.findViewById(R.id.layout_address));
        Intent pick = shadowOf(APP).getNextStartedActivity();
        assertEquals(MyAddressActivity.class.getName(), pick.getComponent().getClassName());
        // The address list is opened in select mode so it returns a choice.
        assertEquals(MyAddressActivity.MODE_SELECT, pick.getIntExtra(MyAddressActivity.EXTRA_INT_MODE, 0));
        // The user picks an address of theirs; MyAddressActivity returns it so.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(MyAddressActivity.EXTRA_OBJ_ADDRESS, address("1001")));
        assertEquals("张小明(13800000001 浙江省杭州市西湖区文三路100号)", text(order, R.id.txt_address));
        click(order.findViewById(R.id.btn_submit));

        // The result screen starts after the server answers, so the test waits for it before
        // following.
        waitStarted();
        JifenGoodsOrderResultActivity result = follow(JifenGoodsOrderResultActivity.class);
        assertTrue(order.isFinishing());
        assertEquals("-600", text(result, R.id.txt_jifen_deduction));
        assertEquals("600", text(result, R.id.txt_jifen_remaining));
        // The server's points match the 600 shown.
        assertEquals(600, user("1001").get("integral").getAsInt());
        JsonObject o = last("integralOrders");
        assertEquals("g601", o.get("goodsId").getAsString());
        // The order records both copies of book g601.
        assertEquals(2, o.get("num").getAsInt());
    }

    /** An address of the user in the server's address list, as MyAddressActivity hands it on. */
    private static AddressDetail address(String userId) {
        // The id is "a9" followed by the user id, so each user gets one fixed id.
        JsonObject a = new JsonParser().parse("{\"id\": \"a9" + userId + "\", \"userId\": \"" + userId + "\", \"name\": \"张小明\", "
                + "\"phone\": \"13800000001\", \"address\": \"浙江省杭州市西湖区文三路100号\", \"zipCode\": \"310012\"}").getAsJsonObject();
        // An absent list is created; a second call for the same user appends another entry with
        // the same id.
        JsonArray list = server.db.has("addresses") ? server.db.getAsJsonArray("addresses") : new JsonArray();
        list.add(a);
        // Putting the list back under "addresses" stores a new array; for an existing one it
        // re-adds the same array.
        server.db.add("addresses", list);
        return new Gson().fromJson(a, AddressDetail.class);
    }

    private static boolean pointsLoaded(BookGoodsActivity goods) throws Exception {
        // Reads the private mUserJifen by reflection; non-null means the user's points reached the
        // screen.
        java.lang.reflect.Field f = BookGoodsActivity.class.getDeclaredField("mUserJifen");
        f.setAccessible(true);
        // A missing field makes this throw inside waitUntil's condition.
        return f.get(goods) != null;
    }

    @Test
    public void shortPointsAndBeansAreRefused() {
        login("13800000002");
        BookGoodsActivity goods = start(BookGoodsActivity.class, new Intent(APP, BookGoodsActivity.class).putExtra("goods.id", "g602"));
        waitUntil("the book and the points", () -> text(goods, R.id.txt_title).equals("小王子") && pointsLoaded(goods));
        click(goods.findViewById(R.id.btn_exchange));
        // User 1002 lacks the coins for g602, so the click shows a toast and starts nothing.
        assertEquals("当前学习币余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(APP).getNextStartedActivity());

        WisdomBeanGoodDetailActivity gift = start(WisdomBeanGoodDetailActivity.class,
                new Intent(APP, WisdomBeanGoodDetailActivity.class).putExtra("good_id", "p701"));
        waitUntil("the gift", () -> gift.findViewById(R.id.btn_buy).getVisibility() == View.VISIBLE);
        click(gift.findViewById(R.id.btn_buy));
        agree();
        waitToast("智慧豆不足");
        // User 1002 keeps 5 beans; the server refused the exchange.
        assertEquals(5, user("1002").get("wisdomBean").getAsInt());

        login("13800000001");
        JsonObject record = server.db.getAsJsonArray("integralGoods").get(0).getAsJsonObject();
        // Started directly with the first stored goods record, passed in "detail" as a
        // BookGoodsDetail.
        SubmitOrderActivity order = start(SubmitOrderActivity.class, new Intent(APP, SubmitOrderActivity.class)
                .putExtra("detail", new Gson().fromJson(record, BookGoodsDetail.class)));
        for (int i = 0; i < 4; i++) click(order.findViewById(R.id.iv_jia));
        // Four presses make 5 copies: 5 × 300 = 1500 against 1200, leaving −300.
        assertEquals("-300", text(order, R.id.txt_jifen_remaining));
        click(order.findViewById(R.id.btn_submit));
        assertEquals("当前学习币余额不足", ShadowToast.getTextOfLatestToast());
        // Back to 1 copy, so the next refusal is about the missing address.
        for (int i = 0; i < 4; i++) click(order.findViewById(R.id.iv_jian));
        click(order.findViewById(R.id.btn_submit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Points spent elsewhere meanwhile: the server refuses.
        click(order.findViewById(R.id.layout_address));
        shadowOf(order).receiveResult(shadowOf(APP).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(MyAddressActivity.EXTRA_OBJ_ADDRESS, address("1001")));
        // Set after the screen loaded its 1200 points, so only the server sees the shortfall.
        user("1001").addProperty("integral", 100);
        click(order.findViewById(R.id.btn_submit));
        waitToast("积分不足");
        assertFalse(order.isFinishing());
    }

    @Test
    public void exchangeBeansForAGiftWhichBecomesACoupon() {
        login("13800000001");
        MainActivity main = memberTab();
        click(page(main, 2).findViewById(R.id.rl_present));
        WisdomBeanGoodListActivity list = follow(WisdomBeanGoodListActivity.class);
        RecyclerView gifts = list.findViewById(R.id.rv_list);
        waitUntil("the gifts", () -> count(gifts) == 5);
        assertTrue(texts(gifts).contains("彩色铅笔"));
        assertTrue(texts(gifts).contains("20个"));
        clickItem(gifts, 0);
        WisdomBeanGoodDetailActivity gift = follow(WisdomBeanGoodDetailActivity.class);
        waitUntil("the gift", () -> gift.findViewById(R.id.btn_buy).getVisibility() == View.VISIBLE);
        // The gift page is loaded from the test server by gift id.
        assertEquals(server.base() + "/gifts/p701.html", shadowOf(gift.mWebView).getLastLoadedUrl());
        click(gift.findViewById(R.id.btn_buy));
        agree();
        waitToast("兑换成功");
        // 88 − 20 = 68 beans left.
        assertEquals(68, user("1001").get("wisdomBean").getAsInt());
        assertEquals("兑换礼品《彩色铅笔》", last("wisdomLog").get("desc").getAsString());

        // On the next load the coupon list has the new unused coupon.
        CardCouponsListActivity coupons = start(CardCouponsListActivity.class);
        // Tab 0 of the coupon pager lists the unused coupons.
        RecyclerView unused = page((ViewPager) coupons.findViewById(R.id.vp_card_coupon), 0).findViewById(R.id.rv_list);
        // One unused coupon was stored before; the new one makes 2.
        waitUntil("the unused coupons", () -> count(unused) == 2);
        assertTrue(texts(unused).contains(last("cardCoupons").get("code").getAsString()));
    }

    @Test
    public void couponsListUnusedUsedAndExpired() {
        login("13800000001");
        MainActivity main = memberTab();
        click(page(main, 2).findViewById(R.id.rl_coupon));
        CardCouponsListActivity coupons = follow(CardCouponsListActivity.class);
        ViewPager tabs = coupons.findViewById(R.id.vp_card_coupon);
        assertEquals("未使用\n已使用\n已过期\n", texts(coupons.findViewById(R.id.tl_card_coupon)));
        String[] expected = {"兑换礼品：彩色铅笔", "兑换礼品：跳绳", "兑换礼品：成语故事绘本"};
        for (int tab = 0; tab < 3; tab++) {
            // Switching without a smooth scroll and then idling avoids running scroll frames by
            // hand.
            tabs.setCurrentItem(tab, false);
            idle();
            RecyclerView list = page(tabs, tab).findViewById(R.id.rv_list);
            String want = expected[tab];
            waitUntil("tab " + tab, () -> texts(list).contains(want));
            assertEquals(1, count(list));
        }
    }

    @Test
    public void guestsAreSentToLogin() {
        MainActivity main = memberTab();
        View vip = page(main, 1);
        // With no user logged in the coin card shows its no-data view.
        waitUntil("the no-login state", () -> vip.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("--", text(vip, R.id.tv_learning_coin));
        assertEquals("--", text(page(main, 2), R.id.tv_wisdom_bean));
        // Recharge on the coin card and coupons on the bean card both send a guest to login
        // instead of their screens.
        for (View v : new View[]{vip.findViewById(R.id.btn_recharge), page(main, 2).findViewById(R.id.rl_coupon)}) {
            click(v);
            assertEquals(LoginActivity.class.getName(), shadowOf(APP).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
