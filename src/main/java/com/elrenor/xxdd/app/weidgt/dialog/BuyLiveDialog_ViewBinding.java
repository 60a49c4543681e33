/*
 * Connects a BuyLiveDialog to its views: it finds the title, price, balance, open-VIP and
 * not-enough text views by id, stores them in the dialog's fields, and wires debounced clicks on
 * four views to the dialog's handlers. The clickable views are kept here so unbind can detach
 * their listeners, and unbind then clears every field it set. The dialog's fields stay null until
 * a binding has run, and a second unbind throws.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class BuyLiveDialog_ViewBinding implements Unbinder {
    private BuyLiveDialog target;

    /**
     * Held only so unbind can remove their listeners; the buy and cancel buttons are referenced
     * nowhere else.
     */
    private View view2131296899;
    private View view2131296867;
    private View view2131296310;
    private View view2131296311;

    @UiThread
    public BuyLiveDialog_ViewBinding(BuyLiveDialog target) {
        // With no source given, lookups start from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyLiveDialog_ViewBinding(final BuyLiveDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when an id is missing or has the wrong view type, so fields are
        // never left null here.
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'", TextView.class);
        // The same view fills the field and gets the click handler.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onOpenVipClick'");
        target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        view2131296899 = view;
        // Any DebouncingOnClickListener ignores clicks after one fires until a re-enable posted to
        // the main thread runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenVipClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_balance_not_enough, "field 'mTvBalanceNotEnough' and method 'onBalanceNotEnoughClick'");
        target.mTvBalanceNotEnough = Utils.castView(view, R.id.tv_balance_not_enough, "field 'mTvBalanceNotEnough'", TextView.class);
        view2131296867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBalanceNotEnoughClick();
            }
        });
        // The buy and cancel buttons get handlers only; the dialog keeps no fields for them.
        view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onBuyClick'");
        view2131296310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        view2131296311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyLiveDialog target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the dialog stop holding the views.
        target.mTvCourseName = null;
        target.mTvPrice = null;
        target.mTvCurrentBalance = null;
        target.mTvOpenVip = null;
        target.mTvBalanceNotEnough = null;

        // Detaching the listeners stops later taps from reaching the dialog.
        view2131296899.setOnClickListener(null);
        view2131296899 = null;
        view2131296867.setOnClickListener(null);
        view2131296867 = null;
        view2131296310.setOnClickListener(null);
        view2131296310 = null;
        view2131296311.setOnClickListener(null);
        view2131296311 = null;
    }
}
