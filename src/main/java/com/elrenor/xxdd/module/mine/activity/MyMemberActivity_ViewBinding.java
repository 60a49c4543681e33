/*
 * Finds MyMemberActivity's expiry text, pay button and menu grid under a root view, and sends pay
 * clicks to onPayClick through a debouncing listener. Required lookups fail with the quoted field
 * description when an id is absent or has the wrong type. unbind nulls the fields and removes the
 * click listener.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class MyMemberActivity_ViewBinding implements Unbinder {
    private MyMemberActivity target;

    /**
     * Holds the btn_pay view only so unbind can remove its listener.
     */
    private View view2131296328;
    @UiThread
    public MyMemberActivity_ViewBinding(MyMemberActivity target) {
        // The decor view is the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMemberActivity_ViewBinding(final MyMemberActivity target,
                                                View source) {
        this.target = target;
        target.mTvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'mTvExpireDate'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onPayClick'");
        target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
        view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayClick();
            }
        });
        target.mRvMemberMenu = Utils.findRequiredViewAsType(source, R.id.rv_member_menu, "field 'mRvMemberMenu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMemberActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvExpireDate = null;
        target.mBtnPay = null;
        target.mRvMemberMenu = null;

        view2131296328.setOnClickListener(null);
        view2131296328 = null;

    }
}
