/*
 * Declares the home screen's remote calls as a Retrofit interface, where each method maps to one
 * HTTP endpoint and returns an RxJava Observable that emits the decoded response wrapper. GET
 * methods take no body, while POST methods send their request object as the request body through
 * @Body. Endpoints under the user path are wrapped in BaseResponseV1 and those under v2.0 in
 * BaseResponseV2, so callers must unpack the matching wrapper type. No state is kept here:
 * Retrofit builds the implementation, and a request is made only when the returned Observable is
 * subscribed.
 */
package com.elrenor.xxdd.module.home.model;

import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.PageRequest;
import com.elrenor.xxdd.module.home.model.request.BooksDetailRequest;
import com.elrenor.xxdd.module.home.model.request.BuyEBookRequest;
import com.elrenor.xxdd.module.home.model.request.CourseChoicenessRequest;
import com.elrenor.xxdd.module.home.model.request.DonationRequest;
import com.elrenor.xxdd.module.home.model.request.LiveNoticeDetailRequest;
import com.elrenor.xxdd.module.home.model.request.NewestDynamicRequest;
import com.elrenor.xxdd.module.home.model.request.OfflineActivityDetailRequest;
import com.elrenor.xxdd.module.home.model.response.BannerResponse;
import com.elrenor.xxdd.module.home.model.response.BooksDetailResponse;
import com.elrenor.xxdd.module.home.model.response.BooksRecommendResponse;
import com.elrenor.xxdd.module.home.model.response.CourseChoicenessResponse;
import com.elrenor.xxdd.module.home.model.response.DonationStatusResponse;
import com.elrenor.xxdd.module.home.model.response.LiveNoticeDetailResponse;
import com.elrenor.xxdd.module.home.model.response.LiveNoticeResponse;
import com.elrenor.xxdd.module.home.model.response.NewestDynamicResponse;
import com.elrenor.xxdd.module.home.model.response.OfflineActivityDetailResponse;
import com.elrenor.xxdd.module.home.model.response.OfflineActivityResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface HomeService {
    @GET("user/getAds")
    Observable<BaseResponseV1<List<BannerResponse>>> getBanners();

    @POST("v2.0/article/getLatestNewsList")
    Observable<BaseResponseV2<NewestDynamicResponse>> getNewestDynamicList(@Body NewestDynamicRequest request);

    @POST("v2.0/course/getSelectCourseList")
    Observable<BaseResponseV2<CourseChoicenessResponse>> getCourseChoicenessList(@Body CourseChoicenessRequest request);

    @GET("v2.0/activity/getActivityInfo")
    Observable<BaseResponseV2<OfflineActivityResponse>> getOfflineActivity();

    @POST("v2.0/activity/getActivityDetail")
    Observable<BaseResponseV2<OfflineActivityDetailResponse>> getOfflineActivityDetail(@Body OfflineActivityDetailRequest request);

    @GET("v2.0/livePreview/getLivePreviewInfo")
    Observable<BaseResponseV2<LiveNoticeResponse>> getLiveNotice();

    @POST("v2.0/livePreview/getLivePreviewDetail")
    Observable<BaseResponseV2<LiveNoticeDetailResponse>> getLiveNoticeDetail(@Body LiveNoticeDetailRequest request);

    @GET("user/getCommenwealFirstPahseDonateStatus")
    Observable<BaseResponseV1<DonationStatusResponse>> getDonationStatus();

    /**
     * Takes the shared PageRequest rather than a home-specific request, and the reply carries
     * page, total and a dataList of BooksRecommendListResponse items.
     */
    @POST("v2.0/book/getRecommendBooksList")
    Observable<BaseResponseV2<BooksRecommendResponse>> getBooksRecommend(@Body PageRequest request);

    @POST("v2.0/book/getRecommendEbookDetail")
    Observable<BaseResponseV2<BooksDetailResponse>> getBooksDetail(@Body BooksDetailRequest request);

    /**
     * Typed with a Void payload, so callers can act only on the wrapper's own fields.
     */
    @POST("v2.0/book/buyEbookById")
    Observable<BaseResponseV2<Void>> getBuyEBook(@Body BuyEBookRequest request);

    /**
     * Also typed with a Void payload under the V1 wrapper, so no integral fields are mapped from
     * this reply.
     */
    @GET("user/getUserIntegral")
    Observable<BaseResponseV1<Void>> getUserIntegral();

    /**
     * Posts the DonationRequest to a user-path endpoint, so it uses the V1 wrapper, as
     * getDonationStatus does.
     */
    @POST("user/commenwealFirstPahseDonated")
    Observable<BaseResponseV1<Void>> requestDonation(@Body DonationRequest request);

}
