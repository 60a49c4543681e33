/*
 * Loads the six home-screen sections (banners, offline activity, live notice, selected courses,
 * recommended books and newest dynamics) cache-first. Each public method reads its section's cache
 * through a SimpleStorage getter and reports it to HomeView at once. It then starts a request
 * through RxBus.netObservable, bound to mView.bindLifecycle(), so that section's view callback can
 * fire twice per call: once from cache, then once from the network result or the error fallback.
 * Good responses are handed to SimpleStorage.keep under a Constant.FILE path, and errors fall back
 * to the cache read at the start. The methods do not depend on each other's call order.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.elrenor.xxdd.module.home.presenter.HomePresenter;
import com.elrenor.xxdd.module.home.view.HomeView;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.request.BaseVideoRequest;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePresenterImpl extends BasePresenterImpl implements HomePresenter {

    /**
     * Source of the banner, offline activity, live notice, book and dynamic requests; the course
     * list comes from mMainService instead.
     */
    HomeService mService;
    HomeView mView;
    MainService mMainService;

    /**
     * Reused buffers. Each good course, dynamic or book response clears and refills the same
     * instance, which is then passed both to the view and to SimpleStorage.keep. A holder of an
     * earlier reference therefore sees its contents change on the next response.
     */
    List<BaseVideoListResponse> mCourseList;
    List<NewestDynamicListResponse> mDynamicList;
    List<BooksRecommendListResponse> mBookList;

    /**
     * The view goes to the base presenter and is also kept in mView, which every callback below
     * uses for results and for bindLifecycle().
     */
    @Inject
    public HomePresenterImpl(HomeView mView, HomeService mService, MainService mainService) {
        super(mView);
        this.mView = mView;
        this.mService = mService;
        this.mMainService = mainService;
    }

    @Override
    public void getBannersByNet() {
        //进行数据缓存处理
        List<BannerResponse> cache = SimpleStorage.getBannersCache();
        // Three startup cases: a non-empty cached list is shown with true, an empty cached list is
        // passed with false, and no cache at all gives false with null.
        if (cache != null){
            //如果缓存不为null，则展示缓存数据
            if (cache.size() != 0){
                mView.onBannerRequestFinish(true,cache);
            }else {
                mView.onBannerRequestFinish(false,cache);
            }
        }else {
            //如果cache为Null，则说明缓存中根本就没有数据，则直接返回为false
            mView.onBannerRequestFinish(false,null);
        }
        //在对缓存已经处理完成后，进行真实的网络请求，等请求执行完成后，再重新刷新界面
        RxBus.netObservable(mService.getBanners(),mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV1<List<BannerResponse>>>() {
            // Target of the refreshed banner cache, held in the observer so next can reach it.
            String path = Constant.FILE.bannerPath;
            @Override
            public void next(BaseResponseV1<List<BannerResponse>> listBaseResponseV1) {
                List<BannerResponse> data = listBaseResponseV1.getData();
                // Any non-null list is shown with true and kept, even an empty one; only a null
                // payload gives false, and then the stored banners are left as they were.
                if (data != null){//如果请求成功，则展示内容，并重新设置缓存
                    mView.onBannerRequestFinish(true,data);
                    //设置缓存
                    SimpleStorage.keep(path,data);
                }else {//如果没有数据，则返回为false
                    mView.onBannerRequestFinish(false,null);
                }
            }

            // cache is the local read at the top of the method and is captured by this anonymous
            // observer, so the fallback is always the data from before the request. With no cache
            // this path shows only a toast and makes no onBannerRequestFinish call.
            @Override
            public void error(MyException e, boolean connected) {
                //用Log打印具体错误
                LogUtils.e("请求轮播图错误，code："+ e.getCode() + "；msg：" + e.getMessage());
                //如果有缓存数据，则展示缓存
                if (cache != null){
                    if (cache.size() != 0){
                        mView.onBannerRequestFinish(true,cache);
                    }else {
                        mView.onBannerRequestFinish(false,cache);
                    }
                }else {//如果没有缓存，则提示错误信息
                    mView.showToast(e.getMessage());
                }
            }

            // Nothing runs on completion or subscription; every view update in these observers
            // happens in next or error.
            @Override
            public void complete() {

            }

            @Override
            public void subscribe(Disposable d) {

            }
        });
    }

    @Override
    public void getOfflineActivityByNet() {
        //进行数据缓存的处理
        OfflineActivityResponse cache = SimpleStorage.getOfflineActivityCache();
        // The cached activity counts as running only when isStart is exactly "1". Any other value,
        // a missing isStart or a missing cache all report false, passing the cache object (or
        // null) along.
        if (cache != null){
            if (cache.getIsStart() != null){
                //如果是线下活动
                if (StringUtils.equals("1",cache.getIsStart())){
                    LogUtils.i("线下活动缓存：" + cache.toString());
                    // Logged only for the running case, so the log shows which cached activity was
                    // put on screen.
                    mView.onOfflineRequestFinish(true,cache);
                }else {
                    //不为线下活动时，返回为false
                    mView.onOfflineRequestFinish(false,cache);
                }
            }else {
                //如果没有 isStart这个字段，则直接正常显示页面
                mView.onOfflineRequestFinish(false,cache);
            }
        }else {
            //如果缓存为Null,说明缓存中还没有数据
            mView.onOfflineRequestFinish(false,cache);
        }
        //在执行完所有缓存的操作后，再进行真实的网络请求,并选择性刷新页面
        RxBus.netObservable(mService.getOfflineActivity(),mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<OfflineActivityResponse>>() {
                    //缓存保存的路径
                    String path = Constant.FILE.offlineActivityPath;
                    // Runs after the startup callback, so the view's offline section may switch
                    // from the cached state to this result.
                    @Override
                    public void next(BaseResponseV2<OfflineActivityResponse> response) {
                        OfflineActivityResponse data = response.getData();
                        // Three outcomes: isStart "1" shows the data with true and keeps it;
                        // another non-null value shows false and deletes the file at path; a
                        // missing isStart shows false and leaves that file untouched.
                        if (data != null){
                            LogUtils.i("线下活动请求：" + data.toString());
                            //如果 isStart 字段为有值的状态
                            if (data.getIsStart() != null){
                                if (StringUtils.equals(("1"),data.getIsStart())){
                                    mView.onOfflineRequestFinish(true,data);
                                    //只有活动开启时，才进行重新缓存
                                    SimpleStorage.keep(path,data);
                                }else {
                                    mView.onOfflineRequestFinish(false,data);
                                    //活动未开启时，删除缓存
                                    SimpleStorage.delete(path);
                                }
                            }else {
                                // 如果 isStart这个字段没有，则显示成没有活动的状态
                                mView.onOfflineRequestFinish(false,data);
                            }
                        }else {//如果得到的Data为null，则同样也显示成没有活动的状态
                            // A null payload is treated as no activity, and the file at path is
                            // deleted as well.
                            mView.onOfflineRequestFinish(false,data);
                            //删除本地缓存
                            SimpleStorage.delete(path);
                        }
                    }

                    // The fallback only needs isStart to be present in the cache, not equal to
                    // "1". A cached activity whose isStart is "0" is therefore reported with true
                    // here, while the startup branch reported it with false.
                    @Override
                    public void error(MyException e, boolean connected) {
                        //用Log打印具体错误
                        LogUtils.e("线下活动请求错误，code："+ e.getCode() + "，msg：" + e.getMessage() + "，connected：" + connected);
                        //check the cache
                        if (cache != null){
                            //如果缓存有 isStart 字段，虽然请求错误，但还是显示缓存的活动
                            if (cache.getIsStart() != null){
                                mView.onOfflineRequestFinish(true,cache);
                            }else {
                                //否则显示成没有线下活动的状态
                                mView.onOfflineRequestFinish(false,cache);
                            }
                        }else {
                            //如果没有缓存，则显示成没有活动的状态
                            mView.onOfflineRequestFinish(false,null);
                        }
                    }

                    @Override
                    public void complete() {

                    }

                    @Override
                    public void subscribe(Disposable d) {

                    }
                });
    }

    /**
     * The startup branch follows the same rules as the offline activity: true only when the cached
     * isStart equals "1".
     */
    @Override
    public void getLiveNoticeByNet() {
        //进行数据缓存处理
        LiveNoticeResponse cache = SimpleStorage.getLiveNoticeCache();
        if (cache != null){
            if (cache.getIsStart() != null){
                //如果是直播预告
                if (StringUtils.equals("1",cache.getIsStart())){
                    mView.onLiveNoticeRequestFinish(true,cache);
                }else {
                    //不为直播预告时，返回为false
                    mView.onLiveNoticeRequestFinish(false,cache);
                }
            }else {
                //如果没有 isStart这个字段，则直接正常显示页面
                mView.onLiveNoticeRequestFinish(false,cache);
            }
        }else {
            //如果缓存为Null,说明缓存中还没有数据
            mView.onLiveNoticeRequestFinish(false,cache);
        }
        //在执行完所有缓存的操作后，再进行真实的网络请求,并选择性刷新页面
        RxBus.netObservable(mService.getLiveNotice(),mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<LiveNoticeResponse>>() {
                    // Target of the live notice cache; keep and delete in next both use it.
                    String path = Constant.FILE.liveNoticePath;
                    @Override
                    public void next(BaseResponseV2<LiveNoticeResponse> response) {
                        LiveNoticeResponse data = response.getData();
                        // isStart "1" shows and keeps the notice. Another non-null value shows
                        // false and deletes the file. A missing isStart shows false without
                        // touching the file, and a null payload shows false and deletes it.
                        if (data != null){
                            //如果有 isStart 字段，则进行查看数据
                            if (data.getIsStart() != null){
                                //如果为直播预告时的数据，则正常显示界面，并进行重新设置缓存
                                if (StringUtils.equals("1",data.getIsStart())){
                                    mView.onLiveNoticeRequestFinish(true,data);
                                    SimpleStorage.keep(path,data);
                                }else {
                                    mView.onLiveNoticeRequestFinish(false,data);
                                    //不为直播预告的数据时，清除缓存
                                    SimpleStorage.delete(path);
                                }
                            }else {
                                // 如果 isStart这个字段没有，则显示成没有活动的状态
                                mView.onLiveNoticeRequestFinish(false,data);
                            }
                        }else {
                            //如果Data为null，则正常隐藏页面
                            mView.onLiveNoticeRequestFinish(false,data);
                            //清除本地的直播预告缓存
                            SimpleStorage.delete(path);
                        }
                    }

                    // The error is logged with its code, message and connectivity flag before the
                    // cache is checked.
                    @Override
                    public void error(MyException e, boolean connected) {
                        LogUtils.e("直播预告请求错误，code："+ e.getCode() + "，msg：" + e.getMessage() + "，connected：" + connected);
                        //check cache data
                        if (cache != null){
                            // Any cached notice is reported with true here, whatever its isStart;
                            // without a cache the view gets false and null.
                            mView.onLiveNoticeRequestFinish(true,cache);
                        }else {
                            mView.onLiveNoticeRequestFinish(false,null);
                        }
                    }


                    @Override
                    public void complete() {

                    }

                    @Override
                    public void subscribe(Disposable d) {

                    }
                });
    }

    /**
     * The startup branch matches the banner one: a non-empty cache gives true, an empty cache
     * false, and no cache false with null.
     */
    @Override
    public void getCourseChoicenessByNet() {
        //进行数据缓存操作
        List<BaseVideoListResponse> cache = SimpleStorage.getCourseChoicenessCache();
        if (cache != null){
            //如果缓存不为null，则展示缓存数据
            if (cache.size() != 0){
                mView.onCourseChoicenessRequestFinish(true,cache);
            }else {
                mView.onCourseChoicenessRequestFinish(false,cache);
            }
        }else {
            //如果cache为Null，则说明缓存中根本就没有数据，则直接返回为false
            mView.onCourseChoicenessRequestFinish(false,null);
        }

        // MainService is asked for page "1" of video type "0", so only the first page is ever
        // used.
        BaseVideoRequest request = new BaseVideoRequest();
        request.setType("0");
        request.setPage("1");

        //在对缓存已经处理完成后，进行真实的网络请求，等请求执行完成后，再重新刷新界面
        RxBus.netObservable(mMainService.getVideoList(request),mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<BaseVideoResponse>>() {
            String path = Constant.FILE.courseChoicenessPath;
            @Override
            public void next(BaseResponseV2<BaseVideoResponse> baseVideoResponseBaseResponseV2) {
                BaseVideoResponse data = baseVideoResponseBaseResponseV2.getData();
                // A missing payload or list reports false with null and returns before
                // SimpleStorage is called, so the stored courses are neither replaced nor deleted.
                if (data == null || data.getDataList() == null){
                    mView.onCourseChoicenessRequestFinish(false,null);
                    return;
                }
                List<BaseVideoListResponse> list = data.getDataList();
                // Created on the first good response and reused afterwards.
                if (mCourseList == null){
                    mCourseList = new ArrayList<>();
                }
                // Clearing first drops the previous response's entries before the new ones are
                // added.
                mCourseList.clear();
                //选择拿第一个跟第二个，如果不够2个，就拿全部
                if (list.size() >= 2) {
                    // Keeps at most two entries. For example, 5 items give items 0 and 1, and 1
                    // item gives just that item. An empty list leaves mCourseList empty, which is
                    // still shown with true and kept.
                    mCourseList.add(list.get(0));
                    mCourseList.add(list.get(1));
                }else if (list.size() < 2){
                    mCourseList.addAll(list);
                }
                mView.onCourseChoicenessRequestFinish(true, mCourseList);
                //更新缓存
                SimpleStorage.keep(path,mCourseList);
            }


            // Falls back exactly as the startup branch did, using the cache read before the
            // request; this path logs nothing.
            @Override
            public void error(MyException e, boolean connected) {
                //check cache
                if (cache != null){
                    if (cache.size() != 0){
                        mView.onCourseChoicenessRequestFinish(true,cache);
                    }else {
                        mView.onCourseChoicenessRequestFinish(false,cache);
                    }
                }else {//如果没有缓存，则显示错误界面
                    mView.onCourseChoicenessRequestFinish(false,null);
                }
            }

            @Override
            public void complete() {

            }

            @Override
            public void subscribe(Disposable d) {

            }
        });

    }

    @Override
    public void getBooksRecommendByNet() {
        //进行数据缓存处理
        List<BooksRecommendListResponse> cache = SimpleStorage.getBooksRecommendCache();
        if (cache != null){
            //如果缓存不为null，则展示缓存数据
            if (cache.size() != 0){
                mView.onBooksRecommendRequestFinish(true,cache);
            }else {
                mView.onBooksRecommendRequestFinish(false,cache);
            }
        }else {
            //如果cache为Null，则说明缓存中根本就没有数据，则直接返回为false
            mView.onBooksRecommendRequestFinish(false,null);
        }

        // Only page "1" of the recommendations is requested.
        PageRequest request = new PageRequest();
        request.setPage("1");
        //在对缓存已经处理完成后，进行真实的网络请求，等请求执行完成后，再重新刷新界面
        RxBus.netObservable(mService.getBooksRecommend(request),mView.bindLifecycle())
        .subscribe(new NetObserver<BaseResponseV2<BooksRecommendResponse>>() {
            String path = Constant.FILE.booksRecommendPath;
            @Override
            public void next(BaseResponseV2<BooksRecommendResponse> booksRecommendResponseBaseResponseV2) {
                BooksRecommendResponse data = booksRecommendResponseBaseResponseV2.getData();
                // As with courses, a missing payload or list reports false with null and leaves
                // the stored books alone.
                if (data == null || data.getDataList() == null){
                    mView.onBooksRecommendRequestFinish(false,null);
                    return;
                }
                // mBookList is created once and cleared before each refill.
                List<BooksRecommendListResponse> books = data.getDataList();
                if (mBookList == null){
                    mBookList = new ArrayList<>();
                }
                mBookList.clear();
                //首页图书推荐页面只展示前8条的内容
                //如果返回的list超过8条数据，则截取前8条，
                if (books.size() >= 8){
                    // With 8 or more books the loop stops when i reaches 8: 12 books give indexes
                    // 0 to 7, and exactly 8 give all eight. Fewer than 8 are copied whole by the
                    // else branch.
                    for (int i = 0; i < books.size(); i++) {
                        if (i == 8){
                            break;
                        }
                        mBookList.add(books.get(i));
                    }
                }else {//如果返回的list少于8条数据，则全部显示
                    for (int i = 0; i < books.size(); i++) {
                        mBookList.add(books.get(i));
                    }
                }
                // The trimmed list is shown with true even when the response list was empty, and
                // the same instance is kept.
                mView.onBooksRecommendRequestFinish(true, mBookList);
                //更新缓存
                SimpleStorage.keep(path,mBookList);
            }

            // The cache fallback mirrors the startup branch; no log is written.
            @Override
            public void error(MyException e, boolean connected) {
                //check cache
                if (cache != null){
                    if (cache.size() != 0){
                        mView.onBooksRecommendRequestFinish(true,cache);
                    }else {
                        mView.onBooksRecommendRequestFinish(false,cache);
                    }
                }else {//如果没有缓存，则显示错误界面
                    mView.onBooksRecommendRequestFinish(false,null);
                }
            }

            @Override
            public void complete() {

            }

            @Override
            public void subscribe(Disposable d) {

            }
        });

    }

    @Override
    public void getNewestDynamicByNet() {
        //进行数据缓存处理
        List<NewestDynamicListResponse> cache = SimpleStorage.getNewestDynamicCache();
        if (cache != null){
            //如果缓存不为null，则展示缓存数据
            if (cache.size() != 0){
                mView.onNewestDynamicRequestFinish(true,cache);
            }else {
                mView.onNewestDynamicRequestFinish(false,cache);
            }
        }else {
            //如果cache为Null，则说明缓存中根本就没有数据，则直接返回为false
            mView.onNewestDynamicRequestFinish(false,null);
        }

        // Requests page "1" with category id "0".
        NewestDynamicRequest request = new NewestDynamicRequest();
        request.setPage("1");
        request.setCategoryId("0");
        //在对缓存已经处理完成后，进行真实的网络请求，等请求执行完成后，再重新刷新界面
        RxBus.netObservable(mService.getNewestDynamicList(request),mView.bindLifecycle())
        .subscribe(new NetObserver<BaseResponseV2<NewestDynamicResponse>>() {
            String path = Constant.FILE.newestDynamicPath;
            @Override
            public void next(BaseResponseV2<NewestDynamicResponse> newestDynamicResponseBaseResponseV2) {
                NewestDynamicResponse data = newestDynamicResponseBaseResponseV2.getData();
                // A missing payload or list gives false with null and returns without touching the
                // stored dynamics.
                if (data == null || data.getDataList() == null){
                    mView.onNewestDynamicRequestFinish(false,null);
                    return;
                }
                List<NewestDynamicListResponse> list = data.getDataList();
                if (mDynamicList == null){
                    mDynamicList = new ArrayList<>();
                }
                // Clearing first drops the previous response's entries.
                mDynamicList.clear();
                //选择拿第一个跟第二个，如果不够2个，也是拿全部
                if (list.size() >= 2) {
                    // Keeps the first two items. A one-item list keeps that item, and an empty
                    // list adds nothing, so an empty mDynamicList is still shown with true and
                    // kept.
                    mDynamicList.add(list.get(0));
                    mDynamicList.add(list.get(1));
                }else if (list.size() == 1){
                    //如果只有1个，则拿第一个
                    mDynamicList.add(list.get(0));
                }
                mView.onNewestDynamicRequestFinish(true, mDynamicList);
                //更新缓存
                SimpleStorage.keep(path,mDynamicList);
            }

            @Override
            public void error(MyException e, boolean connected) {
                // This section logs its failure at info level, while banners, offline activity and
                // live notice use LogUtils.e.
                LogUtils.i("最新动态请求错误，code："+ e.getCode() + "，msg：" + e.getMessage() + "，connected：" + connected);
                // Same fallback as the startup branch: a non-empty cache gives true, an empty one
                // false, and none false with null.
                if (cache != null){
                    if (cache.size() != 0){
                        mView.onNewestDynamicRequestFinish(true,cache);
                    }else {
                        mView.onNewestDynamicRequestFinish(false,cache);
                    }
                }else {//如果没有缓存，则显示错误界面
                    mView.onNewestDynamicRequestFinish(false,null);
                }
            }

            @Override
            public void complete() {

            }

            @Override
            public void subscribe(Disposable d) {

            }
        });

    }
}
