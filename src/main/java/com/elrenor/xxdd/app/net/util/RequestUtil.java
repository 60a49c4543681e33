/*
 * Creates Retrofit service proxies against a base URL held in a static field, which init sets and
 * changeSetting replaces. getRetrofit keeps one shared Retrofit with a Gson converter and caches
 * one proxy per interface class name. getRetrofitDownload and newRetrofit build a fresh Retrofit
 * on every call, and the download one has no converter. Every client comes from getHttpBuild,
 * whose interceptor adds device, version, location and token headers to each request. init must
 * run before any getter, because all three builders read api_domain.
 */
package com.elrenor.xxdd.app.net.util;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.model.response.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求工具
 *
 * @noinspection unused
 */
@Deprecated
public class RequestUtil {


    /**
     * Preference key for the test flag, written by changeSetting and read by isNeedTest.
     */
    private static final String SP_IS_TEST = "RequestUtil_Is_Test";
    private static String api_domain;

    private static Retrofit common;
    /**
     * Proxies cached by interface class name. The map is created in the last static block and is
     * emptied by changeSetting together with common.
     */
    private static Map<String, Object> services;


    public static void init(String url) {
        api_domain = url;
    }


    /**
     * 普通请求（普通接口），按接口类缓存
     */
    public static <T> T getRetrofit(Class<T> cls) {
        // The shared Retrofit is built lazily on first use, and again after changeSetting sets it
        // to null, so it picks up the current domain.
        if (common == null) {
            common = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(api_domain)
                    .client(getHttpBuild().build())
                    .build();
        }
        // The key is the fully qualified class name, so two calls with the same interface return
        // the same proxy.
        Object service = services.get(cls.getName());
        if (service == null) {
            service = common.create(cls);
            services.put(cls.getName(), service);
        }
        return (T) service;

    }

    /**
     * 下载请求（不带Gson转换器）
     */
    public static <T> T getRetrofitDownload(Class<T> cls) {
        return new Retrofit.Builder()
                .baseUrl(api_domain)
                .client(getHttpBuild().build())
                .build()
                .create(cls);
    }


    /**
     * 新建一个Retrofit对象
     */
    public static <T> T newRetrofit(Class<T> cls) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(api_domain)
                .client(getHttpBuild().build())
                .build()
                .create(cls);
    }


    public static boolean isNeedTest() {
        return SPUtils.getInstance().getBoolean(SP_IS_TEST, false);
    }


    private static void setNeedTest(boolean isTest) {
        SPUtils.getInstance().put(SP_IS_TEST, isTest);
    }


    /**
     * Sets the domain to a fixed value whatever isTest is and stores the flag. It then drops the
     * cached proxies and the Retrofit so later getRetrofit calls rebuild them; proxies already
     * handed out keep the old domain.
     */
    public static void changeSetting(boolean isTest) {
        api_domain = "http://api.example/app/";
        setNeedTest(isTest);
        services.clear();
        common = null;
    }


    public static String getApiDomain() {
        return api_domain;
    }


    /**
     * 通用请求拦截器
     */
    private static OkHttpClient.Builder getHttpBuild() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {

            // Computed once per client build: the version name without its dots (for example 1.2.3
            // becomes 123) and the JPush registration ID.
            String version = AppUtils.getAppVersionName().replaceAll("\\.", "");
            String deviceId = JPushInterface.getRegistrationID(MyApplication.getContext());

            @Override
            public Response intercept(Chain chain) throws IOException {
                // Token and coordinates are read on every request, so a login or location change
                // applies to the next call without rebuilding the client.
                String token = "";
                User user = UserUtils.getUser();
                if (user != null) {
                    token = user.getToken();
                }

                String lng = SPUtils.getInstance().getString("lng");
                String lat = SPUtils.getInstance().getString("lat");
                Request.Builder requestBuilder = chain.request().newBuilder()
                        .addHeader("deviceId", deviceId)
                        .addHeader("timeStamp", String.valueOf(System.currentTimeMillis()))
                        .addHeader("version", version)
                        .addHeader("appId", "1")
                        .addHeader("sysVer", String.valueOf(DeviceUtils.getSDKVersionName()))
                        .addHeader("model", DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel())
                        .addHeader("lng", lng)
                        .addHeader("lat", lat);
                // A token header is sent in both branches, and it is empty when no user is stored.
                if (token.length() > 0) {
                    requestBuilder.addHeader("token", token);
                } else {
                    requestBuilder.addHeader("token", "");
                }

                Response response = chain.proceed(requestBuilder.build());
                return response;
            }
        });
        return builder;
    }


    /**
     * URL白名单
     */
    static final Set<String> whiteList = new LinkedHashSet<>();

    static {
        // Runs when the class is first loaded. Each entry is the app_path resource string followed
        // by an endpoint path, kept in insertion order.
        String p = MyApplication.getStrings(R.string.app_path);
        whiteList.add(p + "checkMessage");
        whiteList.add(p + "user/getAds");
        whiteList.add(p + "user/getRecommendedCourses");
        whiteList.add(p + "user/getStarStudents");
        whiteList.add(p + "user/getGardenStyleList");
        whiteList.add(p + "user/getStarStudentDetail");
        whiteList.add(p + "user/getMentalClassList");
        whiteList.add(p + "user/getCourseDetail");
        whiteList.add(p + "user/registerUserAccount");
        whiteList.add(p + "user/getUserLogin");
        whiteList.add(p + "user/getUserLoginNew");
        whiteList.add(p + "user/getValidateCodeImage");
        whiteList.add(p + "user/getVerificationCode");
        whiteList.add(p + "user/getNewsList");
        whiteList.add(p + "user/getWelcomeBg");

        whiteList.add(p + "user/getCommenwealList");
        whiteList.add(p + "user/integralMallList");
        whiteList.add(p + "user/integralGoodDetail");
        whiteList.add(p + "user/getCommenwealFirstPahseDonateStatus");

    }


    static {
        services = new HashMap<>();
    }
}
