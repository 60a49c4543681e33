package com.elrenor.xxdd.module.study.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.study.model.response.LiveCommentResponse;
import com.elrenor.xxdd.module.study.model.response.LiveDetailResponse;
import com.elrenor.xxdd.module.study.model.response.LookBackListResponse;

import java.util.List;

public interface LiveView extends BaseView {

    /**
     * @方法名：onLiveCommentRequestFinish
     * @功能描述：获取评论列表请求完成
     * @参数：result 结果
     *       lookBackListResponses 数据
     * @返回值：
     */
    void onLiveCommentRequestFinish(boolean result, final LiveCommentResponse lookBackListResponses);

    /**
     * @方法名：onLookBackRequestFinish
     * @功能描述：获取回看列表请求完成
     * @参数：result 结果
     *       lookBackListResponses 数据
     * @返回值：
     */
    void onLookBackRequestFinish(boolean result,final List<LookBackListResponse> lookBackListResponses);

    /**
     * @方法名：onCommentRequestFinish
     * @功能描述：评论请求完成
     * @参数：result 结果
     * @返回值：
     */
    void onCommentRequestFinish(boolean result);



    /**
     * @方法名：onLiveDetailRequestFinish
     * @功能描述：获取直播详情请求完成
     * @参数：result 结果
     *       variableCourseResponseList 数据
     * @返回值：
     */
    void onLiveDetailRequestFinish(boolean result,final LiveDetailResponse variableCourseResponseList);

    /**
     * @方法名：onLiveBuyFinish
     * @功能描述：购买直播请求完成
     * @参数：result 结果
     * @返回值：
     */
    void onLiveBuyFinish(boolean result);


    /**
     * @方法名：onLiveStatusRequestFinish
     * @功能描述：获取直播状态请求完成
     * @参数：result 结果
     *    action 状态
     * @返回值：
     */
    void onLiveStatusRequestFinish(boolean result,int action);

    /**
     * @方法名：onUserInfoRequestFinish
     * @功能描述：获取用户信息请求完成
     * @参数：result 结果
     *    userInfo 数据
     * @返回值：
     */
    void onUserInfoRequestFinish(boolean result, UserInfo userInfo);

}
