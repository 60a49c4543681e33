package com.elrenor.xxdd.module.member.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.member.model.response.LearningCoinDetailResponse;

/**
 * Learning-coin page callbacks; each receives a success flag before its data.
 */
public interface VipView extends BaseView {

    void onUserInfoRequestFinish(boolean success, UserInfo userInfo);

    void onLearningCoinDetailRequestFinish(boolean success, LearningCoinDetailResponse response);
}
