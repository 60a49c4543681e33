/*
 * Declares requests for the dynamic tab names and for a page of dynamics with a count.
 */
package com.elrenor.xxdd.module.home.presenter;

public interface NewestDynamicPresenter {
    void getTabNamesByNet();

    void getDynamicByNet(int page, int count);
}
