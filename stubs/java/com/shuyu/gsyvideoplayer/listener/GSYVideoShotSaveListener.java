// Stand-in for GSYVideoPlayer (not served; a video renderer, not rebuilt): result of saving a frame.
package com.shuyu.gsyvideoplayer.listener;

import java.io.File;

public interface GSYVideoShotSaveListener {
    void result(boolean success, File file);
}
