/*
 * Binds WisdomBeanGoodDetailActivity's buy button on top of the inherited WebViewActivity
 * bindings. The constructor lets the superclass bind first. unbind clears this class's field and
 * listener before delegating to the superclass.
 */
package com.elrenor.xxdd.module.member.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.WebViewActivity_ViewBinding;

public class WisdomBeanGoodDetailActivity_ViewBinding extends WebViewActivity_ViewBinding {
  private WisdomBeanGoodDetailActivity target;

  private View viewBuy;

  @UiThread
  public WisdomBeanGoodDetailActivity_ViewBinding(WisdomBeanGoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WisdomBeanGoodDetailActivity_ViewBinding(final WisdomBeanGoodDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClickBuy'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    viewBuy = view;
    // Clicks on the buy button are debounced before they reach onClickBuy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WisdomBeanGoodDetailActivity target = this.target;
    // A second unbind throws here, before the superclass's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBuy = null;

    viewBuy.setOnClickListener(null);
    viewBuy = null;

    super.unbind();
  }
}
