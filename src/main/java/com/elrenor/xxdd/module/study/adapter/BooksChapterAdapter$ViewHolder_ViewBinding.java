/*
 * Connects a chapter row holder to its title TextView. The constructor looks up R.id.tv_chapter in
 * the row view and stores it in the holder, and unbind() detaches the holder and nulls that field
 * again.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class BooksChapterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BooksChapterAdapter.ViewHolder target;

  @UiThread
  public BooksChapterAdapter$ViewHolder_ViewBinding(BooksChapterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'mTvChapter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksChapterAdapter.ViewHolder target = this.target;
    // A second unbind() fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChapter = null;
  }
}
