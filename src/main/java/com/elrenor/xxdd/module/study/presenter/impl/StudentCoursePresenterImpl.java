/*
 * Feeds the student course screen: each request method gathers data and hands it to a
 * StudentCourseView callback along with a success flag. The course intro comes from the local icon
 * table in Constant.COURSE. When a user is stored, the intro request also refreshes that user's
 * level from the server in the background. The Chinese books and video course requests go through
 * RxBus.netObservable, bound to the view's lifecycle. The two list fields are reused across calls
 * and cleared before each fill, so the view receives the same list object every time.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.request.BaseVideoRequest;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoResponse;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.model.response.StudiesOfChineseBooksResponse;
import com.elrenor.xxdd.module.study.presenter.presenter.StudentCoursePresenter;
import com.elrenor.xxdd.module.study.view.StudentCourseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StudentCoursePresenterImpl extends BasePresenterImpl implements StudentCoursePresenter {

    StudentCourseView mView;
    StudyService mService;
    MainService mMainService;

    /**
     * Created on first use and cleared before each refill, so repeated calls replace the contents
     * rather than append to them.
     */
    List<Integer> mImageIdList;
    List<BaseVideoListResponse> mVideoCourseList;

    /**
     * Dagger builds this through StudentCoursePresenterImpl_Factory; the view goes to the base
     * presenter and is also kept here for the result callbacks.
     */
    @Inject
    public StudentCoursePresenterImpl(StudentCourseView view, StudyService service, MainService mainService) {
        super(view);
        this.mView = view;
        this.mService = service;
        this.mMainService = mainService;
    }

    @Override
    public void getCourseId() {

    }

    @Override
    public void getCourseIntroByNet() {

        // This network call runs asynchronously; the icon list below is reported without waiting
        // for it.
        requestUserInfo();

        if (mImageIdList == null) {
            mImageIdList = new ArrayList<>();
        }
        // Without the clear, a second call would double the list: a table of 4 icons would then
        // give 8 entries instead of 4.
        mImageIdList.clear();
        for (int i = 0; i < Constant.COURSE.courseIcon.length; i++) {
            mImageIdList.add(Constant.COURSE.courseIcon[i]);
        }
        // The data is local, so this path reports success with no network round trip.
        mView.onCourseIntroRequestFinish(true, mImageIdList);
    }

    /**
     * Updates only the stored user's level, and does nothing when no user is stored; the error
     * callback is empty, so a failed request leaves the stored user as it was.
     */
    private void requestUserInfo() {
        if (!UserUtils.isUserExist()) {
            return;
        }
        RxBus.netObservable(mMainService.getUserInfo(), mView.bindLifecycle()).
                subscribe(new NetObserver<BaseResponseV2<UserInfo>>() {
                    @Override
                    public void next(BaseResponseV2<UserInfo> userInfoBaseResponse) {
                        UserInfo userInfo = userInfoBaseResponse.getData();
                        User user = UserUtils.getUser();
                        // The level arrives as text and is parsed, so "3" becomes 3; when it is
                        // absent, the user is written back unchanged.
                        if (userInfo != null && userInfo.getUserLevel() != null) {
                            user.setUserLevel(Integer.parseInt(userInfo.getUserLevel()));
                        }
                        UserUtils.setUser(user);
                    }

                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {

                    }

                    @Override
                    public void complete() {

                    }
                });
    }

    @Override
    public void getStudiesOfChineseBooksByNet() {
        RxBus.netObservable(mService.getStudiesOfChineseBooks(), mView.bindLifecycle()).
                subscribe(new NetObserver<BaseResponseV2<List<StudiesOfChineseBooksResponse>>>() {
                    @Override
                    public void next(BaseResponseV2<List<StudiesOfChineseBooksResponse>> listBaseResponse) {

                        List<StudiesOfChineseBooksResponse> list = listBaseResponse.getData();
                        // An empty list is reported as a failure but is still passed to the view,
                        // while the error path passes null, so the callback receives both cases.
                        if (list.size() != 0) {
                            mView.onStudiesOfChineseBooksRequestFinish(true, list);
                        } else {
                            mView.onStudiesOfChineseBooksRequestFinish(false, list);
                        }
                    }

                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        mView.onStudiesOfChineseBooksRequestFinish(false, null);
                    }

                    @Override
                    public void complete() {

                    }
                });

    }

    @Override
    public void getVideoCourseByNet() {
        BaseVideoRequest request = new BaseVideoRequest();
        request.setType("2");
        request.setPage("1");
        RxBus.netObservable(mMainService.getVideoList(request), mView.bindLifecycle()).subscribe(
                new NetObserver<BaseResponseV2<BaseVideoResponse>>() {
                    @Override
                    public void next(BaseResponseV2<BaseVideoResponse> baseVideoResponse) {
                        BaseVideoResponse response = baseVideoResponse.getData();
                        List<BaseVideoListResponse> dataList = response.getDataList();
                        // Worked cases: 5 videos give the first two, 1 video gives that one, and 0
                        // videos report a failure with null.
                        if (dataList.size() != 0) {
                            if (mVideoCourseList == null) {
                                mVideoCourseList = new ArrayList<>();
                            }
                            mVideoCourseList.clear();
                            // only the first two videos are shown
                            if (dataList.size() >= 2) {
                                mVideoCourseList.add(dataList.get(0));
                                mVideoCourseList.add(dataList.get(1));
                            } else {
                                mVideoCourseList.addAll(dataList);
                            }
                            mView.onVideoCourseRequestFinish(true, mVideoCourseList);
                        } else {
                            // An empty page is reported the same way as a network error, with
                            // false and null.
                            mView.onVideoCourseRequestFinish(false, null);
                        }
                    }

                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        mView.onVideoCourseRequestFinish(false, null);
                    }

                    @Override
                    public void complete() {

                    }
                });
    }
}
