/*
 * Assigns every view field of the add/modify address activity by looking up its id under a root
 * view, and sets the same fields back to null on unbind. No listeners are attached here; the
 * activity registers its own in initView. Unbind may run only once.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class MyAddressAddAndModifyActivity_ViewBinding implements Unbinder {
    private MyAddressAddAndModifyActivity target;

    @UiThread
    public MyAddressAddAndModifyActivity_ViewBinding(MyAddressAddAndModifyActivity target) {
        // The decor view is the search root, so the layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAddressAddAndModifyActivity_ViewBinding(MyAddressAddAndModifyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class. The
        // quoted field description appears in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
        target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The four layout containers are found as plain Views, so no type check is made for them.
        target.layoutReceiver = Utils.findRequiredView(source, R.id.layout_receiver, "field 'layoutReceiver'");
        target.layoutPhone = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone'");
        target.layoutAddress = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
        target.layoutCode = Utils.findRequiredView(source, R.id.layout_code, "field 'layoutCode'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAddressAddAndModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields are cleared, so a repeated unbind fails at the
        // check above instead of clearing twice.
        this.target = null;

        target.toolBar = null;
        target.etReceiver = null;
        target.etPhone = null;
        target.etAddress = null;
        target.etCode = null;
        target.layoutReceiver = null;
        target.layoutPhone = null;
        target.layoutAddress = null;
        target.layoutCode = null;
    }
}
