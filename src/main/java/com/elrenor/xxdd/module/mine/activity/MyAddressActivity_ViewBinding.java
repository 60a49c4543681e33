/*
 * Binds the address list activity's refresh layout and list from its layout, and attaches a click
 * handler to the add-address area that calls the activity's onClickAddAddress. The constructor
 * fills the activity's fields and keeps the clickable view in this object, so that unbind can
 * detach its listener later. Unbind may run only once.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;

/**
 * 我的地址
 */
public class MyAddressActivity_ViewBinding implements Unbinder {
    private MyAddressActivity target;

    private View layoutAddAddress;

    @UiThread
    public MyAddressActivity_ViewBinding(MyAddressActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MyRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Kept in a field only so that unbind can remove its listener.
        layoutAddAddress = Utils.findRequiredView(source, R.id.layout_add_address, "method 'onClickAddAddress'");
        // DebouncingOnClickListener ignores clicks that follow one another too closely, so a
        // double tap does not open the add screen twice.
        layoutAddAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddAddress(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second call hits the check above and
        // fails.
        this.target = null;

        target.refreshLayout = null;
        target.rvList = null;

        layoutAddAddress.setOnClickListener(null);
        layoutAddAddress = null;
    }
}
