// Stand-in for blankj utilcode (served version is AndroidX-only): dp conversion and a size-known callback for views.
package com.blankj.utilcode.util;

import android.view.View;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Calls the listener once the view has been laid out (on the next pass of its message queue). */
    public static void forceGetViewSize(final View view, final onGetSizeListener listener) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetSize(view);
            }
        });
    }

    public interface onGetSizeListener {
        void onGetSize(View view);
    }
}
