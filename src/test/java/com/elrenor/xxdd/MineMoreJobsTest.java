/*
 * Robolectric tests that continue through the remaining mine-tab screens: referrals, the partner
 * QR page, collected courses, the diary, feedback, settings and conversions. openMine keeps the
 * MainActivity controller in a field, so the settings test can pause and resume that same screen
 * later. A Geocoder shadow registered through @Config answers from a static list the test fills.
 * The diary test also sets the camera app and last location through Robolectric shadows, and the
 * referrals test the network state. Results of screens started for result are fed back by hand
 * with receiveResult, and assertions read both widget text and server.db or server.files.
 */
package com.elrenor.xxdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.camera.activity.CameraActivity;
import com.elrenor.xxdd.module.camera.activity.MultiImageBrowseActivity;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.main.activity.VideoPlayActivity;
import com.elrenor.xxdd.module.mine.activity.AttractInvestmentActivity;
import com.elrenor.xxdd.module.mine.activity.CollectCourseListActivity;
import com.elrenor.xxdd.module.mine.activity.CooperationActivity;
import com.elrenor.xxdd.module.mine.activity.DiaryDetailActivity;
import com.elrenor.xxdd.module.mine.activity.DiaryEditorActivity;
import com.elrenor.xxdd.module.mine.activity.DiaryListActivity;
import com.elrenor.xxdd.module.mine.activity.FeedBackActivity;
import com.elrenor.xxdd.module.mine.activity.MyConversionActivity;
import com.elrenor.xxdd.module.mine.activity.MyImpelActivity;
import com.elrenor.xxdd.module.mine.activity.POIResultActivity;
import com.elrenor.xxdd.module.mine.activity.SettingActivity;
import com.elrenor.xxdd.module.mine.fragment.MineFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/** The mine tab, continued: referrals, invite QR, collections, diary, feedback, settings, conversion. */
@Config(shadows = MineMoreJobsTest.PlacesGeocoder.class)
public class MineMoreJobsTest extends AppTest {

    /** The device's geocoder: answers the places a test puts here (Robolectric's own keeps them per instance). */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * A static list shared by every instance and every test. The diary test clears it before
         * adding its two places.
         */
        static final List<Address> places = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns a new list holding the first min(maxResults, size) places, so a caller that
            // changes it leaves places untouched. For example, maxResults 5 with two places gives
            // both.
            return new ArrayList<>(places.subList(0, Math.min(maxResults, places.size())));
        }
    }

    /**
     * Set by openMine. The settings test pauses and resumes it to see the logout reach the mine
     * tab.
     */
    private ActivityController<MainActivity> main;


    @Test
    public void referralsListAndInviteShare() {
        login("13800000001");
        // Row 1 of the mine menu opens the referrals screen.
        menu(openMine(), 1);
        // Offline the list fails, and the panel's retry reloads it once back online.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The referrals array is taken out and a plain string is put in its place, so a load also
        // fails on the server side. The original array is put back before the retry.
        JsonElement referrals = server.db.remove("referrals");
        server.db.addProperty("referrals", "unreadable");
        shadowOf(cm).setActiveNetworkInfo(null);
        MyImpelActivity impel = follow(MyImpelActivity.class);
        waitUntil("the retry", () -> "刷新".equals(text(impel, R.id.tv_refresh)));
        server.db.add("referrals", referrals);
        shadowOf(cm).setActiveNetworkInfo(online);
        click(impel.findViewById(R.id.tv_refresh));
        RecyclerView list = impel.findViewById(R.id.rv_impel);
        // Two referral rows appear once the retry succeeds, each with a name, a masked phone and a
        // date.
        waitUntil("the referrals", () -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("吴桐\n139****0012\n2026-11-15\n周晓\n139****0011\n2026-10-02\n", texts(list));

        click(impel.findViewById(R.id.layout_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_wechat));
        Intent chooser = shadowOf(impel).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The invite link ends with the inviter parameter set to the user's own phone.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("register/index.html?inviter=13800000001"));
        shadowOf(impel).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
    }

    // ---- the empty referral list, the invite QR ----

    @Test
    public void noReferralsAndInviteEntryByPartnerStatus() throws Exception {
        login("13800000002");
        MineFragment mine = openMine();
        menu(mine, 1);
        MyImpelActivity impel = follow(MyImpelActivity.class);
        // User 1002 has no referrals, so the empty panel shows its message and the invite button.
        waitUntil("the empty list", () -> impel.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("您还没有邀请过小伙伴", text(impel, R.id.tv_no_data));
        assertEquals("立即邀请", text(impel, R.id.tv_refresh));
        // A pull on the empty list ends with the answer.
        SmoothRefreshLayout pull = impel.findViewById(R.id.refresh_layout);
        pull.autoRefresh();
        // The pull must stop refreshing even though the list stays empty.
        waitUntil("the pull's end", () -> !pull.isRefreshing());

        // Not a partner (league "0", no exclusive membership): the investment page.
        waitUntil("the user info", () -> userInfo(mine) != null);
        menu(mine, 4);
        follow(AttractInvestmentActivity.class);
    }

    @Test
    public void partnerInviteQrSharedAndSaved() throws Exception {
        login("13800000003");
        MineFragment mine = openMine();
        waitUntil("the user info", () -> userInfo(mine) != null);
        menu(mine, 4);
        // User 1003 is a partner, so row 4 opens CooperationActivity with a QR image already
        // drawn.
        CooperationActivity co = follow(CooperationActivity.class);
        assertEquals("我是王芳", text(co, R.id.tv_name));
        assertNotNull(((ImageView) co.findViewById(R.id.iv_qr)).getDrawable());

        click(co.findViewById(R.id.ll_we_chat));
        Intent chooser = shadowOf(co).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("share_image.jpg"));
        shadowOf(co).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());

        click(co.findViewById(R.id.ll_save_pic));
        // The toast text carries the saved file's path after its prefix. Cutting off the prefix
        // gives the path, and the file must not be empty.
        String saved = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(saved, saved.startsWith("图片已保存至："));
        assertTrue(new File(saved.substring("图片已保存至：".length())).length() > 0);
    }


    @Test
    public void collectedCoursesPagedUncollectedAndOpened() {
        login("13800000001");
        menu(openMine(), 2);
        CollectCourseListActivity act = follow(CollectCourseListActivity.class);
        RecyclerView list = act.findViewById(R.id.rv_list);
        // The first page holds five courses, with c106 first.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 5);
        assertTrue(texts(row(list, 0)).startsWith(courseTitle("c106")));

        // A pull past the end loads the second page, which brings the count to six.
        pullUp(act.findViewById(R.id.refresh_layout), list);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 6);
        assertTrue(texts(row(list, 5)).startsWith("看图说话入门"));
        click(row(list, 5));
        // Tapping the sixth row, a course no longer on sale, only shows a toast.
        assertEquals("该课程已经下架", ShadowToast.getTextOfLatestToast());

        click(row(list, 0).findViewById(R.id.btn_collect));
        waitUntil("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(collected("1001", "c106"));
        confirm();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // After un-collecting, the sixth row is gone and the count is back to five, so c105 is now
        // row 0.
        assertEquals(5, list.getAdapter().getItemCount());

        click(row(list, 0));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c105", next.getStringExtra("course_id"));
    }


    @Test
    public void diaryWrittenWithPhotoAndPlaceThenViewedAndDeleted() throws Exception {
        // The device: a camera app, a last known position and the places around it.
        Application app = RuntimeEnvironment.getApplication();
        // A resolver entry for the image capture action lets the camera intent find an app to
        // start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.16);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        PlacesGeocoder.places.clear();
        PlacesGeocoder.places.add(place("西湖文化广场", "浙江省杭州市中山北路"));
        PlacesGeocoder.places.add(place("杭州图书馆", "浙江省杭州市解放东路"));
        // Clears the app's own LocationManager singleton, not Android's, so its next use is built
        // under this test's location and geocoder setup.
        resetSingleton(com.elrenor.xxdd.app.net.manager.LocationManager.class);

        login("13800000001");
        menu(openMine(), 3);
        // The controller is kept so that the list can be paused and resumed later to reload it.
        ActivityController<DiaryListActivity> listCtl = followController(DiaryListActivity.class);
        RecyclerView list = listCtl.get().findViewById(R.id.rv_list);
        waitUntil("the diaries", () -> list.getAdapter().getItemCount() == 5);

        click(listCtl.get().findViewById(R.id.layout_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_diary));
        DiaryEditorActivity editor = follow(DiaryEditorActivity.class);
        ((EditText) editor.findViewById(R.id.et_content)).setText("今天去了西湖。");
        click(editor.findViewById(R.id.rb_2));

        // A photo through the camera.
        RecyclerView photos = (RecyclerView) ((ViewGroup) editor.findViewById(R.id.layout_imgs)).getChildAt(0);
        click(row(photos, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_take));
        CameraActivity cam = follow(CameraActivity.class);
        // The result travels two hops: the camera's capture goes to CameraActivity, and
        // CameraActivity's own result is then fed to the editor.
        Intent capture = shadowOf(cam).getNextStartedActivityForResult().intent;
        shadowOf(cam).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        shadowOf(editor).receiveResult(cam.getIntent(), shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        waitUntil("the photo", () -> photos.getAdapter().getItemCount() == 2);

        // The place, picked among those around.
        click(editor.findViewById(R.id.layout_location));
        POIResultActivity poi = follow(POIResultActivity.class);
        // Request code 101 with result 0, which is PERMISSION_GRANTED, stands for the user
        // allowing fine location.
        poi.onRequestPermissionsResult(101, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new int[]{0});
        RecyclerView places = poi.findViewById(R.id.rv_list);
        // Three rows: a "don't show location" row first, then the two geocoder places.
        waitUntil("the places", () -> places.getAdapter().getItemCount() == 3);
        assertEquals("不显示位置\n西湖文化广场\n浙江省杭州市中山北路\n杭州图书馆\n浙江省杭州市解放东路\n", texts(places));
        click(row(places, 1));
        click(((ViewGroup) poi.findViewById(R.id.layout_right)).getChildAt(0));
        shadowOf(editor).receiveResult(poi.getIntent(), shadowOf(poi).getResultCode(), shadowOf(poi).getResultIntent());
        // The label joins the locality and the place name with a middle dot, and the same string
        // is saved as the diary's address.
        assertEquals("杭州市·西湖文化广场", text(editor, R.id.txt_location));

        click(((ViewGroup) editor.findViewById(R.id.layout_right)).getChildAt(0));
        waitUntil("the diary published", editor::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Index 6 is the seventh diary, the one just published. After the delete below, the array
        // is back to six.
        JsonObject saved = server.db.getAsJsonArray("diaries").get(6).getAsJsonObject();
        assertEquals("1001", saved.get("userId").getAsString());
        assertEquals("今天去了西湖。", saved.get("content").getAsString());
        assertEquals(1, saved.get("type").getAsInt());
        assertEquals("杭州市·西湖文化广场", saved.get("address").getAsString());
        assertTrue(server.files.containsKey(saved.get("imgs").getAsString()));

        // Back on the list, it comes first; its detail shows it and browses its photo.
        listCtl.pause().resume();
        waitUntil("the new diary", () -> texts(list).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))
                && texts(list).contains("今天去了西湖。"));
        click(row(list, 0));
        DiaryDetailActivity detail = follow(DiaryDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("今天去了西湖。") && shown.contains("杭州市·西湖文化广场"));
        waitUntil("the photo grid", () -> firstImage(detail.findViewById(R.id.ilv)) != null);
        click(firstImage(detail.findViewById(R.id.ilv)));
        MultiImageBrowseActivity browse = follow(MultiImageBrowseActivity.class);
        Uri big = (Uri) browse.getIntent().getParcelableArrayListExtra("target").get(0);
        // The full-size image address is the app_path string, then oss/image/, then the stored
        // key, then the with_500 style.
        assertEquals(app.getString(R.string.app_path) + "oss/image/" + saved.get("imgs").getAsString() + "?style=with_500", big.toString());
        assertEquals(1, ((ViewPager) browse.findViewById(R.id.vp_images)).getAdapter().getCount());

        click(detail.findViewById(R.id.txt_del));
        confirm();
        waitUntil("the diary deleted", detail::isFinishing);
        assertEquals(6, server.db.getAsJsonArray("diaries").size());
    }

    @Test
    public void diaryPagesPlaysVideoAndRefusals() {
        login("13800000001");
        menu(openMine(), 3);
        DiaryListActivity act = follow(DiaryListActivity.class);
        RecyclerView list = act.findViewById(R.id.rv_list);
        waitUntil("the diaries", () -> list.getAdapter().getItemCount() == 5);
        pullUp(act.findViewById(R.id.refresh_layout), list);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 6);

        // The video diary plays on the player.
        click(row(list, 3).findViewById(R.id.layout_play));
        VideoPlayActivity play = follow(VideoPlayActivity.class);
        assertEquals("http://localhost:18089/media/diary_d303.mp4", play.getIntent().getParcelableExtra("uri").toString());
        assertFalse(play.isFinishing());

        // A diary gone from the server meanwhile can't be deleted.
        click(row(list, 5));
        DiaryDetailActivity detail = follow(DiaryDetailActivity.class);
        // The server's first diary is removed behind the open detail screen, so the delete is
        // answered with a refusal and the screen stays open.
        server.db.getAsJsonArray("diaries").remove(0);
        click(detail.findViewById(R.id.txt_del));
        confirm();
        // String.valueOf turns a missing toast into the string "null" instead of failing inside
        // the wait.
        waitUntil("the refusal", () -> "日记不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(detail.isFinishing());

        // An empty diary is not sent.
        click(act.findViewById(R.id.layout_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_diary));
        DiaryEditorActivity editor = follow(DiaryEditorActivity.class);
        // Publishing with no content is refused with a toast, and the editor stays open.
        click(((ViewGroup) editor.findViewById(R.id.layout_right)).getChildAt(0));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Published without a place: the prompt is not kept as its address.
        ((EditText) editor.findViewById(R.id.et_content)).setText("没有地点。");
        click(((ViewGroup) editor.findViewById(R.id.layout_right)).getChildAt(0));
        waitUntil("the diary published", editor::isFinishing);
        JsonObject saved = server.db.getAsJsonArray("diaries").get(server.db.getAsJsonArray("diaries").size() - 1).getAsJsonObject();
        assertEquals("没有地点。", saved.get("content").getAsString());
        // Without a chosen place, the saved address is an empty string, not the location prompt's
        // text.
        assertEquals("", saved.get("address").getAsString());
    }


    @Test
    public void feedbackWithAlbumPhotoReachesServer() throws Exception {
        // No user is logged in, so the saved feedback has an empty userId.
        menu(openMine(), 5);
        FeedBackActivity fb = follow(FeedBackActivity.class);
        ((EditText) fb.findViewById(R.id.et_content)).setText("视频播放时声音太小。");
        ((EditText) fb.findViewById(R.id.et_phone)).setText("13912345678");
        // The counter shows the content length against 255. The content is nine characters plus
        // its full stop, which makes 10.
        assertEquals("10 / 255", text(fb, R.id.txt_counter));

        RecyclerView photos = (RecyclerView) ((ViewGroup) fb.findViewById(R.id.ilv)).getChildAt(0);
        click(row(photos, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_album));
        Intent pick = shadowOf(fb).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(fb.getCacheDir(), "album.png");
        // The bytes are not an image. The check below compares them byte for byte with what
        // server.files keeps under the feedback's imgs key.
        byte[] bytes = "a picture from the album".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        shadowOf(fb).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil("the photo", () -> photos.getAdapter().getItemCount() == 2);

        click(fb.findViewById(R.id.btn_submit));
        waitUntil("the feedback sent", fb::isFinishing);
        assertEquals("反馈成功，感谢您的建议", ShadowToast.getTextOfLatestToast());
        JsonObject kept = server.db.getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("", kept.get("userId").getAsString());
        assertEquals("视频播放时声音太小。", kept.get("content").getAsString());
        assertEquals("13912345678", kept.get("phone").getAsString());
        assertTrue(Arrays.equals(bytes, server.files.get(kept.get("imgs").getAsString())));
    }

    @Test
    public void feedbackNeedsContentAndAValidPhone() {
        login("13800000002");
        FeedBackActivity fb = start(FeedBackActivity.class);
        EditText content = fb.findViewById(R.id.et_content);
        EditText phone = fb.findViewById(R.id.et_phone);
        // Empty content is refused first, then a five-digit phone.
        click(fb.findViewById(R.id.btn_submit));
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        content.setText("希望增加夜间模式");
        phone.setText("12345");
        click(fb.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // An empty phone is allowed, and the feedback is sent with user 1002's id and no images.
        phone.setText("");
        click(fb.findViewById(R.id.btn_submit));
        waitUntil("the feedback sent", fb::isFinishing);
        JsonObject kept = server.db.getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("1002", kept.get("userId").getAsString());
        assertEquals("", kept.get("imgs").getAsString());
    }


    @Test
    public void settingsAgreementMarketCacheServiceLineUpdateAndLogout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 2048 bytes in the cache directory show as 2.00KB, that is 2048 divided by 1024, in the
        // clear-cache row.
        File junk = new File(app.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        login("13800000001");
        MineFragment mine = openMine();
        click(mine.getView().findViewById(R.id.tool_bar).findViewById(R.id.layout_right));
        SettingActivity set = follow(SettingActivity.class);
        assertEquals("当前版本：V" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, text(set, R.id.tv_version));
        RecyclerView menu = set.findViewById(R.id.rv_setting_menu);

        click(row(menu, 0));
        Intent web = shadowOf(app).getNextStartedActivity();
        String page = web.getStringExtra("url");
        assertEquals("http://localhost:18089/user_agreement.html", page);
        // The agreement page is fetched from the server, and its h1 must hold the agreement title
        // kept in server.db.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h1>" + server.db.getAsJsonObject("account").getAsJsonObject("agreement").get("title").getAsString() + "</h1>"));
        }

        click(row(menu, 1));
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        assertEquals("清除缓存\n2.00KB\n", texts(row(menu, 2)));
        click(row(menu, 2));
        assertEquals("清理成功，共清理2.00KB", ShadowToast.getTextOfLatestToast());
        // After clearing, the row shows the "clean" label and the file is gone.
        assertEquals("清除缓存\n很干净\n", texts(row(menu, 2)));
        assertFalse(junk.exists());

        click(row(menu, 3));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // Counts the dialogs shown so far, so that ownDialog looks only at dialogs shown after the
        // update click.
        int shown = ShadowDialog.getShownDialogs().size();
        click(row(menu, 4));
        waitUntil("the update offer", () -> ownDialog(set, shown) != null);
        Dialog offer = ownDialog(set, shown);
        assertEquals(server.db.getAsJsonObject("appUpdate").get("messageInfo").getAsString(),
                ((TextView) offer.findViewById(R.id.txt_update_info)).getText().toString());
        offer.dismiss();

        click(set.findViewById(R.id.ll_exit_login));
        confirm();
        assertFalse(UserUtils.isUserExist());
        assertTrue(set.isFinishing());
        // Logging out clears the user and finishes settings, and receivers for the logout action
        // are still registered.
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent("user.logout.success")).isEmpty());
        // Pausing and resuming the main screen lets the mine tab show the login prompt again.
        main.pause().resume();
        idle();
        assertEquals("登录/注册", text(mine.getActivity(), R.id.tv_name));
    }


    @Test
    public void conversionShowsPresentAndBookTabs() {
        login("13800000001");
        MyConversionActivity act = start(MyConversionActivity.class);
        TabLayout tabs = act.findViewById(R.id.tl_my_conversion);
        assertEquals(2, tabs.getTabCount());
        assertEquals("礼品兑换", tabs.getTabAt(0).getText().toString());
        assertEquals("书籍兑换", tabs.getTabAt(1).getText().toString());
        List<Fragment> pages = act.getSupportFragmentManager().getFragments();
        // With no gifts, the empty panel shows and the gift list is gone. The book list is also
        // gone after switching tabs.
        assertEquals(View.VISIBLE, pages.get(0).getView().findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, pages.get(0).getView().findViewById(R.id.rv_present).getVisibility());
        // The tab buttons are the children of the TabLayout's first child, so child 1 is the book
        // tab.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) act.findViewById(R.id.vp_my_conversion)).getCurrentItem());
        assertEquals(View.GONE, pages.get(1).getView().findViewById(R.id.rv_books).getVisibility());
    }

    // ---- helpers ----

    /** The main page switched to the mine tab. */
    private MineFragment openMine() {
        // Builds a new, fully set-up MainActivity and stores its controller in main, replacing any
        // earlier one.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.pnv_bottom_menu)).getChildAt(0);
        click(tabs.getChildAt(3));
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no mine tab");
    }

    private static void menu(MineFragment mine, int row) {
        click(row(mine.getView().findViewById(R.id.rv_mine_menu), row));
    }

    private static Object userInfo(MineFragment mine) throws Exception {
        // Reads the private mUserInfo field by reflection. It is null until the fragment has
        // loaded the user.
        Field f = MineFragment.class.getDeclaredField("mUserInfo");
        f.setAccessible(true);
        return f.get(mine);
    }

    /** The laid-out row of a list at this position. */
    private static View row(RecyclerView list, int pos) {
        // Scrolls first and then waits, because a row has no view holder until it has been laid
        // out.
        list.scrollToPosition(pos);
        waitUntil("row " + pos, () -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Pulls the list up past its end, as a finger does, to load the next page. */
    private static void pullUp(View layout, RecyclerView list) {
        // Scrolls by a large amount again and again until the list can't move down any further, so
        // the drag below starts at the true end.
        waitUntil("the end of the list", () -> {
            list.scrollBy(0, 100000);
            return !list.canScrollVertically(1);
        });
        float x = layout.getWidth() / 2f;
        // A press at y 420, then moves to 400, 380 and 100, then a release at 100: a 320-pixel
        // upward drag on the refresh layout.
        float[] ys = {400, 380, 100};
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 420, 0));
        for (float y : ys) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 100, 0));
        idle();
    }

    /** The first dialog of this screen shown after the first `from` dialogs. */
    private static Dialog ownDialog(Activity screen, int from) {
        // Walks each dialog's context down its ContextWrapper chain until it reaches this screen,
        // and skips the first `from` dialogs. It returns null when none matches yet, so it can be
        // polled with waitUntil.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = from; i < shown.size(); i++) {
            android.content.Context c = shown.get(i).getContext();
            while (c instanceof android.content.ContextWrapper && c != screen) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (c == screen) return shown.get(i);
        }
        return null;
    }

    /** Presses the positive button of the last confirmation shown. */
    private static void confirm() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog backwards, and only support AlertDialogs count. It
        // throws when no such dialog was ever shown.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                ((AlertDialog) shown.get(i)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no confirmation shown");
    }

    private static <T extends Activity> ActivityController<T> followController(Class<T> cls) {
        // Consumes the next started intent, checks its class, and builds a full controller from
        // that intent, so a later pause and resume reach the same screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        idle();
        return c;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first, returning the first ImageView found, v itself included, or null if there is
     * none.
     */
    private static ImageView firstImage(View v) {
        if (v instanceof ImageView) return (ImageView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Address place(String name, String line) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        // Every place gets the same locality, which the diary label puts before the place name.
        a.setLocality("杭州市");
        return a;
    }

    private static String courseTitle(String courseId) {
        for (JsonElement e : server.db.getAsJsonArray("courses")) {
            if (courseId.equals(e.getAsJsonObject().get("courseId").getAsString())) {
                return e.getAsJsonObject().get("title").getAsString();
            }
        }
        // A course id missing from server.db fails with that id rather than returning null.
        throw new AssertionError(courseId);
    }

    private static boolean collected(String userId, String courseId) {
        for (JsonElement e : server.db.getAsJsonArray("collections")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(o.get("userId").getAsString()) && courseId.equals(o.get("courseId").getAsString())) return true;
        }
        return false;
    }

    /**
     * Sets the static field named instance to null. A class without that field throws
     * NoSuchFieldException.
     */
    private static void resetSingleton(Class<?> cls) throws Exception {
        Field f = cls.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }
}
