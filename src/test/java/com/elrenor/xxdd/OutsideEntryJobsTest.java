/*
 * Drives the app's outside entry points the way the platform would: push broadcasts go through the
 * manifest to the one receiver declared for their action, and WeChat payment and share callbacks
 * are launched as activities. Before each notification push, the shadow ActivityManager is given a
 * fake process state. That state is what separates a system notification from an in-app dialog.
 * Each test then reads Robolectric shadows, such as posted notifications, started activities,
 * dialogs, broadcasts and toasts, to see what the app did in response.
 */
package com.elrenor.xxdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.elrenor.xxdd.app.base.page.WebViewActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.wxapi.WXEntryActivity;
import com.elrenor.xxdd.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** What the push service and WeChat send to the app. */
public class OutsideEntryJobsTest extends AppTest {
    /**
     * The shared Robolectric application; its package name scopes broadcast lookups, and its
     * shadow records started activities and sent broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a push broadcast as the system does: to the receiver the manifest names for it. */
    private void push(Intent intent) throws Exception {
        // Setting the package limits the query to this app's own receivers, so the count of one
        // below checks that the manifest declares exactly one receiver for the action.
        intent.setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals("one receiver in the manifest", 1, found.size());
        ((BroadcastReceiver) Class.forName(found.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
        // Calling idle() after delivery lets each test assert as soon as push returns.
        idle();
    }

    /**
     * Every notification uses id 7 and its alert as the text. When extra is non-null it is JSON
     * whose extralMsg field holds the link to open.
     */
    private Intent notification(String alert, String extra) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        intent.putExtra(JPushInterface.EXTRA_ALERT, alert);
        // A null extra leaves EXTRA_EXTRA absent, which covers notifications that carry no link.
        if (extra != null) intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        return intent;
    }

    private void inForeground(boolean front) {
        // Registers this process as the only running one, with importance FOREGROUND or CACHED, so
        // app code reading the running processes sees the chosen state.
        ActivityManager.RunningAppProcessInfo me = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        me.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(me));
    }

    @Test
    public void aNotificationInTheBackgroundIsShownAndItsTapOpensTheMainPage() throws Exception {
        // The state is set before the push because it decides whether a system notification is
        // posted at all.
        inForeground(false);
        push(notification("今晚七点直播开始", null));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("今晚七点直播开始", shadowOf(shown.get(0)).getContentText());

        // Sending the content intent stands in for the user tapping the notification; with no
        // link, it must lead to MainActivity.
        shown.get(0).contentIntent.send();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNotificationWithALinkOpensItsScreenOrPage() throws Exception {
        inForeground(false);
        // Both notifications share id 7 but carry different links, and only the one whose text
        // matches is tapped. Reaching WebViewActivity with the web URL therefore shows the links
        // were not swapped.
        push(notification("新课上线", "{\"extralMsg\":\"http://localhost:18089/article/n401.html\"}"));
        push(notification("新书上架", "{\"extralMsg\":\"xxdd://main\"}"));
        // Each notification keeps its own link.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("新课上线".contentEquals(shadowOf(n).getContentText())) n.contentIntent.send();
        }
        idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost:18089/article/n401.html", page.getStringExtra(WebViewActivity.URL));

        // In front, the message shows in the app instead, and "see" opens the rule's screen.
        start(MainActivity.class);
        // The foreground state is set after MainActivity starts, so the next push is shown as a
        // dialog in that screen rather than as a notification.
        inForeground(true);
        push(notification("去看看首页", "{\"extralMsg\":\"xxdd://main\"}"));
        Dialog inner = ShadowDialog.getLatestDialog();
        assertEquals("去看看首页", ((TextView) inner.findViewById(R.id.tv_content)).getText().toString());
        click(inner.findViewById(R.id.btn_see));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The next message brings its own text.
        push(notification("第二条消息", null));
        // A second message without a link must replace the text shown in the latest dialog.
        assertEquals("第二条消息", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void registrationMessagesAndConnectionChangesAreTakenQuietly() throws Exception {
        Intent reg = new Intent(JPushInterface.ACTION_REGISTRATION_ID);
        // The registration id comes from the SDK itself, so whatever value it returns is what the
        // receiver gets.
        reg.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, JPushInterface.getRegistrationID(app));
        push(reg);
        push(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED));
        push(new Intent(JPushInterface.ACTION_CONNECTION_CHANGE).putExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, true));
        // None of the three actions may start a screen, show a dialog or post a notification.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    /** The intent WeChat sends back after a payment (its SDK checks the token and checksum). */
    private Intent fromWeChat(int errCode) {
        // errCode 0 means paid, with an empty errStr; any other code gets a cancel message.
        // toBundle writes the response into the extras.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errCode == 0 ? "" : "用户取消";
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(app, WXPayEntryActivity.class).putExtras(b);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", 0x27000d00);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum extra is built from the same content string, version number and package as
        // the extras above, so changing any of those means changing its arguments here too.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000d00, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        return intent;
    }

    @Test
    public void aWeChatPaymentResultIsBroadcastWhenPaid() {
        // setup() runs the activity through its creation. On success it must finish at once, and
        // the loop scans every recorded broadcast for the pay-success action.
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(0)).setup().get();
        assertTrue(paid.isFinishing());
        boolean broadcast = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) broadcast |= "intent.pay.success".equals(i.getAction());
        assertTrue(broadcast);

        // With -2 the activity stays open and shows a toast containing the code.
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(-2)).setup().get();
        assertTrue(!cancelled.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("errCode：-2"));
    }

    @Test
    public void theWeChatShareCallbackOpensAndCloses() {
        // The share callback must finish during setup, and the manifest must declare it so the
        // platform can resolve it.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertNotNull(app.getPackageManager().resolveActivity(new Intent(app, WXEntryActivity.class), 0));
    }
}
