/*
 * Callback contract through which a presenter tells a book-content screen whether its request
 * succeeded and passes the single book response.
 */
package com.elrenor.xxdd.module.study.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.study.model.response.BookContentResponse;

public interface BooksContentView extends BaseView {

    /**
     * @方法名：onBooksContentRequestFinish
     * @功能描述：获取书本信息请求完成
     * @参数：
     * @返回值：
     */
    void onBooksContentRequestFinish(boolean result, BookContentResponse bookContentResponse);

}
