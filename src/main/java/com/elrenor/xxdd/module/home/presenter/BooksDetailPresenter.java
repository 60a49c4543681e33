/*
 * Declares the book detail actions: loading user info, loading a book by id, and buying it.
 */
package com.elrenor.xxdd.module.home.presenter;

public interface BooksDetailPresenter {
    void getMyUserInfo();
    void getBooksDetailById(String id);
    void getBuyBook(String bId);
}
