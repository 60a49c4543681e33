/*
 * Handles app broadcasts for forced logout and in-app links alongside JPush push events. A forced
 * logout clears the stored user and shows a single re-login dialog. A received notification
 * replaces the one JPush posted. In the foreground it becomes an in-app dialog whose view button
 * replays the open or link action; in the background it is reposted with a content intent that
 * broadcasts either the opened action or a link intent. Those opened and link broadcasts come back
 * into onReceive, which launches MainActivity or passes the URL to AppExtraUtils, and all failures
 * in onReceive are caught and printed.
 */
package com.elrenor.xxdd.app.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushCustomReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush-Example";
    /**
     * Next notification ID. It is also the PendingIntent request code for link notifications, so
     * each one keeps its own URL extra.
     */
    static volatile int notifyId = 0;
    private static final String URL_KEY = "extralMsg";
    /**
     * True only while the forced-logout steps run, so a nested trigger during them is skipped.
     */
    static volatile boolean doSilenceLogin = false;
    /**
     * Reference to the open re-login dialog, or null when none is showing.
     */
    private static AlertDialog loginDialog = null;

    /**
     * Current in-app push dialog; each new message replaces it, and it is cleared when dismissed.
     */
    private static AppCompatDialog mJPushDialog;

    private void showLoginDialog() {
        final Activity activity = MyApplication.getActivity();
        // Nothing happens when no activity is current or a re-login dialog already exists, so
        // repeated logout broadcasts do not stack dialogs.
        if (activity != null && loginDialog == null) {
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            b.setMessage("您的账号在其他设备登录，已被迫下线");
            // The negative button opens the login screen in a new task. The positive one returns
            // to MainActivity, clearing activities above it, without logging in.
            b.setNegativeButton("重新登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent it = new Intent(MyApplication.getContext(), MainActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    MyApplication.getContext().startActivity(it);
                }
            });
            b.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field lets the next forced logout show a fresh dialog.
                    loginDialog = null;
                }
            });
            loginDialog = b.create();
            loginDialog.show();
        }
    }


    /**
     * JPush内部消息对话框
     *
     * @param content 消息内容
     * @param task    点击查看时执行的任务
     */
    private void showInnerJPushDialog(String content, final Runnable task) {
        // Without a current activity the message is dropped, because onReceive returns right after
        // this call on the foreground path.
        Activity activity = MyApplication.getActivity();
        if (activity != null) {
            // An older dialog is dismissed first with its listener removed. Dismiss listeners are
            // delivered through a posted message, so the old one could run after the new dialog is
            // stored and clear the field.
            if (mJPushDialog != null) {
                mJPushDialog.setOnDismissListener(null);
                mJPushDialog.dismiss();
                mJPushDialog = null;
            }
            if (mJPushDialog == null) {
                mJPushDialog = new AppCompatDialog(activity, R.style.IntegralRuleDialog);
                View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_inner_jpush, null, false);
                TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
                Button btnIgnore = (Button) contentView.findViewById(R.id.btn_ignore);
                Button btnSee = (Button) contentView.findViewById(R.id.btn_see);
                tvContent.setText(content);
                // Ignore only closes the dialog. See runs the task first, so the open or link
                // broadcast goes out before the dialog closes.
                btnIgnore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mJPushDialog.cancel();
                    }
                });
                btnSee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        task.run();
                        mJPushDialog.cancel();
                    }
                });

                // Width is fixed at 280 dp converted to pixels, and height follows the content.
                mJPushDialog.setContentView(contentView, new ViewGroup.LayoutParams(SizeUtils.dp2px(280), ViewGroup.LayoutParams.WRAP_CONTENT));
                // Made anew for the next message, which brings its own text and task.
                mJPushDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mJPushDialog = null;
                    }
                });
            }

            mJPushDialog.show();
        }
    }


    public static void showHomeworkDialog(Context context) {
        if (UserUtils.getUser() == null || UserUtils.getUser().getUserLevel() <= 0)
            return;
        String key = "homework_dialog_" + UserUtils.getUser().getUserId();
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        String date = sdf.format(new Date());
        String d = SPUtils.getInstance().getString(key, "");
        if (StringUtils.isEmpty(d) || !StringUtils.equals(d, date)) {

        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Forced logout stops all ad videos and deletes the stored user. It then makes the
            // next login ask for the password, shows the re-login dialog and broadcasts
            // token.timeout to the app.
            if ("intent.silence.login".equals(intent.getAction())) {
                if (!doSilenceLogin) {
                    GSYVideoADManager.releaseAllVideos();
                    UserUtils.deleteUser();
                    UserUtils.SHOW_PWD_WHEN_LOGIN = true;
                    doSilenceLogin = true;
                    showLoginDialog();
                    doSilenceLogin = false;
                    Intent it = new Intent("token.timeout");
                    MyApplication.getContext().sendBroadcast(it);
                }
            } else if ("user.login.success".equals(intent.getAction())) {
            } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                // The notification JPush already posted is cancelled by its ID and rebuilt here
                // with the app's icon, color, name and the alert text.
                NotificationManager manager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
                manager.cancel(bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setAutoCancel(true);
                builder.setWhen(System.currentTimeMillis());
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setColor(context.getResources().getColor(R.color.colorPrimary));
                builder.setContentTitle(context.getResources().getString(R.string.app_name));
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                builder.setContentText(bundle.getString(JPushInterface.EXTRA_ALERT));
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // A missing or empty extra becomes an empty object, so no link is found. Malformed
                // JSON throws, and because JPush's notification is already cancelled, nothing is
                // shown.
                JSONObject jsonObject = extra == null || extra.length() == 0 ? new JSONObject() : new JSONObject(extra);
                // In the foreground no notification is posted. Instead the dialog shows the alert
                // text, and its task repeats the link-or-open choice made below for the
                // background.
                if (isAppForeground()) {
                    final Context mContext = context;
                    final JSONObject jo = jsonObject;
                    Runnable run = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!jo.has(URL_KEY)) {
                                    Intent actionIntent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
                                    mContext.sendBroadcast(actionIntent);
                                } else {
                                    String needOpenUrl = jo.getString(URL_KEY).trim();
                                    Intent handler = new Intent("com.elrenor.broadcast.HTMLRULE");
                                    handler.putExtra(URL_KEY, needOpenUrl);
                                    mContext.sendBroadcast(handler);
                                }
                            } catch (Exception e2) {
                            }
                        }
                    };
                    showInnerJPushDialog(bundle.getString(JPushInterface.EXTRA_ALERT), run);
                    return;
                }

                // Without a link, a tap broadcasts the opened action under the fixed request code
                // 100, since those intents carry no extras that need keeping apart.
                if (!jsonObject.has(URL_KEY)) {
                    Intent actionIntent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
                    builder.setContentIntent(PendingIntent.getBroadcast(context, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                    // With a link, the trimmed URL travels as the extralMsg extra of an HTMLRULE
                    // broadcast, which onReceive handles further down.
                    String needOpenUrl = jsonObject.getString(URL_KEY).trim();
                    Intent intent2 = new Intent("com.elrenor.broadcast.HTMLRULE");
                    intent2.putExtra(URL_KEY, needOpenUrl);
                    // The request code equals the ID passed to notify below. For example, the
                    // first link notification uses 0 for both and the counter moves to 1, so a
                    // later notification cannot overwrite its URL.
                    builder.setContentIntent(PendingIntent.getBroadcast(context, notifyId, intent2, PendingIntent.FLAG_UPDATE_CURRENT));
                }

                Notification notify = builder.build();
                manager.notify(notifyId++, notify);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // A tap while the app is in the background launches MainActivity in a new task,
                // clearing activities above it; in the foreground nothing happens.
                if (!isAppForeground()) {
                    Intent it = new Intent(context, MainActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                }
                return;
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            } else if ("com.elrenor.broadcast.HTMLRULE".equals(intent.getAction())) {
                // URLs starting with xxdd go to the rule handler and all others to the HTML
                // handler; the flag passed is true when the app is in the background. A missing
                // extra throws here and is caught below.
                String url = intent.getStringExtra(URL_KEY);
                if (url.startsWith("xxdd")) {
                    AppExtraUtils.sendRuleAction(url, !isAppForeground());
                } else {
                    AppExtraUtils.sendHtmlAction(url, !isAppForeground());
                }
            }
        } catch (Exception e) {
            // Every exception from the handlers ends here, where it is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, reading the notification ID as an int and the connection
        // change as a boolean. The JSON extra is expanded into one line per inner key; it is
        // skipped when empty and dropped without output if malformed.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 判断App是否处于前台
     */
    private boolean isAppForeground() {
        // The app counts as foreground when this package's own process is listed with importance
        // FOREGROUND; a null process list counts as background.
        ActivityManager activityManager = (ActivityManager) MyApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        final String packageName = MyApplication.getContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                return true;
        }
        return false;
    }


}
