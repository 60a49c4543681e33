/*
 * Callback the company introduction screen receives with the list of introduction entries once its
 * request ends.
 */
package com.elrenor.xxdd.module.home.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.home.model.response.CompanyIntroResponse;

import java.util.List;

public interface CompanyIntroView extends BaseView{

    void onCompanyIntroRequestFinish(List<CompanyIntroResponse> responses);
}
