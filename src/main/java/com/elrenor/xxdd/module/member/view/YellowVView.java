package com.elrenor.xxdd.module.member.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.member.model.response.WisdomBeanDetailResponse;

/**
 * Wisdom-bean page callbacks; each receives a success flag before its data.
 */
public interface YellowVView extends BaseView {

    void onUserInfoRequestFinish(boolean success, UserInfo userInfo);

    void onWisdomDetailRequestFinish(boolean success, WisdomBeanDetailResponse response);
}
