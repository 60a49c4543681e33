/*
 * Callbacks the home screen receives as each of its six section requests ends: banners, newest
 * dynamics, live notice, offline activity, course choiceness and recommended books. Each request
 * reports on its own with its own success flag, so one section can be filled or left empty without
 * waiting on the others.
 */
package com.elrenor.xxdd.module.home.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.home.model.response.BannerResponse;
import com.elrenor.xxdd.module.home.model.response.BooksRecommendListResponse;
import com.elrenor.xxdd.module.home.model.response.LiveNoticeResponse;
import com.elrenor.xxdd.module.home.model.response.NewestDynamicListResponse;
import com.elrenor.xxdd.module.home.model.response.OfflineActivityResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;

import java.util.List;

public interface HomeView extends BaseView{

    void onBannerRequestFinish(boolean isSuccess, List<BannerResponse> responses);
    void onNewestDynamicRequestFinish(boolean isSuccess, List<NewestDynamicListResponse> responses);
    void onLiveNoticeRequestFinish(boolean isSuccess, LiveNoticeResponse response);
    void onOfflineRequestFinish(boolean isSuccess, OfflineActivityResponse response);
    void onCourseChoicenessRequestFinish(boolean isSuccess, List<BaseVideoListResponse> responses);
    void onBooksRecommendRequestFinish(boolean isSuccess, List<BooksRecommendListResponse> responses);
}
