/*
 * Declares the callbacks through which sign reward, sign info, user info and menu icon results
 * reach the screen. Most of them carry a success flag, and the two sign callbacks also carry a
 * canSign flag.
 */
package com.elrenor.xxdd.module.mine.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.mine.model.response.UserSignInfo;
import com.elrenor.xxdd.module.mine.model.response.UserSignReward;

import java.util.List;

public interface MineView extends BaseView{

    void onRequestSignFinish(boolean success, boolean canSign, UserSignReward data);

    void onSignRequestFinish(boolean success, boolean canSign, UserSignInfo data);
    void onUserInfoRequestFinish(boolean success, UserInfo data);
    void onMenuIconRequestFinish(List<Integer> data);

}
