/*
 * Extends the GSY standard player for list use. It adds a fullscreen button that is visible only
 * in active playback states, and it gates every start path (the play call, the start button and
 * the mobile-data dialog). With a PreStartChecker set, playback starts only when canStart() is
 * true. When a PrepareHandler is also set, the start is stored as a pending Runnable and
 * prepare(course) is called, so the handler decides when runPending() finally calls the superclass
 * start. prepare receives whatever setCourse last stored, or null if it was never called.
 */
package com.elrenor.xxdd.ui.bilibili;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.course.CourseData;

public class ListVideoPlayer extends StandardGSYVideoPlayer   {

    /**
     * Looked up in bindViews() during init; every changeUiTo* override below sets its visibility,
     * and onClickUiToggle reads that visibility back.
     */
    ImageView fullScreenButton;

    /**
     * Optional; when null, a start that passes the checker happens at once instead of being
     * deferred.
     */
    private PrepareHandler startPrepare;
    /**
     * Optional; when null, no gating applies and every start path behaves like the superclass.
     */
    private PreStartChecker preStartBtn;
    /**
     * Passed to startPrepare.prepare() on each deferred start.
     */
    private CourseData.Course course;
    public ListVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        // Each constructor enables thumbnail tap-to-play in the same way, whichever superclass
        // constructor runs.
        setThumbPlay(true);
    }

    public ListVideoPlayer(Context context) {
        super(context);
        setThumbPlay(true);
    }

    public ListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThumbPlay(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_video_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        bindViews();

    }

    /**
     * Sets both the original and the current URL fields so that the two agree for a source that
     * needs no rewriting.
     */
    public void setOriginUrl(String source) {
        this.mOriginUrl = source;
        this.mUrl = source;
    }


    @Override
    protected void showWifiDialog() {
        // With no network at all, a toast replaces the dialog and nothing starts.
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
                        // The confirm button repeats the same three-way gate as startPlayLogic
                        // below: no checker, checker only, or checker plus prepare handler.
                        if(preStartBtn == null) {
                            startPlayLogic();
                        } else {
                            if(startPrepare == null) {
                                if(preStartBtn.canStart()) {
                                    startPlayLogic();
                                }
                            } else {
                                // The pending action calls the superclass start directly; calling
                                // this.startPlayLogic() would store a new pending action and call
                                // prepare again, so the start would never happen.
                                startPrepare.setPending(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(preStartBtn.canStart()) {
                                            ListVideoPlayer.super.startPlayLogic();
                                        }
                                    }
                                });
                                // Playback starts only once the handler calls runPending(), and
                                // even then only if canStart() is still true at that moment.
                                startPrepare.prepare(course);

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

    public void setCourse(CourseData.Course course) {
        this.course = course;
    }

    /**
     * Called from init(), so the button exists before any changeUiTo* override sets its
     * visibility.
     */
    void bindViews() {
        fullScreenButton = findViewById(R.id.fullscreen);
    }

    /**
     * Left empty so a double tap does nothing instead of the superclass behaviour.
     */
    @Override
    protected void touchDoubleUp() {

    }

    public void setStartPrepare(PrepareHandler handler) {
        startPrepare = handler;
    }

    public void setPreStartBtn(PreStartChecker btn) {
        preStartBtn = btn;
    }


    /**
     * Example: with both a checker and a handler set, a play call only stores the pending start
     * and calls prepare(course); nothing plays until the handler calls runPending().
     */
    @Override
    public void startPlayLogic() {
        if(preStartBtn == null) {
            super.startPlayLogic();
        } else {
            // With no handler, a false canStart() drops the start silently, with no message.
            if(startPrepare == null) {
                if(preStartBtn.canStart()) {
                    super.startPlayLogic();
                }
            } else {
                startPrepare.setPending(new Runnable() {
                    @Override
                    public void run() {
                        if(preStartBtn.canStart()) {
                            // Re-checked here because the checker's answer may change while
                            // prepare runs.
                            ListVideoPlayer.super.startPlayLogic();
                        }
                    }
                });
                startPrepare.prepare(course);

            }
        }
    }

    /**
     * Same gating as startPlayLogic, applied to the start button; the deferred action calls the
     * superclass button logic so that it does not loop back into prepare.
     */
    @Override
    protected void startButtonLogic() {
        if(preStartBtn == null) {
            super.startButtonLogic();
        } else {
            if(startPrepare == null) {
                if(preStartBtn.canStart()) {
                    super.startButtonLogic();
                }
            } else {
                startPrepare.setPending(new Runnable() {
                    @Override
                    public void run() {
                        if(preStartBtn.canStart()) {
                            ListVideoPlayer.super.startButtonLogic();
                        }
                    }
                });
                startPrepare.prepare(course);
            }
        }
    }

    /**
     * The fullscreen button is hidden together with the other controls, then shown again by the
     * *Show states.
     */
    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(fullScreenButton, INVISIBLE);
    }

    /**
     * 非播放状态下
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(fullScreenButton, INVISIBLE);
    }

    /**
     * 准备的时候
     */
    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(fullScreenButton, VISIBLE);
    }

    /**
     * 播放中的时候
     */
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(fullScreenButton, VISIBLE);
    }

    /**
     * 暂停的时候
     */
    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(fullScreenButton, VISIBLE);
    }

    /**
     * 缓冲的时候
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(fullScreenButton, VISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(fullScreenButton, VISIBLE);
    }

    /**
     * 错误状态
     */
    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        setViewShowState(fullScreenButton, INVISIBLE);
    }


    /**
     * 准备中取消了
     */
    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(fullScreenButton, INVISIBLE);
    }

    /**
     * 播放中界面取消了
     */
    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(fullScreenButton, INVISIBLE);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        setViewShowState(fullScreenButton, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(fullScreenButton, INVISIBLE);
    }

    /**
     * The fullscreen button's visibility serves as the record of whether controls are currently
     * shown: visible leads to the matching *Clear method, hidden to the matching *Show method.
     * States not listed here (for example, normal or error) get only the superclass toggle.
     */
    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            // The null check covers a layout without the fullscreen id, where findViewById
            // returned null.
            if(fullScreenButton != null) {
                if(fullScreenButton.getVisibility() == VISIBLE) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if(fullScreenButton != null) {
                if(fullScreenButton.getVisibility() == VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if(fullScreenButton != null) {
                if(fullScreenButton.getVisibility() == VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if(fullScreenButton != null){
                if(fullScreenButton.getVisibility() == VISIBLE) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if(fullScreenButton != null) {
                if(fullScreenButton.getVisibility() == VISIBLE) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
            }
        }
    }

    /**
     * A handler sets up what a course needs before playback; the player stores the start action
     * with setPending and then calls prepare.
     */
    public static abstract class PrepareHandler {
        Runnable pendingAction;
        /**
         * A later call replaces any earlier pending action, so only the most recent start request
         * survives.
         */
        public void setPending(Runnable r) {
            pendingAction = r;
        }
        /**
         * Requires setPending to have been called first; runs the stored action, which starts
         * playback only if canStart() is true at that moment.
         */
        public void runPending(){
            pendingAction.run();
        }
        /**
         * Implementations call runPending() when they are ready for playback to begin.
         */
        public abstract void prepare(CourseData.Course course);
    }

}
