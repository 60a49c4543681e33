/*
 * Callback the book recommendation screen receives when its list request ends, with a success flag
 * and the response.
 */
package com.elrenor.xxdd.module.home.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.home.model.response.BooksRecommendResponse;

public interface BooksRecommendView extends BaseView {

    void onBooksListRequestFinish(boolean isSuccess, BooksRecommendResponse response);
}
