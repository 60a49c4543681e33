// Stand-in for Baidu Mobile Statistics (not served): nothing is sent; with debug on, page visits are logged.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static boolean sDebug;

    public static void start(Context context) {
        if (sDebug) Log.d("StatService", "start " + context.getPackageName());
    }

    public static void setDebugOn(boolean debug) {
        sDebug = debug;
    }

    public static void onResume(Context context) {
        if (sDebug) Log.d("StatService", "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        if (sDebug) Log.d("StatService", "onPause " + context.getClass().getName());
    }
}
