/*
 * Presenter contract with one call that loads the impel list over the network.
 */
package com.elrenor.xxdd.module.mine.presenter;

public interface MyImpelPresenter {
    void requestMyImpelListByNet();
}
