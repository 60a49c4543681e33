/*
 * Callback contract for a video detail screen. Its presenter calls one method for each finished
 * request and passes a success flag. For the fetch requests it also passes the parsed response.
 */
package com.elrenor.xxdd.module.main.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.BaseVideoCommentResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoInfoResponse;
import com.elrenor.xxdd.module.main.model.response.UserInfo;

public interface BaseVideoDetailView extends BaseView
{
    void onVideoDetailRequestFinish(boolean isSuccess, BaseVideoInfoResponse data);

    void onVideoLikeSuccessRequestFinish(boolean isSuccess);

    void onBuyCourseRequestFinish(boolean isSuccess);

    void onVideoCommentRequestFinish(boolean isSuccess, BaseVideoCommentResponse data);

    void onCommentVideoRequestFinish(boolean isSuccess);

    void onCollectRequestFinish(boolean isSuccess);


    void onUserInfoRequestFinish(boolean isSuccess, UserInfo data);
}
