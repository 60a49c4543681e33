/*
 * Robolectric tests for the study tab's textbooks and 100-day homework: chapter browsing, the
 * homework calendar, the day's three tasks, reading, writing and submitting them, a reviewed day's
 * detail and its share link, and the refusals for no login, a missing course, the end of the 100
 * days, another user's homework and bad input. Each test logs in a seeded user where needed,
 * starts or follows screens, and checks view text together with server.db after the app's
 * requests. Activity results are not passed between screens here on their own, so tests deliver
 * them with receiveResult. The helpers open the student-course sub-page, click a list row by its
 * text and find a calendar cell by its day number.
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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.member.activity.SchoolClassDetailActivity;
import com.elrenor.xxdd.module.study.activity.BooksChapterActivity;
import com.elrenor.xxdd.module.study.activity.BooksContentActivity;
import com.elrenor.xxdd.module.study.activity.Homework100DayActivity;
import com.elrenor.xxdd.module.study.activity.Homework100DayContentDetailActivity;
import com.elrenor.xxdd.module.study.activity.HomeworkBrowseBookActivity;
import com.elrenor.xxdd.module.study.activity.HomeworkContentListActivity;
import com.elrenor.xxdd.module.study.activity.HomeworkIdiomActivity;
import com.elrenor.xxdd.module.study.activity.HomeworkPoetryActivity;
import com.elrenor.xxdd.module.study.activity.HomeworkReadBookStyleOneActivity;
import com.elrenor.xxdd.module.study.activity.StudiesOfChineseBooksActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Calendar;

/** Textbooks, the homework calendar, the 100-day tasks, reading, writing and sharing homework. */
public class StudyBooksJobsTest extends AppTest {

    @Test
    public void textbookListChaptersAndPages() {
        MainActivity main = studentCoursePage();
        // The section's look-at-all link opens the full textbook list.
        click(main.findViewById(R.id.ll_books_look_at_all));
        StudiesOfChineseBooksActivity books = follow(StudiesOfChineseBooksActivity.class);
        RecyclerView list = books.findViewById(R.id.rv_books);
        waitUntil("the textbooks", () -> texts(list).contains("国学经典 三字经"));
        // clickItem fails with the whole list's text if no laid-out row shows the title.
        clickItem(list, "国学经典 三字经");

        BooksChapterActivity chapters = follow(BooksChapterActivity.class);
        RecyclerView grid = chapters.findViewById(R.id.rv_chapter);
        waitUntil("the chapters", () -> texts(grid).contains("昔孟母"));
        // The chapter screen's toolbar carries the chosen book's title.
        assertTrue(texts(chapters.findViewById(R.id.tool_bar)).contains("国学经典 三字经"));
        clickItem(grid, "昔孟母");

        BooksContentActivity content = follow(BooksContentActivity.class);
        TextView text = content.findViewById(R.id.tv_content);
        // The text view fills after the chapter request returns, so the check waits for a line of
        // the first chapter.
        waitUntil("the chapter text", () -> text.getText().toString().contains("昔孟母，择邻处"));
        assertTrue(content.findViewById(R.id.btn_pre).isEnabled());
        click(content.findViewById(R.id.btn_next));
        waitUntil("the next chapter", () -> text.getText().toString().contains("养不教，父之过"));
        // One step forward reaches the seeded book's last chapter, so next is disabled there while
        // the toolbar title moves on.
        assertFalse("the last chapter has no next", content.findViewById(R.id.btn_next).isEnabled());
        assertTrue(texts(content.findViewById(R.id.tool_bar)).contains("养不教"));
    }

    @Test
    public void homeworkCalendarMarksDaysFromTheServerAndPagesMonths() {
        login("13800000001");
        MainActivity main = studentCoursePage();
        click(main.findViewById(R.id.ll_homework_100days));
        HomeworkContentListActivity calendar = follow(HomeworkContentListActivity.class);
        TextView month = calendar.findViewById(R.id.txt_time);
        // The month header's arrows (the toolbar has an iv_right too).
        View left = ((View) month.getParent()).findViewById(R.id.iv_left);
        View right = ((View) month.getParent()).findViewById(R.id.iv_right);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added: MONTH 11 gives the header 12月, with the
        // year in front.
        String thisMonth = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
        waitUntil("this month", () -> month.getText().toString().equals(thisMonth));
        // The seeded homework of user 1001 is in December 2026.
        while (!month.getText().toString().equals("2026年12月")) click(left);
        // A cell's text is its day number, then a line for the score or grade when that day has
        // homework; day 4 has none, so only its number shows.
        waitUntil("the marked days", () -> texts(dayCell(calendar, 3)).equals("3\n优秀\n"));
        assertEquals("1\n95分\n", texts(dayCell(calendar, 1)));
        assertEquals("2\n88.5分\n", texts(dayCell(calendar, 2)));
        assertEquals("4\n", texts(dayCell(calendar, 4)));

        // One month back the marks are gone, since the seeded homework lies only in the month just
        // left.
        click(left);
        assertEquals("2026年11月", month.getText().toString());
        waitUntil("November", () -> texts(dayCell(calendar, 3)).equals("3\n"));
        // The right arrow returns to the seeded month.
        click(right);
        assertEquals("2026年12月", month.getText().toString());

        // A marked past day opens that homework's detail directly, carrying its id.
        click(dayCell(calendar, 3));
        Intent detail = nextStarted();
        assertEquals(Homework100DayContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("h7003", detail.getStringExtra(Homework100DayContentDetailActivity.EXTRA_STRING_ID));
    }

    @Test
    public void hundredDayListShowsTodaysTasks() {
        login("13800000003");
        MainActivity main = studentCoursePage();
        click(main.findViewById(R.id.ll_homework_100days));
        HomeworkContentListActivity calendar = follow(HomeworkContentListActivity.class);
        // DAY_OF_MONTH starts at 1, the same number a calendar cell shows.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        waitUntil("the calendar", () -> !((TextView) calendar.findViewById(R.id.txt_time)).getText().toString().isEmpty());
        // Tapping today's cell opens the task list rather than a detail screen.
        click(dayCell(calendar, today));

        Homework100DayActivity list = follow(Homework100DayActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Three rows: reading, idioms and poem, in that order.
        waitUntil("today's tasks", () -> rows.getChildCount() == 3);
        assertEquals("论语选读\n第1天 · 今日阅读：学而篇\n", texts(rows.getChildAt(0)));
        assertEquals("成语创作\n写出三个成语\n", texts(rows.getChildAt(1)));
        assertEquals("古诗创作\n写一首小诗，题目自拟\n", texts(rows.getChildAt(2)));
        // Opening the list is expected to enrol this user in the server's 100-day records; the
        // check is a substring match on the array's JSON.
        assertTrue("user 1003 joined today", server.db.getAsJsonArray("zhujiUsers").toString().contains("1003"));
    }

    @Test
    public void readWriteAndSubmitTodaysHomework() {
        login("13800000003");
        // The list is started directly, since only its rows are needed.
        Homework100DayActivity list = start(Homework100DayActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitUntil("today's tasks", () -> rows.getChildCount() == 3);

        // The book's chapters, read today's, submit it.
        clickItem(rows, "论语选读");
        HomeworkReadBookStyleOneActivity book = follow(HomeworkReadBookStyleOneActivity.class);
        // The tip reports no reading position yet for this user.
        waitUntil("the chapters", () -> texts(book.findViewById(R.id.txt_tip)).contains("上次阅读位置：还没有开始阅读"));
        assertTrue(texts(book.findViewById(R.id.csg)).contains("为政篇"));
        click(book.findViewById(R.id.btn_next));
        HomeworkBrowseBookActivity browse = follow(HomeworkBrowseBookActivity.class);
        TextView text = browse.findViewById(R.id.et_content);
        waitUntil("today's chapter", () -> text.getText().toString().contains("学而时习之"));
        // The submit bar shows on today's chapter.
        assertEquals(View.VISIBLE, browse.findViewById(R.id.layout_submit).getVisibility());
        click(browse.findViewById(R.id.txt_next));
        waitUntil("the next chapter", () -> text.getText().toString().contains("温故而知新"));
        // The chapter counter reads 2 after one step forward.
        assertEquals("2", ((TextView) browse.findViewById(R.id.txt_cur_chapter)).getText().toString());
        assertEquals("only today's chapter is submitted", View.GONE, browse.findViewById(R.id.layout_submit).getVisibility());
        click(browse.findViewById(R.id.txt_before));
        waitUntil("back to today's chapter", () -> text.getText().toString().contains("学而时习之"));
        // btn_read submits today's reading and the browse screen finishes.
        click(browse.findViewById(R.id.btn_read));
        waitUntil("the reading submitted", browse::isFinishing);
        assertEquals("已读完", ShadowToast.getTextOfLatestToast());
        // The browse screen's result is handed to the chapter screen by hand, which then finishes
        // too.
        shadowOf(book).receiveResult(new Intent(book, HomeworkBrowseBookActivity.class), Activity.RESULT_OK, shadowOf(browse).getResultIntent());
        assertTrue(book.isFinishing());

        // Three idioms, then a poem; the poem completes the day.
        clickItem(rows, "成语创作");
        HomeworkIdiomActivity idioms = follow(HomeworkIdiomActivity.class);
        ((TextView) idioms.findViewById(R.id.et_idiom1)).setText("一帆风顺");
        ((TextView) idioms.findViewById(R.id.et_idiom2)).setText("二龙戏珠");
        ((TextView) idioms.findViewById(R.id.et_idiom3)).setText("三阳开泰");
        // All three fields are filled and distinct, so the checks of
        // idiomAndPoemLimitsRefuseBadInput pass.
        click(idioms.findViewById(R.id.btn_submit));
        waitUntil("the idioms submitted", idioms::isFinishing);
        assertEquals("作业保存成功", ShadowToast.getTextOfLatestToast());
        // getBooleanExtra defaults to true here, so the extra must be present and false: the poem
        // still remains.
        assertFalse(shadowOf(idioms).getResultIntent().getBooleanExtra("isFinish", true));

        clickItem(rows, "古诗创作");
        HomeworkPoetryActivity poem = follow(HomeworkPoetryActivity.class);
        ((TextView) poem.findViewById(R.id.et_title)).setText("冬雪");
        ((TextView) poem.findViewById(R.id.et_content)).setText("雪花轻轻落，大地白茫茫。");
        click(poem.findViewById(R.id.btn_submit));
        waitUntil("the poem submitted", poem::isFinishing);
        Intent result = shadowOf(poem).getResultIntent();
        // With a default of false, the extra must be present and true: the poem was the day's last
        // task.
        assertTrue(result.getBooleanExtra("isFinish", false));
        // Delivering the poem's result to the list is what brings up the reward picture.
        shadowOf(list).receiveResult(new Intent(list, HomeworkPoetryActivity.class), Activity.RESULT_OK, result);
        assertTrue("the reward picture", ShadowDialog.getLatestDialog().isShowing());
        // users.get(2) is read as the server record of the user logged in above.
        JsonObject user = server.db.getAsJsonArray("users").get(2).getAsJsonObject();
        // The balance expected once the completed day's reward is added.
        assertEquals(1550, user.get("wisdomBean").getAsInt());

        // The next loads: the list, the idioms read back, the calendar and the day's detail.
        Homework100DayActivity again = start(Homework100DayActivity.class);
        RecyclerView rows2 = again.findViewById(R.id.rv_list);
        // Splitting with limit -1 keeps trailing empty parts, so n occurrences give n + 1 parts: 4
        // parts means all three rows show 已完成.
        waitUntil("all done", () -> texts(rows2).split("已完成", -1).length == 4);
        clickItem(rows2, "成语创作");
        HomeworkIdiomActivity readBack = follow(HomeworkIdiomActivity.class);
        waitUntil("the idioms", () -> texts(readBack.getWindow().getDecorView()).contains("二龙戏珠"));
        // A submitted idiom task opens read-only, without its submit button.
        assertEquals(View.GONE, readBack.findViewById(R.id.btn_submit).getVisibility());

        HomeworkContentListActivity calendar = start(HomeworkContentListActivity.class);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Today's cell is marked as submitted but not yet scored.
        waitUntil("today marked", () -> texts(dayCell(calendar, today)).contains("未评分"));
        click(dayCell(calendar, today));
        Homework100DayContentDetailActivity detail = follow(Homework100DayContentDetailActivity.class);
        View shown = detail.findViewById(R.id.rv_list);
        waitUntil("the day's homework", () -> texts(shown).contains("冬雪\n雪花轻轻落"));
        assertTrue(texts(shown).contains("阅读：学而篇\n子曰：学而时习之"));
        assertTrue(texts(shown).contains("一帆风顺\n二龙戏珠\n三阳开泰"));
        // No review yet, so the comment area stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_comment).getVisibility());
    }

    @Test
    public void homeworkResultShowsTheReviewAndSharesItsPage() {
        login("13800000001");
        // The same id extra the calendar passes, for the homework the calendar test opens from day
        // 3.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Homework100DayContentDetailActivity.class)
                .putExtra(Homework100DayContentDetailActivity.EXTRA_STRING_ID, "h7003");
        Homework100DayContentDetailActivity detail = start(Homework100DayContentDetailActivity.class, open);
        waitUntil("the review", () -> texts(detail.findViewById(R.id.layout_comment)).contains("优秀"));
        // The whole window's text is collected once and passed as the failure message.
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("12月3日作业"));
        assertTrue(shown.contains("阅读：里仁篇\n子曰：见贤思齐焉"));
        assertTrue(shown.contains("画龙点睛\n守株待兔\n亡羊补牢"));
        assertTrue(shown.contains("小河\n小河弯弯流，鱼儿水中游。"));
        assertTrue(shown.contains("三个成语都用对了，很棒。"));

        // layout_right opens the share sheet.
        click(detail.findViewById(R.id.layout_right));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // After this click the share URL carries show_comment=false, as asserted below.
        click(sheet.findViewById(R.id.layout_comment));
        click(sheet.findViewById(R.id.layout_wechat));
        Intent chooser = nextStarted();
        // The chooser wraps the send intent in EXTRA_INTENT, which holds the shared text.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("青禾教育·百日筑基"));
        // The user's name and picture path are Uri.encode'd in the query, so non-ASCII characters
        // arrive percent-encoded.
        assertTrue(text, text.contains(detail.getString(R.string.share_homework_url)
                + "?homeId=h7003&show_comment=false&name=" + android.net.Uri.encode("张小明")
                + "&portrait=" + android.net.Uri.encode("img/head_1001.png")));
        // A RESULT_OK from the chooser produces the success toast.
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());

        // A score that came without a comment shows alone.
        server.db.getAsJsonArray("homeworks").get(0).getAsJsonObject().remove("comment");
        Homework100DayContentDetailActivity bare = start(Homework100DayContentDetailActivity.class,
                new Intent(open).putExtra(Homework100DayContentDetailActivity.EXTRA_STRING_ID, "h7001"));
        // The score still shows without a comment.
        waitUntil("the score", () -> texts(bare.findViewById(R.id.layout_comment)).contains("95"));
    }

    @Test
    public void homeworkEntryFollowsTheLevelAndTheServerRefuses() {
        MainActivity main = studentCoursePage();
        View entry = main.findViewById(R.id.ll_homework_100days);
        // With no user logged in, the entry leads to the login screen.
        click(entry);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // This user's level lacks the course, so a dialog appears instead of the calendar.
        login("13800000002");
        click(entry);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您没有参加超元脑 · 云端智能课程"));
        click(dialog.findViewById(R.id.btn_next));
        // The dialog's button opens the detail of the first course tier, the same id as TIERS[0]
        // in the live tests.
        Intent course = nextStarted();
        assertEquals(SchoolClassDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("8371ced636994436a70279559f68f954", course.getStringExtra(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID));
        // Opening the list directly is refused by the server as well, and the empty view shows.
        Homework100DayActivity refused = start(Homework100DayActivity.class);
        waitUntil("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("您没有参加超元脑"));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_no_data).getVisibility());

        // The 100 days of user 1001 are over: no task opens.
        login("13800000001");
        // A start date 100 days before today puts this user past the 100-day period.
        server.db.getAsJsonArray("zhujiUsers").get(0).getAsJsonObject()
                .addProperty("startDate", LocalDate.now().minusDays(100).toString());
        RecyclerView rows = start(Homework100DayActivity.class).findViewById(R.id.rv_list);
        waitUntil("the tasks", () -> rows.getChildCount() == 3);
        clickItem(rows, "成语创作");
        assertEquals("百日筑基已经结束", ShadowToast.getTextOfLatestToast());
        // nextStarted returns null: no task screen was opened.
        assertNull(nextStarted());

        // Another user's homework is not shown.
        login("13800000003");
        // main serves only as the intent's context here.
        Homework100DayContentDetailActivity other = start(Homework100DayContentDetailActivity.class,
                new Intent(main, Homework100DayContentDetailActivity.class).putExtra(Homework100DayContentDetailActivity.EXTRA_STRING_ID, "h7001"));
        // The server answers not found rather than returning another user's data.
        waitUntil("the refusal", () -> "没有找到这份作业".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, other.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void idiomAndPoemLimitsRefuseBadInput() {
        login("13800000003");
        HomeworkIdiomActivity idioms = start(HomeworkIdiomActivity.class);
        // (The fields take at most 10 characters, the poem's title 100, its text 500.)
        String[][] idiomCases = {{"一帆风顺", "", "三阳开泰"}, {"一帆风顺", "二龙", "三阳开泰"}, {"一帆风顺", "三阳开泰", "三阳开泰"}};
        int[] idiomMessages = {R.string.input_idiom_please, R.string.every_idiom_limit_length, R.string.creation_idom_can_not_repeat};
        int[] fields = {R.id.et_idiom1, R.id.et_idiom2, R.id.et_idiom3};
        for (int i = 0; i < idiomCases.length; i++) {
            // All three fields are set for every case, so text from an earlier case does not carry
            // over.
            for (int f = 0; f < 3; f++) ((TextView) idioms.findViewById(fields[f])).setText(idiomCases[i][f]);
            click(idioms.findViewById(R.id.btn_submit));
            assertEquals(idioms.getString(idiomMessages[i]), ShadowToast.getTextOfLatestToast());
        }

        HomeworkPoetryActivity poem = start(HomeworkPoetryActivity.class);
        // A whitespace-only title or text counts as empty; the short third text is expected to
        // trip the length message.
        String[][] poemCases = {{" ", "雪花轻轻落"}, {"冬雪", "  "}, {"冬雪", "雪花落地"}};
        int[] poemMessages = {R.string.poetry_title_can_not_empty, R.string.poetry_content_can_not_empty, R.string.poetry_content_limit};
        for (int i = 0; i < poemCases.length; i++) {
            ((TextView) poem.findViewById(R.id.et_title)).setText(poemCases[i][0]);
            ((TextView) poem.findViewById(R.id.et_content)).setText(poemCases[i][1]);
            click(poem.findViewById(R.id.btn_submit));
            assertEquals(poem.getString(poemMessages[i]), ShadowToast.getTextOfLatestToast());
        }
        // No refused input finishes either screen.
        assertFalse(idioms.isFinishing() || poem.isFinishing());
        // The user's id in quotes is absent from homeworks, so nothing from this user was stored.
        assertFalse("nothing reached the server", server.db.getAsJsonArray("homeworks").toString().contains("\"1003\""));
    }

    // ---- helpers ----

    /** The main page on the study tab's student-course page. */
    private MainActivity studentCoursePage() {
        MainActivity main = start(MainActivity.class);
        // Child 1 of the bottom menu's item group is the study tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.pnv_bottom_menu)).getChildAt(0);
        click(tabs.getChildAt(1));
        ((ViewPager) main.findViewById(R.id.vp_online_study)).setCurrentItem(1);
        idle();
        return main;
    }

    private static Intent nextStarted() {
        // Takes the next started intent off the queue, or returns null if none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks the row of a list that shows this text. */
    private static void clickItem(RecyclerView list, String text) {
        // Only rows currently laid out as children are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in\n" + texts(list));
    }

    /** The cell of a day in the calendar's month shown. */
    private static View dayCell(HomeworkContentListActivity calendar, int day) {
        // The calendar's first child is the month pager; each page is a RecyclerView tagged with
        // its position, so the current item's tag finds the month shown.
        ViewPager pager = (ViewPager) ((ViewGroup) calendar.findViewById(R.id.cd)).getChildAt(0);
        RecyclerView page = pager.findViewWithTag(pager.getCurrentItem());
        for (int i = 0; i < page.getChildCount(); i++) {
            View cell = page.getChildAt(i);
            // Invisible cells are skipped, so only a visible cell whose title equals the day
            // number matches.
            if (cell.getVisibility() == View.VISIBLE
                    && ((TextView) cell.findViewById(R.id.txt_title)).getText().toString().equals(String.valueOf(day))) return cell;
        }
        throw new AssertionError("no cell for day " + day);
    }
}
