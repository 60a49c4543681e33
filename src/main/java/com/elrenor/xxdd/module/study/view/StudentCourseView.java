/*
 * Callback contract for a student-course screen fed by three requests: book lists, video courses
 * and a course introduction. Each callback pairs a success flag with its payload. The introduction
 * returns only a list of integer ids, not full records.
 */
package com.elrenor.xxdd.module.study.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;
import com.elrenor.xxdd.module.study.model.response.StudiesOfChineseBooksResponse;

import java.util.List;

public interface StudentCourseView extends BaseView {

    /**
     * @方法名：onStudiesOfChineseBooksRequestFinish
     * @功能描述：获取国学书籍列表请求完成
     * @参数：result 结果
     *       mStudiesOfChineseBooksResponseList 数据
     * @返回值：
     */
    void onStudiesOfChineseBooksRequestFinish(boolean result,List<StudiesOfChineseBooksResponse> mStudiesOfChineseBooksResponseList);

    /***
     * 视频课程请求完成
     * @param result
     * @param videoListResponseList
     */
    void onVideoCourseRequestFinish(boolean result, List<BaseVideoListResponse> videoListResponseList);

    /***
     * 课程介绍请求完成
     * @param result
     * @param ids
     */
    void onCourseIntroRequestFinish(boolean result,  List<Integer> ids);
}
