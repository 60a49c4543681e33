/*
 * Finds each view the book goods screen needs inside a source view, stores it in the matching
 * field of BookGoodsActivity, and attaches click listeners to the exchange button and the left and
 * right tab labels. The one-argument constructor passes the activity window's decor view as that
 * source. unbind undoes this in reverse order of ownership: it clears the target reference first,
 * so a second call throws, then nulls each activity field, then detaches the three listeners. The
 * three View fields hold the clickable views only so that unbind can still reach them after the
 * activity fields are nulled.
 */
package com.elrenor.xxdd.module.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.pullup2loadmore.MyScrollView;
import com.elrenor.xxdd.app.weidgt.pullup2loadmore.MyWebView;
import com.elrenor.xxdd.app.weidgt.pullup2loadmore.PullUpToLoadMore;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class BookGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private BookGoodsActivity target;

  /**
   * Kept apart from target.btnExchange so unbind can detach its listener after the activity field
   * is nulled.
   */
  private View btnExchangeView;

  private View txtRightView;

  private View txtLeftView;

  @UiThread
  public BookGoodsActivity_ViewBinding(BookGoodsActivity target) {
    // The decor view holds the whole window content, so this constructor only works after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookGoodsActivity_ViewBinding(final BookGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
    target.layoutHead = Utils.findRequiredView(source, R.id.layout_head, "field 'layoutHead'");
    target.plm = Utils.findRequiredViewAsType(source, R.id.plm, "field 'plm'", PullUpToLoadMore.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", MyScrollView.class);
    target.scrollViewMore = Utils.findRequiredViewAsType(source, R.id.sv_more, "field 'scrollViewMore'", MyScrollView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtJifen = Utils.findRequiredViewAsType(source, R.id.txt_jifen, "field 'txtJifen'", TextView.class);
    target.txtJifenFuhao = Utils.findRequiredViewAsType(source, R.id.txt_jifen_fuhao, "field 'txtJifenFuhao'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtPublicTime = Utils.findRequiredViewAsType(source, R.id.txt_public_time, "field 'txtPublicTime'", TextView.class);
    target.txtTotalPage = Utils.findRequiredViewAsType(source, R.id.txt_page, "field 'txtTotalPage'", TextView.class);
    target.layoutCenter = Utils.findRequiredView(source, R.id.layout_center, "field 'layoutCenter'");
    target.layoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    // A single lookup serves both the field and the click method, so the description string names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onClickExchange'");
    // castView only checks the type of the view already found, without searching the tree again.
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    btnExchangeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run onClickExchange twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchange(p0);
      }
    });
    target.webViewLeft = Utils.findRequiredViewAsType(source, R.id.webView_left, "field 'webViewLeft'", MyWebView.class);
    target.webViewRight = Utils.findRequiredViewAsType(source, R.id.webView_right, "field 'webViewRight'", MyWebView.class);
    target.txtBottomTip = Utils.findRequiredViewAsType(source, R.id.txt_bottom_tip, "field 'txtBottomTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_left, "field 'txtLeft' and method 'onClickLeftTab'");
    target.txtLeft = Utils.castView(view, R.id.txt_left, "field 'txtLeft'", TextView.class);
    txtLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickLeftTab takes no argument, so the clicked view p0 is not passed on.
        target.onClickLeftTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onClickRightTab'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightTab();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookGoodsActivity target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.layoutHead = null;
    target.plm = null;
    target.scrollView = null;
    target.scrollViewMore = null;
    target.ivPic = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtJifen = null;
    target.txtJifenFuhao = null;
    target.txtMoney = null;
    target.txtAuthor = null;
    target.txtPublic = null;
    target.txtPublicTime = null;
    target.txtTotalPage = null;
    target.layoutCenter = null;
    target.layoutBottom = null;
    target.btnExchange = null;
    target.webViewLeft = null;
    target.webViewRight = null;
    target.txtBottomTip = null;
    target.txtLeft = null;
    target.txtRight = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    txtLeftView.setOnClickListener(null);
    txtLeftView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
  }
}
