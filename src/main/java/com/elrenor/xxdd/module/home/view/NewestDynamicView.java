/*
 * Callbacks for the newest dynamic screen: one delivers its tab names, the other a page of
 * dynamics, each told whether it was a refresh and whether it succeeded.
 */
package com.elrenor.xxdd.module.home.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.home.model.response.NewestDynamicResponse;

import java.util.List;

public interface NewestDynamicView extends BaseView{

    void onTabNameRequestFinish(boolean isRefresh, boolean isSuccess ,List<String> tabList);
    void onDynamicRequestFinish(boolean isRefresh, boolean isSuccess, NewestDynamicResponse response);
}
