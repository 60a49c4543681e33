/*
 * Looks up the tab layout and view pager of the conversion activity under a root view and assigns
 * them to its fields. Unbind clears both fields and throws if called a second time.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class MyConversionActivity_ViewBinding implements Unbinder {

    private MyConversionActivity target;

    @UiThread
    public MyConversionActivity_ViewBinding(MyConversionActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyConversionActivity_ViewBinding(MyConversionActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or the view is of a different class.
        target.mTlMyConversion = Utils.findRequiredViewAsType(source, R.id.tl_my_conversion, "field 'mTlMyConversion'", TabLayout.class);
        target.mVpMyConversion = Utils.findRequiredViewAsType(source, R.id.vp_my_conversion, "field 'mVpMyConversion'", ViewPager.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MyConversionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlMyConversion = null;
        target.mVpMyConversion = null;

    }
}
