/*
 * Loads the impel list through MineService on each call, bound to the view's lifecycle, and hands
 * the result to MyImpelView.onMyImpelRequestFinish with a success flag. Errors are logged with
 * their code and message and reported as failure with a null list.
 */
package com.elrenor.xxdd.module.mine.presenter.impl;

import com.blankj.utilcode.util.LogUtils;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.module.mine.model.MineService;
import com.elrenor.xxdd.module.mine.model.response.MyImpelResponse;
import com.elrenor.xxdd.module.mine.presenter.MyImpelPresenter;
import com.elrenor.xxdd.module.mine.view.MyImpelView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MyImpelPresenterImpl extends BasePresenterImpl implements MyImpelPresenter {


    MyImpelView mView;
    MineService mService;


    @Inject
    public MyImpelPresenterImpl(MyImpelView view, MineService service) {
        super(view);
        mView = view;
        mService = service;
    }

    @Override
    public void requestMyImpelListByNet() {
        // This method never shows the dialog itself; it only hides it.
        RxBus.netObservable(mService.getMyImpelList(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV1<MyImpelResponse>>() {
                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void next(BaseResponseV1<MyImpelResponse> response) {
                        MyImpelResponse data = response.getData();
                        mView.onMyImpelRequestFinish(true, data.getDataList());
                        // The dialog is hidden in next, error and complete, so it closes whichever
                        // way the stream ends.
                        mView.showDialog(false);
                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        // Logs the error code and message before reporting failure.
                        LogUtils.e("我的感召请求错误，code："+e.getCode()+"，message："+e.getMessage());
                        mView.onMyImpelRequestFinish(false, null);
                        mView.showDialog(false);
                    }

                    @Override
                    public void complete() {
                        mView.showDialog(false);
                    }
                });
    }
}
