// Stand-in for GSYVideoPlayer (not served; a video renderer, not rebuilt): click on the full-screen lock button.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
