/*
 * Drives the family education screen, which loads four sections independently. The master
 * introduction needs no request, live courses come from the study service, and two video lists
 * come from the main service queried with different type values. Each network load sends page "1",
 * subscribes with the view's lifecycle binding and calls the matching view callback with a success
 * flag and a list. The two video sections keep at most the first two items in a list field that
 * the presenter reuses across calls, so the view receives the same list instance each time.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.blankj.utilcode.util.LogUtils;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.PageRequest;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.request.BaseVideoRequest;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoResponse;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.model.response.LiveCourseListResponse;
import com.elrenor.xxdd.module.study.model.response.LiveCourseResponse;
import com.elrenor.xxdd.module.study.presenter.presenter.FamilyEducationPresenter;
import com.elrenor.xxdd.module.study.view.FamilyEducationView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FamilyEducationPresenterImpl extends BasePresenterImpl implements FamilyEducationPresenter {

    @Inject
    public FamilyEducationPresenterImpl(FamilyEducationView view, StudyService studyService, MainService mainService) {
        super(view);
        mView = view;
        mStudyService = studyService;
        mMainService = mainService;
    }

    FamilyEducationView mView;
    StudyService mStudyService;
    MainService mMainService;
    /**
     * Reused across responses: it is cleared and refilled on each non-empty boss education result.
     * The view is given this same object, so a later refill changes what the view holds.
     */
    List<BaseVideoListResponse> mBossEduList;
    /**
     * Same reuse pattern for the splendid recommend section; it stays null until the first
     * non-empty result.
     */
    List<BaseVideoListResponse> mSplendidRecommendList;

    @Override
    public void getMasterIntroByNet() {
        // Reports completion to the view at once, without any request.
        mView.onMasterIntroRequestFinish();
    }

    @Override
    public void getLiveCourseByNet() {
        PageRequest request = new PageRequest();
        request.setPage("1");
        RxBus.netObservable(mStudyService.getLiveCourse(request),
                mView.bindLifecycle()).subscribe(new NetObserver<BaseResponseV2<LiveCourseResponse>>() {
                    @Override
                    public void subscribe(Disposable d) {
                    }

                    @Override
                    public void next(BaseResponseV2<LiveCourseResponse> response) {
                        List<LiveCourseListResponse> liveCourseListData = response.getData().getDataList();
                        // An empty course list counts as failure: the view gets false and null
                        // rather than an empty list.
                        if (liveCourseListData.size() != 0){
                            mView.onLiveCourseRequestFinish(true,liveCourseListData);
                        } else{
                            mView.onLiveCourseRequestFinish(false,null);
                        }
                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        // Logs the error code and message before reporting failure; the isNetError
                        // flag is not used.
                        LogUtils.i("直播课堂请求错误，code："+e.getCode()+"，message："+e.getMessage());
                        mView.onLiveCourseRequestFinish(false,null);

                    }

                    @Override
                    public void complete() {
                    }
                });

    }

    @Override
    public void getBossEduByNet() {
        BaseVideoRequest request = new BaseVideoRequest();
        request.setType("1");
        request.setPage("1");
        RxBus.netObservable(mMainService.getVideoList(request),mView.bindLifecycle()).
                subscribe(new NetObserver<BaseResponseV2<BaseVideoResponse>>() {
            @Override
            public void subscribe(Disposable d) {
            }

            @Override
            public void next(BaseResponseV2<BaseVideoResponse> response) {
                List<BaseVideoListResponse> data = response.getData().getDataList();
                // Trims the result to a preview of at most two entries: five returned videos give
                // the first two, and one returned video gives just that one.
                if (data.size()!=0){
                    // Created on the first non-empty response and then reused.
                    if (mBossEduList == null){
                        mBossEduList = new ArrayList<>();
                    }
                    // Clearing first keeps entries from an earlier response from piling up.
                    mBossEduList.clear();
                    if (data.size() >= 2){
                        mBossEduList.add(data.get(0));
                        mBossEduList.add(data.get(1));
                    }else if (data.size() < 2){
                        mBossEduList.addAll(data);
                    }

                    mView.onBossEduRequestFinish(true,mBossEduList);
                }else{
                    // An empty result reports false with null and leaves mBossEduList holding the
                    // last successful items.
                    mView.onBossEduRequestFinish(false,null);
                }

            }

            @Override
            public void error(MyException e, boolean isNetError) {
                mView.onBossEduRequestFinish(false,null);
            }

            @Override
            public void complete() {
            }
        });
    }

    @Override
    public void getSplendidRecommendByNet() {
        BaseVideoRequest request = new BaseVideoRequest();
        request.setType("3");
        request.setPage("1");
        RxBus.netObservable(mMainService.getVideoList(request),mView.bindLifecycle()).
                subscribe(new NetObserver<BaseResponseV2<BaseVideoResponse>>() {
                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void next(BaseResponseV2<BaseVideoResponse> response) {
                        BaseVideoResponse data = response.getData();
                        if (data.getDataList().size()!=0){
                            if (mSplendidRecommendList == null){
                                mSplendidRecommendList = new ArrayList<>();
                            }
                            mSplendidRecommendList.clear();
                            // Same two-item cap as the boss education list.
                            if (data.getDataList().size() >= 2){
                                mSplendidRecommendList.add(data.getDataList().get(0));
                                mSplendidRecommendList.add(data.getDataList().get(1));
                            } else{
                                mSplendidRecommendList.addAll(data.getDataList());
                            }

                            mView.onSplendidRecommendRequestFinish(true,mSplendidRecommendList);

                        }else{
                            // Unlike the other empty cases, this passes the field itself. It is
                            // null if no non-empty response has arrived yet, and otherwise holds
                            // the two or fewer items from the last one.
                            mView.onSplendidRecommendRequestFinish(false,mSplendidRecommendList);
                        }

                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        // Errors pass null regardless of what the field holds.
                        mView.onSplendidRecommendRequestFinish(false,null);

                    }

                    @Override
                    public void complete() {

                    }
                });
    }
}
