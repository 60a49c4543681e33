/*
 * Retrofit interface for the splash picture: both calls are GET requests whose relative paths
 * resolve against the client's base URL, and each returns an Observable of the body in either the
 * V1 or the V2 response envelope.
 */
package com.elrenor.xxdd.module.login.model;

import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.module.login.model.response.SplashResponse;
import com.elrenor.xxdd.module.login.model.response.WelcomeBg;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 闪屏页
 *
 */

public interface LoginService {

    /**
     * Old endpoint; the payload is a single WelcomeBg inside a BaseResponseV1.
     */
    @GET("user/getWelcomeBg")
    Observable<BaseResponseV1<WelcomeBg>> getWelcomeBg();

    /**
     * Newer endpoint whose SplashResponse carries an image URL plus a list of entries.
     */
    @GET("v2.0/system/getWelcomeBgs")
    Observable<BaseResponseV2<SplashResponse>> requestSplash();
}
