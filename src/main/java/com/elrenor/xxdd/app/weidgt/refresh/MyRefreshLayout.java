/*
 * Adds no behavior of its own. The two constructors forward to SmoothRefreshLayout, and the
 * attribute form is the one that layout inflation calls.
 */
package com.elrenor.xxdd.app.weidgt.refresh;

import android.content.Context;
import android.util.AttributeSet;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * The app's pull-to-refresh container; screens configure it through
 * BaseActivity/BaseFragment.initRefreshLayout.
 */
public class MyRefreshLayout extends SmoothRefreshLayout {

    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
