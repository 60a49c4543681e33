/*
 * Extends the GSY standard player for offline or cached video, with switchable quality sources and
 * an optional PreStartChecker gate. The play, start-button and mobile-data-confirm paths refuse to
 * start and show a toast when canStart() is false. The quality list, index and label are copied to
 * the fullscreen player on entry and copied back on exit, where the source is set up again at the
 * chosen index. Picking another quality while playing or paused releases the player and, after a
 * 500 ms delay, restarts the new URL at the saved position.
 */
package com.elrenor.xxdd.ui.bilibili;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Optional; when null, playing and the quality dialog are unrestricted.
     */
    private PreStartChecker playGuard;

    public OfflineVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        setThumbPlay(true);
    }

    public OfflineVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThumbPlay(true);
    }

    public OfflineVideoPlayer(Context context) {
        super(context);
        setThumbPlay(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_offline_video_player;
    }

    /**
     * Holds the available sources; qualityIndex selects the one given to setUp, and qualityName is
     * the label shown on switchSizeView.
     */
    private List<VideoSource> qualities = new ArrayList<>();
    private int qualityIndex = 0;
    private String qualityName = "标清";

    private TextView switchSizeView;

    @Override
    protected void init(Context context) {
        super.init(context);
        bindViews();
    }

    @Override
    protected void showWifiDialog() {
        if (!NetworkUtils.isAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Because startPlayLogic() runs the same check again, the guard is
                        // evaluated twice on the success path; on refusal, only this branch shows
                        // the toast.
                        if(playGuard == null) {
                            startPlayLogic();
                        } else {
                            if(playGuard.canStart()) {
                                startPlayLogic();
                            } else {
                                ToastUtil.show(getActivityContext(),"会员等级不够或者尚未购买，不能播放");
                            }
                        }

                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }

    private void bindViews() {
        switchSizeView = findViewById(R.id.switchSize);
        switchSizeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the guard refuses, the click is ignored silently, with no toast.
                if(playGuard == null) {
                    showQualityDialog();
                } else {
                    if(playGuard.canStart()) {
                        showQualityDialog();
                    }
                }
            }
        });
    }

    public void setPreStartBtn(PreStartChecker btn) {
        playGuard = btn;
    }

    @Override
    public void startPlayLogic() {
        // Unlike the list player, a refusal here is reported to the user with a toast, and nothing
        // is deferred.
        if(playGuard == null) {
            super.startPlayLogic();
        } else {
            if(playGuard.canStart()) {
                super.startPlayLogic();
            } else {
                ToastUtil.show(getActivityContext(),"会员等级不够或者尚未购买，不能播放");
            }
        }
    }

    @Override
    protected void startButtonLogic() {
        if(playGuard == null) {
            super.startButtonLogic();
        } else {
            if(playGuard.canStart()) {
                super.startButtonLogic();
            } else {
                ToastUtil.show(getActivityContext(),"会员等级不够或者尚未购买，不能播放");
            }
        }
    }

    /**
     * The list must have an entry at qualityIndex (index 0 by default); an empty list throws
     * IndexOutOfBoundsException from get. The return value is whatever setUp returns.
     */
    public boolean setSource(List<VideoSource> sources, boolean cacheWithPlay, String title) {
        qualities = sources;
        return setUp(sources.get(qualityIndex).getUrl(), cacheWithPlay, title);
    }

    /**
     * Same as setSource, but also passes the cache directory, which resolveNormalVideoShow reuses
     * through mCachePath.
     */
    public boolean setSourceCached(List<VideoSource> sources, boolean cacheWithPlay, File cachePath, String title) {
        qualities = sources;
        return setUp(sources.get(qualityIndex).getUrl(), cacheWithPlay, cachePath, title);
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The superclass creates the fullscreen instance from this class, so the cast holds;
        // copying the quality fields lets its dialog and label continue from the current choice.
        OfflineVideoPlayer s = (OfflineVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        s.qualityIndex = qualityIndex;
        s.qualities = qualities;
        s.qualityName = qualityName;
        s.refreshQualityLabel();
        return s;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            OfflineVideoPlayer s = (OfflineVideoPlayer) gsyVideoPlayer;
            // Takes back any quality the user picked while in fullscreen and sets up that source
            // again with the current cache settings and title.
            qualityIndex = s.qualityIndex;
            qualityName = s.qualityName;
            setSourceCached(qualities, mCache, mCachePath, mTitle);
            refreshQualityLabel();
        }
    }
    private void refreshQualityLabel() {
        // Does nothing before the first playback, so the label keeps its layout text until then.
        if(mHadPlay) {
            changeTextureViewShowType();
            if (mTextureView != null)
                mTextureView.requestLayout();
            switchSizeView.setText(qualityName);
        }
    }

    @Override
    protected void touchDoubleUp() {
        //不需要双击暂停
    }

    private void showQualityDialog(){
        // The dialog opens only after playback has happened once.
        if(mHadPlay) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivityContext());
            CharSequence[] stringItems = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                stringItems[i] = qualities.get(i).getName();
            }
            builder.setItems(stringItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, final int which) {
                    String name = qualities.get(which).getName();
                    // Choosing the current quality only shows an "already" toast; choosing another
                    // one takes effect only while playing or paused with a live media player, and
                    // is otherwise ignored.
                    if (qualityIndex != which) {
                        if ((mCurrentState == CURRENT_STATE_PLAYING
                                || mCurrentState == CURRENT_STATE_PAUSE)
                                && GSYVideoManager.instance().getMediaPlayer() != null) {
                            final String url = qualities.get(which).getUrl();
                            onVideoPause();
                            // Saved into a final local so the delayed restart resumes where
                            // playback was paused. Example: switching from index 0 to 1 at
                            // position 42000 restarts the index-1 URL seeking to 42000.
                            final long currentPosition = mCurrentPosition;
                            GSYVideoManager.instance().releaseMediaPlayer();
                            cancelProgressTimer();
                            hideAllWidget();
                            // The new source is set up 500 ms after the release rather than at
                            // once; the widgets are hidden again after the restart.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setUp(url, mCache, mCachePath, mTitle);
                                    setSeekOnStart(currentPosition);
                                    startPlayLogic();
                                    cancelProgressTimer();
                                    hideAllWidget();
                                }
                            }, 500);
                            // The label and index change immediately, before the delayed restart
                            // has run.
                            qualityName = name;
                            switchSizeView.setText(name);
                            qualityIndex = which;
                        }
                    } else {
                        Toast.makeText(OfflineVideoPlayer.this.getContext(),"已经是 "+name, Toast.LENGTH_LONG).show();
                    }
                }
            });

            builder.create().show();
        }
    }

}
