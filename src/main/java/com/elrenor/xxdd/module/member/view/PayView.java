package com.elrenor.xxdd.module.member.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;

/**
 * The pay screen as PayPresenterImpl sees it: only the BaseView callbacks.
 */
public interface PayView extends BaseView {
}
