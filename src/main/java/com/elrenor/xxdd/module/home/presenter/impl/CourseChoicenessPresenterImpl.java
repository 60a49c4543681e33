/*
 * Loads one page of selected courses for a view by asking MainService for a video list of a fixed
 * type. The request goes through RxBus.netObservable bound to the view's lifecycle. The
 * NetObserver callbacks report the result to the view and hide its loading dialog.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.presenter.CourseChoicenessPresenter;
import com.elrenor.xxdd.module.home.view.CourseChoicenessView;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.request.BaseVideoRequest;
import com.elrenor.xxdd.module.main.model.response.BaseVideoResponse;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CourseChoicenessPresenterImpl extends BasePresenterImpl<CourseChoicenessView, HomeService> implements CourseChoicenessPresenter {

    CourseChoicenessView mView;
    HomeService mService;
    MainService mMainService;

    /**
     * Stores the view and both services; the view is also given to the generic base class.
     */
    @Inject
    public CourseChoicenessPresenterImpl(CourseChoicenessView view, HomeService homeService, MainService mainService){
        super(view);
        mView = view;
        mService = homeService;
        mMainService = mainService;
    }

    @Override
    public void getCourseChoicenessListByNet(String page) {
        BaseVideoRequest request = new BaseVideoRequest();
        // The type is fixed at "0" here; the caller supplies only the page string.
        request.setType("0");
        request.setPage(page);
        RxBus.netObservable(mMainService.getVideoList(request), mView.bindLifecycle()).subscribe(new NetObserver<BaseResponseV2<BaseVideoResponse>>() {
            // The result is delivered before the dialog is hidden. complete also hides the dialog,
            // so after a normal next followed by complete the hide call reaches the view twice.
            @Override
            public void next(BaseResponseV2<BaseVideoResponse> baseVideoResponseBaseResponseV2) {
                mView.onCourseChoicenessListRequestFinish(true, baseVideoResponseBaseResponseV2.getData());
                mView.showDialog(false);
            }

            // A failure reports false with null data and then hides the dialog.
            @Override
            public void error(MyException e, boolean isNetError) {
                mView.onCourseChoicenessListRequestFinish(false, null);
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
}
