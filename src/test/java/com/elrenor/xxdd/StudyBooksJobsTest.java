package com.elrenor.xxdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.xxdd.app.weidgt.callendar.CalendarDay;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.study.activity.BooksChapterActivity;
import com.elrenor.xxdd.module.study.activity.BooksContentActivity;
import com.elrenor.xxdd.module.study.activity.HomeworkContentListActivity;
import com.elrenor.xxdd.module.study.activity.StudiesOfChineseBooksActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Jobs D6–D11: textbooks, the homework calendar, the 100-day tasks, reading, writing and sharing homework. */
public class StudyBooksJobsTest extends AppTest {

    @Test
    public void textbookListChaptersAndPages() {
        MainActivity main = studentCoursePage();
        click(main.findViewById(R.id.ll_books_look_at_all));
        StudiesOfChineseBooksActivity books = follow(StudiesOfChineseBooksActivity.class);
        RecyclerView list = books.findViewById(R.id.rv_books);
        waitUntil("the textbooks", () -> texts(list).contains("国学经典 三字经"));
        clickItem(list, "国学经典 三字经");

        BooksChapterActivity chapters = follow(BooksChapterActivity.class);
        RecyclerView grid = chapters.findViewById(R.id.rv_chapter);
        waitUntil("the chapters", () -> texts(grid).contains("昔孟母"));
        assertTrue(texts(chapters.findViewById(R.id.tool_bar)).contains("国学经典 三字经"));
        clickItem(grid, "昔孟母");

        BooksContentActivity content = follow(BooksContentActivity.class);
        TextView text = content.findViewById(R.id.tv_content);
        waitUntil("the chapter text", () -> text.getText().toString().contains("昔孟母，择邻处"));
        assertTrue(content.findViewById(R.id.btn_pre).isEnabled());
        click(content.findViewById(R.id.btn_next));
        waitUntil("the next chapter", () -> text.getText().toString().contains("养不教，父之过"));
        assertFalse("the last chapter has no next", content.findViewById(R.id.btn_next).isEnabled());
        assertTrue(texts(content.findViewById(R.id.tool_bar)).contains("养不教"));
    }

    // ---- helpers ----

    /** The main page on the study tab's student-course page. */
    private MainActivity studentCoursePage() {
        MainActivity main = start(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.pnv_bottom_menu)).getChildAt(0);
        click(tabs.getChildAt(1));
        ((ViewPager) main.findViewById(R.id.vp_online_study)).setCurrentItem(1);
        idle();
        return main;
    }

    /** Clicks the row of a list that shows this text. */
    private static void clickItem(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in\n" + texts(list));
    }
}
