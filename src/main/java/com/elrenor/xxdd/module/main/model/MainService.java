/*
 * Retrofit endpoint declarations for user info, splash backgrounds, the course-video list and
 * detail, purchase, play counting, collecting, comment listing, posting and liking, plus a version
 * check and an APK download. Each method returns an RxJava Observable, so no request goes out
 * until something subscribes. POST methods send their request object as the body through @Body,
 * and the configured converter serializes it. Most responses come wrapped in BaseResponseV2, with
 * the payload type as the generic argument; Void marks calls whose payload is not mapped to a
 * type.
 */
package com.elrenor.xxdd.module.main.model;

import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.update.CheckUpDataResponse;
import com.elrenor.xxdd.module.login.model.request.BaseVideoPublishCommentRequest;
import com.elrenor.xxdd.module.login.model.response.SplashResponse;
import com.elrenor.xxdd.module.main.model.request.BaseVideoCommentRequest;
import com.elrenor.xxdd.module.main.model.request.BaseVideoInfoRequest;
import com.elrenor.xxdd.module.main.model.request.BaseVideoLikeRequest;
import com.elrenor.xxdd.module.main.model.request.BaseVideoRequest;
import com.elrenor.xxdd.module.main.model.request.BuyCourseRequest;
import com.elrenor.xxdd.module.main.model.request.CollectCourseRequest;
import com.elrenor.xxdd.module.main.model.request.SavePlayNumRequest;
import com.elrenor.xxdd.module.main.model.response.BaseVideoCommentResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoInfoResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoResponse;
import com.elrenor.xxdd.module.main.model.response.UpDataResponse;
import com.elrenor.xxdd.module.main.model.response.UserInfo;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MainService {
    /**
     * A GET with no parameters: this method adds no query, path or body values to the request.
     */
    @GET("v2.0/user/getUserInfoByToken")
    Observable<BaseResponseV2<UserInfo>> getUserInfo();



    //--------------------------------视频相关----------------------
    @GET("v2.0/system/getWelcomeBgs")
    Observable<BaseResponseV2<SplashResponse>> requestSplash();
    //查询视频列表
    @POST("v2.0/course/findVideosList")
    Observable<BaseResponseV2<BaseVideoResponse>> getVideoList(@Body BaseVideoRequest baseVideoRequest);

    //查询视频详情
    @POST("v2.0/course/getVideoDetailByCourseId")
    Observable<BaseResponseV2<BaseVideoInfoResponse>> getVideoInfo(@Body BaseVideoInfoRequest baseVideoInfoRequest);

    //购买视频
    @POST("v2.0/course/buyCourseById")
    Observable<BaseResponseV2<Void>> getBuyCourse(@Body BuyCourseRequest buyCourseRequest);

    //重复播放统计
    @POST("v2.0/course/savePlayNums")
    Observable<BaseResponseV2<Void>> requestSavePlayNum(@Body SavePlayNumRequest savePlayNumRequest);
    //收藏视频
    @POST("v2.0/course/collectCourse")
    Observable<BaseResponseV2<Void>> getCollectCourse(@Body CollectCourseRequest collectCourseRequest);

    //查询评论列表
    @POST("v2.0/course/getVideoCommentsList")
    Observable<BaseResponseV2<BaseVideoCommentResponse>> getVideoComment(@Body BaseVideoCommentRequest baseVideoCommentRequest);

    //提交视频评论
    @POST("v2.0/course/saveVideoComments")
    Observable<BaseResponseV2<Void>> getCommentVideo(@Body BaseVideoPublishCommentRequest baseVideoPublishCommentRequest);

    //提交视频评论点赞
    @POST("v2.0/course/pickVideoComments")
    Observable<BaseResponseV2<Void>> getLikeVideo(@Body BaseVideoLikeRequest baseVideoLikeRequest);

    //检查版本更新
    @GET("checkMessage")
    Observable<CheckUpDataResponse<UpDataResponse>> checkUpData(@Query("version") String version);

    //下载
    @GET
    Observable<ResponseBody> downloadApk(@Url String url);
}
