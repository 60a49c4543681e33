/*
 * Declares the single callback that delivers a success flag and a list of MyImpelListResponse
 * items to the screen.
 */
package com.elrenor.xxdd.module.mine.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.mine.model.response.MyImpelListResponse;

import java.util.List;

public interface MyImpelView extends BaseView{

    void onMyImpelRequestFinish(boolean success, List<MyImpelListResponse> response);

}
