/*
 * Binds the activity's refresh layout and book list fields to views looked up by id through
 * ButterKnife. unbind clears both fields and drops the target reference so the activity can be
 * collected.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;

public class BooksRecommendActivity_ViewBinding implements Unbinder {
  private BooksRecommendActivity target;

  @UiThread
  public BooksRecommendActivity_ViewBinding(BooksRecommendActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BooksRecommendActivity_ViewBinding(BooksRecommendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, so a
    // layout without these ids fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'mRvBooks'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksRecommendActivity target = this.target;
    // Clearing target first makes unbind single-use: a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvBooks = null;
  }
}
