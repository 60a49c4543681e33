/*
 * Connects HomeworkShareView to its inflated layout for ButterKnife. The constructor looks up
 * ivComment and the six clickable views, keeps each clickable view in a field, and routes its
 * clicks through a DebouncingOnClickListener to the matching onClick method. unbind undoes this
 * once: it clears the field, detaches every listener and drops the stored views.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class HomeworkShareView_ViewBinding implements Unbinder {
    private HomeworkShareView target;

    /**
     * Each stored view is kept so that unbind can remove its click listener.
     */
    private View view2131296564;
    private View view2131296589;
    private View view2131296567;
    private View view2131296580;
    private View view2131296581;
    private View view2131296311;

    @UiThread
    public HomeworkShareView_ViewBinding(HomeworkShareView target) {
        // Uses the target itself as the source, so views are searched inside the
        // HomeworkShareView.
        this(target, target);
    }

    @UiThread
    public HomeworkShareView_ViewBinding(final HomeworkShareView target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when the id is missing from source,
        // using the quoted text to name the field or method in the message, so every id here must
        // exist in the bound layout.
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onClickShowComment'");
        view2131296564 = view;
        // Debouncing drops clicks on any debounced view until the reset posted after an accepted
        // click runs on the main thread, so quick repeat taps call the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShowComment(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClickWechat'");
        view2131296589 = view;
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
        view = Utils.findRequiredView(source, R.id.layout_qqzone, "method 'onClickQQZone'");
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQQZone(p0);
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
        HomeworkShareView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivComment = null;

        // Clearing the listeners stops these anonymous listeners, which hold target, from calling
        // into a view that has been unbound.
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131296589.setOnClickListener(null);
        view2131296589 = null;
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296311.setOnClickListener(null);
        view2131296311 = null;
    }
}
