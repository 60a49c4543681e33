/*
 * Declares callbacks that report the outcome of a VIP purchase request, a user info request with
 * its data, and a menu request returning integers.
 */
package com.elrenor.xxdd.module.mine.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.UserInfo;

import java.util.List;

public interface MyMemberView extends BaseView{

    void onBuyVipRequestFinish(boolean isSuccess);

    void onUserInfoRequestFinish(boolean success, UserInfo data);

    void onMenuRequestFinish(List<Integer> data);

}
