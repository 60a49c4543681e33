/*
 * Callback the public benefit screen receives with the list of donation status entries once its
 * request ends.
 */
package com.elrenor.xxdd.module.home.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.home.model.response.PublicBenefitResponse;

import java.util.List;

public interface PublicBenefitView extends BaseView{

    void onRequestDonationStatusFinish(List<PublicBenefitResponse> responses);
}
