/*
 * Presenter contract for requesting a book's content by its string id.
 */
package com.elrenor.xxdd.module.study.presenter.presenter;

public interface BooksContentPresenter {
    void requestBookContentById(String id);
}
