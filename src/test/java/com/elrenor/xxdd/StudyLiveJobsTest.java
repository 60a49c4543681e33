/*
 * Robolectric tests for the study tab's two pages and the live and replay screens: the
 * family-education feed and live entry, the student-course textbooks, video classes and course
 * tiers, live detail, playback after the mobile-data hint, comments, buying with learning coins,
 * and the refusals for no login, a low level, a short balance and a missing tier. Tests change
 * records in server.db, open screens by tapping or by id, and check view text and the server
 * records the app's requests leave. Several waits read private fields through field(), since a
 * screen's data is known to have arrived when such a field turns non-null. The @After method
 * cancels the heartbeat and clears the video manager's listener.
 */
package com.elrenor.xxdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrenor.xxdd.app.net.manager.CheckAliveManager;
import com.elrenor.xxdd.app.weidgt.dialog.BuyLiveDialog;
import com.elrenor.xxdd.app.weidgt.dialog.SimpleDialog;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.member.activity.SchoolClassDetailActivity;
import com.elrenor.xxdd.module.study.activity.HomeworkContentListActivity;
import com.elrenor.xxdd.module.study.activity.LiveActivity;
import com.elrenor.xxdd.module.study.activity.MasterIntroActivity;
import com.elrenor.xxdd.module.study.activity.PreviousLookBackActivity;
import com.elrenor.xxdd.module.study.activity.PreviousLookBackDetailActivity;
import com.elrenor.xxdd.module.study.fragment.FamilyEducationFragment;
import com.elrenor.xxdd.module.study.fragment.OnlineStudyFragment;
import com.elrenor.xxdd.module.study.fragment.StudentCourseFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The study tab's two pages, live classes, past lives (replays), course tiers. */
public class StudyLiveJobsTest extends AppTest {
    /**
     * Course ids in the order the intro list shows them: row i is expected to open TIERS[i].
     */
    static final String[] TIERS = {"8371ced636994436a70279559f68f954", "19ebbb9bcd5e4ae6b196a904226411a1",
            "5bed0a32cbb74a75a27a9be5d58dfa75"};

    @After
    public void stopPlayerAndHeartbeat() {
        // Tests here wait on heartbeat updates; cancelling stops it before the next test.
        CheckAliveManager.getInstance().cancel();
        // GSYVideoManager.instance() is shared, so a listener left registered would carry over
        // into the next test.
        GSYVideoManager.instance().setListener(null);
    }

    @Test
    public void familyEducationPageShowsBossEduRecommendationsMasterIntroAndTheLiveOnAir() throws Exception {
        MainActivity main = studyTab();
        Fragment family = studyPage(main, FamilyEducationFragment.class);
        View page = family.getView();
        // The two sections load separately, so the wait needs a title from each.
        waitUntil("boss education and recommendations", () -> texts(page).contains("父母的情绪管理")
                && texts(page).contains("古诗词里的四季"));
        String shown = texts(page);
        assertTrue(shown.contains("家庭教育中的规则意识") && shown.contains("让孩子爱上阅读"));
        // A seeded title this page is expected not to show.
        assertFalse(shown.contains("作文开头的十种写法"));

        ViewGroup banner = page.findViewById(R.id.mzv_master_intro);
        // The banner's first child holds its pages; the first of them is tapped.
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        // The intro screen must not be left showing its loading dialog.
        assertFalse(loading(follow(MasterIntroActivity.class)));

        // The cover only leads to the live once the fragment holds the live's id.
        waitUntil("the live course", () -> field(family, "mLiveId") != null);
        click(page.findViewById(R.id.iv_live_cover));
        LiveActivity live = follow(LiveActivity.class);
        // The live's id travels in the LiveActivity.ID extra.
        assertEquals("l201", live.getIntent().getStringExtra(LiveActivity.ID));
        waitUntil("the live's detail", () -> "寒假作业怎么陪".equals(text(live, R.id.tv_title)));
    }

    @Test
    public void liveClassShowsItsDetailPlaysTheDecodedStreamAndTakesAComment() throws Exception {
        login("13800000002");
        LiveActivity live = liveFromStudyTab();
        RecyclerView comments = live.findViewById(R.id.rv_comment);
        // Detail and comments arrive by separate requests, so both are waited for.
        waitUntil("the detail and comments", () -> "寒假作业怎么陪".equals(text(live, R.id.tv_title))
                && texts(comments).contains("请问每天陪写多久合适？"));
        assertEquals("直播时间：2026-12-17 19:30", text(live, R.id.tv_time));
        assertEquals("主讲：陈静", text(live, R.id.tv_speaker));
        // A comment row shows the name, the time and the text, each on its own line.
        assertTrue(texts(comments).startsWith("张小明\n2026-12-17 19:45\n"));
        // This user can already watch: the comment bar shows and the pay bar is hidden.
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_comment).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.ll_pay_way).getVisibility());
        waitUntil("the past lives", () -> texts(live.findViewById(R.id.rv_look_back)).contains("青春期沟通技巧"));

        // Play: the live's status from the server, the mobile-data hint, continue.
        click(live.findViewById(R.id.ll_pre_play));
        // The hint must appear before playback; btn_continue_play goes past it.
        waitUntil("the mobile-data hint", () -> live.findViewById(R.id.ll_network_connect_hint).getVisibility() == View.VISIBLE);
        click(live.findViewById(R.id.btn_continue_play));
        GSYVideoPlayer player = live.findViewById(R.id.video_player);
        waitUntil("playing", () -> player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        // mUrl is the player's private URL field, read to check the stream address the app gave
        // it.
        assertEquals("rtmp://localhost/live/l201", field(player, "mUrl"));
        assertEquals(View.GONE, live.findViewById(R.id.ll_pre_play).getVisibility());
        JsonObject me = record("users", "userId", "1002");
        // me is the server's record itself, so the wait sees lastAlive once a heartbeat request
        // has updated it.
        waitUntil("the heartbeat", () -> me.has("lastAlive"));

        ((EditText) live.findViewById(R.id.et_comment)).setText("孩子今天自己排了计划");
        click(live.findViewById(R.id.tv_send));
        // The new row starts with the logged-in user's name.
        waitUntil("the new comment", () -> texts(comments).contains("李华\n"));
        assertTrue(texts(comments).contains("孩子今天自己排了计划"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        JsonArray all = server.db.getAsJsonArray("liveComments");
        // The last entry of liveComments is the one just posted.
        JsonObject added = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("1002", added.get("userId").getAsString());
        assertEquals("l201", added.get("liveId").getAsString());
    }

    @Test
    public void buyingALiveWithCoinsUnlocksItAndLowersTheBalance() throws Exception {
        login("13800000002");
        // openLive returns only once the live's detail has arrived.
        LiveActivity live = openLive("l202");
        waitUntil("the pay bar", () -> live.findViewById(R.id.ll_pay_way).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, live.findViewById(R.id.ll_comment).getVisibility());
        // The pay button shows this live's price of 20.
        assertEquals("支付20学习币", text(live, R.id.btn_pay_learning_coin));

        click(live.findViewById(R.id.btn_pay_learning_coin));
        waitUntil("the buy dialog", () -> ShadowDialog.getLatestDialog() instanceof BuyLiveDialog);
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("20学习币", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
        // The balance equals the price, so the not-enough note stays hidden, and buying leaves 20
        // - 20 = 0, as checked below.
        assertEquals("20学习币", ((TextView) buy.findViewById(R.id.tv_current_balance)).getText().toString());
        assertEquals(View.GONE, buy.findViewById(R.id.tv_balance_not_enough).getVisibility());
        click(buy.findViewById(R.id.btn_buy));
        waitUntil("the live unlocked", () -> live.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE
                && live.findViewById(R.id.ll_pay_way).getVisibility() == View.GONE);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, record("users", "userId", "1002").get("learningCoin").getAsInt());
        JsonArray log = server.db.getAsJsonArray("coinLog");
        JsonObject spend = log.get(log.size() - 1).getAsJsonObject();
        // The last coin-log entry is joined as userId/number/balance/status, so one assertion
        // covers all four.
        assertEquals("1002/20/0/3", spend.get("userId").getAsString() + "/" + spend.get("number").getAsString() + "/"
                + spend.get("balance").getAsString() + "/" + spend.get("status").getAsInt());

        click(live.findViewById(R.id.ll_pre_play));
        // Bought, but the live has not begun, so playback is refused with a toast.
        waitUntil("not started", () -> "直播尚未开始！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLiveGateSendsToLoginAndRefusesLowLevelsAndShortBalances() {
        JsonObject l202 = record("lives", "liveId", "l202");
        // Set on the record before any screen reads it; this first part runs with no user logged
        // in.
        l202.addProperty("openStatus", 1);
        LiveActivity out = openLive("l202");
        waitUntil("the pay bar", () -> out.findViewById(R.id.ll_pay_way).getVisibility() == View.VISIBLE);
        click(out.findViewById(R.id.ll_pre_play));
        // Playing without a login opens the login screen.
        waitUntil("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The price rises to 30, above this user's 20 coins.
        l202.addProperty("learningCoin", "30");
        login("13800000002");
        LiveActivity live = openLive("l202");
        waitUntil("the pay bar", () -> live.findViewById(R.id.ll_pay_way).getVisibility() == View.VISIBLE);
        click(live.findViewById(R.id.ll_pre_play));
        // This user's level may not watch without buying.
        waitUntil("the level refusal", () -> "会员等级不够，不能观看".equals(ShadowToast.getTextOfLatestToast()));
        click(live.findViewById(R.id.btn_pay_learning_coin));
        waitUntil("the buy dialog", () -> ShadowDialog.getLatestDialog() instanceof BuyLiveDialog);
        Dialog buy = ShadowDialog.getLatestDialog();
        // The note shows and the purchase is refused: the balance stays and no liveBuys record
        // exists.
        assertEquals(View.VISIBLE, buy.findViewById(R.id.tv_balance_not_enough).getVisibility());
        click(buy.findViewById(R.id.btn_buy));
        assertEquals("余额不足，请充值！", ShadowToast.getTextOfLatestToast());
        assertEquals(20, record("users", "userId", "1002").get("learningCoin").getAsInt());
        // record returns null when no entry matches.
        assertNull(record("liveBuys", "userId", "1002"));

        // Level 3 plays a level-3 live without buying it.
        l202.addProperty("vipLevel", "3");
        // Logs in the level-3 user named in the comment above.
        login("13800000003");
        LiveActivity top = openLive("l202");
        // The comment bar shows with no purchase.
        waitUntil("the comment bar", () -> top.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE);
        click(top.findViewById(R.id.ll_pre_play));
        waitUntil("the mobile-data hint", () -> top.findViewById(R.id.ll_network_connect_hint).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pastLivesOpenAReplayThatPlaysSharesAndTakesAComment() throws Exception {
        login("13800000001");
        LiveActivity live = liveFromStudyTab();
        waitUntil("the past lives", () -> texts(live.findViewById(R.id.rv_look_back)).contains("青春期沟通技巧"));
        click(live.findViewById(R.id.ll_look_at_all));
        PreviousLookBackActivity list = follow(PreviousLookBackActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_look_back);
        // Exactly two past lives are listed.
        waitUntil("the list", () -> rows.getChildCount() == 2);
        String shown = texts(rows);
        // The order is checked through each title's position in the joined text.
        assertTrue(shown, shown.indexOf("小学数学思维训练") < shown.indexOf("青春期沟通技巧"));
        assertTrue(shown.contains("主讲：郑老师\n直播时间：2026-10-15 20:00"));

        // The second row opens its replay.
        click(rows.getChildAt(1));
        PreviousLookBackDetailActivity detail = follow(PreviousLookBackDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        waitUntil("the replay and its comments", () -> "青春期沟通技巧".equals(text(detail, R.id.tv_title))
                && texts(comments).contains("回放也很有收获。"));
        assertEquals("主讲：郑老师", text(detail, R.id.tv_speaker));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_comment).getVisibility());

        click(detail.findViewById(R.id.ll_pre_play));
        waitUntil("the mobile-data hint", () -> detail.findViewById(R.id.ll_network_connect_hint).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.btn_continue_play));
        GSYVideoPlayer player = detail.findViewById(R.id.video_player);
        waitUntil("playing", () -> player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        // A replay plays a media file from the local server rather than a live stream.
        assertEquals("http://localhost:18089/media/l204_sd.mp4", field(player, "mUrl"));
        JsonObject me = record("users", "userId", "1001");
        waitUntil("the heartbeat", () -> me.has("lastAlive"));

        // The end of the recording offers sharing.
        player.onAutoCompletion();
        // onAutoCompletion is called directly to end playback; idle() then lets pending UI work
        // run.
        idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_replay_video).getVisibility());
        click(detail.findViewById(R.id.iv_replay_we_chat));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String sent = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the title, the intro and a link carrying the liveId and the logged-in
        // account as inviter.
        assertTrue(sent, sent.startsWith("青春期沟通技巧\n倾听、共情与边界。\n"
                + "http://app.example/video/index2.html?liveId=l204&inviter=13800000001"));

        ((EditText) detail.findViewById(R.id.et_comment)).setText("沟通先从倾听开始");
        click(detail.findViewById(R.id.tv_send));
        waitUntil("the new comment", () -> texts(comments).contains("沟通先从倾听开始"));
        // record finds the new comment by its text to check its author.
        assertEquals("1001", record("liveComments", "comment", "沟通先从倾听开始").get("userId").getAsString());
    }

    @Test
    public void aPaidReplayIsRefusedBelowItsLevelAndBoughtWithCoins() {
        login("13800000001");
        PreviousLookBackDetailActivity detail = openReplay("l203");
        // mUserInfo is waited for too, because the level refusal below is asserted at once with no
        // wait.
        waitUntil("the pay bar", () -> detail.findViewById(R.id.ll_pay_way).getVisibility() == View.VISIBLE
                && "支付30学习币".equals(text(detail, R.id.btn_pay_learning_coin)) && field(detail, "mUserInfo") != null);
        click(detail.findViewById(R.id.ll_pre_play));
        assertEquals("会员等级不够，不能观看", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.btn_pay_learning_coin));
        // The buy dialog is the latest dialog; its button is clicked with no further checks.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy));
        waitUntil("the replay unlocked", () -> detail.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.ll_pay_way).getVisibility() == View.GONE);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The balance after the 30-coin price.
        assertEquals(270, record("users", "userId", "1001").get("learningCoin").getAsInt());
        JsonArray buys = server.db.getAsJsonArray("liveBuys");
        JsonObject bought = buys.get(buys.size() - 1).getAsJsonObject();
        // The newest liveBuys entry ties this user to the replay.
        assertEquals("1001/l203", bought.get("userId").getAsString() + "/" + bought.get("liveId").getAsString());
    }

    @Test
    public void studentCoursePageShowsTextbooksVideoClassesAndTheCourseIntros() throws Exception {
        MainActivity main = studyTab();
        // Selects tab 1 of the study tab's TabLayout and returns that page's view.
        View page = studentCoursePage(main);
        waitUntil("textbooks and video classes", () -> texts(page).contains("语文 一年级上册")
                && texts(page).contains("成语故事精讲"));
        assertTrue(texts(page).contains("三年级阅读理解"));
        // A seeded title expected not to appear on this page.
        assertFalse(texts(page).contains("硬笔书法入门"));
        RecyclerView intros = page.findViewById(R.id.rv_course_intro);
        // Three intros, as many as TIERS holds.
        assertEquals(3, intros.getAdapter().getItemCount());
        click(intros.getChildAt(1));
        SchoolClassDetailActivity tier = follow(SchoolClassDetailActivity.class);
        assertEquals(TIERS[1], tier.getIntent().getStringExtra(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID));
    }

    @Test
    public void theHundredDayEntryAsksForLoginThenForTheCloudCourseAtLevelZero() throws Exception {
        MainActivity main = studyTab();
        View entry = studentCoursePage(main).findViewById(R.id.ll_homework_100days);
        click(entry);
        // nextScreen gives the class name of the next started screen, or null if none.
        assertEquals(LoginActivity.class.getName(), nextScreen());

        login("13800000002");
        click(entry);
        SimpleDialog dialog = (SimpleDialog) ShadowDialog.getLatestDialog();
        // The text comes from the SimpleDialog's own description view.
        assertEquals("您没有参加超元脑 · 云端智能课程\n不能进行百日筑基的学习", dialog.getTxtDesc().getText().toString());
        click(dialog.getBtnNext());
        SchoolClassDetailActivity tier = follow(SchoolClassDetailActivity.class);
        assertEquals(TIERS[0], tier.getIntent().getStringExtra(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID));
        assertTrue(texts(tier.findViewById(R.id.tool_bar)).contains("超元脑云端智能课程"));
        // The dialog closes once its button leads on.
        assertFalse(dialog.isShowing());

        login("13800000001");
        click(entry);
        // This user is in the course, so the entry opens the calendar.
        assertEquals(HomeworkContentListActivity.class.getName(), nextScreen());
    }

    @Test
    public void eachCourseTierOpensItsDetailAndAnUnknownTierIsRefused() throws Exception {
        MainActivity main = studyTab();
        View page = studentCoursePage(main);
        RecyclerView intros = page.findViewById(R.id.rv_course_intro);
        for (int i = 0; i < TIERS.length; i++) {
            click(intros.getChildAt(i));
            SchoolClassDetailActivity tier = follow(SchoolClassDetailActivity.class);
            assertEquals(TIERS[i], tier.getIntent().getStringExtra(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID));
            // Each tier's detail must finish loading before its toolbar is checked.
            waitUntil("tier " + i, () -> !loading(tier));
            assertTrue(texts(tier.findViewById(R.id.tool_bar)).contains("课程详情"));
        }
        // No toast was shown for any of the three tiers.
        assertNull(ShadowToast.getTextOfLatestToast());

        // The third course record is removed, so the third intro points at a course the server no
        // longer has.
        server.db.getAsJsonArray("courseClasses").remove(2);
        click(intros.getChildAt(2));
        SchoolClassDetailActivity gone = follow(SchoolClassDetailActivity.class);
        waitUntil("the refusal", () -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal also ends the loading dialog.
        assertFalse(loading(gone));
    }

    // ---- helpers ----

    private static MainActivity studyTab() {
        MainActivity main = start(MainActivity.class);
        // Child 1 of the bottom menu's item group is the study tab.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.pnv_bottom_menu)).getChildAt(0)).getChildAt(1));
        return main;
    }

    private static Fragment studyPage(MainActivity main, Class<? extends Fragment> cls) {
        // The two study pages are children of OnlineStudyFragment's own fragment manager, not of
        // the activity's.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnlineStudyFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) if (cls.isInstance(page)) return page;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static View studentCoursePage(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tl_online_study)).getTabAt(1).select();
        idle();
        return studyPage(main, StudentCourseFragment.class).getView();
    }

    private static LiveActivity liveFromStudyTab() throws Exception {
        MainActivity main = studyTab();
        Fragment family = studyPage(main, FamilyEducationFragment.class);
        // The cover is tapped only once the fragment holds the live id, as in the family-education
        // test.
        waitUntil("the live course", () -> field(family, "mLiveId") != null);
        click(family.getView().findViewById(R.id.iv_live_cover));
        return follow(LiveActivity.class);
    }

    /** A live opened by its link (xxdd://live?live_id=...). */
    private static LiveActivity openLive(String id) {
        LiveActivity live = start(LiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra(LiveActivity.ID, id));
        // mLiveDetail turns non-null once the detail has arrived.
        waitUntil("the detail", () -> field(live, "mLiveDetail") != null);
        return live;
    }

    private static PreviousLookBackDetailActivity openReplay(String id) {
        // Unlike openLive, this returns without waiting for the detail.
        return start(PreviousLookBackDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PreviousLookBackDetailActivity.class).putExtra(PreviousLookBackDetailActivity.ID, id));
    }

    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean loading(Activity a) throws Exception {
        // mPageLoadingDialog may be declared on the activity or one of its superclasses; field()
        // finds it either way.
        return ((Dialog) field(a, "mPageLoadingDialog")).isShowing();
    }

    private static JsonObject record(String list, String field, String value) {
        for (JsonElement e : server.db.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            // Every record in the list must have the field, since get(field) is null otherwise;
            // the first match is returned.
            if (value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    /** A field of the object or of one of its classes. */
    static Object field(Object o, String name) throws Exception {
        // Walks from the runtime class up through each superclass, so a private field declared in
        // a base class is found.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }
}
