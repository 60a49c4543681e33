package com.elrenor.xxdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elrenor.xxdd.app.utils.SimpleStorage;
import com.elrenor.xxdd.module.login.activity.SplashActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs A1–A4: launch, the main page, the update check, the end of a session. */
public class StartJobsTest extends AppTest {

    @Test
    public void launchShowsWelcomeThenMainPageWithTheHomeFeed() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = start(SplashActivity.class, launcher);
        waitUntil("the main page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue("the splash prefetched the home feed", SimpleStorage.isHomeCacheExist());
        assertTrue(splash.isFinishing());

        MainActivity main = follow(MainActivity.class);
        String firstBook = server.db.getAsJsonArray("books").get(0).getAsJsonObject().get("title").getAsString();
        RecyclerView books = main.findViewById(R.id.rv_books);
        waitUntil("the recommended books", () -> texts(books).contains(firstBook));
        RecyclerView news = main.findViewById(R.id.rv_dynamic);
        assertTrue(news.getAdapter().getItemCount() > 0);
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity main = start(MainActivity.class);
        ViewPager pages = main.findViewById(R.id.vp_main);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.pnv_bottom_menu)).getChildAt(0);
        for (int tab : new int[]{3, 1, 2, 0}) {
            click(tabs.getChildAt(tab));
            assertEquals(tab, pages.getCurrentItem());
        }
        main.onBackPressed();
        assertEquals(main.getString(R.string.click_again_exit_app), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
