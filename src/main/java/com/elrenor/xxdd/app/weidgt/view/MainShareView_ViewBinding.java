/*
 * Wires MainShareView's four clickable views for ButterKnife. The constructor finds each required
 * view, keeps it in a field and attaches a DebouncingOnClickListener that calls the matching
 * onClick method. unbind clears target and detaches every listener, once only. No view field is
 * bound here, so unbind only clears listeners.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class MainShareView_ViewBinding implements Unbinder {
    private MainShareView target;

    private View view2131296589;
    private View view2131296567;
    private View view2131296580;
    private View view2131296311;

    @UiThread
    public MainShareView_ViewBinding(MainShareView target) {
        // The single-argument form searches for views inside the target itself.
        this(target, target);
    }

    @UiThread
    public MainShareView_ViewBinding(final MainShareView target, View source) {
        this.target = target;

        View view;
        // Throws if layout_wechat is absent from source, naming onClickWechat in the message; each
        // lookup below behaves the same way.
        view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClickWechat'");
        view2131296589 = view;
        // Taps that arrive before the listener's posted reset runs are dropped, so a burst of taps
        // calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWechat(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_friends, "method 'onClickFriends'");
        view2131296567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFriends(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_qq, "method 'onClickQQ'");
        view2131296580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQQ(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
        view2131296311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainShareView target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131296589.setOnClickListener(null);
        view2131296589 = null;
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
        view2131296311.setOnClickListener(null);
        view2131296311 = null;
    }
}
