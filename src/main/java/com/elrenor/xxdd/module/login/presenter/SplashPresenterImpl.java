/*
 * Drives the splash screen: it asks for three location permissions, fetches the welcome picture,
 * and fills a home-page cache from six network requests. Each request goes through
 * RxBus.netObservable with the view's lifecycle binding. A NetObserver then either calls back into
 * SplashView or writes the payload to SimpleStorage under a path from Constant.FILE. The three
 * list fields keep the trimmed course, book and news lists between calls and are cleared before
 * each refill. requestHomeCache starts all six requests without waiting, and only the newest-news
 * request reports back through onCacheRequestFinish.
 */
package com.elrenor.xxdd.module.login.presenter;

import android.Manifest;
import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.PageRequest;
import com.elrenor.xxdd.app.utils.SimpleStorage;
import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.model.request.NewestDynamicRequest;
import com.elrenor.xxdd.module.home.model.response.BannerResponse;
import com.elrenor.xxdd.module.home.model.response.BooksRecommendListResponse;
import com.elrenor.xxdd.module.home.model.response.BooksRecommendResponse;
import com.elrenor.xxdd.module.home.model.response.LiveNoticeResponse;
import com.elrenor.xxdd.module.home.model.response.NewestDynamicListResponse;
import com.elrenor.xxdd.module.home.model.response.NewestDynamicResponse;
import com.elrenor.xxdd.module.home.model.response.OfflineActivityResponse;
import com.elrenor.xxdd.module.login.model.LoginService;
import com.elrenor.xxdd.module.login.model.response.WelcomeBg;
import com.elrenor.xxdd.module.login.view.SplashView;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.request.BaseVideoRequest;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 闪屏页Presenter实现
 *
 */

public class SplashPresenterImpl extends BasePresenterImpl implements SplashPresenter {

    /**
     * Receives every callback in this class; the same object is also handed to BasePresenterImpl.
     */
    SplashView mView;

    LoginService mService;
    MainService mMainService;
    HomeService mHomeService;
    /**
     * Reused across calls: created on the first course reply, then cleared before each fill, so it
     * only ever holds the latest trimmed list.
     */
    List<BaseVideoListResponse> mCourseList;
    List<BooksRecommendListResponse> mBookList;
    List<NewestDynamicListResponse> mDynamicList;
    String storyPath = "xxdd" + File.separator;

    @Inject
    public SplashPresenterImpl(SplashView view, LoginService service, MainService mainService, HomeService homeService) {
        super(view);
        mView = view;
        mService = service;
        mMainService = mainService;
        mHomeService = homeService;
    }

    /**
     * 先予完成权限申请
     *
     * @param activity
     */
    @Override
    public void requestPermission(Activity activity) {
        // Built on the given activity; all three location permissions are requested in one go.
        RxPermissions rxPermission = new RxPermissions(activity);
        // lastElement: the next step runs once, on the last answer (or on completion if none came).
        rxPermission.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .lastElement()
                .subscribe(
                        new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                // All three branches call onPermissionFinish, so the answer never
                                // changes what happens next. The view moves on whether access was
                                // granted, refused once or refused for good.
                                if (permission.granted) {
                                    //用户允许了权限
                                    mView.onPermissionFinish();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    //用户拒绝了该权限, 但是没有勾选,执行这个方法,简单地说,用户拒绝一次权限是会走这个方法，多次拒绝权限则不走这个方法。
                                    //执行下一步操作
                                    mView.onPermissionFinish();
                                } else {
                                    //用户拒绝了该权限，而且选中不再提醒（权限中叫never ask again）
                                    //执行下一步操作
                                    mView.onPermissionFinish();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            // A failure also ends in onPermissionFinish, so the view gets the same
                            // signal as on success.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                //发生异常，执行下一步操作
                                mView.onPermissionFinish();
                            }
                        },
                        new Action() {
                            // With lastElement exactly one of the three callbacks runs per call,
                            // so onPermissionFinish reaches the view once.
                            @Override
                            public void run() throws Exception {
                                //权限处理完成，执行下一步操作
                                mView.onPermissionFinish();
                            }
                        });
    }

    /**
     * 请求启动页
     */
    @Override
    public void requestSplash() {
        // Uses the V1 getWelcomeBg endpoint rather than requestSplash. next hands over the image
        // URL and error hands over an empty string, so the view gets onRequestSplashFinish on
        // either path.
        RxBus.netObservable(mService.getWelcomeBg(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV1<WelcomeBg>>() {

                    @Override
                    public void subscribe(Disposable d) {
                    }

                    @Override
                    public void next(BaseResponseV1<WelcomeBg> baseResponseV1) {
                        // The URL comes from the WelcomeBg inside the V1 envelope.
                        mView.onRequestSplashFinish(baseResponseV1.getData().getImageUrl());
                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        // Without the picture the splash goes on as with an empty one.
                        mView.onRequestSplashFinish("");
                    }

                    @Override
                    public void complete() {
                    }
                });
    }

    /**
     * 轮播图，线下活动，直播预告，精品课程，必读好书，最新动态，进行缓存
     */
    @Override
    public void requestHomeCache() {
        // The six requests start one after another without waiting for each other, so their
        // replies can arrive in any order. The dialog shown by the banner request can be hidden by
        // either the banner or the newest-news observer.
        requestBannerCache();
        requestOfflineActivity();
        requestLiveNotice();
        requestCourseChoiceness();
        requestBooksRecommend();
        requestNewestDynamic();
    }

    private void requestBannerCache() {
        RxBus.netObservable(mHomeService.getBanners(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV1<List<BannerResponse>>>() {

                    // The banner list is kept under this Constant.FILE path.
                    String path = Constant.FILE.bannerPath;

                    /**
                     * 网络请求开始
                     *
                     * @param d
                     */
                    @Override
                    public void subscribe(Disposable d) {
                        // Only the banner request shows the loading dialog.
                        mView.showDialog(true);
                    }

                    /**
                     * 返回数据。
                     *
                     * @param response
                     */
                    @Override
                    public void next(BaseResponseV1<List<BannerResponse>> response) {
                        List<BannerResponse> data = response.getData();
                        // The whole list is stored as received, with no trimming.
                        SimpleStorage.keep(path, data);
                    }

                    /**
                     * 请求错误。
                     *
                     * @param e
                     * @param isNetError
                     */
                    @Override
                    public void error(MyException e, boolean isNetError) {
                        // Failures are only logged: nothing is stored and the view is not told.
                        LogUtils.e("请求轮播图错误，code：" + e.getCode() + "；msg：" + e.getMessage());
                    }

                    /**
                     * 网络请求完成。
                     */
                    @Override
                    public void complete() {
                        // Hides the dialog this observer showed in subscribe.
                        mView.showDialog(false);
                    }
                });
    }

    private void requestOfflineActivity() {
        RxBus.netObservable(mHomeService.getOfflineActivity(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<OfflineActivityResponse>>() {

                    // The offline-activity data is kept under this path.
                    String path = Constant.FILE.offlineActivityPath;

                    /**
                     * 网络请求开始
                     *
                     * @param d
                     */
                    @Override
                    public void subscribe(Disposable d) {
                    }

                    /**
                     * 返回数据。
                     *
                     * @param response 返回对象。
                     */
                    @Override
                    public void next(BaseResponseV2<OfflineActivityResponse> response) {
                        OfflineActivityResponse data = response.getData();
                        // Stores the whole response data object, not a list taken from it.
                        SimpleStorage.keep(path, data);
                    }

                    /**
                     * 请求错误。
                     *
                     * @param e
                     * @param isNetError
                     */
                    @Override
                    public void error(MyException e, boolean isNetError) {
                        // The log line ends with the isNetError flag, labelled connected.
                        LogUtils.e("线下活动请求错误，code：" + e.getCode() + "，msg：" + e.getMessage() + "，connected：" + isNetError);
                    }

                    /**
                     * 网络请求完成。
                     */
                    @Override
                    public void complete() {
                    }
                });
    }

    private void requestLiveNotice() {
        RxBus.netObservable(mHomeService.getLiveNotice(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<LiveNoticeResponse>>() {

                    // The live-notice data is kept under this path, stored whole the same way as
                    // the offline activities.
                    String path = Constant.FILE.liveNoticePath;

                    @Override
                    public void subscribe(Disposable d) {
                    }

                    @Override
                    public void next(BaseResponseV2<LiveNoticeResponse> response) {
                        LiveNoticeResponse data = response.getData();
                        SimpleStorage.keep(path, data);
                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        // Failure is logged with code, message and flag, and nothing else happens.
                        LogUtils.e("直播预告请求错误，code：" + e.getCode() + "，msg：" + e.getMessage() + "，connected：" + isNetError);
                    }

                    @Override
                    public void complete() {
                    }
                });
    }

    private void requestCourseChoiceness() {
        // Asks for page "1" of type "0", so only the first page of courses is ever cached.
        BaseVideoRequest request = new BaseVideoRequest();
        request.setType("0");
        request.setPage("1");
        RxBus.netObservable(mMainService.getVideoList(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<BaseVideoResponse>>() {

                    String path = Constant.FILE.courseChoicenessPath;

                    @Override
                    public void subscribe(Disposable d) {
                    }

                    @Override
                    public void next(BaseResponseV2<BaseVideoResponse> response) {
                        BaseVideoResponse baseVideoResponse = response.getData();
                        List<BaseVideoListResponse> list = baseVideoResponse.getDataList();

                        // Created on first use, then cleared so that items from an earlier reply
                        // do not stay.
                        if (mCourseList == null)
                            mCourseList = new ArrayList<>();
                        mCourseList.clear();
                        // Keeps at most the first two courses. A list of 5 stores items 0 and 1, a
                        // list of 1 stores that item, and an empty list stores an empty list.
                        if (list.size() >= 2) {
                            mCourseList.add(list.get(0));
                            mCourseList.add(list.get(1));
                        } else if (list.size() < 2) {
                            mCourseList.addAll(list);
                        }
                        SimpleStorage.keep(path, mCourseList);
                    }

                    @Override
                    public void complete() {
                    }

                    // Errors are ignored completely: no log, no store and no call to the view.
                    @Override
                    public void error(MyException e, boolean isNetError) {
                    }
                });
    }

    private void requestBooksRecommend() {
        PageRequest request = new PageRequest();
        // Only page "1" of book recommendations is requested.
        request.setPage("1");
        RxBus.netObservable(mHomeService.getBooksRecommend(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<BooksRecommendResponse>>() {

                    String path = Constant.FILE.booksRecommendPath;

                    @Override
                    public void subscribe(Disposable d) {
                    }

                    @Override
                    public void next(BaseResponseV2<BooksRecommendResponse> response) {
                        BooksRecommendResponse baseVideoResponse = response.getData();
                        List<BooksRecommendListResponse> list = baseVideoResponse.getDataList();

                        // Same reuse pattern as the course list: created on first use, then
                        // cleared.
                        if (mBookList == null)
                            mBookList = new ArrayList<>();
                        mBookList.clear();
                        // Keeps at most the first eight books. With 12 the loop breaks at i == 8
                        // after adding items 0 to 7; with 5 all five go in through the else
                        // branch.
                        if (list.size() >= 8) {
                            for (int i = 0; i < list.size(); i++) {
                                if (i == 8) {
                                    break;
                                }
                                mBookList.add(list.get(i));
                            }
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                mBookList.add(list.get(i));
                            }
                        }
                        SimpleStorage.keep(path, mBookList);
                    }

                    @Override
                    public void complete() {
                    }

                    // Errors pass silently here, as in the course request.
                    @Override
                    public void error(MyException e, boolean isNetError) {
                    }
                });

    }

    private void requestNewestDynamic() {
        // Requests page "1" with category "0".
        NewestDynamicRequest request = new NewestDynamicRequest();
        request.setPage("1");
        request.setCategoryId("0");
        RxBus.netObservable(mHomeService.getNewestDynamicList(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<NewestDynamicResponse>>() {

                    String path = Constant.FILE.newestDynamicPath;

                    @Override
                    public void subscribe(Disposable d) {
                    }

                    @Override
                    public void next(BaseResponseV2<NewestDynamicResponse> response) {
                        NewestDynamicResponse NewestDynamicResponse = response.getData();
                        List<NewestDynamicListResponse> list = NewestDynamicResponse.getDataList();

                        if (mDynamicList == null)
                            mDynamicList = new ArrayList<>();
                        mDynamicList.clear();
                        // The same two-item limit as for courses. An empty list leaves
                        // mDynamicList empty, and that empty list is still stored.
                        if (list.size() >= 2) {//取当前两个条目展示
                            mDynamicList.add(list.get(0));
                            mDynamicList.add(list.get(1));
                        } else if (list.size() == 1) {
                            mDynamicList.add(list.get(0));
                        }
                        SimpleStorage.keep(path, mDynamicList);
                        // Called only after the store, so the stored list is in place before the
                        // view is told. This is the only cache request that notifies the view, and
                        // it does not wait for the other five.
                        mView.onCacheRequestFinish();
                    }

                    @Override
                    public void complete() {
                        // Hides the dialog that the banner request showed.
                        mView.showDialog(false);
                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        LogUtils.i("最新动态请求错误，code：" + e.getCode() + "，msg：" + e.getMessage() + "，connected：" + isNetError);
                        // Also hides the dialog on failure.
                        mView.showDialog(false);
                        // Still calls onCacheRequestFinish on failure, so the view moves on even
                        // when this request fails.
                        mView.onCacheRequestFinish();
                    }
                });

    }

}
