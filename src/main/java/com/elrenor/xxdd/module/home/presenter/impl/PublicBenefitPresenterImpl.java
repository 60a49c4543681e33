/*
 * Requests the current donation status from HomeService and combines it with fixed, locally
 * defined entries into a list of four PublicBenefitResponse items for PublicBenefitView. Only the
 * entry at index 1 takes its raised amount and donor count from the server, while the other three
 * carry constant values. The list field is reused across requests: it is cleared and refilled on
 * each success. The view is called only on success.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.blankj.utilcode.util.LogUtils;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.model.response.DonationStatusResponse;
import com.elrenor.xxdd.module.home.model.response.PublicBenefitResponse;
import com.elrenor.xxdd.module.home.presenter.PublicBenefitPresenter;
import com.elrenor.xxdd.module.home.view.PublicBenefitView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PublicBenefitPresenterImpl extends BasePresenterImpl implements PublicBenefitPresenter {
    PublicBenefitView mView;
    HomeService mService;
    /**
     * This list is shared across calls: the same instance goes to the view every time, so a later
     * successful request clears and refills the list the view already holds.
     */
    List<PublicBenefitResponse> mPublicBenefitResponseList = new ArrayList<>();

    @Inject
    public PublicBenefitPresenterImpl(PublicBenefitView view, HomeService service) {
        super(view, service);
        mView = view;
        mService = service;
    }

    @Override
    public void requestPublicBenefitListByNet() {
        // No dialog is shown for this request, and subscription and completion do nothing beyond a
        // log line.
        RxBus.netObservable(mService.getDonationStatus(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV1<DonationStatusResponse>>() {
                    @Override
                    public void subscribe(Disposable disposable) {

                    }

                    @Override
                    public void next(BaseResponseV1<DonationStatusResponse> result) {
                        // The server figures sit on the V1 wrapper itself and are moved into a
                        // DonationStatusResponse before use.
                        DonationStatusResponse donationStatusResponse = new DonationStatusResponse();
                        donationStatusResponse.setRaisedAmount(result.getRaisedAmount());
                        donationStatusResponse.setRaisedNum(result.getRaisedPepopleNum());

                        LogUtils.d("请求公益成功：" + result.toString());

                        // Clearing first keeps the list at exactly four entries, however many
                        // times the request succeeds.
                        mPublicBenefitResponseList.clear();

                        // Entry 0 is fixed: raised and target amounts are both 1000000, with one
                        // donor and status 2, whatever the server replies.
                        PublicBenefitResponse publicBenefitResponse0 = new PublicBenefitResponse();
                        publicBenefitResponse0.setCommonwealId("0");
                        publicBenefitResponse0.setName("授人玫瑰，手有余香，奉献爱心，收获希望！");
                        publicBenefitResponse0.setBanner("000");
                        publicBenefitResponse0.setPeriods("爱心捐赠");
                        publicBenefitResponse0.setRaisedAmount(1000000d);
                        publicBenefitResponse0.setRaisedPeopleNum(1);
                        publicBenefitResponse0.setStatus(2);
                        publicBenefitResponse0.setTargetAmount(1000000d);
                        publicBenefitResponse0.setDesc("2017年8月19日，星禾教育智能专注力项目发布会上，星禾集团创始人，“共筑中国梦-关注少年强”教育工程发起人，中国青少年综合素质教育导师，大爱的林教授，代表星禾集团，通过山东省文化单位，向品学兼优的贫困学生捐赠价值100万元的公司产品，林教授表示，青少年是后备军、是接班人，肩负着实现中华民族伟大复兴的历史使命！今后会帮助更多青少年的成长，尤其是贫困家庭的孩子，切实推动“共筑中国梦-关注少年强”这个伟大工程。");
                        mPublicBenefitResponseList.add(publicBenefitResponse0);

                        // Entry 1 is the only entry fed by the request, measured against a target
                        // of 350000. For example, a server amount of 175000 is half of that
                        // target.
                        PublicBenefitResponse publicBenefitResponse1 = new PublicBenefitResponse();
                        publicBenefitResponse1.setCommonwealId("1");
                        publicBenefitResponse1.setName("云南元阳星禾希望小学");
                        publicBenefitResponse1.setBanner("111");
                        publicBenefitResponse1.setPeriods("第一期");
                        publicBenefitResponse1.setRaisedAmount(donationStatusResponse.getRaisedAmount());
                        publicBenefitResponse1.setRaisedPeopleNum(donationStatusResponse.getRaisedNum());
                        // The code assigns status 2, 1, 0 and 0 to entries 0 to 3 in order.
                        publicBenefitResponse1.setStatus(1);
                        publicBenefitResponse1.setTargetAmount(350000d);
                        publicBenefitResponse1.setDesc("云南省元阳县哈尼山寨是一座与世隔绝的小村庄，从昆明经历7个小时的漫长车途，3个小时的山路和一段泥泞得需靠双足才能前行的荒野才能最终抵达。300多名孩子只能在漏出钢筋的昏暗危房中凭着极其短缺的教材学习知识。星禾教育恪守使命，不忘初心，与你同行，将希望和爱跨过广阔的疆土传递到世界的每个角落。");
                        mPublicBenefitResponseList.add(publicBenefitResponse1);

                        // Entries 2 and 3 start at zero raised and zero donors with status 0, and
                        // they get no description set.
                        PublicBenefitResponse publicBenefitResponse2 = new PublicBenefitResponse();
                        publicBenefitResponse2.setCommonwealId("2");
                        publicBenefitResponse2.setName("贵州水城星禾希望小学");
                        publicBenefitResponse2.setBanner("222");
                        publicBenefitResponse2.setPeriods("第二期");
                        publicBenefitResponse2.setRaisedAmount(0d);
                        publicBenefitResponse2.setRaisedPeopleNum(0);
                        publicBenefitResponse2.setStatus(0);
                        publicBenefitResponse2.setTargetAmount(350000d);
                        mPublicBenefitResponseList.add(publicBenefitResponse2);

                        PublicBenefitResponse publicBenefitResponse3 = new PublicBenefitResponse();
                        publicBenefitResponse3.setCommonwealId("3");
                        publicBenefitResponse3.setName("西藏扎囊星禾希望小学");
                        publicBenefitResponse3.setBanner("333");
                        publicBenefitResponse3.setPeriods("第三期");
                        publicBenefitResponse3.setRaisedAmount(0d);
                        publicBenefitResponse3.setRaisedPeopleNum(0);
                        publicBenefitResponse3.setStatus(0);
                        publicBenefitResponse3.setTargetAmount(350000d);
                        mPublicBenefitResponseList.add(publicBenefitResponse3);

                        // The view is handed the field itself and not a copy.
                        mView.onRequestDonationStatusFinish(mPublicBenefitResponseList);
                    }

                    @Override
                    public void error(MyException myException, boolean isConnected) {
                        // On failure the view gets no callback and the list keeps its previous
                        // contents, because the error is only logged.
                        LogUtils.e("请求错误，code：" + myException.getCode() + "，msg：" + myException.getMessage() + "，connected：" + isConnected);
                    }

                    @Override
                    public void complete() {
                        LogUtils.d("请求公益完成");
                    }
                });
    }
}
