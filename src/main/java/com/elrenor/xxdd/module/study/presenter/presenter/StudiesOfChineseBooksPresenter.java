/*
 * Contract implemented by StudiesOfChineseBooksPresenterImpl, with one void request for the books
 * list.
 */
package com.elrenor.xxdd.module.study.presenter.presenter;

public interface StudiesOfChineseBooksPresenter {
    void getStudiesOfChineseBooksByNet();
}
