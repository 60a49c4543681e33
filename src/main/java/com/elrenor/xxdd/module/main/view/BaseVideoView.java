/*
 * Callback for a video list screen, through which its presenter reports the video request's
 * success flag and response.
 */
package com.elrenor.xxdd.module.main.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.BaseVideoResponse;

public interface BaseVideoView extends BaseView
{
    void onVideoRequestFinish(boolean isSuccess, BaseVideoResponse data);
}
