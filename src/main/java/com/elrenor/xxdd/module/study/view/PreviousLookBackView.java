/*
 * Callback contract for a replay screen: the presenter reports the request's success flag and one
 * LookBackResponse holding the fetched replay data.
 */
package com.elrenor.xxdd.module.study.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.study.model.response.LookBackResponse;

public interface PreviousLookBackView extends BaseView {

    /**
     * @方法名：onLookBackRequestFinish
     * @功能描述：获取回看请求完成
     * @参数：result 结果
     *       lookBackResponses 数据
     * @返回值：
     */
    void onLookBackRequestFinish(boolean result,final LookBackResponse lookBackResponses);

}
