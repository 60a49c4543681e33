/*
 * Finds MyImpelActivity's view fields under a root view, attaches two click handlers, and reverses
 * both in unbind. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which
 * fails with the quoted field description when the id is absent or the view has the wrong type.
 * iv_no_data and tv_refresh get debouncing listeners that call onIvNoDataClick and
 * onRefreshNoDataClick. Those two views are kept in fields so unbind can take their listeners off.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class MyImpelActivity_ViewBinding implements Unbinder {
    private MyImpelActivity target;

    /**
     * Holds the iv_no_data view only so unbind can remove its listener. The next field does the
     * same for tv_refresh.
     */
    private View view2131296526;
    private View view2131296911;
    @UiThread
    public MyImpelActivity_ViewBinding(MyImpelActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyImpelActivity_ViewBinding(final MyImpelActivity target,
                                                View source) {
        this.target = target;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
        target.mRvImpel = Utils.findRequiredViewAsType(source, R.id.rv_impel, "field 'mRvImpel'", RecyclerView.class);
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onIvNoDataClick'");
        target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        view2131296526 = view;
        // DebouncingOnClickListener drops quick repeat clicks, so a double tap on the placeholder
        // image starts one retry, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvNoDataClick();
            }
        });
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshNoDataClick'");
        target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
        view2131296911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshNoDataClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyImpelActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mRefreshLayout = null;
        target.mRvImpel = null;
        target.mLlNoData = null;
        target.mIvNoData = null;
        target.mTvNoData = null;
        target.mTvRefresh = null;

        // Detaching the listeners drops the anonymous objects that hold a reference to target.
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
        view2131296911.setOnClickListener(null);
        view2131296911 = null;

    }
}
