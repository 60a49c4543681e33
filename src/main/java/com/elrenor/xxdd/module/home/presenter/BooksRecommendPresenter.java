/*
 * Declares a request for one page of recommended books.
 */
package com.elrenor.xxdd.module.home.presenter;

public interface BooksRecommendPresenter {
    void getBooksListByNet(String page);
}
