/*
 * Declares the Retrofit endpoints the app calls for accounts, diaries, goods exchange, shipping
 * addresses, bank cards, course collection, sign-in, homework, reading chapters and registration.
 * Retrofit builds the implementation from these annotations, and each method only returns an
 * unstarted Call that the caller must execute or enqueue before anything is sent. Paths are
 * relative, so they resolve against the base URL of the Retrofit instance that creates this
 * interface. Every reply is wrapped in either BaseResponseV1 or BaseResponseV2, and the declared
 * return type fixes which envelope the converter parses the body into.
 */
package com.elrenor.xxdd.app.net.api;

import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.EmptyData;
import com.elrenor.xxdd.app.net.manager.CheckAliveManager;
import com.elrenor.xxdd.module.login.model.request.ModifyPwdReqData;
import com.elrenor.xxdd.module.login.model.request.RegisterData;
import com.elrenor.xxdd.module.login.model.request.RegisterUserReqData;
import com.elrenor.xxdd.module.login.model.request.SendSmsReqData;
import com.elrenor.xxdd.module.login.model.request.VerifySmsReqData;
import com.elrenor.xxdd.module.login.model.response.SendSmsResponse;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.member.model.request.ClassDetailReqData;
import com.elrenor.xxdd.module.member.model.request.JifenGoodsOrderReqData;
import com.elrenor.xxdd.module.member.model.request.WisdomGoodOrderReqData;
import com.elrenor.xxdd.module.member.model.request.WithdrawReqData;
import com.elrenor.xxdd.module.member.model.request.ZhihuidouGoodListReqData;
import com.elrenor.xxdd.module.member.model.response.AddressDetail;
import com.elrenor.xxdd.module.member.model.response.AvailableJifen;
import com.elrenor.xxdd.module.member.model.response.BankCard;
import com.elrenor.xxdd.module.member.model.response.BookGoodsDetail;
import com.elrenor.xxdd.module.member.model.response.ClassDetail;
import com.elrenor.xxdd.module.member.model.response.OnePageJifenGoods;
import com.elrenor.xxdd.module.member.model.response.OnePageZhihuidouGoods;
import com.elrenor.xxdd.module.member.model.response.WisdomGoodDetail;
import com.elrenor.xxdd.module.member.model.response.WisdomGoodDetailReqData;
import com.elrenor.xxdd.module.mine.model.request.BankCardAddReqData;
import com.elrenor.xxdd.module.mine.model.request.BankCardRemoveReqData;
import com.elrenor.xxdd.module.mine.model.request.ChangePhoneReqData;
import com.elrenor.xxdd.module.mine.model.request.ChangePwdSafeReqData;
import com.elrenor.xxdd.module.mine.model.request.CollectOfflineCourseReqData;
import com.elrenor.xxdd.module.mine.model.request.DiaryDelReqData;
import com.elrenor.xxdd.module.mine.model.request.DiaryEditReqData;
import com.elrenor.xxdd.module.mine.model.request.FeedbackReqData;
import com.elrenor.xxdd.module.mine.model.request.ShippingAddressAddReqData;
import com.elrenor.xxdd.module.mine.model.request.ShippingAddressDelReqData;
import com.elrenor.xxdd.module.mine.model.request.ShippingAddressModifyReqData;
import com.elrenor.xxdd.module.mine.model.request.UpdateUserReqData;
import com.elrenor.xxdd.module.mine.model.response.OnePageCollectCourse;
import com.elrenor.xxdd.module.mine.model.response.OnePageDiary;
import com.elrenor.xxdd.module.mine.model.response.UserJifen;
import com.elrenor.xxdd.module.mine.model.response.UserSignInfo;
import com.elrenor.xxdd.module.mine.model.response.UserSignReqData;
import com.elrenor.xxdd.module.mine.model.response.UserSignReward;
import com.elrenor.xxdd.module.study.model.repuest.BookChapterInfoReqData;
import com.elrenor.xxdd.module.study.model.repuest.ChapterDetailReqData;
import com.elrenor.xxdd.module.study.model.repuest.RequestCreationHomeworkReqData;
import com.elrenor.xxdd.module.study.model.response.ChapterDetail;
import com.elrenor.xxdd.module.study.model.response.CreationHomeworkResult;
import com.elrenor.xxdd.module.study.model.response.HomeworkContentDetail;
import com.elrenor.xxdd.module.study.model.response.HomeworkInfoOnePage;
import com.elrenor.xxdd.module.study.model.response.HomeworkItem;
import com.elrenor.xxdd.module.study.model.response.HomeworkResult;
import com.elrenor.xxdd.module.study.model.response.OnlineCourseStatus;
import com.elrenor.xxdd.module.study.model.response.ReadBookInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The annotation only makes the compiler warn code that references this interface; it does not
 * change how Retrofit builds or sends these calls.
 */
@Deprecated
public interface APIInterface {
    /**
     * A POST with no body whose reply uses the V2 envelope. A Retrofit Call runs only once, so
     * repeated checks need a fresh call from this method or a clone.
     */
    @POST("user/loginListen")
    Call<BaseResponseV2<CheckAliveManager.HeartBean>> checkAlive();

    /**
     * The only path with a "v2.0/" prefix. No parameter names the user, so whatever identifies
     * them travels outside the arguments declared here.
     */
    @GET("v2.0/user/getUserInfoByToken")
    Call<BaseResponseV2<UserInfo>> getUserInfo();

    /**
     * The page number becomes the "page" query parameter, so page 2 is sent as "?page=2";
     * requestJifenExchangeList and requestCollectCourseList page the same way.
     */
    @GET("user/getDiaryReocrd")
    Call<BaseResponseV1<OnePageDiary>> getOnePageDiary(@Query("page") int page);

    @GET("user/integralMallList")
    Call<BaseResponseV1<OnePageJifenGoods>> requestJifenExchangeList(@Query("page") int page);

    /**
     * The value is sent under the query name "goodId", so the Java parameter name bookId never
     * reaches the server.
     */
    @GET("user/integralGoodDetail")
    Call<BaseResponseV1<BookGoodsDetail>> requestBookGoodsDetail(@Query("goodId") String bookId);

    @POST("user/getUseIntegral")
    Call<BaseResponseV2<AvailableJifen>> requestAvailableJifen();

    /**
     * The converter serializes the body object. Void as the data type means the caller learns the
     * outcome from the envelope alone, not from a payload.
     */
    @POST("user/submitIntegralGoodExchangeOrder")
    Call<BaseResponseV1<Void>> submitJifenGoodsOrder(@Body JifenGoodsOrderReqData jifenGoodsOrderReqData);

    /**
     * Returns the whole list inside one envelope, with no paging parameter.
     */
    @GET("user/getShippingAdressList")
    Call<BaseResponseV1<List<AddressDetail>>> requestShippingAddress();

    @POST("user/addShippingAdress")
    Call<BaseResponseV1<Void>> addShippingAddress(@Body ShippingAddressAddReqData reqData);

    @POST("user/modifyShippingAdress")
    Call<BaseResponseV1<Void>> modifyShippingAddress(@Body ShippingAddressModifyReqData reqData);

    @POST("user/delShippingAdress")
    Call<BaseResponseV1<Void>> delShippingAddress(@Body ShippingAddressDelReqData reqData);

    @GET("user/getUserIntegral")
    Call<BaseResponseV1<UserJifen>> getUserJifen();

    @POST("user/integralWithdrawal")
    Call<BaseResponseV1<Void>> requestWithdraw(@Body WithdrawReqData reqData);

    @GET("user/getBankCardList")
    Call<BaseResponseV1<List<BankCard>>> getBankCardList();

    @GET("user/getcollectCourseList")
    Call<BaseResponseV1<OnePageCollectCourse>> requestCollectCourseList(@Query("page") int page);

    @POST("user/collectCourseById")
    Call<BaseResponseV1<Void>> collectOfflinCourse(@Body CollectOfflineCourseReqData reqData);

    @POST("user/deleteDiaryRecord")
    Call<BaseResponseV1<Void>> delDiary(@Body DiaryDelReqData reqData);

    @POST("user/updateDiaryRecord")
    Call<BaseResponseV1<Void>> editDiary(@Body DiaryEditReqData reqData);

    /**
     * The homeworkId is a String placed as-is in the query string, so no numeric conversion
     * happens on the client.
     */
    @GET("user/getNewHomeworkDetailById")
    Call<BaseResponseV1<HomeworkContentDetail>> getHomework100DayDetailById(@Query("homeworkId") String homeworkId);

    /**
     * Year and month go out as two separate text query parameters, so any formatting such as
     * zero-padding the month is up to the caller.
     */
    @GET("user/getNewHomeworkListByTime")
    Call<BaseResponseV1<HomeworkInfoOnePage>> getHomeworkContentDetailByTime(@Query("year") String year, @Query("month") String month);

    @POST("user/getSigninInfo")
    Call<BaseResponseV1<UserSignInfo>> getUserSignHistory();//用户已经签到的历史信息

    @POST("user/stuSignin")
    Call<BaseResponseV1<UserSignReward>> doUserSign(@Body UserSignReqData reqData);//用户去签到，获得签到奖励

    @POST("user/updatePassword")
    Call<BaseResponseV1<Void>> changePwd(@Body ChangePwdSafeReqData reqData);//修改密码

    @POST("user/updateMobilePhone")
    Call<BaseResponseV1<Void>> changePhone(@Body ChangePhoneReqData reqData);//绑定认证手机

    @POST("user/addBankCard")
    Call<BaseResponseV1<Void>> addBankCard(@Body BankCardAddReqData reqData);

    @POST("user/removeBankCard")
    Call<BaseResponseV1<Void>> removeBankCard(@Body BankCardRemoveReqData reqData);

    /**
     * Unlike the paged GET lists above, this list request is a POST, and all of its parameters
     * travel in the serialized body object.
     */
    @POST("user/giftList")
    Call<BaseResponseV1<OnePageZhihuidouGoods>> getWisdomGoodList(@Body ZhihuidouGoodListReqData reqData);

    @POST("user/getGoodsInfo")
    Call<BaseResponseV1<WisdomGoodDetail>> requestWisdomGoodDetail(@Body WisdomGoodDetailReqData reqData);

    @POST("user/exchange")
    Call<BaseResponseV1<Void>> orderWisdomGood(@Body WisdomGoodOrderReqData reqData);

    @POST("user/getCourseDetail")
    Call<BaseResponseV1<ClassDetail>> getSchoolClassDetail(@Body ClassDetailReqData reqData);

    /**
     * Every "zhuji/v2/" endpoint in this interface uses the V2 envelope.
     */
    @POST("zhuji/v2/getTodayTaskContent")
    Call<BaseResponseV2<CreationHomeworkResult>> requestCreationHomework(@Body RequestCreationHomeworkReqData reqData);

    /**
     * A POST with no body whose list arrives directly as the envelope's data, with no page wrapper
     * around it.
     */
    @POST("zhuji/v2/getZhuJiHomeworks")
    Call<BaseResponseV2<List<HomeworkItem>>> getHomework100Day();

    @POST("zhuji/v2/getBookDetail")
    Call<BaseResponseV2<ReadBookInfo>> getBookInfoById(@Body BookChapterInfoReqData reqData);

    @POST("zhuji/v2/getContentByZJId")
    Call<BaseResponseV2<ChapterDetail>> getChapterDetail(@Body ChapterDetailReqData reqData);

    /**
     * The parameter is declared as Object, so the converter serializes whatever the caller passes
     * and nothing here constrains its shape.
     */
    @POST("zhuji/v2/submitTodayTask")
    Call<BaseResponseV2<HomeworkResult>> submitHomework(@Body Object reqData);

    @POST("user/feedback")
    Call<BaseResponseV1<Void>> submitFeedback(@Body FeedbackReqData reqData);

    /**
     * All four values, including the password, go into the URL query string of a GET rather than a
     * body. Retrofit leaves out any query parameter whose argument is null.
     */
    @GET("user/getUserLoginNew")
    Call<BaseResponseV1<User>> userLogin(
            @Query("loginName") String loginName,
            @Query("loginPassword") String loginPassword,
            @Query("requestId") String requestId,
            @Query("imageCode") String imageCode
    );

    @POST("user/updateUserInfo")
    Call<BaseResponseV1<Void>> updateUserInfo(@Body UpdateUserReqData reqData);

    /**
     * Both loginName and the integer type are sent as query parameters. The reply is typed with
     * EmptyData rather than Void.
     */
    @GET("user/getVerificationCode")
    Call<BaseResponseV1<EmptyData>> getMsnCode(
            @Query("loginName") String loginName,
            @Query("type") int type
    );

    /**
     * Fetches the status of one course per call, identified by the courseId query parameter.
     */
    @GET("user/refreshLiveCourseStatusById")
    Call<BaseResponseV1<OnlineCourseStatus>> refreshOnlineCourseStatus(@Query("courseId") String courseId);

    /**
     * Shares the "openRegister/register" path with registWithUserInfo. The two methods differ only
     * in the body type that gets serialized, so both reach the same server endpoint.
     */
    @POST("openRegister/register")
    Call<BaseResponseV2<Void>> userRegister(
            @Body RegisterUserReqData reqData
    );

    /**
     * Among the "openRegister/" calls, this is the only one whose data is typed; the others
     * declare Void and report only through the V2 envelope.
     */
    @POST("openRegister/sendSmsCode")
    Call<BaseResponseV2<SendSmsResponse>> sendSmsNew(
            @Body SendSmsReqData reqData
    );

    @POST("openRegister/verifySmsCode")
    Call<BaseResponseV2<Void>> verifySmsNew(@Body VerifySmsReqData reqData);

    @POST("openRegister/register")
    Call<BaseResponseV2<Void>> registWithUserInfo(@Body RegisterData reqData);

    /**
     * Uses the "openRegister/" path and the V2 envelope, which keeps it apart from changePwd,
     * which posts to "user/updatePassword" and reads a V1 envelope.
     */
    @POST("openRegister/updatePassword")
    Call<BaseResponseV2<Void>> modifyPwdNew(@Body ModifyPwdReqData reqData);
}
