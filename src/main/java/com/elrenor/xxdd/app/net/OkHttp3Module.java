/*
 * Builds the two OkHttpClient instances the dependency graph exposes, one named "cache" and one
 * named "default". Both share one logging network interceptor that prints each request URL with
 * its decoded form body. The "default" client also runs an application interceptor that stamps
 * every request with device, version, timestamp and token headers, while the "cache" client
 * instead rewrites the Cache-Control header of each response. The interceptors are instance
 * fields, so they exist once the module is constructed, before either provider method can be
 * called.
 */
package com.elrenor.xxdd.app.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.UserUtils;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

@Module
public class OkHttp3Module {
    /**
     * Insertion-ordered set of request paths, each the "/app/" prefix joined to an endpoint name;
     * it is filled once by the static initializer when the class loads.
     */
    static final Set<String> whiteList = new LinkedHashSet<>();

    static {
        whiteList.add("/app/" + "checkMessage");
        whiteList.add("/app/" + "user/getAds");
        whiteList.add("/app/" + "user/getRecommendedCourses");
        whiteList.add("/app/" + "user/getStarStudents");
        whiteList.add("/app/" + "user/getGardenStyleList");
        whiteList.add("/app/" + "user/getStarStudentDetail");
        whiteList.add("/app/" + "user/getMentalClassList");
        whiteList.add("/app/" + "user/getCourseDetail");
        whiteList.add("/app/" + "user/registerUserAccount");
        whiteList.add("/app/" + "user/getUserLogin");
        whiteList.add("/app/" + "user/getUserLoginNew");
        whiteList.add("/app/" + "user/getValidateCodeImage");
        whiteList.add("/app/" + "user/getVerificationCode");
        whiteList.add("/app/" + "user/getNewsList");
        whiteList.add("/app/" + "user/getWelcomeBg");
        whiteList.add("/app/" + "user/getCommenwealList");
        whiteList.add("/app/" + "user/integralMallList");
        whiteList.add("/app/" + "user/integralGoodDetail");
        whiteList.add("/app/" + "user/getCommenwealFirstPahseDonateStatus");

    }

    /**
     * Log tag, used only when a logged request has no body.
     */
    private final String TAG = "OkHttp3Module-debug";

    @Provides
    @Singleton
    @Named("cache")
    public OkHttpClient provideAutoCacheOkHttpClient() {
        Interceptor myInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();
                Response originalResponse = chain.proceed(request);
                // An empty string here means the request carried no cache directives, which
                // selects the default below.
                String cacheControl = request.cacheControl().toString();
                String cacheControl1 = TextUtils.isEmpty(cacheControl) ?
                        "public, max-age=21600 ,max-stale=2419200" :
                        cacheControl;

                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl1)
                        .removeHeader("Pragma")
                        .build();
            }

        };

        // Logging is added before the cache interceptor, so it sees the request first and gets the
        // response back only after its headers were rewritten.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(sLoggingInterceptor)
                .addNetworkInterceptor(myInterceptor)
                // 允许失败重试
                .retryOnConnectionFailure(true)
                // 连接超时时间
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }


    /**
     * myInterceptor is an application interceptor, so it runs once per call before OkHttp's retry
     * and redirect handling, and the logging network interceptor then sees the request with the
     * added headers. Connecting times out after 15 seconds.
     */
    @Provides
    @Singleton
    @Named("default")
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(sLoggingInterceptor)
                .addInterceptor(myInterceptor)
                // 连接超时时间
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
    }


    /**
     * Adds identifying headers to every outgoing request. The push registration ID and the login
     * token are read on each request, so a login or logout affects the next call without
     * rebuilding the client.
     */
    private final Interceptor myInterceptor = new Interceptor() {


        // Computed once, when the module is constructed: the version name with every dot removed,
        // e.g. "2.1.0" becomes "210".
        String version = AppUtils.getAppVersionName().replaceAll("\\.", "");

        @Override
        public Response intercept(Chain chain) throws IOException {

            String registrationID = JPushInterface.getRegistrationID(MyApplication.getContext());
            // Stays empty when no user is stored, so a logged-out request still carries a token
            // header with an empty value.
            String token = "";
            if (UserUtils.isUserExist()) {
                token = UserUtils.getUser().getToken();
            }
            Request.Builder requestBuilder = chain.request().newBuilder()
                    .addHeader("deviceId", registrationID)
                    .addHeader("timeStamp", String.valueOf(System.currentTimeMillis()))
                    .addHeader("version", version)
                    .addHeader("appId", "1")
                    .addHeader("sysVer", String.valueOf(DeviceUtils.getSDKVersionCode()))

                    .addHeader("token", token)
                    .addHeader("model", DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel());
            // addHeader above appends rather than replaces, and header() replaces every existing
            // token value, so a logged-in request ends with exactly one token header holding the
            // user's token.
            if (token.length() > 0) {
                requestBuilder.header("token", token);
            }
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    };

    //allow log info
    private final Interceptor sLoggingInterceptor = new Interceptor() {


        // Copies the body into a fresh buffer so its parameters can be logged, then passes the
        // request on unchanged. The logged line is the URL, with "?" and the parsed parameters
        // added only when there is a body.
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Buffer requestBuffer = new Buffer();
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                request.body().writeTo(requestBuffer);
            } else {
                Log.d(TAG, "request.body() == null");
            }
            LogUtils.i(request.url() + (requestBody != null ? "?" + _parseParams(requestBody, requestBuffer) : ""));
            return chain.proceed(request);
        }
    };

    /**
     * Turns the buffered body into text for the log line. Only bodies with a known, non-multipart
     * content type are read, then URL-decoded as UTF-8; for example "name=a%20b" becomes "name=a
     * b". If a malformed escape such as "%zz" makes decoding throw IllegalArgumentException, the
     * raw text is returned. Any other body yields the literal string "null".
     */
    @NonNull
    private static String _parseParams(RequestBody body, Buffer requestBuffer) throws UnsupportedEncodingException {
        if (body.contentType() != null && !body.contentType().toString().contains("multipart")) {
            String params = requestBuffer.readUtf8();
            try {
                return URLDecoder.decode(params, "UTF-8");
            } catch (IllegalArgumentException e) {
                return params;
            }
        }
        return "null";
    }
}
