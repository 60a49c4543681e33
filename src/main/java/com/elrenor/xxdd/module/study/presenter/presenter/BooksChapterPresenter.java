/*
 * Presenter contract for loading a chapter list by its string id.
 */
package com.elrenor.xxdd.module.study.presenter.presenter;

public interface BooksChapterPresenter {
    void getChapterListById(String id);
}
