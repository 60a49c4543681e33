/*
 * Robolectric tests that drive the account screens end to end: logging in, registering with an SMS
 * code, and resetting a forgotten password. Each test starts a screen, types into its views and
 * taps buttons, then uses waitUntil to wait for asynchronous results such as a toast, a started
 * activity or a stored user. Server state is read and changed through server.db, a JSON object
 * with keys such as users, account, smsCodes and smsVerify, so the code the SMS gateway sent can
 * be read back and typed in. The helpers at the end hold the shared dialog and picker plumbing;
 * sendCode must run before code, because a phone's code exists only after it has been sent.
 */
package com.elrenor.xxdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.elrenor.xxdd.app.base.page.WebViewActivity;
import com.elrenor.xxdd.app.net.manager.MsnCodeManager;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.view.VerificationCodeView;
import com.elrenor.xxdd.module.login.activity.FillUserInfoActivity;
import com.elrenor.xxdd.module.login.activity.ForgetPwdStepOneActivity;
import com.elrenor.xxdd.module.login.activity.ForgetPwdStepTwoActivity;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.login.activity.SignInFillInfoActivity;
import com.elrenor.xxdd.module.login.activity.SigninActivity;
import com.elrenor.xxdd.module.login.model.request.RegisterData;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Log in, register, reset a forgotten password. */
public class AccountJobsTest extends AppTest {

    @Test
    public void logInFromTheMineTab() {
        MainActivity main = start(MainActivity.class);
        // The bottom menu's first child holds the tabs, and index 3 is the mine tab; the nesting
        // has to match the layout, or the click lands on another view.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.pnv_bottom_menu)).getChildAt(0)).getChildAt(3));
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals(main.getString(R.string.login_and_register), name.getText().toString());
        click(main.findViewById(R.id.ll_my_info));
        LoginActivity login = follow(LoginActivity.class);

        // An account already on the test server; the token and name expected below must match that
        // account's record.
        logIn(login, "13800000002", "abc123");
        waitUntil("the login", UserUtils::isUserExist);
        assertEquals("tk-1002-81d7e0", UserUtils.getUser().getToken());
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // idle lets pending main-thread work run, so the mine tab shows the new name after the
        // login screen finishes.
        idle();
        assertEquals("李华", name.getText().toString());
    }

    @Test
    public void loginChecksItsFieldsAndTheServerRefusals() {
        LoginActivity login = start(LoginActivity.class);
        Button go = login.findViewById(R.id.btn_login);
        assertFalse(go.isEnabled());
        // Each row holds a phone, a password and the expected toast. The first three toasts are
        // string resources; the last two are the server's own refusal texts.
        String[][] cases = {
                {"", "abc123", login.getString(R.string.write_phone_number_please)},
                {"12345", "abc123", login.getString(R.string.input_right_phone_number_please)},
                {"13800000002", "", login.getString(R.string.password_can_not_empty)},
                {"13800000002", "123456", "密码错误"},
                {"13900000099", "123456", "该手机号未注册"},
        };
        for (String[] c : cases) {
            // Resetting the toast means one left over from the previous row cannot satisfy this
            // row's wait.
            ShadowToast.reset();
            ((EditText) login.findViewById(R.id.et_phone)).setText(c[0]);
            EditText pwd = login.findViewById(R.id.et_pwd);
            pwd.setText(c[1]);
            // The button is enabled exactly when both fields are non-empty, whatever their
            // content.
            assertEquals(!c[0].isEmpty() && !c[1].isEmpty(), go.isEnabled());
            // The keyboard's done action starts the login even while the button is disabled, which
            // is how the empty-field rows still reach their toasts.
            pwd.onEditorAction(EditorInfo.IME_ACTION_DONE);
            waitUntil("the message for " + c[0] + "/" + c[1], () -> c[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the rows may log the user in or close the screen.
        assertFalse(UserUtils.isUserExist());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithSmsCodePasswordAndProfile() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.txt_signin));
        SigninActivity signin = follow(SigninActivity.class);
        // sendCode types the phone and waits for the code dialog; the dialog's description shows
        // the number grouped 3-4-4.
        Dialog sms = sendCode(signin, "13912345678");
        assertEquals("验证码已发送至139 1234 5678", text(sms, R.id.txt_desc));
        // The right code, read back from smsCodes on the server.
        typeCode(sms, code("13912345678"));
        waitUntil("the password step", this::nextStarted);
        assertFalse(sms.isShowing());

        SignInFillInfoActivity pwdStep = follow(SignInFillInfoActivity.class);
        Button next = pwdStep.findViewById(R.id.btn_register);
        // Unless realInfo is set to 0, as in the next test, this button reads next step and leads
        // on to the profile step rather than registering.
        assertEquals(pwdStep.getString(R.string.next_step), next.getText().toString());
        ((EditText) pwdStep.findViewById(R.id.et_pwd)).setText("abc12345");
        click(next);
        // The password step closes itself as soon as the profile step starts.
        assertTrue(pwdStep.isFinishing());

        FillUserInfoActivity info = follow(FillUserInfoActivity.class);
        ((EditText) info.findViewById(R.id.et_name)).setText("刘洋");
        ((EditText) info.findViewById(R.id.et_class)).setText("实验小学 一年级三班");
        click(info.findViewById(R.id.layout_sex));
        // Choosing txt_man in the sex dialog is stored as gender 1, as checked below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_man));
        // pickDate sets the year, month 3 and day 5; the field shows them zero-padded as
        // 2015-03-05.
        pickDate(info, 2015, 3, 5);
        assertEquals("2015-03-05", ((EditText) info.findViewById(R.id.et_date)).getText().toString());
        click(info.findViewById(R.id.btn_complete));

        waitUntil("registered and logged in", UserUtils::isUserExist);
        JsonObject u = user("13912345678");
        assertEquals("刘洋", u.get("name").getAsString());
        assertEquals("1", u.get("gender").getAsString());
        assertEquals("2015-03-05", u.get("birthday").getAsString());
        assertEquals("实验小学 一年级三班", u.get("schoolAndClass").getAsString());
        // The stored password is the lower-case hex MD5 of the typed text, never the text itself.
        assertEquals(EncryptUtils.encryptMD5ToString("abc12345").toLowerCase(), u.get("password").getAsString());
        assertEquals(u.get("token").getAsString(), UserUtils.getUser().getToken());
        assertEquals("刘洋", UserUtils.getUser().getName());
        // idle lets the queued broadcasts run, and those close the earlier screens checked below.
        idle();
        assertTrue(info.isFinishing());
        assertTrue("the register broadcast closes the first step", signin.isFinishing());
        assertTrue("finish.login.activity closes the login", login.isFinishing());
    }

    @Test
    public void registerWithoutProfileWhenTheServerAsksNone() {
        // With realInfo set to 0 in the account settings, the password step registers directly and
        // no profile step follows.
        server.db.getAsJsonObject("account").addProperty("realInfo", "0");
        SigninActivity signin = start(SigninActivity.class);
        typeCode(sendCode(signin, "13712345678"), code("13712345678"));
        waitUntil("the password step", this::nextStarted);
        SignInFillInfoActivity pwdStep = follow(SignInFillInfoActivity.class);
        Button register = pwdStep.findViewById(R.id.btn_register);
        assertEquals(pwdStep.getString(R.string.register), register.getText().toString());
        EditText pwd = pwdStep.findViewById(R.id.et_pwd);
        // Five characters is too short, and both an underscore and Chinese characters are refused;
        // each case keeps the button disabled.
        for (String bad : new String[]{"abc12", "abc_12345", "密码abc123"}) {
            pwd.setText(bad);
            assertFalse(bad, register.isEnabled());
        }
        pwd.setText("Qwerty99");
        click(register);
        waitUntil("registered and logged in", UserUtils::isUserExist);
        assertEquals(user("13712345678").get("token").getAsString(), UserUtils.getUser().getToken());
        // With no profile step, this screen shows the success toast itself and closes.
        assertEquals(pwdStep.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        assertTrue(pwdStep.isFinishing());
    }

    @Test
    public void profileStepChecksNameClassAndBirthday() {
        // Builds the data the earlier steps would pass, with the password already MD5-hashed, and
        // opens the profile screen directly with no verified code.
        RegisterData data = new RegisterData();
        data.setMobile("13912345678");
        data.setPassword(EncryptUtils.encryptMD5ToString("abc12345").toLowerCase());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FillUserInfoActivity.class)
                .putExtra(FillUserInfoActivity.EXTRA_REGIST_DATE, data);
        FillUserInfoActivity info = start(FillUserInfoActivity.class, i);
        EditText name = info.findViewById(R.id.et_name);
        EditText cls = info.findViewById(R.id.et_class);
        pickDate(info, 2015, 3, 5);
        // A future birthday is refused with a toast, and the date picked before it is kept.
        pickDate(info, 2099, 1, 1);
        assertEquals(info.getString(R.string.birthday_can_not_greather_then_current_date), ShadowToast.getTextOfLatestToast());
        assertEquals("2015-03-05", ((EditText) info.findViewById(R.id.et_date)).getText().toString());
        // Each row holds a name, a class and the expected toast: an English name breaks the name
        // rule, a class of only spaces breaks the class rule, and valid input gets as far as the
        // server.
        String[][] cases = {
                {"Tom", "一年级", info.getString(R.string.name_fomart_rule)},
                {"刘洋", "   ", info.getString(R.string.school_and_class_limit_rule)},
                // the phone's code was never verified: the server refuses
                {"刘洋", "一年级", "请先验证手机号"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            name.setText(c[0]);
            cls.setText(c[1]);
            click(info.findViewById(R.id.btn_complete));
            waitUntil(c[2], () -> c[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        // The users array still has four entries, so no account was created.
        assertEquals(4, server.db.getAsJsonArray("users").size());
        assertFalse(info.isFinishing());
    }

    @Test
    public void signinChecksAgreementPhoneAndCode() throws Exception {
        SigninActivity signin = start(SigninActivity.class);
        EditText phone = signin.findViewById(R.id.et_phone);
        Button send = signin.findViewById(R.id.btn_send_code);
        // Ten digits, and eleven-digit numbers starting 128 or 238, all keep the send button
        // disabled.
        for (String bad : new String[]{"1381234567", "12812345678", "23812345678"}) {
            phone.setText(bad);
            assertFalse(bad, send.isEnabled());
        }

        // the agreement link opens its page, served from the state
        click(signin.findViewById(R.id.txt_click_pro));
        // getNextStartedActivity consumes this intent, so the nextStarted checks later in the test
        // are not fooled by the agreement page.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra(WebViewActivity.URL);
        assertEquals(signin.getString(R.string.user_agreement), url);
        JsonObject agreement = server.db.getAsJsonObject("account").getAsJsonObject("agreement");
        // The URL comes from a string resource; the server returns a page built from
        // account.agreement, so both its title and a paragraph must appear in it.
        String page = fetch(url);
        assertTrue(page.contains(agreement.get("title").getAsString()));
        assertTrue(page.contains(agreement.getAsJsonArray("paragraphs").get(1).getAsString()));

        // unchecked agreement: no code is sent
        click(signin.findViewById(R.id.layout_pro));
        phone.setText("13912345678");
        click(send);
        assertEquals(signin.getString(R.string.agree_and_read_user_protocol_please), ShadowToast.getTextOfLatestToast());
        // smsCodes may not exist yet, so has is checked before reading from it.
        assertFalse(server.db.has("smsCodes") && server.db.getAsJsonObject("smsCodes").has("13912345678"));
        click(signin.findViewById(R.id.layout_pro));

        // a registered phone is refused with the server's message
        phone.setText("13800000001");
        click(send);
        waitUntil("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // a wrong code marks the dialog, the right one then passes
        phone.setText("13912345678");
        Dialog sms = sendCode(signin, "13912345678");
        String right = code("13912345678");
        // Picks a code that is certain to differ from the right one.
        typeCode(sms, right.equals("0000") ? "1111" : "0000");
        waitUntil("the wrong-code message", () -> "验证码错误".equals(text(sms, R.id.txt_err_tip)));
        assertFalse(nextStarted());
        sms.cancel();
        idle();
        // Cancelling the dialog clears the typed boxes, so the right code can then be typed in
        // fresh.
        assertEquals("", ((VerificationCodeView) sms.findViewById(R.id.vcv)).getInputContent());
        click(send);
        // Tapping send while the countdown runs gives the too-frequent toast, and the same dialog
        // shows again.
        assertEquals(signin.getString(R.string.verification_code_send_frequently), ShadowToast.getTextOfLatestToast());
        assertTrue(sms.isShowing());
        // The code from the first send still passes after the refused resend.
        typeCode(sms, right);
        waitUntil("the password step", this::nextStarted);
    }

    @Test
    public void resendCountsDownAsMsnCodeManagerCounts() {
        SigninActivity signin = start(SigninActivity.class);
        Dialog sms = sendCode(signin, "13912345678");
        Button resend = sms.findViewById(R.id.btn_send);
        // The dialog's resend label follows this manager's count, which the asserts below compare
        // step by step.
        MsnCodeManager m = MsnCodeManager.getInstance(signin);
        int left = m.getRemainingCount();
        // Time may pass between the send and this check, so the count is only bounded to 51–60
        // instead of asserted as 60.
        assertTrue(left > 50 && left <= 60);
        assertEquals(left + "秒后重新发送", resend.getText().toString());
        assertFalse(resend.isEnabled());
        // idleFor advances the main looper's clock, so ten seconds of ticks run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(left - 10, m.getRemainingCount());
        assertEquals((left - 10) + "秒后重新发送", resend.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left - 10));
        assertEquals(0, m.getRemainingCount());
        // The count reaches 0 first; one more second is needed before the manager stops working
        // and the button turns into an enabled resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(m.isWorking());
        assertEquals("重新发送", resend.getText().toString());
        assertTrue(resend.isEnabled());

        // resending makes a new code and counts down again; the old code no longer passes
        String first = code("13912345678");
        // smsVerify gains one entry per sending, so its size counts the sends.
        int sendings = server.db.getAsJsonObject("smsVerify").size();
        click(resend);
        waitUntil("the new countdown", m::isWorking);
        assertEquals(sendings + 1, server.db.getAsJsonObject("smsVerify").size());
        assertTrue(m.getRemainingCount() >= 59);
        assertEquals(m.getRemainingCount() + "秒后重新发送", resend.getText().toString());
        assertFalse(resend.isEnabled());
        // The new code can repeat the old one by chance, so the old code is tested as refused only
        // when the two differ.
        if (!first.equals(code("13912345678"))) {
            typeCode(sms, first);
            waitUntil("the wrong-code message", () -> "验证码错误".equals(text(sms, R.id.txt_err_tip)));
        }
    }

    @Test
    public void resetAForgottenPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.txt_forget_pwd));
        ForgetPwdStepOneActivity one = follow(ForgetPwdStepOneActivity.class);
        // 13800000001 is a registered phone, so the reset step sends it a code.
        typeCode(sendCode(one, "13800000001"), code("13800000001"));
        waitUntil("the new-password step", this::nextStarted);
        ForgetPwdStepTwoActivity two = follow(ForgetPwdStepTwoActivity.class);
        EditText pwd = two.findViewById(R.id.et_pwd);
        Button done = two.findViewById(R.id.btn_register);
        pwd.setText("new123");
        assertTrue(done.isEnabled());
        click(done);
        // Step two finishes only after the server has taken the new password.
        waitUntil("the new password", () -> two.isFinishing());
        assertTrue(one.isFinishing());
        assertEquals(EncryptUtils.encryptMD5ToString("new123").toLowerCase(), user("13800000001").get("password").getAsString());

        // The first login screen is driven again: the old password must now be refused, and the
        // new one logs in.
        logIn(login, "13800000001", "123456");
        waitUntil("the old password refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtils.isUserExist());
        logIn(login, "13800000001", "new123");
        waitUntil("the login with the new password", UserUtils::isUserExist);
        assertEquals("tk-1001-5f2c9a", UserUtils.getUser().getToken());
    }

    @Test
    public void forgottenPasswordRefusesAnUnknownPhone() {
        ForgetPwdStepOneActivity one = start(ForgetPwdStepOneActivity.class);
        ((EditText) one.findViewById(R.id.et_phone)).setText("13912345678");
        click(one.findViewById(R.id.btn_send_code));
        waitUntil("the refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.db.has("smsCodes") && server.db.getAsJsonObject("smsCodes").has("13912345678"));
        // No next screen was started for the refused phone.
        assertFalse(nextStarted());
    }

    // ---- helpers ----

    private static void logIn(LoginActivity login, String phone, String pwd) {
        // Clears the last toast, so the caller waits for the one this attempt shows.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        click(login.findViewById(R.id.btn_login));
    }

    /** Types the phone, taps "send code" and waits for the code dialog. */
    private static Dialog sendCode(android.app.Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        click(screen.findViewById(R.id.btn_send_code));
        // The latest dialog must be showing and hold the code boxes, so a different dialog, or one
        // already closed, does not end the wait.
        waitUntil("the code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.vcv) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The code the SMS gateway sent to the phone. */
    private static String code(String phone) {
        // Throws if nothing was sent to the phone yet, because smsCodes or the phone's entry is
        // then missing.
        return server.db.getAsJsonObject("smsCodes").get(phone).getAsString();
    }

    private static void typeCode(Dialog sms, String code) {
        ViewGroup boxes = sms.findViewById(R.id.container_et);
        // Each character goes into its own box in container_et, in order; a code longer than the
        // boxes fails on a null child.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // idle runs the work the filled boxes trigger before the caller checks the result.
        idle();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private boolean nextStarted() {
        // Peeks rather than takes, so a later follow can still pick up the intent.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    private static void pickDate(FillUserInfoActivity info, int year, int month, int day) {
        click(info.findViewById(R.id.layout_birth));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The date dialog's NumberPickers share one parent, found through the first picker; its
        // children are read as year, month and day, with the month running 1 to 12, since 3 shows
        // as 03.
        ViewGroup row = (ViewGroup) ((NumberPicker) find(picker.getWindow().getDecorView())).getParent();
        ((NumberPicker) row.getChildAt(0)).setValue(year);
        ((NumberPicker) row.getChildAt(1)).setValue(month);
        ((NumberPicker) row.getChildAt(2)).setValue(day);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search that returns the first NumberPicker under v, or null if there is none.
     */
    private static View find(View v) {
        if (v instanceof NumberPicker) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Scans the users array on the server for the phone; a missing phone fails the test instead of
     * returning null.
     */
    private static JsonObject user(String phone) {
        for (JsonElement e : server.db.getAsJsonArray("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no user " + phone);
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole body in 4096-byte chunks and decodes it as UTF-8; try-with-resources
        // closes the stream even when an assertion or read fails.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read blocks until it gets at least one byte or returns -1 at the end, so the > 0
            // test stops only at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
