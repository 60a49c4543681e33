/*
 * Plays one video whose Uri comes from the launching intent, with a cover image from the intent
 * loaded by Picasso as the thumbnail. onCreate builds a GSYVideoOptionBuilder, applies it to the
 * bound player and starts playback. The callback mutes audio while the player is inline and
 * unmutes it in fullscreen. Pause, resume and release go to whichever player is current, found
 * through getCurPlay, because fullscreen uses a separate window player. The flags isPlay and
 * isPause, set by the callback and the lifecycle methods, decide whether onDestroy releases the
 * player and whether rotation is handled.
 */
package com.elrenor.xxdd.module.main.activity;

import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;

public class VideoPlayActivity extends BaseActivity {
    /**
     * Intent extra keys: the Uri extra is read as a Parcelable and the cover extra as a String.
     */
    public static final String EXTRA_PARCELABLE_URI = "uri";
    public static final String EXTRA_STRING_IMG = "img";
    @BindView(R.id.bvp)
    StandardGSYVideoPlayer videoPlayer;

    /**
     * Video source taken from the intent; when it is null, onCreate skips all player setup and
     * nothing is played.
     */
    private Uri data;
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private OrientationUtils orientationUtils;
    /**
     * Becomes true only once onPrepared fires, so onDestroy releases the player only if playback
     * got that far.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume; onConfigurationChanged checks it so that rotation is
     * ignored while paused.
     */
    private boolean isPause;

    private MediaMetadataRetriever mCoverMedia;
    private String coverPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video_play);
        // Binding must follow setContentView, otherwise the bvp view cannot be found and
        // videoPlayer stays unset.
        ButterKnife.bind(this);
        data = getIntent().getParcelableExtra(EXTRA_PARCELABLE_URI);
        coverPath = getIntent().getStringExtra(EXTRA_STRING_IMG);
        // A missing cover extra is replaced by the fixed string below, so coverPath is never null
        // when handed to Picasso.load.
        if (coverPath == null) {
            coverPath = "111";
        }
        if (data != null) {
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
            // The thumbnail is a new ImageView that Picasso fills asynchronously; FIT_XY stretches
            // the image to the view's bounds and noFade drops the fade-in.
            ImageView mImageView = new ImageView(this);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            Picasso.get().load(coverPath).noFade().into(mImageView);
            // Turns touch gestures off, uses the Uri string as the URL, sets an empty title,
            // caches while playing, and enables automatic rotation and the fullscreen animation;
            // build applies all of this to videoPlayer.
            gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(mImageView)
                    .setUrl(data.toString())
                    .setVideoTitle("")
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setShowFullAnimation(true)
                    .setVideoAllCallBack(new VideoAllCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            // Inline playback starts muted; if the player is already fullscreen
                            // when it is prepared, the mute setting is left unchanged.
                            isPlay = true;
                            if (!videoPlayer.isIfCurrentIsFullscreen()) {
                                GSYVideoManager.instance().setNeedMute(true);
                            }
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            // Fullscreen plays with sound; leaving fullscreen mutes again,
                            // restoring the inline state set in onPrepared.
                            GSYVideoManager.instance().setNeedMute(false);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        // The remaining callbacks have empty bodies; only prepare and the
                        // fullscreen transitions change state here.
                        @Override
                        public void onStartPrepared(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStartThumb(String url, Object... objects) {

                        }

                        @Override
                        public void onClickBlank(String url, Object... objects) {

                        }

                        @Override
                        public void onClickBlankFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStartIcon(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStartError(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStop(String url, Object... objects) {

                        }

                        @Override
                        public void onClickStopFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onClickResume(String url, Object... objects) {

                        }

                        @Override
                        public void onClickResumeFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onClickSeekbar(String url, Object... objects) {

                        }

                        @Override
                        public void onClickSeekbarFullscreen(String url, Object... objects) {

                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {

                        }

                        @Override
                        public void onPlayError(String url, Object... objects) {

                        }

                        @Override
                        public void onEnterSmallWidget(String url, Object... objects) {

                        }

                        @Override
                        public void onTouchScreenSeekVolume(String url, Object... objects) {

                        }

                        @Override
                        public void onTouchScreenSeekPosition(String url, Object... objects) {

                        }

                        @Override
                        public void onTouchScreenSeekLight(String url, Object... objects) {

                        }

                        @Override
                        public void onQuitSmallWidget(String url, Object... objects) {

                        }
                    }).build(videoPlayer);

            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resolveFullBtn(videoPlayer);
                }
            });

            // The inline player shows neither a back nor a fullscreen button; startPlayLogic then
            // starts loading the URL, which leads to onPrepared.
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            videoPlayer.startPlayLogic();
        }
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Opens a separate fullscreen window player; while it exists, getCurPlay returns it
        // instead of videoPlayer.
        standardGSYVideoPlayer.startWindowFullscreen(this, true, true);
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // backFromWindowFull returns true when it closed a fullscreen window; the back press is
        // then used up and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pause and resume go through getCurPlay, so when fullscreen is showing, its window player
        // is the one paused or resumed.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player that never reached onPrepared is not released here.
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (mCoverMedia != null){
            // release() declares IOException on newer SDKs.
            try { mCoverMedia.release(); } catch (java.io.IOException ignored) { }
            mCoverMedia = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is passed to the player only while it is playing and not paused; otherwise only
        // the base activity handles the change.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    private GSYVideoPlayer getCurPlay() {
        // A non-null full-window player means fullscreen is showing; otherwise the inline
        // videoPlayer is the current player.
        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }
}
