/*
 * Declares one Retrofit POST endpoint that returns a page of card coupons in the V1 envelope, with
 * the query criteria carried in the serialized request body.
 */
package com.elrenor.xxdd.app.net.api;

import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.module.member.model.request.CardCouponStatusListReqData;
import com.elrenor.xxdd.module.member.model.response.OnePageCardCoupon;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CardCouponInterface {
    @POST("user/mycardListByType")
    Call<BaseResponseV1<OnePageCardCoupon>> requestCardCouponList(@Body CardCouponStatusListReqData reqData);
}
