// Stand-in for GSYVideoPlayer (not served; a video renderer, not rebuilt): play progress listener.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
