/*
 * Connects RecommendMyShareFragment to its inflated layout. The constructor looks up the two
 * content views and stores them on the fragment, then finds six clickable views and routes each
 * tap to the matching fragment handler through a debouncing listener, so a quick repeat tap does
 * not run the handler again. unbind reverses all of this and may run only once per binding: a
 * second call throws IllegalStateException.
 */
package com.elrenor.xxdd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class RecommendMyShareFragment_ViewBinding implements Unbinder {
    private RecommendMyShareFragment target;

    /**
     * Clickable views are kept here only so unbind can remove the listeners set on them.
     */
    private View ivNoDataView;
    private View layoutQqView;
    private View layoutZoomView;
    private View layoutWechatView;
    private View layoutFriendsView;
    private View layoutLinkView;

    @UiThread
    public RecommendMyShareFragment_ViewBinding(final RecommendMyShareFragment target, View source) {
        // The fragment is remembered so that unbind can clear its view fields later.
        this.target = target;

        target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
        target.layoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        View view;
        // The description string names the handler that the lookup serves and is used when
        // reporting the lookup.
        view = Utils.findRequiredView(source, R.id.iv_no_data, "method 'onClickRefresh'");
        ivNoDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRefresh(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_qq, "method 'onClickQQ'");
        layoutQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickQQ(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_zoom, "method 'onClickZoom'");
        layoutZoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickZoom(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClickWechat'");
        layoutWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickWechat(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_friends, "method 'onClickFriend'");
        layoutFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickFriend(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_link, "method 'onClickLink'");
        layoutLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickLink(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the field can be nulled before the fragment's views are
        // cleared.
        RecommendMyShareFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call fail at the check above.
        this.target = null;

        // The fragment's view fields are cleared so it keeps no views once unbound.
        target.layoutNoData = null;
        target.layoutContent = null;

        // Each listener is removed before its view is dropped, so later taps no longer reach the
        // fragment.
        ivNoDataView.setOnClickListener(null);
        ivNoDataView = null;
        layoutQqView.setOnClickListener(null);
        layoutQqView = null;
        layoutZoomView.setOnClickListener(null);
        layoutZoomView = null;
        layoutWechatView.setOnClickListener(null);
        layoutWechatView = null;
        layoutFriendsView.setOnClickListener(null);
        layoutFriendsView = null;
        layoutLinkView.setOnClickListener(null);
        layoutLinkView = null;
    }
}
