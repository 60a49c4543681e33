/*
 * Screen callbacks for presenters: loading dialog, login result, toasts and an Rx lifecycle
 * transformer.
 */
package com.elrenor.xxdd.app.base.mvp.view;

import io.reactivex.ObservableTransformer;

public interface BaseView {

    void showDialog(boolean flag);

    void loginResult(boolean success);

    void showToast(String toast);

    <T> ObservableTransformer<T, T> bindLifecycle();


}
