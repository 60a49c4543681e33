/*
 * Builds the company introduction list locally from string array resources and image ids, with no
 * network call, and hands the list to the view.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.home.model.response.CompanyIntroResponse;
import com.elrenor.xxdd.module.home.presenter.CompanyIntroPresenter;
import com.elrenor.xxdd.module.home.view.CompanyIntroView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CompanyIntroPresenterImpl extends BasePresenterImpl implements CompanyIntroPresenter {

    CompanyIntroView mView;
    /**
     * Created on first use and reused across calls. Each request clears and refills it, so the
     * view keeps receiving the same list object.
     */
    List<CompanyIntroResponse> mCompanyIntroList;

    @Inject
    public CompanyIntroPresenterImpl(CompanyIntroView view){
        super(view);
        mView = view;
    }

    @Override
    public void requestCompanyIntro() {
        String[] time_line_arr = MyApplication.getStringArr(R.array.company_time_line);
        String[] intro_arr= MyApplication.getStringArr(R.array.company_intro);
        int[] headResId = Constant.COMPANY_INTRO.headId;
        if(mCompanyIntroList == null){
            mCompanyIntroList = new ArrayList<>();
        }
        mCompanyIntroList.clear();
        // The entry count follows the time line array. The intro array and the head image ids must
        // be at least as long, or indexing throws. For example, three time line strings give three
        // entries, and only the first is checked. An empty time line array gives an empty list,
        // which is still delivered.
        for(int index = 0; index < time_line_arr.length; index++){
            CompanyIntroResponse response = new CompanyIntroResponse();
            response.setTimeLineName(time_line_arr[index]);
            response.setIntro(intro_arr[index]);
            response.setImage(headResId[index]);
            if(index == 0){
                response.setChecked(true);
            }else{
                response.setChecked(false);
            }
            mCompanyIntroList.add(response);
        }
        // The dialog is hidden before the list is delivered.
        mView.showDialog(false);
        mView.onCompanyIntroRequestFinish(mCompanyIntroList);

    }
}
