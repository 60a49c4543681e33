/*
 * Robolectric tests that drive the app from launch to the end of a session: the splash leading to
 * the main page, bottom-tab switching and the two-press exit, the update dialog that downloads an
 * archive and either hands it to the installer or refuses one signed differently, and forced
 * logout after a server answer or from the heartbeat. Tests edit server.db before starting a
 * screen, so the app's requests meet the prepared data. Two reflective helpers reset the splash's
 * static flag and wrap a stub route with a counter. The @After method stops the heartbeat and
 * dismisses dialogs still showing, so no test leaves them to the next.
 */
package com.elrenor.xxdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elrenor.xxdd.app.net.manager.CheckAliveManager;
import com.elrenor.xxdd.app.utils.SimpleStorage;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.login.activity.SplashActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** Launch, the main page, the update check, the end of a session. */
public class StartJobsTest extends AppTest {

    @Test
    public void launchShowsWelcomeThenMainPageWithTheHomeFeed() throws Exception {
        // The route is wrapped before the launch, so every welcome-picture request made during
        // start-up is counted.
        AtomicInteger welcome = counted("user/getWelcomeBg");
        SplashActivity splash = launch();
        // Peeking leaves the started intent queued, so follow(...) below can still find the main
        // page.
        waitUntil("the main page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The home cache already exists while the main page is only starting, which shows the
        // splash fetched and stored the home feed.
        assertTrue("the splash prefetched the home feed", SimpleStorage.isHomeCacheExist());
        assertTrue(splash.isFinishing());
        // Three permissions answered, one welcome picture asked for.
        assertEquals(1, welcome.get());

        MainActivity main = follow(MainActivity.class);
        // The expected title is read from the seed data, so the check follows whichever book is
        // listed first.
        String firstBook = server.db.getAsJsonArray("books").get(0).getAsJsonObject().get("title").getAsString();
        RecyclerView books = main.findViewById(R.id.rv_books);
        // The list fills only after its request returns, hence a wait rather than a direct check.
        waitUntil("the recommended books", () -> texts(books).contains(firstBook));
        RecyclerView news = main.findViewById(R.id.rv_dynamic);
        assertTrue(news.getAdapter().getItemCount() > 0);
    }

    @Test
    public void launchWithoutTheWelcomePictureStillOpensTheMainPage() throws Exception {
        // Takes the welcome-picture record out of the stub data; the splash must still move on to
        // the main page.
        server.db.remove("splash");
        SplashActivity splash = launch();
        waitUntil("the main page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Unlike the peek in the wait, getNextStartedActivity takes the intent off the queue.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** A tap on the launcher icon in a new process, so the splash runs its whole course. */
    private static SplashActivity launch() throws Exception {
        // The field is static, so it is written with a null receiver; setting it to false puts the
        // splash in the state of a fresh process.
        Field alive = SplashActivity.class.getDeclaredField("mIsAlive");
        alive.setAccessible(true);
        alive.set(null, false);
        // ACTION_MAIN with CATEGORY_LAUNCHER is the intent the home screen sends; setClass makes
        // it explicit so it reaches the splash.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return start(SplashActivity.class, launcher);
    }

    /** Counts the app's requests of an endpoint, which its route still answers. */
    @SuppressWarnings("unchecked")
    private static AtomicInteger counted(String path) throws Exception {
        // routes is private to StubServer; it is read to get the handler now registered for the
        // path, which must already exist when this is called.
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StubServer.Route route = ((Map<String, StubServer.Route>) routes.get(server)).get(path);
        AtomicInteger count = new AtomicInteger();
        // The replacement counts and then delegates, so the app still gets the original answer.
        server.on(path, call -> {
            count.incrementAndGet();
            return route.handle(call);
        });
        return count;
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity main = start(MainActivity.class);
        ViewPager pages = main.findViewById(R.id.vp_main);
        // The bottom menu's first child holds the tab items in order, so child n is expected to
        // show page n.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.pnv_bottom_menu)).getChildAt(0);
        // The order 3, 1, 2, 0 jumps both ways, so each click has to move the pager to its own
        // page, and the loop ends back on the first tab.
        for (int tab : new int[]{3, 1, 2, 0}) {
            click(tabs.getChildAt(tab));
            assertEquals(tab, pages.getCurrentItem());
        }
        // The first back press only shows the exit hint; the second, with no other step between,
        // finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.click_again_exit_app), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateCheckDownloadsTheApkAndInstallsIt() {
        // compel set to true is expected to make the dialog unclosable: not cancelable and without
        // its close icon, as asserted below.
        server.db.getAsJsonObject("appUpdate").addProperty("compel", true);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // What the system reads from the installed app and from the downloaded archive: both signed alike.
        Signature sig = new Signature("30820122");
        // The same Signature object goes to the archive and to the installed package, so the two
        // compare equal.
        PackageInfo archive = new PackageInfo();
        archive.packageName = RuntimeEnvironment.getApplication().getPackageName();
        archive.signatures = new Signature[]{sig};
        // The archive info is registered under the file path the download is expected to write.
        java.io.File apk = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir("app_download"), "xxdd.apk");
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        shadowOf(pm).getInternalMutablePackageInfo(archive.packageName).signatures = new Signature[]{sig};
        // Makes canRequestPackageInstalls report true, so the app can go straight on to the
        // install screen.
        shadowOf(pm).setCanRequestPackageInstalls(true);

        MainActivity main = start(MainActivity.class);
        // Other dialogs may come first, so the wait also requires btn_update in the latest one.
        waitUntil("the forced-update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        String info = server.db.getAsJsonObject("appUpdate").get("messageInfo").getAsString();
        // Each run of whitespace in the server message is expected as one line break: "a  b c"
        // shows as the three lines a, b and c.
        assertEquals(info.replaceAll("\\s+", "\n"), ((TextView) update.findViewById(R.id.txt_update_info)).getText().toString());
        assertTrue(!shadowOf(update).isCancelable());
        assertEquals(android.view.View.GONE, update.findViewById(R.id.iv_close).getVisibility());

        click(update.findViewById(R.id.btn_update));
        waitUntil("the install screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The archive is handed over through a content URI under the app's own provider authority.
        assertEquals("com.elrenor.xxdd.down.install", install.getData().getAuthority());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // A full bar with a positive maximum shows the download completed before the installer
        // opened.
        assertTrue(progress.getMax() > 0 && progress.getProgress() == progress.getMax());
        // Under a forced update the main page finishes once the installer opens.
        assertTrue(main.isFinishing());
    }

    @Test
    public void anApkSignedOtherwiseIsNotInstalled() {
        PackageInfo archive = new PackageInfo();
        archive.packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Only the archive's signature is set here; the test expects it not to match the installed
        // app's.
        archive.signatures = new Signature[]{new Signature("0badc0de")};
        java.io.File apk = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir("app_download"), "xxdd.apk");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);

        MainActivity main = start(MainActivity.class);
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update));
        waitUntil("the refusal", () -> main.getString(R.string.install_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A refused archive must not stay on disk.
        assertTrue(!apk.exists());
        // Unlike the forced update, a refusal leaves the main page open.
        assertTrue(!main.isFinishing());
    }

    @Test
    public void aNotLoggedInAnswerLogsTheUserOutWithTheDialog() {
        login("13800000001");
        // The first seeded user's server token is changed, so the token the app holds after login
        // no longer matches.
        server.db.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "ended-elsewhere");
        MainActivity main = start(MainActivity.class);
        // Opening tab 3 makes a request the server is expected to answer as not logged in.
        click(((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.pnv_bottom_menu)).getChildAt(0)).getChildAt(3));
        waitUntil("the logout dialog", () -> logoutDialog() != null);
        // The local user is already gone before the dialog is answered.
        assertTrue(!UserUtils.isUserExist());
        // The negative button leads to the login screen, which follow(...) must find.
        click(logoutDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        follow(LoginActivity.class);
    }

    @Test
    public void theHeartbeatLogsOutAUserWhoseSessionWasTakenOver() {
        login("13800000004");
        start(MainActivity.class);
        // The heartbeat is started by hand; this seeded user's session is expected to be reported
        // as taken over.
        CheckAliveManager.getInstance().start();
        waitUntil("the logout dialog", () -> logoutDialog() != null);
        assertTrue(!UserUtils.isUserExist());
        click(logoutDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The forced-logout dialog, while it shows. */
    private static AlertDialog logoutDialog() {
        // getShownDialogs also lists dialogs already dismissed, so only an AlertDialog still
        // showing counts, and the first one found is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }

    @After
    public void stopHeartbeat() {
        // Cancels any heartbeat a test started, so it does not run on into the next test.
        CheckAliveManager.getInstance().cancel();
        // Dialogs still showing are dismissed so the next test's dialog checks start clear.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) d.dismiss();
        }
    }
}
