// Stand-in for GSYVideoPlayer (not served; a video renderer, not rebuilt): turns the activity to landscape and back.
// There is no orientation sensor here: the screen turns only on resolveByClick / backToProtVideo,
// so setEnable and releaseListener (which switch turning with the device) have nothing to act on.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private boolean mIsLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
    }

    private void setLand(boolean land) {
        mIsLand = land;
        mActivity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Toggles between landscape and portrait. */
    public void resolveByClick() {
        setLand(!mIsLand);
    }

    /** Back to portrait if it was turned to landscape. */
    public void backToProtVideo() {
        if (mIsLand) {
            setLand(false);
        }
    }

    public void setEnable(boolean enable) {
    }

    public void releaseListener() {
    }
}
