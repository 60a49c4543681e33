/*
 * Binds the editor's view fields to layout views by id and routes clicks on the location row to
 * onClickLocation. unbind reverses both so the activity is no longer referenced.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.image.ImageLayoutView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class DiaryEditorActivity_ViewBinding implements Unbinder {
    private DiaryEditorActivity target;

    private View layoutLocationView;

    @UiThread
    public DiaryEditorActivity_ViewBinding(DiaryEditorActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiaryEditorActivity_ViewBinding(final DiaryEditorActivity target, View source) {
        this.target = target;

        // Each field must resolve to a view of the given class under its id. The quoted field name
        // is the label used when a lookup fails.
        target.ilv = Utils.findRequiredViewAsType(source, R.id.layout_imgs, "field 'ilv'", ImageLayoutView.class);
        target.txtLocation = Utils.findRequiredViewAsType(source,R.id.txt_location,"field 'txtLocation'",TextView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
        target.toolBar = Utils.findRequiredViewAsType(source,R.id.tool_bar,"field 'toolBar'",MyToolBar.class);
        target.etContent = Utils.findRequiredViewAsType(source,R.id.et_content,"field 'etContent'",EditText.class);

        layoutLocationView = Utils.findRequiredView(source,R.id.layout_location,"method 'onClickLocation'");
        // The debouncing listener drops rapid repeat clicks before calling the activity.
        layoutLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLocation(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiaryEditorActivity target = this.target;
        // target is set to null on the first unbind, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ilv = null;
        target.txtLocation = null;
        target.rg = null;
        target.rb1 = null;
        target.rb2 = null;
        target.toolBar = null;
        target.etContent = null;

        // The listener is detached so the location view stops referring to the activity.
        layoutLocationView.setOnClickListener(null);
        layoutLocationView = null;
    }
}
