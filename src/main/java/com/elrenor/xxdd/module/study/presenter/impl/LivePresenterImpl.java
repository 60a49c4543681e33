/*
 * Presenter for a live-session screen. Each public method builds a request, sends it through
 * StudyService or MainService with RxBus.netObservable and the view's lifecycle binding, and
 * reports the outcome to LiveView through a matching callback that carries a success flag. Every
 * handler acts only in error and next; complete and subscribe are empty, so no Disposable is kept
 * here. The only state beyond the injected collaborators is mLookBackList, which getLookBack
 * reuses across responses. The methods are independent and can be called in any order, and their
 * results arrive asynchronously.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.PageRequest;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.request.CommentLiveRequest;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.model.repuest.LiveCommentRequest;
import com.elrenor.xxdd.module.study.model.repuest.LiveDetailRequest;
import com.elrenor.xxdd.module.study.model.response.LiveCommentResponse;
import com.elrenor.xxdd.module.study.model.response.LiveDetailResponse;
import com.elrenor.xxdd.module.study.model.response.LookBackListResponse;
import com.elrenor.xxdd.module.study.model.response.LookBackResponse;
import com.elrenor.xxdd.module.study.model.response.OnlineCourseStatus;
import com.elrenor.xxdd.module.study.presenter.presenter.LivePresenter;
import com.elrenor.xxdd.module.study.view.LiveView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LivePresenterImpl extends BasePresenterImpl implements LivePresenter {
    LiveView mView;
    StudyService mStudyService;
    MainService mMainService;
    /**
     * Holds at most two look-back entries. It is created lazily on the first getLookBack response
     * and cleared, not replaced, on every later one, so the view receives the same list object
     * each time and sees its contents change.
     */
    List<LookBackListResponse> mLookBackList;
    /**
     * Passes the view to BasePresenterImpl and also keeps it typed as LiveView in mView for the
     * callbacks below.
     */
    @Inject
    public LivePresenterImpl(LiveView view, StudyService studyService, MainService mainService) {
        super(view);
        mView = view;
        mStudyService = studyService;
        mMainService = mainService;
    }

    @Override
    public void getUserInfo() {
        // With no stored user the method returns without sending a request and without any
        // callback, so the view must not wait for onUserInfoRequestFinish in that case.
        if (!UserUtils.isUserExist()) return;
        RxBus.netObservable(mMainService.getUserInfo(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<UserInfo>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        // contentIsEmpty is ignored here and in every other error handler; failure
                        // is always reported as false with null.
                        mView.onUserInfoRequestFinish(false, null);
                    }

                    @Override
                    public void next(BaseResponseV2<UserInfo> msg) {

                        UserInfo content = msg.getData();

                        // Success is reported as true even when getData() returned null, unlike
                        // getLiveDetailById, which treats null data as a failure.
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
    public void getLiveDetailById(String liveId) {
        LiveDetailRequest request = new LiveDetailRequest();
        request.setLiveId(liveId);
        RxBus.netObservable(mStudyService.getLiveDetail(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<LiveDetailResponse>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        mView.onLiveDetailRequestFinish(false, null);
                    }

                    @Override
                    public void next(BaseResponseV2<LiveDetailResponse> msg) {
                        LiveDetailResponse data = msg.getData();
                        // Null data turns a delivered response into a failure callback, and the
                        // second argument is null on that branch.
                        if (data != null) mView.onLiveDetailRequestFinish(true, data);
                        else mView.onLiveDetailRequestFinish(false, data);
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
    public void getLiveCommentById(String liveId, int page) {
        LiveCommentRequest request = new LiveCommentRequest();
        request.setLiveId(liveId);
        // The page number is sent as text, so page 2 becomes "2".
        request.setPage(String.valueOf(page));
        RxBus.netObservable(mStudyService.getLiveComment(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<LiveCommentResponse>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        mView.onLiveCommentRequestFinish(false, null);
                    }

                    @Override
                    public void next(BaseResponseV2<LiveCommentResponse> msg) {
                        LiveCommentResponse data = msg.getData();
                        if (data != null) {
                            // An empty comment list is reported the same way as an error, false
                            // with null, so these arguments alone cannot tell the end of the
                            // comments from a failed request.
                            if (data.getDataList().size() != 0)
                                mView.onLiveCommentRequestFinish(true, data);
                            else mView.onLiveCommentRequestFinish(false, null);
                        } else {
                            mView.onLiveCommentRequestFinish(false, data);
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
    public void commentLiveById(String liveId, String comment) {
        CommentLiveRequest request = new CommentLiveRequest();
        request.setLiveId(liveId);
        request.setComment(comment);
        RxBus.netObservable(mStudyService.getCommentLive(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<Void>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        // The error's message is toasted before the failure callback runs.
                        mView.showToast(e.getMessage());
                        mView.onCommentRequestFinish(false);
                    }

                    @Override
                    public void next(BaseResponseV2<Void> msg) {
                        // On a delivered response the server's info text is toasted, and the
                        // server's result flag, not a fixed true, decides success.
                        mView.showToast(msg.getInfo());
                        mView.onCommentRequestFinish(msg.isResult());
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
    public void buyLive(String liveId) {
        LiveDetailRequest request = new LiveDetailRequest();
        request.setLiveId(liveId);
        RxBus.netObservable(mStudyService.getBuyLive(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<Void>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        mView.onLiveBuyFinish(false);
                    }

                    @Override
                    public void next(BaseResponseV2<Void> msg) {
                        // Here the callback runs before the toast, the reverse of the order in
                        // commentLiveById.
                        boolean result = msg.isResult();
                        mView.onLiveBuyFinish(result);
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
    public void requestLiveStatusById(String liveId) {
        // liveId goes to requestLiveStatus directly rather than inside a request object, and the
        // reply is a BaseResponseV1 instead of a BaseResponseV2.
        RxBus.netObservable(mStudyService.requestLiveStatus(liveId), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV1<OnlineCourseStatus>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        // 0 is passed as the status on every failure path, so callers must check
                        // the flag before reading the status.
                        mView.onLiveStatusRequestFinish(false, 0);
                    }

                    @Override
                    public void next(BaseResponseV1<OnlineCourseStatus> msg) {
                        OnlineCourseStatus content = msg.getData();
                        if (content != null) mView.onLiveStatusRequestFinish(true, content.getOpenStatus());
                        else mView.onLiveStatusRequestFinish(false, 0);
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
    public void getLookBack() {
        PageRequest pageRequest = new PageRequest();
        // Always asks for the first page; only its leading entries are kept below.
        pageRequest.setPage("1");
        RxBus.netObservable(mStudyService.requestLookBack(pageRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<LookBackResponse>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        mView.onLookBackRequestFinish(false, null);
                    }

                    @Override
                    public void next(BaseResponseV2<LookBackResponse> msg) {
                        LookBackResponse data = msg.getData();
                        // A null response body and a null list are both treated as an empty page.
                        List<LookBackListResponse> dataList = data != null ? data.getDataList() : null;
                        // The list is created on first use and then cleared, so entries from an
                        // earlier response never mix with this one.
                        if (mLookBackList == null) mLookBackList = new ArrayList<>();
                        mLookBackList.clear();
                        if (dataList == null || dataList.size() == 0) {
                            // Failure here still hands over the empty shared list, not null,
                            // unlike the error path, which passes null.
                            mView.onLookBackRequestFinish(false, mLookBackList);
                        } else {
                            // only the first two entries are shown
                            if (dataList.size() >= 2) {
                                mLookBackList.add(dataList.get(0));
                                mLookBackList.add(dataList.get(1));
                            } else {
                                mLookBackList.addAll(dataList);
                            }
                            mView.onLookBackRequestFinish(true, mLookBackList);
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
}
