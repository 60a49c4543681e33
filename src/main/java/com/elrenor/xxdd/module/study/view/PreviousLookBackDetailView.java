package com.elrenor.xxdd.module.study.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.study.model.response.LiveCommentResponse;
import com.elrenor.xxdd.module.study.model.response.LookBackDetailResponse;

public interface PreviousLookBackDetailView extends BaseView {

    /**
     * @方法名：onLookBackDetailRequestFinish
     * @功能描述：获取直播回看详情请求完成
     * @参数：result 结果
     * @返回值：
     */
    void onLookBackDetailRequestFinish(boolean result, final LookBackDetailResponse lookBackDetailResponses);

    /**
     * @方法名：onVideoCommentRequestFinish
     * @功能描述：获取评论列表请求完成
     * @参数：result 结果
     * @返回值：
     */
    void onVideoCommentRequestFinish(boolean result, final LiveCommentResponse lookBackListResponses);

    /**
     * @方法名：onVideoLikeSuccessRequestFinish
     * @功能描述：点赞成功请求完成
     * @参数：result 结果
     * @返回值：
     */
    void onVideoLikeSuccessRequestFinish(boolean result);

    /**
     * @方法名：onCommentVideoRequestFinish
     * @功能描述：回复视频或帖子请求完成
     * @参数：result 结果
     * @返回值：
     */
    void onCommentVideoRequestFinish(boolean result);

    /**
     * @方法名：onBuyCourseRequestFinish
     * @功能描述：购买课程完成
     * @参数：result 结果
     * @返回值：
     */
    void onBuyCourseRequestFinish(boolean result);

    /**
     * @方法名：onUserInfoRequestFinish
     * @功能描述：获取用户信息完成
     * @参数：result 结果
     * @返回值：
     */
    void onUserInfoRequestFinish(boolean result, UserInfo userInfo);


}
