/*
 * Presenter for a recorded lesson's detail screen: it loads user info and the lesson detail, pages
 * through and posts comments, buys the course and records a play count. Each method sends a
 * request through MainService or StudyService with RxBus.netObservable and the view's lifecycle
 * binding, then reports back to PreviousLookBackDetailView. The comment, posting and purchase
 * calls reuse the live presenter's StudyService endpoints, request types and result rules, keyed
 * by liveId. The class holds no state beyond its injected collaborators, and complete and
 * subscribe are left empty throughout.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.blankj.utilcode.util.LogUtils;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.request.CommentLiveRequest;
import com.elrenor.xxdd.module.main.model.request.SavePlayNumRequest;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.model.repuest.LiveCommentRequest;
import com.elrenor.xxdd.module.study.model.repuest.LiveDetailRequest;
import com.elrenor.xxdd.module.study.model.response.LiveCommentResponse;
import com.elrenor.xxdd.module.study.model.response.LookBackDetailResponse;
import com.elrenor.xxdd.module.study.presenter.presenter.PreviousLookBackDetailPresenter;
import com.elrenor.xxdd.module.study.view.PreviousLookBackDetailView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PreviousLookBackDetailPresenterImpl extends BasePresenterImpl implements PreviousLookBackDetailPresenter {
    PreviousLookBackDetailView mView;
    MainService mMainService;
    StudyService mStudyService;
    /**
     * The argument order is view, MainService, StudyService, and the injection factory must follow
     * it.
     */
    @Inject
    public PreviousLookBackDetailPresenterImpl(PreviousLookBackDetailView view, MainService mainService, StudyService studyService) {
        super(view);
        mView = view;
        mMainService = mainService;
        mStudyService = studyService;
    }

    @Override
    public void requestUserInfo() {
        // Returns silently, with no request and no callback, when no user is stored.
        if (!UserUtils.isUserExist()) return;
        RxBus.netObservable(mMainService.getUserInfo(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<UserInfo>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        mView.onUserInfoRequestFinish(false, null);
                    }

                    @Override
                    public void next(BaseResponseV2<UserInfo> msg) {

                        UserInfo content = msg.getData();

                        // Reports true even when the payload is null.
                        mView.onUserInfoRequestFinish(true, content);
                    }

                    @Override
                    public void complete() {
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void requestLookBackDetailById(String liveId) {
        LiveDetailRequest request = new LiveDetailRequest();
        request.setLiveId(liveId);
        // Uses requestLookBackDetail but sends a LiveDetailRequest carrying the id.
        RxBus.netObservable(mStudyService.requestLookBackDetail(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<LookBackDetailResponse>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        mView.onLookBackDetailRequestFinish(false, null);
                    }

                    @Override
                    public void next(BaseResponseV2<LookBackDetailResponse> msg) {
                        LookBackDetailResponse data = msg.getData();
                        // Null data becomes a failure callback with null.
                        if (data != null) mView.onLookBackDetailRequestFinish(true, data);
                        else mView.onLookBackDetailRequestFinish(false, data);
                    }

                    @Override
                    public void complete() {
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void requestVideoCommentById(String liveId, int page) {
        LiveCommentRequest request = new LiveCommentRequest();
        request.setLiveId(liveId);
        // The int page is sent as a string, so 1 becomes "1".
        request.setPage(String.valueOf(page));
        RxBus.netObservable(mStudyService.getLiveComment(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<LiveCommentResponse>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        mView.onVideoCommentRequestFinish(false, null);
                    }

                    @Override
                    public void next(BaseResponseV2<LiveCommentResponse> msg) {
                        LiveCommentResponse data = msg.getData();
                        if (data != null) {
                            // An empty list is reported as failure with null, the same arguments
                            // the error path gives.
                            if (data.getDataList().size() != 0)
                                mView.onVideoCommentRequestFinish(true, data);
                            else mView.onVideoCommentRequestFinish(false, null);
                        } else {
                            mView.onVideoCommentRequestFinish(false, data);
                        }
                    }

                    @Override
                    public void complete() {
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void requestCommentVideoById(String liveId, String comment) {
        CommentLiveRequest request = new CommentLiveRequest();
        request.setLiveId(liveId);
        request.setComment(comment);
        RxBus.netObservable(mStudyService.getCommentLive(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<Void>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        // Toasts the error message first, then reports failure.
                        mView.showToast(e.getMessage());
                        mView.onCommentVideoRequestFinish(false);
                    }

                    @Override
                    public void next(BaseResponseV2<Void> msg) {
                        mView.showToast(msg.getInfo());
                        // Success comes from the server's result flag, after its info text has
                        // been toasted.
                        mView.onCommentVideoRequestFinish(msg.isResult());
                    }

                    @Override
                    public void complete() {
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void requestBuyCourse(String liveId) {
        LiveDetailRequest request = new LiveDetailRequest();
        request.setLiveId(liveId);
        // Buying goes through the getBuyLive endpoint with the lesson id.
        RxBus.netObservable(mStudyService.getBuyLive(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<Void>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        mView.onBuyCourseRequestFinish(false);
                    }

                    @Override
                    public void next(BaseResponseV2<Void> msg) {
                        boolean result = msg.isResult();
                        // The callback fires before the server's info text is toasted.
                        mView.onBuyCourseRequestFinish(result);
                        mView.showToast(msg.getInfo());
                    }

                    @Override
                    public void complete() {
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void requestSavePlayNum(String vid) {
        SavePlayNumRequest request = new SavePlayNumRequest();
        request.setVid(vid);
        // Records a play of video vid; the view receives no callback on either outcome.
        RxBus.netObservable(mMainService.requestSavePlayNum(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<Void>>() {
                    // Failures are dropped without logging or a callback.
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                    }

                    @Override
                    public void next(BaseResponseV2<Void> msg) {
                        // On a delivered response the server's result flag is only logged.
                        LogUtils.i("播放量是否保存成功："+msg.isResult());
                    }

                    @Override
                    public void complete() {
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                    }
                });
    }
}
