/*
 * Retrofit endpoint declarations for member data; each method returns an RxJava Observable around
 * a response envelope, V1 for the two list queries and V2 for order submission, and the request is
 * made once the Observable is subscribed.
 */
package com.elrenor.xxdd.module.member.model;

import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.PageRequest;
import com.elrenor.xxdd.module.member.model.request.PayRequest;
import com.elrenor.xxdd.module.member.model.response.LearningCoinDetailResponse;
import com.elrenor.xxdd.module.member.model.response.PayResponse;
import com.elrenor.xxdd.module.member.model.response.WisdomBeanDetailResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemberService {

    /*学习币明细*/
    @GET("user/getIntegralList")
    Observable<BaseResponseV1<LearningCoinDetailResponse>> requestLearningCoinDetail(@Query("page") String param);

    /*获取订单号*/
    @POST("v2.0/Recharge/submitOrder")
    Observable<BaseResponseV2<PayResponse>> getPayInfo(@Body PayRequest request);

    /*我的智慧*/
    @POST("user/getWisdomList")
    Observable<BaseResponseV1<WisdomBeanDetailResponse>> requestWisdomBeanDetail(@Body PageRequest pageRequest);
}
