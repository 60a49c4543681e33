/*
 * Callbacks the book detail screen receives when its detail, purchase and user info requests end,
 * each with a success flag and, except purchase, the response.
 */
package com.elrenor.xxdd.module.home.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.home.model.response.BooksDetailResponse;
import com.elrenor.xxdd.module.main.model.response.UserInfo;

public interface BooksDetailView extends BaseView{

    void onBooksDetailRequestFinish(boolean isSuccess, BooksDetailResponse response);
    void onBooksBuyRequestFinish(boolean isSuccess);
    void onUserInfoRequestFinish(boolean isSuccess, UserInfo response);
}
