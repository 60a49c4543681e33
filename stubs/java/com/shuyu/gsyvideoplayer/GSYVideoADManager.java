// Stand-in for GSYVideoPlayer (not served; a video renderer, not rebuilt): the manager of advertisement players.
// No player in this app plays through it, so there is never an advertisement video to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoADManager {
    public static void releaseAllVideos() {
    }
}
