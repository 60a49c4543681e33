package com.elrenor.xxdd.app.myapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.dagger.AppComponent;
import com.elrenor.xxdd.app.base.dagger.DaggerAppComponent;
import com.elrenor.xxdd.app.net.util.RequestUtil;
import com.elrenor.xxdd.app.receiver.JPushCustomReceiver;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Application of the app: builds the Dagger graph, sets up the libraries, keeps the foreground
 * Activity and gives static access to the resources.
 */
public class MyApplication extends Application {

    private static MyApplication sInstance;
    private static AppComponent sAppComponent;
    private static WeakReference<Activity> sCurrentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        RequestUtil.init(getString(R.string.app_path));
        JPushInterface.init(this);
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException e) {
            // Already set by an earlier Application instance in this process (tests); it is kept.
        }
        sAppComponent = DaggerAppComponent.create();
        // The app's own broadcasts (session lost, logged in, rule links, its notifications' taps) are implicit, and
        // since Android 8 those reach only receivers registered at run time: the push receiver takes them here.
        IntentFilter inApp = new IntentFilter();
        inApp.addAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
        inApp.addAction("intent.silence.login");
        inApp.addAction("user.login.success");
        inApp.addAction("com.elrenor.broadcast.HTMLRULE");
        registerReceiver(new JPushCustomReceiver(), inApp);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sCurrentActivity != null && sCurrentActivity.get() == activity) {
                    sCurrentActivity = null;
                }
            }
        });
    }

    public static Context getContext() {
        return sInstance;
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    /**
     * The Activity last created or resumed that is not destroyed yet, or null.
     */
    public static Activity getActivity() {
        return sCurrentActivity == null ? null : sCurrentActivity.get();
    }

    public static Resources getResource() {
        return sInstance.getResources();
    }

    public static String getStrings(int resId) {
        return sInstance.getString(resId);
    }

    public static String getStrings(int resId, Object... formatArgs) {
        return sInstance.getString(resId, formatArgs);
    }

    public static String[] getStringArr(int resId) {
        return sInstance.getResources().getStringArray(resId);
    }

    public static int getColors(int resId) {
        return ContextCompat.getColor(sInstance, resId);
    }

    /**
     * Creates the app folder "xxdd" on the external storage (pictures and images saved by the app go
     * there); called once the storage permission is granted.
     */
    public static void initFileDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "xxdd");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
