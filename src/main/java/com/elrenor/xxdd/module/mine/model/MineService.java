/*
 * Retrofit endpoint declarations for the mine module. Each call returns an RxJava Observable that
 * emits the wrapped server reply once it is subscribed.
 */
package com.elrenor.xxdd.module.mine.model;

import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.module.mine.model.request.BuyVipRequest;
import com.elrenor.xxdd.module.mine.model.response.MyImpelResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MineService {

    //购买VIP
    @POST("v2.0/user/buyVIP")
    Observable<BaseResponseV2<Void>> buyVip(@Body BuyVipRequest vipRequest);

    /**
     * Unlike buyVip, this path has no version prefix, and the reply uses the V1 wrapper instead of
     * V2.
     */
    @GET("user/getRecommendList")
    Observable<BaseResponseV1<MyImpelResponse>> getMyImpelList();
}
