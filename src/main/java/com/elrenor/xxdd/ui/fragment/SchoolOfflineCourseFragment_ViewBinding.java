/*
 * Connects SchoolOfflineCourseFragment's bound fields and its onClickRefersh handler to views in
 * the inflated layout. The constructor fills the five fields from the source view and puts a
 * debouncing click listener on the retry button. unbind nulls those fields and detaches the
 * listener. The button is also kept in viewBtnRefresh so that unbind can still reach it after the
 * target's field is cleared.
 */
package com.elrenor.xxdd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class SchoolOfflineCourseFragment_ViewBinding implements Unbinder {
    private SchoolOfflineCourseFragment target;
    /**
     * Held separately from target.btnRefresh so that the listener can be removed in unbind.
     */
    private View viewBtnRefresh;

    @UiThread
    public SchoolOfflineCourseFragment_ViewBinding(final SchoolOfflineCourseFragment target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmoothRefreshLayout.class);
        target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        // The button is looked up once as a plain View; the same reference is cast into btnRefresh
        // and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClickRefersh'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        viewBtnRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRefersh(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolOfflineCourseFragment target = this.target;
        // unbind is one-shot, so a cleared target makes a repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
        target.layoutNoData = null;
        target.ivNoData = null;
        target.btnRefresh = null;

        viewBtnRefresh.setOnClickListener(null);
        viewBtnRefresh = null;
    }
}
