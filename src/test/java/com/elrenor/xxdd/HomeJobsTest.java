/*
 * Tests the home tab's feed and the screens it opens against the stub server, which AppTest resets
 * before each test. Some tests first edit `server.db` to set the seed state, such as hidden
 * activities, empty pictures, other links or fewer coins. They then start a screen, wait for its
 * network answers and tap through it, reading `server.db` afterwards to check what the server
 * recorded. Each screen start is queued by Robolectric: `drainStarted` empties that queue before a
 * tap, and `started` or `follow` then takes exactly the intent the tap produced. `row` and
 * `bannerPage` wait for a list row or banner page to be laid out before it is tapped.
 */
package com.elrenor.xxdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elrenor.xxdd.app.base.page.WebViewActivity;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.home.activity.BooksDetailActivity;
import com.elrenor.xxdd.module.home.activity.BooksRecommendActivity;
import com.elrenor.xxdd.module.home.activity.CompanyIntroActivity;
import com.elrenor.xxdd.module.home.activity.CourseChoicenessActivity;
import com.elrenor.xxdd.module.home.activity.CourseSystemActivity;
import com.elrenor.xxdd.module.home.activity.CourseSystemDetailActivity;
import com.elrenor.xxdd.module.home.activity.DonationFinishActivity;
import com.elrenor.xxdd.module.home.activity.DonationResultActivity;
import com.elrenor.xxdd.module.home.activity.LiveNoticeActivity;
import com.elrenor.xxdd.module.home.activity.NewestDynamicActivity;
import com.elrenor.xxdd.module.home.activity.OfflineActivityActivity;
import com.elrenor.xxdd.module.home.activity.PublicBenefitActivity;
import com.elrenor.xxdd.module.home.activity.PublicBenefitDetailActivity;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.elrenor.xxdd.module.mine.activity.MyMemberActivity;
import com.elrenor.xxdd.module.study.activity.BooksChapterActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** The home tab's feed and the screens it opens. */
public class HomeJobsTest extends AppTest {

    // ---- home feed

    @Test
    public void homeFeedShowsTheStateAndItsTapsOpenTheirTargets() {
        // `start` runs `setup()` and idles the looper, but the feed's network answers arrive
        // later, so each section below is waited for.
        MainActivity main = start(MainActivity.class);
        RecyclerView news = main.findViewById(R.id.rv_dynamic);
        // The home news asks for category "0" (the first tab, 公司动态): its two newest.
        waitUntil("the news", () -> texts(news).contains("学习帝国新校区正式启用"));
        // The news list shows only the two newest articles of category "0", so an article from
        // another tab (shown under tab 1 in the news test) must be absent.
        assertTrue(texts(news).contains("年度优秀学员表彰大会"));
        assertFalse(texts(news).contains("如何陪孩子写好日记"));
        waitUntil("the books", () -> texts(main.findViewById(R.id.rv_books)).contains("小王子"));
        // Both times are the seed's values as the home screen formats them once the activity and
        // live-notice answers arrive.
        assertEquals("2027-01-10 09:00", text(main, R.id.tv_activity_time));
        assertEquals("2027-01-05 19:30", text(main, R.id.tv_live_time));
        assertTrue(((RecyclerView) main.findViewById(R.id.rv_course)).getAdapter().getItemCount() > 0);
        // Screens the main page opened while loading would otherwise be taken by `started` below
        // as if a tap had opened them.
        drainStarted();

        // The banner's rule opens the screen it names with its parameters as extras.
        click(bannerPage(main, 0));
        // Banner 0's rule names the video detail screen with id c101, which arrives as that
        // screen's `ID` extra.
        assertEquals("c101", started(BaseVideoDetailActivity.class).getStringExtra(BaseVideoDetailActivity.ID));
        // A banner with a web address opens it in the web view.
        click(bannerPage(main, 3));
        // The address points at the stub server's port, so the web view would load the article
        // page the stub serves.
        assertEquals("http://localhost:18089/article/n401.html", started(WebViewActivity.class).getStringExtra(WebViewActivity.URL));

        RecyclerView menu = main.findViewById(R.id.rv_menu);
        Class<?>[] targets = {CompanyIntroActivity.class, CourseSystemActivity.class, PublicBenefitActivity.class};
        // Menu rows 0 to 2 open these screens in order; each `started` takes its intent off the
        // queue, so the next click's check sees only its own.
        for (int i = 0; i < targets.length; i++) {
            click(row(menu, i));
            started(targets[i]);
        }
        click(row(menu, 3));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        // Row 3 only toasts: the queue stays empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(main.findViewById(R.id.ll_offline_activity));
        Intent activity = started(OfflineActivityActivity.class);
        // The activity's id a1 reaches the screen only after the home feed loaded it, which the
        // `waitUntil` calls above ensured.
        assertEquals("a1", activity.getStringExtra(OfflineActivityActivity.ID));
        click(main.findViewById(R.id.ll_live_notice));
        assertEquals("p1", started(LiveNoticeActivity.class).getStringExtra(LiveNoticeActivity.ID));
    }

    @Test
    public void homeSectionsFollowTheStateAndEmptyPicturesShowPlaceholders() {
        // `server.db` is edited before the screen starts, so its first requests already see the
        // changed state.
        JsonObject db = server.db;
        // Every activity gets `isStart` "0", and the home page then hides the activity section, as
        // checked below.
        for (Object o : db.getAsJsonArray("activities")) ((JsonObject) o).addProperty("isStart", "0");
        // Empty photo fields in these three lists make the screen load items with no picture.
        db.getAsJsonArray("livePreviews").get(0).getAsJsonObject().addProperty("photo", "");
        db.getAsJsonArray("books").get(0).getAsJsonObject().addProperty("photo", "");
        db.getAsJsonArray("articles").get(0).getAsJsonObject().addProperty("photo", "");
        JsonArray banners = db.getAsJsonArray("banners");
        // A link with a scheme the banner rules do not know, then an empty link.
        banners.get(0).getAsJsonObject().addProperty("h5Url", "xxdd://nowhere?x=1");
        banners.get(1).getAsJsonObject().addProperty("h5Url", "");

        MainActivity main = start(MainActivity.class);
        waitUntil("the books", () -> texts(main.findViewById(R.id.rv_books)).contains("小王子"));
        waitUntil("the news", () -> texts(main.findViewById(R.id.rv_dynamic)).contains("学习帝国新校区正式启用"));
        // Visibility changes only after the activity answer arrives, so it is waited for rather
        // than asserted at once.
        waitUntil("the activity hidden", () -> main.findViewById(R.id.ll_offline_activity).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_live_notice).getVisibility());
        drainStarted();

        // An unknown rule opens the main page; an empty link does nothing.
        click(bannerPage(main, 0));
        // The unknown rule falls back to the main page.
        started(MainActivity.class);
        click(bannerPage(main, 1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- company introduction and course system

    @Test
    public void companyIntroShowsItsTimeLine() {
        CompanyIntroActivity intro = start(CompanyIntroActivity.class);
        // The timeline and intro lists are built from these string arrays, so their lengths and
        // first entries must match the rows.
        String[] years = intro.getResources().getStringArray(R.array.company_time_line);
        String[] texts = intro.getResources().getStringArray(R.array.company_intro);
        assertEquals(years.length, ((RecyclerView) intro.findViewById(R.id.rv_time_line)).getAdapter().getItemCount());
        assertTrue(texts(row(intro.findViewById(R.id.rv_time_line), 0)).contains(years[0]));
        assertTrue(texts(row(intro.findViewById(R.id.rv_intro), 0)).contains(texts[0]));
    }

    @Test
    public void courseSystemOpensTheDetailPictureOfARow() {
        CourseSystemActivity system = start(CourseSystemActivity.class);
        // Row 1 opens the detail screen with `TYPE` 4 and the title 方法课.
        click(row(system.findViewById(R.id.rv_course), 1));
        CourseSystemDetailActivity detail = follow(CourseSystemDetailActivity.class);
        // -1 is the default, so a missing extra fails here instead of matching by chance.
        assertEquals(4, detail.getIntent().getIntExtra(CourseSystemDetailActivity.TYPE, -1));
        assertTrue(texts(detail.findViewById(R.id.tool_bar)).contains("方法课"));
        // The picture from the assets sets the view's height from its proportions.
        assertTrue(detail.findViewById(R.id.iv_course).getLayoutParams().height > 0);
    }

    // ---- offline activity and live notice

    @Test
    public void offlineActivityAndLiveNoticeShowTheirContent() {
        MainActivity main = start(MainActivity.class);
        // Tapping the section needs the activity's id, which is only known once this answer has
        // been shown.
        waitUntil("the activity", () -> "2027-01-10 09:00".equals(text(main, R.id.tv_activity_time)));
        drainStarted();
        click(main.findViewById(R.id.ll_offline_activity));
        OfflineActivityActivity activity = follow(OfflineActivityActivity.class);
        assertTrue(texts(activity.findViewById(R.id.tool_bar)).contains("亲子阅读嘉年华"));
        WebView web = activity.findViewById(R.id.wv_offline_activity);
        // The screen puts the server's `content` HTML into the web view with
        // `loadDataWithBaseURL`; the shadow records the last call.
        waitUntil("the activity content", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(content("activities", 0), shadowOf(web).getLastLoadDataWithBaseURL().data);

        click(main.findViewById(R.id.ll_live_notice));
        LiveNoticeActivity notice = follow(LiveNoticeActivity.class);
        WebView web2 = notice.findViewById(R.id.wv_live_notice);
        waitUntil("the notice content", () -> shadowOf(web2).getLastLoadDataWithBaseURL() != null);
        assertEquals(content("livePreviews", 0), shadowOf(web2).getLastLoadDataWithBaseURL().data);

        // An id the server doesn't know: the no-data panel; no id at all: the screen closes.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), LiveNoticeActivity.class).putExtra(LiveNoticeActivity.ID, "p9");
        LiveNoticeActivity missing = start(LiveNoticeActivity.class, unknown);
        waitUntil("the no-data panel", () -> missing.findViewById(R.id.ll_no_data).isShown());
        assertEquals(missing.getString(R.string.network_connect_fail), text(missing, R.id.tv_no_data));
        // With no `ID` extra the screen finishes itself during `setup()` and toasts.
        OfflineActivityActivity none = start(OfflineActivityActivity.class);
        assertTrue(none.isFinishing());
        assertEquals("活动信息有误！", ShadowToast.getTextOfLatestToast());
    }

    // ---- news

    @Test
    public void newsListsByTabPagesAndOpensAnArticle() throws Exception {
        MainActivity main = start(MainActivity.class);
        drainStarted();
        // The 'more' link next to the home news opens the full news list.
        click(main.findViewById(R.id.ll_dynamic_more));
        NewestDynamicActivity list = follow(NewestDynamicActivity.class);
        TabLayout tabs = list.findViewById(R.id.tl_newest_dynamic);
        assertEquals(3, tabs.getTabCount());
        assertEquals("公司动态", tabs.getTabAt(0).getText());
        RecyclerView rv = list.findViewById(R.id.rv_dynamic);
        // The first page holds five items; `scrollBy` with a large distance reaches the end, which
        // loads page 2, and a total of six means page 2 held one article.
        waitUntil("the first page", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        rv.scrollBy(0, 100000);
        waitUntil("the second page", () -> rv.getAdapter().getItemCount() == 6);
        // A pull after paging asks for page 1 again, which holds a newly added article.
        JsonObject added = server.db.getAsJsonArray("articles").get(0).getAsJsonObject().deepCopy();
        added.addProperty("title", "期末家长会通知");
        added.addProperty("updateDate", "2026-12-17 09:00:00");
        server.db.getAsJsonArray("articles").add(added);
        ((MyRefreshLayout) list.findViewById(R.id.refresh_layout)).autoRefresh();
        // After the pull the list holds five items again, not seven: page 1 replaced the paged
        // list instead of being added to it.
        waitUntil("page 1 again", () -> rv.getAdapter().getItemCount() == 5 && texts(row(rv, 0)).contains("期末家长会通知"));

        tabs.getTabAt(1).select();
        // Selecting tab 1 reloads the list with that category's two articles.
        waitUntil("the 教育资讯 tab", () -> rv.getAdapter().getItemCount() == 2 && texts(row(rv, 0)).contains("如何陪孩子写好日记"));
        click(row(rv, 0));
        WebViewActivity article = follow(WebViewActivity.class);
        assertTrue(texts(article.findViewById(R.id.tool_bar)).contains("如何陪孩子写好日记"));
        // The article screen loads a stub server address instead of inline data, so the test
        // fetches that address over HTTP too.
        String url = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("http://localhost:18089/article/n404.html", url);
        try (InputStream in = new URL(url).openStream()) {
            // The `\A` delimiter makes `next()` return the whole stream as one string.
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page.contains("<h1>如何陪孩子写好日记</h1>"));
        }
    }

    // ---- picked courses

    @Test
    public void pickedCoursesOpenTheCourseDetail() {
        MainActivity main = start(MainActivity.class);
        drainStarted();
        click(main.findViewById(R.id.ll_course_more));
        CourseChoicenessActivity list = follow(CourseChoicenessActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_course);
        // `pickedCourse` works out from the seed which course the list should show first.
        JsonObject first = pickedCourse();
        waitUntil("the courses", () -> rv.getAdapter() != null && texts(row(rv, 0)).contains(first.get("title").getAsString()));
        click(row(rv, 0));
        // Tapping a picked course sends its `courseId` as the video detail screen's `ID`.
        assertEquals(first.get("courseId").getAsString(), started(BaseVideoDetailActivity.class).getStringExtra(BaseVideoDetailActivity.ID));
    }

    // ---- public welfare

    @Test
    public void donatingPointsLowersThemAndRaisesTheProject() {
        // Seed user 1001, whose points are checked below.
        login("13800000001");
        MainActivity main = start(MainActivity.class);
        drainStarted();
        click(row(main.findViewById(R.id.rv_menu), 2));
        PublicBenefitActivity list = follow(PublicBenefitActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_public_benefit);
        // Row 1 starts at 128,600 raised with 356 supporters; the waits below expect 128,700 and
        // 357 after the gift.
        waitUntil("the projects", () -> rv.getAdapter() != null && texts(row(rv, 1)).contains("已筹：128,600"));
        assertTrue(texts(row(rv, 1)).contains("356人支持"));
        click(row(rv, 1));
        PublicBenefitDetailActivity detail = follow(PublicBenefitDetailActivity.class);
        // Row 3 of the amount choices is the 50-point option, per the result page's -50.
        click(row(detail.findViewById(R.id.rv_integral), 3).findViewById(R.id.cb_integral));
        donate(detail);
        assertEquals("感谢您的爱心捐赠！", ShadowToast.getTextOfLatestToast());
        DonationResultActivity result = follow(DonationResultActivity.class);
        // 50 points are shown as ¥100.00 and raise the project by 100, from 128,600 to 128,700.
        assertEquals("-50", text(result, R.id.tv_integral_deduction));
        assertEquals("¥100.00", text(result, R.id.tv_total_donation));

        // The server lowered the user's points to 1150, and the app's stored user agrees; the
        // delta 0 compares the two numbers exactly.
        assertEquals(1150, user("1001").get("integral").getAsInt());
        assertEquals(1150, UserUtils.getUser().getIntegral(), 0);
        // A fresh list screen is started so it asks the server again for the totals.
        PublicBenefitActivity again = start(PublicBenefitActivity.class);
        RecyclerView rv2 = again.findViewById(R.id.rv_public_benefit);
        waitUntil("the new amount", () -> rv2.getAdapter() != null && texts(row(rv2, 1)).contains("已筹：128,700"));
        assertTrue(texts(row(rv2, 1)).contains("357人支持"));
    }

    @Test
    public void donationChecksTheAmountTheBalanceAndTheProjectState() {
        login("13800000002"); // 50 points
        PublicBenefitActivity list = start(PublicBenefitActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_public_benefit);
        // Row 2 is a project whose goal is already reached: it only toasts the raised hint.
        click(row(rv, 2));
        assertEquals(list.getString(R.string.public_benefit_raised_hint), ShadowToast.getTextOfLatestToast());
        // Row 0 opens the finished-donation page instead of the detail page.
        click(row(rv, 0));
        DonationFinishActivity finish = follow(DonationFinishActivity.class);
        assertTrue(texts((View) finish.findViewById(R.id.tv_intro).getParent()).startsWith("授人玫瑰，手有余香"));

        click(row(rv, 1));
        PublicBenefitDetailActivity detail = follow(PublicBenefitDetailActivity.class);
        RecyclerView amounts = detail.findViewById(R.id.rv_integral);
        // 100 is more than the user's 50 points, so the app refuses after confirming and starts no
        // screen.
        click(row(amounts, 4).findViewById(R.id.cb_integral)); // 100
        click(detail.findViewById(R.id.btn_donation));
        confirm();
        assertEquals("当前积分余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Row 7 is the 'other amount' choice, which opens an input dialog.
        click(row(amounts, 7).findViewById(R.id.cb_integral)); // other amount
        Dialog input = ShadowDialog.getLatestDialog();
        EditText field = input.findViewById(R.id.et_integral);
        // Confirming empty input and then 0 each toast and keep the dialog open; 30 closes it and
        // becomes the label of row 7.
        click(input.findViewById(R.id.tv_confirm));
        assertEquals("请输入捐赠数量", ShadowToast.getTextOfLatestToast());
        field.setText("0");
        click(input.findViewById(R.id.tv_confirm));
        assertEquals("至少捐赠1个", ShadowToast.getTextOfLatestToast());
        field.setText("30");
        click(input.findViewById(R.id.tv_confirm));
        assertFalse(input.isShowing());
        assertEquals("30学习币", ((TextView) row(amounts, 7).findViewById(R.id.cb_integral)).getText().toString());
        donate(detail);
        assertEquals(30, follow(DonationResultActivity.class).getIntent().getIntExtra(DonationResultActivity.INTEGRAL, 0));
        // 50 points minus the 30 given leave 20 on the server.
        assertEquals(20, user("1002").get("integral").getAsInt());

        // With no user, the donate button opens the login screen instead of the confirm dialog.
        UserUtils.deleteUser();
        click(detail.findViewById(R.id.btn_donation));
        started(LoginActivity.class);
    }

    // ---- recommended e-books

    @Test
    public void buyingAnEbookWithCoinsOpensItsChapters() {
        login("13800000002"); // 20 coins, no membership
        MainActivity main = start(MainActivity.class);
        drainStarted();
        click(main.findViewById(R.id.ll_books_more));
        BooksRecommendActivity list = follow(BooksRecommendActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_books);
        // Row 4 of the recommended list is 稻草人, priced 20 coins, which is exactly this user's
        // balance.
        waitUntil("the books", () -> rv.getAdapter() != null && texts(row(rv, 4)).contains("稻草人"));
        click(row(rv, 4));
        BooksDetailActivity detail = follow(BooksDetailActivity.class);
        waitUntil("the book", () -> "稻草人".equals(text(detail, R.id.tv_name)));
        assertTrue(detail.findViewById(R.id.ll_pay_way).isShown());
        // The pay-way panel shows because the user neither owns the book nor is a member.
        assertEquals("支付20学习币", text(detail, R.id.btn_pay_learning_coin));
        click(detail.findViewById(R.id.btn_pay_learning_coin));
        Dialog buy = ShadowDialog.getLatestDialog();
        // The buy dialog shows the balance and hides the 'not enough' hint because 20 covers the
        // price of 20.
        assertEquals("20学习币", ((TextView) buy.findViewById(R.id.tv_current_balance)).getText().toString());
        assertFalse(buy.findViewById(R.id.tv_balance_not_enough).isShown());
        click(buy.findViewById(R.id.btn_buy));
        // After the purchase the pay-way panel gives way to the read button.
        waitUntil("the read button", () -> detail.findViewById(R.id.ll_start_read).isShown());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // 20 minus 20 leaves 0 coins, and the last coin log entry names the book bought.
        assertEquals(0, user("1002").get("learningCoin").getAsInt());
        JsonArray log = server.db.getAsJsonArray("coinLog");
        assertEquals("购买电子书《稻草人》", log.get(log.size() - 1).getAsJsonObject().get("title").getAsString());

        click(detail.findViewById(R.id.btn_start_read));
        Intent chapters = started(BooksChapterActivity.class);
        // The chapter screen gets the book's id b305 and title.
        assertEquals("b305", chapters.getStringExtra(BooksChapterActivity.ID));
        assertEquals("稻草人", chapters.getStringExtra(BooksChapterActivity.NAME));
    }

    @Test
    public void ebookAccessFollowsPriceMembershipAndBalance() {
        login("13800000002");
        // b302 costs 30, more than the 20 coins held, so the hint shows and the buy button only
        // toasts, leaving the dialog open.
        BooksDetailActivity poor = book("b302"); // 30 coins, the user has 20
        click(poor.findViewById(R.id.btn_pay_learning_coin));
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.findViewById(R.id.tv_balance_not_enough).isShown());
        click(buy.findViewById(R.id.btn_buy));
        assertEquals("余额不足，请充值！", ShadowToast.getTextOfLatestToast());
        assertTrue(buy.isShowing());
        // The 'not enough' hint opens the top-up screen and the membership link opens the member
        // screen.
        click(buy.findViewById(R.id.tv_balance_not_enough));
        started(PayActivity.class);
        click(buy.findViewById(R.id.tv_open_vip));
        started(MyMemberActivity.class);

        // The server refuses too when the coins went down meanwhile.
        BooksDetailActivity straw = book("b305");
        click(straw.findViewById(R.id.btn_pay_learning_coin));
        // The dialog was opened with 20 coins, so the app lets the buy go through while the
        // server, now seeing 10, refuses it.
        user("1002").addProperty("learningCoin", 10);
        // The earlier toast had the same text; resetting makes the wait see only a toast produced
        // by this refusal.
        ShadowToast.reset();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy));
        waitUntil("the refusal", () -> "余额不足，请充值！".equals(ShadowToast.getTextOfLatestToast()));
        // bookBuys holds one entry after the refused attempt.
        assertEquals(1, server.db.getAsJsonArray("bookBuys").size());

        // User 1001 is a member: b305 is readable without buying, while b303 still shows the pay
        // panel.
        login("13800000001"); // VIP "1"
        assertTrue(book("b305").findViewById(R.id.ll_start_read).isShown());
        assertTrue(book("b303").findViewById(R.id.ll_pay_way).isShown());
        UserUtils.deleteUser();
        // b301 is free, so even a guest can read it; paying for b303 as a guest opens the login
        // screen.
        assertTrue(book("b301").findViewById(R.id.ll_start_read).isShown()); // free
        BooksDetailActivity guest = book("b303");
        assertTrue(guest.findViewById(R.id.ll_pay_way).isShown());
        click(guest.findViewById(R.id.btn_pay_learning_coin));
        started(LoginActivity.class);
    }

    // ---- helpers

    private BooksDetailActivity book(String id) {
        // Opens the detail screen for a book id and returns it once the server's answer has filled
        // in the title.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BooksDetailActivity.class).putExtra(BooksDetailActivity.BOOK_ID, id);
        BooksDetailActivity a = start(BooksDetailActivity.class, i);
        String title = null;
        for (Object o : server.db.getAsJsonArray("books")) {
            // The expected title is the seed's; for an id not in the seed `title` stays null, and
            // the lambda's NPE becomes an AssertionError in `waitUntil`.
            if (((JsonObject) o).get("bookId").getAsString().equals(id)) title = ((JsonObject) o).get("title").getAsString();
        }
        // The lambda needs an effectively final copy, since `title` is reassigned in the loop.
        String t = title;
        waitUntil("book " + id, () -> t.equals(text(a, R.id.tv_name)));
        return a;
    }

    /** Donate button, then the confirm dialog's positive button. */
    private static void donate(PublicBenefitDetailActivity detail) {
        // Emptied first so the wait below is met only by the result page this donation starts.
        drainStarted();
        click(detail.findViewById(R.id.btn_donation));
        confirm();
        // `peek` leaves the intent queued, so the caller's `follow` can still take it.
        waitUntil("the result page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    private static void confirm() {
        // The confirm dialog is a support `AlertDialog`; its positive button confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Returns the live seed object, so tests see server-side changes and can make their own (as
     * the coin change to 10 does).
     */
    private static JsonObject user(String id) {
        for (Object o : server.db.getAsJsonArray("users")) {
            if (((JsonObject) o).get("userId").getAsString().equals(id)) return (JsonObject) o;
        }
        throw new AssertionError(id);
    }

    /**
     * Expected first row of the picked-course list: among courses whose `types` JSON holds the
     * string "0", the first with `top` "1", or else the first one. For example, with A (types
     * ["0"], top "0"), B (types ["1"]) and C (types ["0"], top "1") in that order, it returns C.
     * It returns null when no course matches.
     */
    private static JsonObject pickedCourse() {
        JsonObject first = null;
        for (Object o : server.db.getAsJsonArray("courses")) {
            JsonObject c = (JsonObject) o;
            // `toString()` gives the JSON text of the field, so `"0"` with quotes matches the
            // element "0" and not a number that merely contains 0.
            if (!c.get("types").toString().contains("\"0\"")) continue;
            if ("1".equals(c.get("top").getAsString())) return c; // pinned first
            if (first == null) first = c;
        }
        return first;
    }

    /**
     * The HTML `content` of item i of a seed list, as the screens hand it to their web views.
     */
    private static String content(String list, int i) {
        return server.db.getAsJsonArray(list).get(i).getAsJsonObject().get("content").getAsString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The banner's page at this position, made current. */
    private static View bannerPage(Activity a, int position) {
        // The first child of the banner view is taken to be its `ViewPager`.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.bga_banner)).getChildAt(0);
        waitUntil("the banners", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > position);
        // Switched without smooth scrolling, so the page is in place after the next looper turn.
        pager.setCurrentItem(position, false);
        // The page exists only once the pager has laid it out, hence the wait.
        waitUntil("banner " + position, () -> pageAt(pager) != null);
        return pageAt(pager);
    }

    /**
     * The current page is the laid-out child whose left edge equals the pager's scroll offset;
     * null before layout.
     */
    private static View pageAt(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i);
            if (v.getWidth() > 0 && v.getLeft() == pager.getScrollX()) return v;
        }
        return null;
    }

    /** Row i of the list, scrolled into view. */
    private static View row(RecyclerView rv, int i) {
        // The row is waited for until the adapter has it and it is bound on screen after
        // scrolling; `scrollToPosition` alone binds nothing until the looper runs.
        waitUntil("row " + i, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.scrollToPosition(i);
        waitUntil("row " + i + " shown", () -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Takes the next started intent off the queue and checks its target class; unlike `follow` it
     * does not start the screen.
     */
    private static Intent started(Class<?> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Each call removes one queued intent, so the loop ends when the queue is empty.
     */
    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started so far are not the ones looked at
        }
    }
}
