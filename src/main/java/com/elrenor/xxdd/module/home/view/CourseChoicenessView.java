/*
 * Callback the course choiceness list screen receives when its list request ends, with a success
 * flag and the response.
 */
package com.elrenor.xxdd.module.home.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.BaseVideoResponse;

public interface CourseChoicenessView extends BaseView{

    void onCourseChoicenessListRequestFinish(boolean isSuccess, BaseVideoResponse response);
}
