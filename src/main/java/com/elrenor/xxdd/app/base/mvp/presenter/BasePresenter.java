/*
 * Empty marker interface that presenters implement; it declares no methods.
 */
package com.elrenor.xxdd.app.base.mvp.presenter;

public interface BasePresenter {

}
