/*
 * Drives a video detail screen through a handful of independent network actions. Each request
 * method builds a request object, sends it through MainService and subscribes via
 * RxBus.netObservable with the view's bindLifecycle() value. Results go back only through
 * BaseVideoDetailView callbacks, which receive a success flag and, for the detail, comment and
 * user-info requests, the payload. Loading a video's detail also prepares share data for a
 * logged-in user and keeps it in SimpleStorage, so a share action elsewhere can use it without
 * refetching. None of the methods depends on another having run first.
 */
package com.elrenor.xxdd.module.main.presenter.impl;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.media.UMImage;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.manager.ShareManager;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.SimpleStorage;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.model.request.BaseVideoPublishCommentRequest;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.request.BaseVideoCommentRequest;
import com.elrenor.xxdd.module.main.model.request.BaseVideoInfoRequest;
import com.elrenor.xxdd.module.main.model.request.BaseVideoLikeRequest;
import com.elrenor.xxdd.module.main.model.request.BuyCourseRequest;
import com.elrenor.xxdd.module.main.model.request.CollectCourseRequest;
import com.elrenor.xxdd.module.main.model.request.SavePlayNumRequest;
import com.elrenor.xxdd.module.main.model.response.BaseVideoCommentResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoInfoResponse;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.main.presenter.BaseVideoDetailPresenter;
import com.elrenor.xxdd.module.main.view.BaseVideoDetailView;
import com.elrenor.xxdd.module.mine.model.MineService;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BaseVideoDetailPresenterImpl extends BasePresenterImpl implements BaseVideoDetailPresenter {

    /**
     * Assigned once in the constructor; every result and toast goes to this view.
     */
    BaseVideoDetailView mView;
    MainService mService;
    MineService mMineService;

    /**
     * Dagger builds this through BaseVideoDetailPresenterImpl_Factory. The view is handed to the
     * base class and also kept here for the callbacks.
     */
    @Inject
    public BaseVideoDetailPresenterImpl(BaseVideoDetailView view, MainService service, MineService mineService) {
        super(view);
        mView = view;
        mService = service;
        mMineService = mineService;
    }


    /**
     * Fetches one video's details. The video id travels in the request's courseId field.
     */
    @Override
    public void requestVideoDetailById(String videoId) {

        BaseVideoInfoRequest baseVideoInfoRequest = new BaseVideoInfoRequest();
        baseVideoInfoRequest.setCourseId(videoId);
        RxBus.netObservable(mService.getVideoInfo(baseVideoInfoRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<BaseVideoInfoResponse>>() {
                    @Override
                    public void next(BaseResponseV2<BaseVideoInfoResponse> response) {
                        BaseVideoInfoResponse data = response.getData();
                        // The server can answer without a payload. Only non-null data counts as
                        // success, and only then is share data prepared.
                        if (null != data) {
                            mView.onVideoDetailRequestFinish(true, data);
                            // Share data is built only for a logged-in user because the link
                            // carries that user's phone as the inviter. Guests still get the
                            // detail, but nothing is stored for sharing.
                            if (UserUtils.isUserExist()) {
                                ShareManager.ShareBean shareBean = new ShareManager.ShareBean();
                                // The link joins the video's vid and the user's phone as query
                                // values; for example, vid 42 gives vid=42 followed by inviter set
                                // to the phone number.
                                shareBean.shareUrl = "http://app.sample.example/video/index.html?vid=" + data.getVid() + "&inviter=" + UserUtils.getUser().getPhone();
                                shareBean.title = data.getVideoTitle();
                                shareBean.content = data.getVideoIntro();
                                // The cover URL is sized with the With_150 OSS style and wrapped
                                // as a share image using the current activity.
                                shareBean.image = new UMImage(MyApplication.getActivity(), AppExtraUtils.makeCommonImgUrl(data.getVideoCover(), OSSImageManager.Style.With_150));
                                LogUtils.i("分享存储前的内容：" + shareBean.toString());
                                // Keeps the bean under Constant.FILE.shareVideoPath for use
                                // outside this presenter.
                                SimpleStorage.keep(Constant.FILE.shareVideoPath, shareBean);
                            }
                        } else {
                            // data is null on this branch, so the view gets a failure with no
                            // payload.
                            mView.onVideoDetailRequestFinish(false, data);
                        }
                    }

                    @Override
                    public void error(MyException e, boolean isNetWorkError) {
                        // Network and server errors are not told apart here; the view only learns
                        // that the request failed.
                        mView.onVideoDetailRequestFinish(false, null);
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
     * Loads one page of comments. The page number is sent as its decimal string, so 3 becomes "3".
     */
    @Override
    public void requestVideoCommentById(String vid, int currentPage) {

        BaseVideoCommentRequest baseVideoCommentRequest = new BaseVideoCommentRequest();
        baseVideoCommentRequest.setVid(vid);
        baseVideoCommentRequest.setPage(String.valueOf(currentPage));
        RxBus.netObservable(mService.getVideoComment(baseVideoCommentRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<BaseVideoCommentResponse>>() {
                    @Override
                    public void next(BaseResponseV2<BaseVideoCommentResponse> response) {
                        BaseVideoCommentResponse data = response.getData();
                        if (null != data) {
                            mView.onVideoCommentRequestFinish(true, data);
                        } else {
                            mView.onVideoCommentRequestFinish(false, null);
                        }
                        // The loading dialog is hidden in next, error and complete, so it closes
                        // whichever callback ends the request.
                        mView.showDialog(false);
                    }

                    @Override
                    public void error(MyException e, boolean isNetWorkError) {
                        mView.onVideoCommentRequestFinish(false, null);
                        mView.showDialog(false);
                    }

                    @Override
                    public void complete() {
                        mView.showDialog(false);
                    }

                    @Override
                    public void subscribe(Disposable d) {

                    }
                });
    }

    /**
     * When no user is logged in this returns without calling the view at all, so the view must not
     * wait for a result in that case.
     */
    @Override
    public void requestUserInfo() {
        if (!UserUtils.isUserExist()) {
            return ;
        }
        RxBus.netObservable(mService.getUserInfo(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<UserInfo>>() {
                    @Override
                    public void next(BaseResponseV2<UserInfo> response) {

                        UserInfo data = response.getData();
                        // Success is reported even when data is null, so the view must handle a
                        // null UserInfo on the success path.
                        mView.onUserInfoRequestFinish(true, data);
                    }

                    @Override
                    public void error(MyException e, boolean isNetWorkError) {
                        mView.onUserInfoRequestFinish(false, null);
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
     * Buys the course for the given vid. The outcome is reported through a toast and
     * onBuyCourseRequestFinish.
     */
    @Override
    public void requestBuyCourse(String vid) {
        BuyCourseRequest buyCourseRequest = new BuyCourseRequest();
        buyCourseRequest.setVid(vid);
        RxBus.netObservable(mService.getBuyCourse(buyCourseRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<Void>>() {
                    @Override
                    public void next(BaseResponseV2<Void> response) {

                        // The toast shows the server's info text, and the server's result flag,
                        // not the mere arrival of a response, decides success.
                        mView.showToast(response.getInfo());
                        mView.onBuyCourseRequestFinish(response.isResult());
                    }

                    @Override
                    public void error(MyException e, boolean isNetWorkError) {
                        // On error the exception's message is shown and the purchase is reported
                        // as failed.
                        mView.showToast(e.getMessage());
                        mView.onBuyCourseRequestFinish(false);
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
     * Sets the collected state of a course. isCollect is forwarded as given, and this class does
     * not check its value.
     */
    @Override
    public void collectCourse(String vid, String isCollect) {
        CollectCourseRequest collectCourseRequest = new CollectCourseRequest();
        collectCourseRequest.setVid(vid);
        collectCourseRequest.setIsCollect(isCollect);
        RxBus.netObservable(mService.getCollectCourse(collectCourseRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<Void>>() {
                    @Override
                    public void next(BaseResponseV2<Void> response) {

                        // As with buying, the server's info text is shown and its result flag is
                        // passed on as the outcome.
                        mView.showToast(response.getInfo());
                        mView.onCollectRequestFinish(response.isResult());

                    }

                    @Override
                    public void error(MyException e, boolean isNetWorkError) {
                        mView.showToast(e.getMessage());
                        mView.onCollectRequestFinish(false);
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
     * Records a play for the video as fire-and-forget. The view is never notified: success is only
     * logged, and errors are dropped.
     */
    @Override
    public void requestSavePlayNum(String vid) {
        SavePlayNumRequest savePlayNumRequest = new SavePlayNumRequest();
        savePlayNumRequest.setVid(vid);
        RxBus.netObservable(mService.requestSavePlayNum(savePlayNumRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<Void>>() {
                    @Override
                    public void next(BaseResponseV2<Void> response) {


                        LogUtils.i("播放量是否保存成功：" + response.isResult());

                    }

                    @Override
                    public void error(MyException e, boolean isNetWorkError) {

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
     * The request carries a comment id in its commentId field. The server's info text and result
     * flag reach the view the same way as for buying.
     */
    @Override
    public void requestLikeVideoById(String commentId) {


        BaseVideoLikeRequest baseVideoLikeRequest = new BaseVideoLikeRequest();
        baseVideoLikeRequest.setCommentId(commentId);
        RxBus.netObservable(mService.getLikeVideo(baseVideoLikeRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<Void>>() {
                    @Override
                    public void next(BaseResponseV2<Void> response) {
                        mView.showToast(response.getInfo());
                        mView.onVideoLikeSuccessRequestFinish(response.isResult());
                    }

                    @Override
                    public void error(MyException e, boolean isNetWorkError) {

                        // On error the exception's message is shown and the like is reported as
                        // failed.
                        mView.showToast(e.getMessage());
                        mView.onVideoLikeSuccessRequestFinish(false);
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
     * Posts text as a comment on the video; the context parameter becomes the request's comment
     * field.
     */
    @Override
    public void requestCommentVideoById(String vid, String context) {


        BaseVideoPublishCommentRequest commentVideoRequest = new BaseVideoPublishCommentRequest();
        commentVideoRequest.setVid(vid);
        commentVideoRequest.setComment(context);
        RxBus.netObservable(mService.getCommentVideo(commentVideoRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<Void>>() {
                    @Override
                    public void next(BaseResponseV2<Void> response) {

                        // The server's info text is shown, and its result flag tells the view
                        // whether the comment was accepted.
                        mView.showToast(response.getInfo());
                        mView.onCommentVideoRequestFinish(response.isResult());
                    }

                    @Override
                    public void error(MyException e, boolean isNetWorkError) {

                        if (!isNetWorkError) {
                            mView.showToast(MyApplication.getStrings(R.string.network_connect_fail));
                        } else if (null != e) {
                            mView.showToast(e.getMessage());
                        }

                        // Whichever toast was shown above, the view always gets a failure after an
                        // error.
                        mView.onCommentVideoRequestFinish(false);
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
