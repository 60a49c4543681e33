/*
 * Callback contract for a chapter-list screen: the presenter reports whether the request succeeded
 * and passes the fetched chapter responses.
 */
package com.elrenor.xxdd.module.study.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.study.model.response.ChapterListResponse;

import java.util.List;

public interface BooksChapterView extends BaseView {

    /**
     * @方法名：onChapterListRequestFinish
     * @功能描述：获取章节列表请求完成
     * @参数：
     * @返回值：
     */
    void onChapterListRequestFinish(boolean result, List<ChapterListResponse> chapterListResponseList);


}
