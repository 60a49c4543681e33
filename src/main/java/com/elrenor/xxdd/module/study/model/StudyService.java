/*
 * Declares the study module's HTTP endpoints for Retrofit, which builds the implementation at
 * runtime. Each method becomes a request whose JSON body or query parameter comes from its
 * argument, and the configured converter maps the reply into the listed response model. Each call
 * returns an RxJava Observable, so the request is sent only when a subscriber attaches. List
 * endpoints take a PageRequest, while live detail, purchase and replay detail all take a
 * LiveDetailRequest.
 */
package com.elrenor.xxdd.module.study.model;

import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.PageRequest;
import com.elrenor.xxdd.module.main.model.request.CommentLiveRequest;
import com.elrenor.xxdd.module.study.model.repuest.BookContentRequest;
import com.elrenor.xxdd.module.study.model.repuest.ChapterListRequest;
import com.elrenor.xxdd.module.study.model.repuest.LiveCommentRequest;
import com.elrenor.xxdd.module.study.model.repuest.LiveDetailRequest;
import com.elrenor.xxdd.module.study.model.response.BookContentResponse;
import com.elrenor.xxdd.module.study.model.response.ChapterListResponse;
import com.elrenor.xxdd.module.study.model.response.LiveCommentResponse;
import com.elrenor.xxdd.module.study.model.response.LiveCourseResponse;
import com.elrenor.xxdd.module.study.model.response.LiveDetailResponse;
import com.elrenor.xxdd.module.study.model.response.LookBackDetailResponse;
import com.elrenor.xxdd.module.study.model.response.LookBackResponse;
import com.elrenor.xxdd.module.study.model.response.OnlineCourseStatus;
import com.elrenor.xxdd.module.study.model.response.StudiesOfChineseBooksResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative to the Retrofit base URL. All endpoints but requestLiveStatus sit under v2.0
 * and wrap replies in BaseResponseV2. requestLiveStatus is a GET under user/ that passes courseId
 * as a query parameter and expects the BaseResponseV1 wrapper. Purchase and comment posting
 * declare Void payloads, so callers can read only the wrapper's own fields from those replies.
 */
public interface StudyService {


    //正在直播中课程列表
    @POST("v2.0/course/getLiveCourseList")
    Observable<BaseResponseV2<LiveCourseResponse>> getLiveCourse(@Body PageRequest request);

    //往期课程列表
    @POST("v2.0/course/getHisLiveCourseList")
    Observable<BaseResponseV2<LookBackResponse>> requestLookBack(@Body PageRequest request);

    //文展课程列表
    @GET("v2.0/book/getChineseBooks")
    Observable<BaseResponseV2<List<StudiesOfChineseBooksResponse>>> getStudiesOfChineseBooks();

    //直播课程详情
    @POST("v2.0/course/getLiveCourseDetail")
    Observable<BaseResponseV2<LiveDetailResponse>> getLiveDetail(@Body LiveDetailRequest request);

    //购买直播课程
    @POST("v2.0/course/buyLiveById")
    Observable<BaseResponseV2<Void>> getBuyLive(@Body LiveDetailRequest request);

    //往期直播详情
    @POST("v2.0/course/getHisLiveCourseDetail")
    Observable<BaseResponseV2<LookBackDetailResponse>> requestLookBackDetail(@Body LiveDetailRequest request);

    //根据ID获取直播状态
    @GET("user/refreshLiveCourseStatusById")
    Observable<BaseResponseV1<OnlineCourseStatus>> requestLiveStatus(@Query("courseId") String courseId);

    //发表直播间评论
    @POST("v2.0/course/saveLiveComments")
    Observable<BaseResponseV2<Void>> getCommentLive(@Body CommentLiveRequest request);

    //直播间评论列表
    @POST("v2.0/course/getLiveCommentsList")
    Observable<BaseResponseV2<LiveCommentResponse>> getLiveComment(@Body LiveCommentRequest request);

    //章节列表
    @POST("v2.0/book/getBookNodes")
    Observable<BaseResponseV2<List<ChapterListResponse>>> getChapterListById(@Body ChapterListRequest request);

    //章节内容
    @POST("v2.0/book/getBookDetailByNodeId")
    Observable<BaseResponseV2<BookContentResponse>> getBookContent(@Body BookContentRequest request);


}
