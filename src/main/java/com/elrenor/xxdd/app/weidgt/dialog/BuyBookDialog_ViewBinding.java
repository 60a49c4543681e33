/*
 * Connects a BuyBookDialog to its views: it finds the course name, price, balance, open-VIP and
 * not-enough text views by id and stores them in the dialog's fields, then attaches debounced
 * click listeners that call the dialog's four handlers. Clickable views are also kept here so
 * unbind can detach their listeners and clear every field it set. The dialog's fields stay null
 * until a binding has run, and unbind may run only once.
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

public class BuyBookDialog_ViewBinding implements Unbinder {
    private BuyBookDialog target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the buy and cancel buttons
     * are stored nowhere else.
     */
    private View view2131296899;
    private View view2131296867;
    private View view2131296310;
    private View view2131296311;

    @UiThread
    public BuyBookDialog_ViewBinding(BuyBookDialog target) {
        // Without an explicit source, views are searched under the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyBookDialog_ViewBinding(final BuyBookDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws here instead of leaving a null field.
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'", TextView.class);
        // One lookup serves both the field and its click handler.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onOpenVipClick'");
        target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        view2131296899 = view;
        // After one click, further clicks through any DebouncingOnClickListener are ignored until
        // a re-enable posted to the main thread runs.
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
        // The buy and cancel buttons bind only their handlers; the dialog has no fields for them.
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
        BuyBookDialog target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the dialog's references to the views.
        target.mTvCourseName = null;
        target.mTvPrice = null;
        target.mTvCurrentBalance = null;
        target.mTvOpenVip = null;
        target.mTvBalanceNotEnough = null;

        // Removing the listeners stops the views from calling back into the dialog.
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
