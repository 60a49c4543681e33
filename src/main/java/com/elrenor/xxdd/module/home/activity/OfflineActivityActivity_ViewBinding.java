/*
 * Finds the views of an OfflineActivityActivity layout, stores them in the activity's fields and
 * wires two click handlers that call onNoDataClick and onRefreshClick. unbind undoes all of this.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup throws when a view is missing or has the wrong type. unbind works
 * once per binding, because it clears target and throws on a second call.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class OfflineActivityActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its being null is how unbind tells that the bindings were already
     * cleared.
     */
    private OfflineActivityActivity target;

    /**
     * Keeps the clickable view so unbind can still reach it and remove its listener after the
     * activity's fields have been nulled.
     */
    private View view2131296526;
    private View view2131296911;

    @UiThread
    public OfflineActivityActivity_ViewBinding(OfflineActivityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineActivityActivity_ViewBinding(final OfflineActivityActivity target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
        target.mWvOfflineActivity = Utils.findRequiredViewAsType(source, R.id.wv_offline_activity, "field 'mWvOfflineActivity'", WebView.class);
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
        // This view feeds both a field and a click method, so it is fetched once untyped, then
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onNoDataClick'");
        target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        view2131296526 = view;
        // The debouncing listener collapses rapid repeated taps into a single doClick, so
        // onNoDataClick is not fired twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoDataClick();
            }
        });
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshClick'");
        target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
        view2131296911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineActivityActivity target = this.target;
        // A second unbind fails fast instead of silently nulling fields on an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mWvOfflineActivity = null;
        target.mLlNoData = null;
        target.mIvNoData = null;
        target.mTvNoData = null;
        target.mTvRefresh = null;

        // Listeners are removed through the stored view references because the anonymous listeners
        // capture target, and leaving them attached would keep the activity reachable from its
        // views.
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
        view2131296911.setOnClickListener(null);
        view2131296911 = null;
    }
}
