/*
 * Supplies the tab names and loads one page of dynamic items for a category, and reports each
 * result back through NewestDynamicView callbacks. The tab names come from a local string array
 * and need no request. The dynamic items go through HomeService and RxBus.netObservable, which is
 * given the view's lifecycle binding. Both paths pass the view a success flag, a connectivity flag
 * and the data, and that data is null when the request fails.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.blankj.utilcode.util.NetworkUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.model.request.NewestDynamicRequest;
import com.elrenor.xxdd.module.home.model.response.NewestDynamicResponse;
import com.elrenor.xxdd.module.home.presenter.NewestDynamicPresenter;
import com.elrenor.xxdd.module.home.view.NewestDynamicView;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class NewestDynamicPresenterImpl extends BasePresenterImpl<NewestDynamicView, HomeService> implements NewestDynamicPresenter {
    /**
     * The view is also handed to the superclass, while the service is kept only in this field
     * because the superclass constructor used here takes the view alone.
     */
    NewestDynamicView mView;
    HomeService mService;

    @Inject
    public NewestDynamicPresenterImpl(NewestDynamicView view, HomeService service) {
        super(view);
        mView = view;
        mService = service;
    }

    @Override
    public void getTabNamesByNet() {
        // No request is made because the names are read from the resource array, so success is
        // always reported as true and the second flag only reflects connectivity at this moment.
        // Arrays.asList gives a fixed-size list, so the view cannot add or remove entries.
        List<String> tabNames = Arrays.asList(MyApplication.getStringArr(R.array.newest_dynamic_tab_array));
        mView.onTabNameRequestFinish(true, NetworkUtils.isConnected(), tabNames);
    }

    @Override
    public void getDynamicByNet(int page, int id) {
        // Page and category id are sent as strings, so page 2 with id 5 becomes "2" and "5".
        NewestDynamicRequest newestDynamicRequest = new NewestDynamicRequest();
        newestDynamicRequest.setPage(String.valueOf(page));
        newestDynamicRequest.setCategoryId(String.valueOf(id));
        RxBus.netObservable(mService.getNewestDynamicList(newestDynamicRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<NewestDynamicResponse>>() {
                    @Override
                    public void next(BaseResponseV2<NewestDynamicResponse> result) {
                        // Connectivity is checked again when the result arrives instead of being
                        // taken from the observer.
                        mView.onDynamicRequestFinish(true, NetworkUtils.isConnected(), result.getData());
                    }

                    @Override
                    public void error(MyException myException, boolean isConnected) {
                        // Failure passes null data, so the view must handle a null response
                        // whenever the first flag is false.
                        mView.onDynamicRequestFinish(false, isConnected, null);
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
