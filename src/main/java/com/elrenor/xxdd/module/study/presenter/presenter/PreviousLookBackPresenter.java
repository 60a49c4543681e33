/*
 * Presenter contract with one look-back request keyed by an int id, unlike the string ids
 * elsewhere.
 */
package com.elrenor.xxdd.module.study.presenter.presenter;

public interface PreviousLookBackPresenter {
    void requestLookBackById(int id);
}
