/*
 * Sets VideoPlayActivity's videoPlayer field to the view with id bvp and clears the field on
 * unbind. The one-argument constructor searches the activity window's decor view. unbind works
 * only once, because a second call throws IllegalStateException.
 */
package com.elrenor.xxdd.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.elrenor.xxdd.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if bvp is missing or is not a StandardGSYVideoPlayer, and the
    // quoted field name appears in that error.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.bvp, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
