/*
 * Callback contract for a family-education screen that issues separate requests for live courses,
 * featured recommendations, classroom cases and a master introduction. The first three callbacks
 * each pair a success flag with their list. The master-introduction callback has no arguments, so
 * it only signals that the request ended.
 */
package com.elrenor.xxdd.module.study.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;
import com.elrenor.xxdd.module.study.model.response.LiveCourseListResponse;

import java.util.List;

public interface FamilyEducationView extends BaseView {

    /**
     * @方法名：onLiveCourseRequestFinish
     * @功能描述：获取直播课程列表请求完成
     * @参数：result 结果
     *       videoListResponseList 数据
     * @返回值：
     */
    void onLiveCourseRequestFinish(boolean result,List<LiveCourseListResponse> videoListResponseList);

    /***
     * 请求精彩推荐完成
     * @param result
     * @param videoListResponseList
     */
    void onSplendidRecommendRequestFinish(boolean result,List<BaseVideoListResponse> videoListResponseList);

    /***
     * 请求Boss之课堂案例完成
     * @param result
     * @param videoListResponseList
     */
    void onBossEduRequestFinish(boolean result,List<BaseVideoListResponse> videoListResponseList);

    /***
     * 请求大师介绍完成
     *
     */
    void onMasterIntroRequestFinish();
}
