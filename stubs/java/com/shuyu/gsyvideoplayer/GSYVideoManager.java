// Stand-in for GSYVideoPlayer (not served; a video renderer, not rebuilt): the one "media player" shared by all
// players, with the listener (normally the player) it reports to. Nothing is decoded: a prepare
// reports onPrepared on the main thread (onError for an empty address).
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener mListener;
    private Object mMediaPlayer;
    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    public GSYVideoManager getCurPlayerManager() {
        return this;
    }

    /** The loaded media, null when none is loaded. */
    public Object getMediaPlayer() {
        return mMediaPlayer;
    }

    /** Loads the address and reports the outcome to the listener of that moment. */
    public void prepare(final String url) {
        final Object media = new Object();
        mMediaPlayer = media;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mMediaPlayer != media || mListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    mListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                } else {
                    mListener.onPrepared();
                }
            }
        });
    }

    public void releaseMediaPlayer() {
        mMediaPlayer = null;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener() != null) {
            instance().listener().onVideoResume();
        }
    }

    /** Leaves full screen if a full-screen player shows in the activity; true if it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = GSYVideoPlayer.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoPlayer && ((GSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYVideoPlayer) child).onBackFullscreen();
                return true;
            }
        }
        return false;
    }
}
