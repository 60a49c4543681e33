/*
 * Robolectric tests that drive the mine tab of MainActivity and the screens it opens, then check
 * both the widgets and the JSON held in server.db after each action. The helpers at the top do the
 * routine work: they find users in server.db, switch MainActivity to its fourth bottom tab, and
 * read the next started activity, the latest dialog or the latest toast. Most tests log a user in
 * by phone, navigate by clicks and follow, and use waitUntil wherever the app answers through a
 * request. Several tests first edit server.db directly to set up a case, such as a coin balance, a
 * membership end date or extra addresses.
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
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.net.manager.MsnCodeManager;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.elrenor.xxdd.module.member.model.response.BankCard;
import com.elrenor.xxdd.module.mine.activity.AttractInvestmentActivity;
import com.elrenor.xxdd.module.mine.activity.BankCardActivity;
import com.elrenor.xxdd.module.mine.activity.BankCardManagerActivity;
import com.elrenor.xxdd.module.mine.activity.BrowseImageActivity;
import com.elrenor.xxdd.module.mine.activity.ChangeNameActivity;
import com.elrenor.xxdd.module.mine.activity.ChangePhoneStepOneActivity;
import com.elrenor.xxdd.module.mine.activity.ChangePhoneStepTwoActivity;
import com.elrenor.xxdd.module.mine.activity.ChangePwdActivity;
import com.elrenor.xxdd.module.mine.activity.ChangeSchoolAndClassActivity;
import com.elrenor.xxdd.module.mine.activity.CollectCourseListActivity;
import com.elrenor.xxdd.module.mine.activity.DiaryListActivity;
import com.elrenor.xxdd.module.mine.activity.FeedBackActivity;
import com.elrenor.xxdd.module.mine.activity.MyAddressActivity;
import com.elrenor.xxdd.module.mine.activity.MyAddressAddAndModifyActivity;
import com.elrenor.xxdd.module.mine.activity.MyImpelActivity;
import com.elrenor.xxdd.module.mine.activity.MyMemberActivity;
import com.elrenor.xxdd.module.mine.activity.PersonalInfoActivity;
import com.elrenor.xxdd.module.mine.activity.SettingActivity;
import com.elrenor.xxdd.module.mine.activity.ShareSignActivity;
import com.elrenor.xxdd.module.mine.fragment.MineFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.imageio.ImageIO;

/** The mine page, sign-in, profile, phone, password, addresses, bank cards, membership. */
public class MineJobsTest extends AppTest {

    /**
     * Searches the users array by phone and returns the matching JsonObject itself, not a copy, so
     * addProperty on the result changes server.db in place. buyMembershipWithCoins relies on that
     * to seed coins. An unknown phone throws an AssertionError carrying that phone, so a wrong
     * fixture fails loudly instead of returning null.
     */
    private static JsonObject user(String phone) {
        for (JsonElement e : server.db.getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError(phone);
    }

    /**
     * Reads by position rather than by phone. After changePhoneWithAnSmsCode rewrites the phone,
     * this still reaches the same record, whereas user with the old number would throw.
     */
    private static JsonObject user1001() {
        return server.db.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** The main page with the mine tab chosen; returns the tab's view. */
    private static View mineTab(MainActivity main) {
        // The tab buttons sit in the first child of the bottom menu, and index 3 is the mine tab.
        // The fragment manager can hold other tab fragments too, so the loop picks the
        // MineFragment by type. It throws if none is attached after the click.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.pnv_bottom_menu)).getChildAt(0);
        click(tabs.getChildAt(3));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }

    /**
     * Robolectric removes the intent it returns here, so each call sees the next started activity
     * in turn. It returns null when nothing was started, which changePhoneRefusals and
     * addressRulesLimitAndRequiredFields use to prove that no screen opened.
     */
    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Needs a logged-in user. Without one, the same header click starts LoginActivity instead, as
     * mineHeaderAndMenuForNoUserAndForAUser asserts.
     */
    private static PersonalInfoActivity profile() {
        View mine = mineTab(start(MainActivity.class));
        click(mine.findViewById(R.id.ll_my_info));
        return follow(PersonalInfoActivity.class);
    }

    /**
     * The decor view lets callers look up ids inside custom dialogs, such as the sex picker, the
     * photo source sheet and the membership purchase dialog.
     */
    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * idle() runs before the click. Every editor screen in this file saves through this toolbar
     * button.
     */
    private static void toolbarSave(Activity a) {
        idle();
        click(a.findViewById(R.id.btn_right));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitToast(String text) {
        // text.equals(toast()) is false rather than failing when no toast has been shown yet, so
        // the wait simply keeps going.
        waitUntil("toast " + text, () -> text.equals(toast()));
    }


    @Test
    public void mineHeaderAndMenuForNoUserAndForAUser() {
        MainActivity main = start(MainActivity.class);
        View mine = mineTab(main);
        TextView name = mine.findViewById(R.id.tv_name);
        // With no user, the header name shows the login prompt, and the menu still has all six
        // rows.
        assertEquals("登录/注册", name.getText().toString());
        RecyclerView menu = mine.findViewById(R.id.rv_mine_menu);
        assertEquals(6, menu.getAdapter().getItemCount());
        assertTrue(texts(menu).contains("会员中心"));
        // Three entry points, the header, the sign-in box and the first menu row, each open
        // LoginActivity while no user is set. Every nextStarted call consumes one intent, so each
        // assertion checks its own click.
        click(mine.findViewById(R.id.ll_my_info));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        click(mine.findViewById(R.id.cb_sign));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        click(menu.getChildAt(0));
        assertEquals(LoginActivity.class.getName(), nextStarted());

        // A login (as LoginActivity ends it) shows the user in the header and opens the menu's screens.
        login("13800000001");
        // The fragment is already on screen, so the login is sent to it as this broadcast. idle
        // lets the receiver run before the header is read.
        main.sendBroadcast(new Intent("user.login.success"));
        idle();
        assertEquals("张小明", name.getText().toString());
        // The screens are listed in menu order, positions 0 to 5, which matches the six items
        // counted above.
        Class<?>[] screens = {MyMemberActivity.class, MyImpelActivity.class, CollectCourseListActivity.class,
                DiaryListActivity.class, AttractInvestmentActivity.class, FeedBackActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // each row is scrolled to and the looper run before the row is clicked.
            menu.scrollToPosition(i);
            idle();
            click(menu.findViewHolderForAdapterPosition(i).itemView);
            assertEquals(screens[i].getName(), nextStarted());
        }
        click(mine.findViewById(R.id.ll_my_info));
        assertEquals(PersonalInfoActivity.class.getName(), nextStarted());
        click(mine.findViewById(R.id.iv_title_setting));
        assertEquals(SettingActivity.class.getName(), nextStarted());
    }


    @Test
    public void dailySignInRecordsTheDayOnceAndSharesTheCard() {
        login("13800000002");
        MainActivity main = start(MainActivity.class);
        View mine = mineTab(main);
        CheckBox sign = mine.findViewById(R.id.cb_sign);
        // The box stays disabled until the day's sign-in state has loaded, and only then can the
        // unchecked state be asserted.
        waitUntil("the sign-in state", sign::isEnabled);
        assertFalse(sign.isChecked());

        click(sign);
        waitUntil("the sign-in", sign::isChecked);
        // Once signed, the box is disabled, so the same day cannot be signed again from this view.
        assertFalse(sign.isEnabled());
        // signinDate is matched by prefix on today's yyyy-MM-dd, so a stored value that carries a
        // time after the date still counts. Exactly one row for user 1002 must match.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int mine1002 = 0;
        for (JsonElement e : server.db.getAsJsonArray("signins")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsString().equals("1002") && o.get("signinDate").getAsString().startsWith(today)) mine1002++;
        }
        assertEquals(1, mine1002);
        // One sign-in leaves this user with 10 wisdomBean in server.db.
        assertEquals(10, user("13800000002").get("wisdomBean").getAsInt());

        // peek leaves the intent queued so that follow can still open ShareSignActivity from it.
        // The share_img extra names today's card: the date with its dashes removed, eight digits,
        // as sign_ followed by those digits and .png.
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(card.getStringExtra("share_img").endsWith("/img/sign_" + today.replace("-", "") + ".png"));
        ShareSignActivity share = follow(ShareSignActivity.class);
        ImageView picture = share.findViewById(R.id.iv_share);
        waitUntil("the day's card", () -> picture.getDrawable() != null);
        click(share.findViewById(R.id.layout_wechat));
        // The share is started for result through a chooser. The real send intent is wrapped in
        // its EXTRA_INTENT and carries the card's address as its text.
        Intent chooser = shadowOf(share).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(card.getStringExtra("share_img"), send.getStringExtra(Intent.EXTRA_TEXT));
        // Feeding RESULT_OK back is what makes the screen show the success toast and finish.
        shadowOf(share).receiveResult(chooser, Activity.RESULT_OK, null);
        idle();
        assertEquals(share.getString(R.string.share_success), toast());
        assertTrue(share.isFinishing());

        // The next load shows the day signed; the server takes no second sign-in that day.
        View again = mineTab(start(MainActivity.class));
        CheckBox sign2 = again.findViewById(R.id.cb_sign);
        waitUntil("the signed day", sign2::isChecked);
        assertFalse(sign2.isEnabled());
    }


    @Test
    public void profileChangesAreSavedAndShowAfterAReload() throws Exception {
        login("13800000001");
        PersonalInfoActivity info = profile();
        // texts ends every piece with a newline, so five fields give five lines. The phone appears
        // with its middle four digits starred.
        assertEquals("张小明\n男\n2012-05-20\n实验小学 三年级二班\n138****0001\n",
                texts(info.findViewById(R.id.txt_name)) + texts(info.findViewById(R.id.txt_sex))
                        + texts(info.findViewById(R.id.txt_birth)) + texts(info.findViewById(R.id.txt_class))
                        + texts(info.findViewById(R.id.txt_phone)));

        // Birthday through the date picker.
        click(info.findViewById(R.id.layout_birth));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The values are written to the pickers in child order, so the order of the pickers in the
        // row decides which one gets 2011, 3 and 9. The saved birthday is read back as 2011-03-09.
        int[] ymd = {2011, 3, 9};
        int n = 0;
        // Finds the first NumberPicker anywhere in the dialog and takes its parent as the row that
        // holds all the date pickers.
        ViewGroup row = (ViewGroup) ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).getParent();
        for (int i = 0; i < row.getChildCount(); i++) ((NumberPicker) row.getChildAt(i)).setValue(ymd[n++]);
        click(((android.app.AlertDialog) picker).getButton(Dialog.BUTTON_POSITIVE));
        // Waits on server.db rather than on the screen, because the save is a request that
        // finishes later.
        waitUntil("the birthday saved", () -> "2011-03-09".equals(user1001().get("birthday").getAsString()));

        // Sex through SelectSexView.
        click(info.findViewById(R.id.layout_sex));
        click(dialogView().findViewById(R.id.txt_female));
        // Choosing female is stored as gender "2", which the reload below shows as 女.
        waitUntil("the sex saved", () -> "2".equals(user1001().get("gender").getAsString()));

        // Name and school on their own screens.
        click(info.findViewById(R.id.layout_name));
        ChangeNameActivity name = follow(ChangeNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("张明明");
        toolbarSave(name);
        // The name and school screens finish only after a successful save, so isFinishing stands
        // for "saved".
        waitUntil("the name saved", name::isFinishing);
        click(info.findViewById(R.id.layout_school_class));
        ChangeSchoolAndClassActivity school = follow(ChangeSchoolAndClassActivity.class);
        ((EditText) school.findViewById(R.id.et_name)).setText("实验小学 四年级一班");
        toolbarSave(school);
        waitUntil("the school saved", school::isFinishing);

        // Avatar: picked on the TakePhoto stand-in, uploaded to the server's storage.
        click(info.findViewById(R.id.layout_photo));
        BrowseImageActivity browse = follow(BrowseImageActivity.class);
        click(browse.findViewById(R.id.layout_right));
        click(dialogView().findViewById(R.id.txt_album));
        Intent pick = shadowOf(browse).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 90 by 60 PNG is written to the cache directory, and its file URI is returned as
        // the album pick's result.
        File png = new File(browse.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(90, 60, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(browse).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The new avatar key starts with img/u, and the key being present in server.files shows
        // that the upload reached storage, not just the user record.
        waitUntil("the avatar saved", () -> user1001().get("headProtrait").getAsString().startsWith("img/u"));
        assertTrue(server.files.containsKey(user1001().get("headProtrait").getAsString()));

        JsonObject u = user1001();
        assertEquals("张明明|2|2011-03-09|实验小学 四年级一班", u.get("name").getAsString() + "|" + u.get("gender").getAsString()
                + "|" + u.get("birthday").getAsString() + "|" + u.get("schoolAndClass").getAsString());
        // A reload of the user from the server shows the changes.
        UserUtils.deleteUser();
        login("13800000001");
        PersonalInfoActivity again = start(PersonalInfoActivity.class);
        assertEquals("张明明\n女\n2011-03-09\n实验小学 四年级一班\n",
                texts(again.findViewById(R.id.txt_name)) + texts(again.findViewById(R.id.txt_sex))
                        + texts(again.findViewById(R.id.txt_birth)) + texts(again.findViewById(R.id.txt_class)));
    }

    @Test
    public void profileRulesRefuseBadValues() {
        login("13800000001");
        ChangeNameActivity name = start(ChangeNameActivity.class);
        EditText et = name.findViewById(R.id.et_name);
        // A blank value trims to empty and gets name_can_not_null. The other three get
        // name_format_limit: for example, "Tom" is not blank, so it takes the second branch of the
        // expected-toast expression.
        for (String bad : new String[]{"  ", "Tom", "张", "张Tom"}) {
            et.setText(bad);
            toolbarSave(name);
            assertEquals(bad.trim().isEmpty() ? name.getString(R.string.name_can_not_null) : name.getString(R.string.name_format_limit), toast());
        }
        // No refused value may finish the screen.
        assertFalse(name.isFinishing());
        ChangeSchoolAndClassActivity school = start(ChangeSchoolAndClassActivity.class);
        ((EditText) school.findViewById(R.id.et_name)).setText("A");
        toolbarSave(school);
        assertEquals(school.getString(R.string.school_and_class_limit_rule), toast());

        // A birthday after today is refused before anything is sent.
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        click(info.findViewById(R.id.layout_birth));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class);
        // Only the year picker is moved, to next year, which puts the birthday after today.
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + 1);
        click(((android.app.AlertDialog) picker).getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(info.getString(R.string.birthday_can_not_greather_then_current_date), toast());
        // server.db still holds the birthday shown when the profile opened, so the refusal sent
        // nothing.
        assertEquals("2012-05-20", user1001().get("birthday").getAsString());
    }

    /**
     * Depth-first, pre-order search that returns the first view, v itself included, that is an
     * instance of cls. It returns null if none is found, and callers cast the result.
     */
    private static View find(View v, Class<?> cls) {
        if (cls.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }


    @Test
    public void changePhoneWithAnSmsCode() {
        login("13800000001");
        PersonalInfoActivity info = profile();
        click(info.findViewById(R.id.layout_change_phone));
        ChangePhoneStepOneActivity one = follow(ChangePhoneStepOneActivity.class);
        // Step one shows the current number masked and asks for it in full before moving on.
        assertEquals("138****0001", ((TextView) one.findViewById(R.id.txt_old_phone)).getText().toString());
        ((EditText) one.findViewById(R.id.et_old_phone)).setText("13800000001");
        click(one.findViewById(R.id.btn_submit));
        ChangePhoneStepTwoActivity two = follow(ChangePhoneStepTwoActivity.class);
        ((EditText) two.findViewById(R.id.et_new_phone)).setText("13911112222");
        click(two.findViewById(R.id.btn_get_code));
        waitToast(two.getString(R.string.verification_code_send_success));
        // Reads the code the server stored under the new number, the same way the user would read
        // it from the SMS.
        String code = server.db.getAsJsonObject("smsCodes").get("13911112222").getAsString();
        ((EditText) two.findViewById(R.id.et_code)).setText(code);
        click(two.findViewById(R.id.btn_submit));
        waitToast(two.getString(R.string.phone_number_change_success));

        // After the change, both steps finish, the local user is removed and LoginActivity starts,
        // so the user must sign in again with the new number.
        assertEquals("13911112222", user1001().get("phone").getAsString());
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());
        assertFalse(UserUtils.isUserExist());
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void changePhoneRefusals() {
        login("13800000001");
        ChangePhoneStepOneActivity one = start(ChangePhoneStepOneActivity.class);
        ((EditText) one.findViewById(R.id.et_old_phone)).setText("13800000009");
        click(one.findViewById(R.id.btn_submit));
        assertEquals(one.getString(R.string.input_right_phone_number_please), toast());
        assertNull(nextStarted());

        ChangePhoneStepTwoActivity two = start(ChangePhoneStepTwoActivity.class);
        EditText phone = two.findViewById(R.id.et_new_phone);
        EditText code = two.findViewById(R.id.et_code);
        phone.setText("13800000001");
        click(two.findViewById(R.id.btn_get_code));
        assertEquals(two.getString(R.string.change_phone_number_can_not_same_to_current_phone_number), toast());
        // Asking for a code to the current number is refused before any request: the smsCodes
        // object is never created.
        assertFalse(server.db.has("smsCodes"));

        // A number another user has, and a wrong code, are refused by the server with its message.
        phone.setText("13800000002");
        click(two.findViewById(R.id.btn_get_code));
        waitToast(two.getString(R.string.verification_code_send_success));
        // The code is valid for this number, but the number belongs to another user, so the server
        // answers with its own message.
        String sent = server.db.getAsJsonObject("smsCodes").get("13800000002").getAsString();
        code.setText(sent);
        click(two.findViewById(R.id.btn_submit));
        waitToast("该手机号已被注册");
        // The code was sent to another number.
        phone.setText("13911112222");
        // The number changes while the code stays the same, so the code no longer matches the
        // number and the server rejects it.
        click(two.findViewById(R.id.btn_submit));
        waitToast("验证码错误");
        // After both refusals the phone is unchanged and the user is still logged in.
        assertEquals("13800000001", user1001().get("phone").getAsString());
        assertTrue(UserUtils.isUserExist());
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheNewOneTwice() throws Exception {
        login("13800000001");
        PersonalInfoActivity info = profile();
        click(info.findViewById(R.id.layout_change_pwd));
        ChangePwdActivity pwd = follow(ChangePwdActivity.class);
        EditText old = pwd.findViewById(R.id.txt_old_pwd);
        EditText pw1 = pwd.findViewById(R.id.txt_new_pwd);
        EditText pw2 = pwd.findViewById(R.id.txt_new_pwd_again);
        // Each row is the old password, the new one, the repeat and the expected toast. The first
        // three are refused by the screen; the last passes those checks and is refused by the
        // server because the old password is wrong.
        String[][] refused = {
                {"123456", "abc12", "abc12", pwd.getString(R.string.password_format_wrong)},
                {"123456", "abc123x", "abc123y", pwd.getString(R.string.input_password_twice_is_not_same)},
                {"123456", "123456", "123456", pwd.getString(R.string.new_password_can_not_same_to_old_password)},
                {"111111", "abc1234", "abc1234", "原密码错误"}};
        for (String[] r : refused) {
            old.setText(r[0]);
            pw1.setText(r[1]);
            pw2.setText(r[2]);
            click(pwd.findViewById(R.id.btn_submit));
            waitToast(r[3]);
        }
        // The stored password must still equal this fixed value, so no refused attempt wrote to
        // it.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", user1001().get("password").getAsString());

        // Only the old field is reset. Both new-password fields still hold abc1234 from the last
        // refused row, which is the password that gets saved.
        old.setText("123456");
        click(pwd.findViewById(R.id.btn_submit));
        waitToast(pwd.getString(R.string.modification_password_success));
        assertTrue(pwd.isFinishing());
        // The stored form is the MD5 of the UTF-8 bytes as lowercase hex. BigInteger drops leading
        // zero bytes, so %032x pads the result back to 32 digits.
        assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("abc1234".getBytes("UTF-8")))),
                user1001().get("password").getAsString());
    }


    private static RecyclerView addressList(MyAddressActivity a) {
        return a.findViewById(R.id.rv_list);
    }

    /**
     * The addresses array holds every user's rows, so the count filters by userId.
     */
    private static int addressesOf(String userId) {
        int n = 0;
        for (JsonElement e : server.db.getAsJsonArray("addresses")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void addressesAddModifyAndDelete() {
        login("13800000001");
        PersonalInfoActivity info = profile();
        click(info.findViewById(R.id.layout_address));
        MyAddressActivity list = follow(MyAddressActivity.class);
        RecyclerView rv = addressList(list);
        waitUntil("the addresses", () -> texts(rv).contains("文三路"));
        // User 1001 starts with two addresses.
        assertEquals(2, rv.getAdapter().getItemCount());

        click(list.findViewById(R.id.layout_add_address));
        MyAddressAddAndModifyActivity add = follow(MyAddressAddAndModifyActivity.class);
        // The receiver field of a new address is prefilled with the user's name.
        assertEquals("张小明", ((EditText) add.findViewById(R.id.et_receiver)).getText().toString());
        ((EditText) add.findViewById(R.id.et_address)).setText("浙江省宁波市海曙区中山西路 2 号");
        ((EditText) add.findViewById(R.id.et_code)).setText("315000");
        toolbarSave(add);
        waitUntil("the address added", add::isFinishing);
        assertEquals(3, addressesOf("1001"));
        // Resuming the list by hand reloads it, as returning from the editor would, so the new row
        // appears.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitUntil("the list reloaded", () -> texts(rv).contains("中山西路"));

        click(rv.findViewHolderForAdapterPosition(0).itemView);
        MyAddressAddAndModifyActivity modify = follow(MyAddressAddAndModifyActivity.class);
        ((EditText) modify.findViewById(R.id.et_address)).setText("浙江省杭州市西湖区文一路 5 号");
        toolbarSave(modify);
        waitUntil("the address changed", modify::isFinishing);
        // Row 0 of the list edits the first entry of the server's addresses array.
        JsonObject first = server.db.getAsJsonArray("addresses").get(0).getAsJsonObject();
        assertEquals("浙江省杭州市西湖区文一路 5 号", first.get("address").getAsString());

        // A long press opens the delete sheet. The wait checks both the server count and the
        // adapter, back to two each.
        rv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        idle();
        click(dialogView().findViewById(R.id.txt_delete));
        waitUntil("the address deleted", () -> addressesOf("1001") == 2 && rv.getAdapter().getItemCount() == 2);
        assertFalse(texts(rv).contains("解放路"));
    }

    @Test
    public void addressRulesLimitAndRequiredFields() {
        login("13800000001");
        MyAddressAddAndModifyActivity add = start(MyAddressAddAndModifyActivity.class);
        ((EditText) add.findViewById(R.id.et_phone)).setText("1380000");
        toolbarSave(add);
        assertEquals(add.getString(R.string.input_right_phone_number_please), toast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000001");
        toolbarSave(add);
        assertEquals(add.getString(R.string.input_address_please), toast());
        assertEquals(2, addressesOf("1001"));

        // Five addresses: the list refuses a sixth before the editor opens, and so does the server.
        JsonArray all = server.db.getAsJsonArray("addresses");
        // Three deep copies of the first address with new ids, a90 to a92, bring user 1001 from
        // two to five addresses. deepCopy keeps the added entries from being the same object as
        // the original.
        for (int i = 0; i < 3; i++) {
            JsonObject a = all.get(0).getAsJsonObject().deepCopy();
            a.addProperty("id", "a9" + i);
            all.add(a);
        }
        MyAddressActivity list = start(MyAddressActivity.class);
        waitUntil("the addresses", () -> addressList(list).getAdapter().getItemCount() == 5);
        click(list.findViewById(R.id.layout_add_address));
        // At five addresses, the list refuses the add button with a toast and opens no editor.
        assertEquals(list.getString(R.string.add_address_limit), toast());
        assertNull(nextStarted());
        ((EditText) add.findViewById(R.id.et_address)).setText("某路 1 号");
        ((EditText) add.findViewById(R.id.et_code)).setText("100000");
        toolbarSave(add);
        waitToast("最多只能添加5个收货地址");
        assertEquals(5, addressesOf("1001"));
    }


    @Test
    public void bankCardsListAndUnbind() {
        login("13800000003");
        PersonalInfoActivity info = profile();
        click(info.findViewById(R.id.layout_bind_card));
        BankCardActivity cards = follow(BankCardActivity.class);
        RecyclerView rv = cards.findViewById(R.id.rv_list);
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rv.getAdapter();
        waitUntil("the cards", () -> adapter.getData() != null && adapter.getData().size() > 0);
        BankCard card = (BankCard) adapter.getData().get(0);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        BankCardManagerActivity manager = follow(BankCardManagerActivity.class);
        String num = card.getCardNum();
        // The label is the bank name with the last four digits of the card number in brackets. For
        // example, a number ending 1234 gives the name followed by (1234).
        assertEquals(card.getBankName() + "(" + num.substring(num.length() - 4) + ")",
                ((TextView) manager.findViewById(R.id.txt_card_num)).getText().toString());
        ShadowToast.reset();
        click(manager.findViewById(R.id.txt_unbind));
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(manager.getString(R.string.is_unbind_this_bank_card)));
        click(ask.getButton(Dialog.BUTTON_POSITIVE));
        waitUntil("the card unbound", manager::isFinishing);
        // The card number no longer appears anywhere in the serialized server.db.
        assertFalse(server.db.toString().contains(num));
    }


    @Test
    public void buyMembershipWithCoins() {
        login("13800000002");
        // Gives user 1002 a balance of 800 coins directly in server.db before the member screen
        // loads it.
        user("13800000002").addProperty("learningCoin", 800);
        View mine = mineTab(start(MainActivity.class));
        RecyclerView menu = mine.findViewById(R.id.rv_mine_menu);
        click(menu.findViewHolderForAdapterPosition(0).itemView);
        MyMemberActivity member = follow(MyMemberActivity.class);
        TextView pay = member.findViewById(R.id.btn_pay);
        TextView expire = member.findViewById(R.id.tv_expire_date);
        // A non-member sees the open button label, and the expiry line is invisible.
        waitUntil("the member state", () -> "立即开通".contentEquals(pay.getText()));
        assertEquals(View.INVISIBLE, expire.getVisibility());

        click(pay);
        View dialog = dialogView();
        // A new membership ends one year from today. The purchase dialog shows that date with the
        // current balance.
        Calendar year = Calendar.getInstance();
        year.add(Calendar.YEAR, 1);
        String end = new SimpleDateFormat("yyyy-MM-dd").format(year.getTime());
        assertEquals("800学习币", ((TextView) dialog.findViewById(R.id.tv_current_balance)).getText().toString());
        assertEquals(end, ((TextView) dialog.findViewById(R.id.tv_expire_date)).getText().toString());
        click(dialog.findViewById(R.id.btn_buy));
        waitUntil("the membership shown", () -> expire.getVisibility() == View.VISIBLE);
        assertEquals("到期时间：" + end, expire.getText().toString());
        assertEquals("立即续费", pay.getText().toString());
        assertEquals("开通成功", toast());

        JsonObject u = user("13800000002");
        // After buying, vipLevel is 1, the balance is 101 (800 minus 699) and the end time is
        // 23:59:59 on the shown date. The last coinLog entry records the same 699 and 101 for user
        // 1002 with status 2.
        assertEquals("1|101|" + end + " 23:59:59", u.get("vipLevel").getAsString() + "|" + u.get("learningCoin").getAsInt()
                + "|" + u.get("endRegistertime").getAsString());
        JsonArray log = server.db.getAsJsonArray("coinLog");
        JsonObject last = log.get(log.size() - 1).getAsJsonObject();
        assertEquals("1002|699|101|2", last.get("userId").getAsString() + "|" + last.get("number").getAsString() + "|"
                + last.get("balance").getAsString() + "|" + last.get("status").getAsInt());

        // In the same visit the renewal dialog shows what is left, and so sends to paying.
        click(pay);
        // The dialog now shows only 101 coins, so the buy button leads to PayActivity instead of
        // buying.
        assertEquals("101学习币", ((TextView) dialogView().findViewById(R.id.tv_current_balance)).getText().toString());
        click(dialogView().findViewById(R.id.btn_buy));
        assertEquals(PayActivity.class.getName(), nextStarted());
    }

    @Test
    public void renewExtendsTheEndAndTooFewCoinsGoToPay() {
        login("13800000003");
        // The end date is set to 31 December of next year, written in the server's date-time form.
        int y = Calendar.getInstance().get(Calendar.YEAR) + 1;
        user("13800000003").addProperty("endRegistertime", y + "-12-31 23:59:59");
        MyMemberActivity member = start(MyMemberActivity.class);
        TextView expire = member.findViewById(R.id.tv_expire_date);
        waitUntil("the member state", () -> ("到期时间：" + y + "-12-31").contentEquals(expire.getText()));
        click(member.findViewById(R.id.btn_pay));
        // A renewal counts from the existing end, not from today, so the dialog offers 31 December
        // one year later.
        assertEquals((y + 1) + "-12-31", ((TextView) dialogView().findViewById(R.id.tv_expire_date)).getText().toString());
        click(dialogView().findViewById(R.id.btn_buy));
        waitUntil("the renewal shown", () -> ("到期时间：" + (y + 1) + "-12-31").contentEquals(expire.getText()));
        assertEquals("续费成功", toast());
        // vipLevel and learningCoin are checked after the renewal's charge.
        assertEquals("3|4301", user("13800000003").get("vipLevel").getAsString() + "|" + user("13800000003").get("learningCoin").getAsInt());

        // 20 coins: the dialog says so and buying leads to the recharge screen; nothing is bought.
        UserUtils.deleteUser();
        login("13800000002");
        MyMemberActivity poor = start(MyMemberActivity.class);
        waitUntil("the member state", () -> "立即开通".contentEquals(((TextView) poor.findViewById(R.id.btn_pay)).getText()));
        click(poor.findViewById(R.id.btn_pay));
        View dialog = dialogView();
        // With 20 coins the not-enough label is shown. Both the buy button and the label itself
        // lead to PayActivity.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_balance_not_enough).getVisibility());
        click(dialog.findViewById(R.id.btn_buy));
        assertEquals(poor.getString(R.string.balance_not_enough_please_pay), toast());
        assertEquals(PayActivity.class.getName(), nextStarted());
        click(dialog.findViewById(R.id.tv_balance_not_enough));
        assertEquals(PayActivity.class.getName(), nextStarted());
        // vipLevel 0 and 20 coins show that nothing was bought.
        assertEquals("0|20", user("13800000002").get("vipLevel").getAsString() + "|" + user("13800000002").get("learningCoin").getAsInt());
    }
}
