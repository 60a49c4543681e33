// Stand-in for blankj utilcode (served version is AndroidX-only): logcat output tagged with the calling class.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, null, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, null, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, null, contents);
    }

    public static void iTag(String tag, Object... contents) {
        log(Log.INFO, tag, contents);
    }

    /**
     * Contents are joined one per line with no border, caller line or log switch, unlike
     * utilcode's LogUtils, which frames them by default.
     */
    private static void log(int priority, String tag, Object... contents) {
        if (tag == null) {
            StackTraceElement[] st = new Throwable().getStackTrace();
            String cls = st.length > 2 ? st[2].getClassName() : "LogUtils";
            cls = cls.substring(cls.lastIndexOf('.') + 1);
            int inner = cls.indexOf('$');
            tag = inner > 0 ? cls.substring(0, inner) : cls;
        }
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) sb.append('\n');
                sb.append(String.valueOf(contents[i]));
            }
        }
        Log.println(priority, tag, sb.toString());
    }
}
