/*
 * Drives the video course screens end to end under Robolectric against a fake server whose JSON
 * store, server.db, the tests both change and read back. Each test starts an activity through
 * inherited helpers, clicks views and polls with waitUntil until asynchronous replies have reached
 * the views. It then checks views, toasts, the next started intent and records in the store. The
 * private helpers at the bottom open a detail from the list, fake the network type, read private
 * fields by reflection and look up store records by id.
 */
package com.elrenor.xxdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.manager.CheckAliveManager;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity;
import com.elrenor.xxdd.module.main.activity.BaseVideoListActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The video course list and watching a course video. */
public class VideoJobsTest extends AppTest {

    /**
     * Runs after every test, since playback sets off the heartbeat through a singleton manager
     * whose work would otherwise carry into the next test.
     */
    @After
    public void stopHeartbeat() {
        CheckAliveManager.getInstance().cancel();
    }

    @Test
    public void studyTabOpensTheCourseListWhichPagesRefreshesAndOpensADetail() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The bottom menu's first child holds the tab views, so index 1 is the second tab, the one
        // that shows the study page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.pnv_bottom_menu)).getChildAt(0);
        click(tabs.getChildAt(1));
        // The study page is built after the tab switch, so the "look at all" entry has to be
        // awaited before it can be clicked.
        waitUntil("the study page", () -> main.findViewById(R.id.ll_edu_look_at_all) != null);
        click(main.findViewById(R.id.ll_edu_look_at_all));

        BaseVideoListActivity list = follow(BaseVideoListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_video_list);
        waitUntil("the first page", () -> rv.getAdapter() != null);
        assertTrue(texts(list.findViewById(R.id.tool_bar)).contains(list.getString(R.string.boss_zheng_manage_edu)));
        // The first page holds five courses; the scroll below brings the total to six, so the
        // second page holds exactly one.
        assertEquals(5, rv.getAdapter().getItemCount());
        String first = texts(rv.getChildAt(0));
        assertTrue(first, first.startsWith("父母的情绪管理\n"));   // pinned first
        assertTrue(texts(rv.getChildAt(1)).contains("80" + list.getString(R.string.learning_coin)));

        // Scrolling far past the end reaches the last row, which is what asks for the next page.
        rv.scrollBy(0, 100000);
        waitUntil("the second page", () -> rv.getAdapter().getItemCount() == 6);

        // Renaming c105 in the store makes the refresh visible, because only data fetched again
        // can show the new title.
        course("c105").addProperty("title", "父母的情绪管理（新版）");
        // The list goes back to the top and settles before the refresh is started.
        rv.scrollToPosition(0);
        idle();
        ((MyRefreshLayout) list.findViewById(R.id.refresh_layout)).autoRefresh();
        // A count back at five, not eleven, shows that the refresh replaced the list rather than
        // appending to it.
        waitUntil("the refreshed first page", () -> rv.getAdapter().getItemCount() == 5
                && texts(rv).contains("父母的情绪管理（新版）"));
        // Row 1 is the course whose detail title is awaited below; texts ends each text with a
        // newline, which is why every title comparison adds one.
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        BaseVideoDetailActivity detail = follow(BaseVideoDetailActivity.class);
        waitUntil("the detail", () -> texts(detail.findViewById(R.id.tv_title)).equals("家庭教育中的规则意识\n"));

        // No courses: the pull and, on a new list, the page loading end with the empty panel.
        server.db.add("courses", new JsonArray());
        MyRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        waitUntil("the empty panel", () -> list.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // The refresh must also end, not only reveal the empty panel.
        assertFalse(refresh.isRefreshing());
        // A fresh list built from the same intent checks the first-load path, where the page
        // loading dialog, a private BaseActivity field, must be dismissed.
        BaseVideoListActivity empty = start(BaseVideoListActivity.class, list.getIntent());
        waitUntil("the empty panel", () -> empty.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertFalse(((Dialog) field(BaseActivity.class, empty, "mPageLoadingDialog")).isShowing());
    }

    @Test
    public void watchABoughtCourseCollectCommentAndLike() throws Exception {
        // This account maps to user 1001, holds VIP level 1 and has 300 coins, as the buy dialog
        // shows below.
        login("13800000001");
        wifi(true);
        BaseVideoDetailActivity detail = openFromList("c104", 1);
        View prePlay = detail.findViewById(R.id.ll_pre_play);
        assertTrue(texts(detail.findViewById(R.id.ll_pay_way)).contains("支付80学习币"));

        // VIP level 1 does not open a level-2 course: no play.
        click(prePlay);
        assertEquals(detail.getString(R.string.member_level_limit), ShadowToast.getTextOfLatestToast());
        GSYVideoPlayer player = detail.findViewById(R.id.video_player);
        // The refused click must leave the player in its normal, unstarted state.
        assertEquals(GSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());

        // Buy it with coins.
        click(detail.findViewById(R.id.btn_pay_learning_coin));
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(texts(buy.getWindow().getDecorView()).contains("300学习币"));
        click(buy.findViewById(R.id.btn_buy));
        waitUntil("the bought course", () -> detail.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pay_way).getVisibility());
        // 300 coins minus the 80-coin price leaves 220, and the newest coin log entry records both
        // the amount and that balance.
        assertEquals(220, user("1001").get("learningCoin").getAsInt());
        JsonObject log = last("coinLog");
        assertEquals("80", log.get("number").getAsString());
        assertEquals("220", log.get("balance").getAsString());

        // Play: the decoded SD address, the play count, the heartbeat.
        click(prePlay);
        waitUntil("playing", () -> player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        // mUrl is private to GSYVideoPlayer, so reflection on that class reads the address the
        // player was given, which must be the SD file for c104.
        assertEquals("http://localhost:18089/media/c104_sd.mp4", field(GSYVideoPlayer.class, player, "mUrl"));
        assertEquals(View.GONE, prePlay.getVisibility());
        // The play count and the heartbeat's lastAlive mark are written by the server
        // asynchronously, so both are polled.
        waitUntil("the play count", () -> course("c104").get("playNum").getAsInt() == 2311);
        waitUntil("the heartbeat", () -> user("1001").has("lastAlive"));

        // Collect, then uncollect.
        click(detail.findViewById(R.id.ll_collect));
        waitUntil("collected", () -> texts(detail.findViewById(R.id.tv_collect_state)).equals("已收藏\n"));
        assertTrue(server.db.getAsJsonArray("collections").toString().contains("c104"));
        click(detail.findViewById(R.id.ll_collect));
        waitUntil("uncollected", () -> texts(detail.findViewById(R.id.tv_collect_state)).equals("未收藏\n"));
        assertFalse(server.db.getAsJsonArray("collections").toString().contains("c104"));

        // A comment needs text; a new one shows first; a comment liked before can't be liked again; a like.
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        // Row 1 holds a comment this user already liked, so its box starts checked and disabled.
        CheckBox likedBefore = comments.getChildAt(1).findViewById(R.id.cb_like);
        assertTrue(likedBefore.isChecked() && !likedBefore.isEnabled());
        click(detail.findViewById(R.id.tv_send));
        assertEquals(detail.getString(R.string.input_comment_content_please), ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("讲得真好");
        click(detail.findViewById(R.id.tv_send));
        // The new comment goes to the top of the list and brings it to three rows.
        waitUntil("the new comment", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 3
                && texts(comments.getChildAt(0)).contains("讲得真好"));
        assertTrue(texts(comments.getChildAt(0)).startsWith("张小明\n"));
        // After the insert, row 1 holds what was row 0; liking it must leave user 1001 as the only
        // entry in vc2's likedBy.
        click(comments.getChildAt(1).findViewById(R.id.cb_like));
        waitUntil("the like", () -> comment("vc2").getAsJsonArray("likedBy").toString().equals("[\"1001\"]"));

        // Without a user a like opens the login and leaves the row as it was.
        UserUtils.deleteUser();
        CheckBox like = comments.getChildAt(0).findViewById(R.id.cb_like);
        click(like);
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertFalse(like.isChecked());
        assertEquals("0", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_like_number)).getText().toString());
    }

    @Test
    public void contentGateOpensByLoginAndLevelAndTheTopQualityIsForSvipOnly() {
        wifi(true);
        // Row 3 is c110; a guest's play click goes straight to login.
        BaseVideoDetailActivity guest = openFromList("c110", 3);
        click(guest.findViewById(R.id.ll_pre_play));
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The guest detail is finished so that only the logged-in detail is driven from here on.
        guest.finish();

        // c110 needs only level 1, so this user's VIP level plays it without buying.
        login("13800000001");   // VIP level 1: a level-1 course plays without buying
        BaseVideoDetailActivity detail = openFromList("c110", 3);
        GSYVideoPlayer player = detail.findViewById(R.id.video_player);
        click(detail.findViewById(R.id.ll_pre_play));
        waitUntil("playing", () -> player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);

        // switchSize opens the quality list; item 1 is the top quality, marked for svip.
        click(player.findViewById(R.id.switchSize));
        AlertDialog qualities = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = qualities.getListView();
        assertEquals("超清 svip", items.getAdapter().getItem(1).toString());
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // The item click is handled on the main looper, so idle runs it before the toast is read.
        idle();
        assertEquals("您还不是svip，开通后方可观看更清晰画质！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooFewCoinsRoutesToPayingAndTheServerRefusesTheBuy() throws Exception {
        // This account maps to user 1002, and its balance of 20 is below the course price.
        login("13800000002");   // 20 coins, no membership
        BaseVideoDetailActivity detail = openFromList("c110", 3);
        click(detail.findViewById(R.id.btn_pay_learning_coin));
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, buy.findViewById(R.id.tv_balance_not_enough).getVisibility());
        assertEquals(View.VISIBLE, buy.findViewById(R.id.tv_open_vip).getVisibility());
        // Tapping the balance warning dismisses the dialog and routes to the pay screen.
        click(buy.findViewById(R.id.tv_balance_not_enough));
        assertFalse(buy.isShowing());
        assertEquals(PayActivity.class.getName(), nextScreen().getComponent().getClassName());

        click(detail.findViewById(R.id.btn_pay_learning_coin));
        // The buy goes through although the balance is short, so the refusal comes from the
        // server.
        click(buy.findViewById(R.id.btn_buy));
        waitUntil("the refusal", () -> "学习币余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the loading dialog must be gone, the balance must still be 20, no
        // bought record may exist and the payment panel must still show.
        assertFalse(((Dialog) field(BaseActivity.class, detail, "mLoadingDialog")).isShowing());
        assertEquals(20, user("1002").get("learningCoin").getAsInt());
        assertFalse(server.db.getAsJsonArray("boughtCourses").toString().contains("1002"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pay_way).getVisibility());
    }

    @Test
    public void offWifiTheNetworkHintAsksBeforePlaying() {
        login("13800000001");
        // A mobile connection makes the play click show the traffic hint instead of starting
        // playback.
        wifi(false);
        BaseVideoDetailActivity detail = openFromList("c105", 0);
        GSYVideoPlayer player = detail.findViewById(R.id.video_player);
        click(detail.findViewById(R.id.ll_pre_play));
        View hint = detail.findViewById(R.id.ll_network_connect_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The hint shows the course's size before anything plays.
        assertEquals("播放将消耗40.7M流量", ((TextView) detail.findViewById(R.id.tv_video_size)).getText().toString());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());

        // Connect opens the system Wi-Fi picker; continue hides the hint and plays on mobile data.
        click(detail.findViewById(R.id.btn_connect_wifi));
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, nextScreen().getAction());
        click(detail.findViewById(R.id.btn_continue_play));
        assertEquals(View.GONE, hint.getVisibility());
        waitUntil("playing", () -> player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
    }

    @Test
    public void theCollectedStateLoadsAndShareSendsTheCourseLink() {
        login("13800000001");
        // The detail opens directly with only the course id, without going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseVideoDetailActivity.class)
                .putExtra(BaseVideoDetailActivity.ID, "c101");   // as the home page opens it
        BaseVideoDetailActivity detail = start(BaseVideoDetailActivity.class, intent);
        // c101 is already collected by this user, so both the label and the checkbox load as
        // collected.
        waitUntil("the detail", () -> texts(detail.findViewById(R.id.tv_collect_state)).equals("已收藏\n"));
        assertTrue(((CheckBox) detail.findViewById(R.id.cb_collect)).isChecked());

        click(detail.findViewById(R.id.ll_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Sharing to the chat app wraps the text in a chooser; the inner intent's text opens with
        // the course title and carries a link with the course id and the logged-in account as
        // inviter.
        click(sheet.findViewById(R.id.layout_wechat));
        assertFalse(sheet.isShowing());
        Intent chooser = nextScreen();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("让孩子爱上阅读\n从绘本到整本书"));
        assertTrue(text, text.contains("video/index.html?vid=c101&inviter=13800000001"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next started
     * screen, or null if none was started.
     */
    private static Intent nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Opens the list that shows the course rows, then clicks the given row and returns the detail
     * after checking that it received the expected course id.
     */
    private BaseVideoDetailActivity openFromList(String courseId, int row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseVideoListActivity.class)
                .putExtra("type", "1").putExtra("title", "郑总谈家庭教育");
        BaseVideoListActivity list = start(BaseVideoListActivity.class, intent);
        RecyclerView rv = list.findViewById(R.id.rv_video_list);
        waitUntil("the list", () -> rv.getAdapter() != null);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
        // scrolled into view and laid out first.
        rv.scrollToPosition(row);
        idle();
        click(rv.findViewHolderForAdapterPosition(row).itemView);
        BaseVideoDetailActivity detail = follow(BaseVideoDetailActivity.class);
        assertEquals(courseId, detail.getIntent().getStringExtra(BaseVideoDetailActivity.ID));
        String title = course(courseId).get("title").getAsString();
        // When a user is logged in, the wait also covers mUserInfo, so the later gate and payment
        // checks see the loaded user.
        waitUntil("the detail", () -> texts(detail.findViewById(R.id.tv_title)).equals(title + "\n")
                && (!UserUtils.isUserExist() || field(BaseVideoDetailActivity.class, detail, "mUserInfo") != null));
        return detail;
    }

    /**
     * Replaces the active network with a connected one, of type Wi-Fi when true and mobile
     * otherwise.
     */
    private static void wifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    /**
     * getDeclaredField only sees fields declared on cls itself, so callers pass the class that
     * declares the field, such as BaseActivity for the inherited dialogs.
     */
    private static Object field(Class<?> cls, Object o, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Returns the first record in the named store array whose key matches; if none matches, the
     * test fails with the value that was sought.
     */
    private static JsonObject find(String list, String key, String value) {
        for (JsonElement e : server.db.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new AssertionError(value);
    }

    /**
     * Looks up a course by courseId; the user and comment lookups below work the same way on their
     * own arrays and keys.
     */
    private static JsonObject course(String id) {
        return find("courses", "courseId", id);
    }

    private static JsonObject user(String id) {
        return find("users", "userId", id);
    }

    private static JsonObject comment(String id) {
        return find("videoComments", "commentId", id);
    }

    /**
     * Returns the newest entry of a store array, such as the coin log just written; an empty array
     * throws instead of returning null.
     */
    private static JsonObject last(String list) {
        com.google.gson.JsonArray a = server.db.getAsJsonArray(list);
        return a.get(a.size() - 1).getAsJsonObject();
    }
}
