/*
 * Shows a splash screen while the presenter runs a chain of steps, then opens MainActivity after a
 * delay. The steps are: request permissions, request a splash URL, show its image, and fetch the
 * home cache if none is stored. The static mIsAlive makes any later instance jump to the main
 * screen at once, and an instance that is not the task root just finishes. The delay is 2 seconds
 * when the cache already exists and 1 second after a cache fetch. A single static Handler posts
 * mRunnable, and onDestroy removes it.
 */
package com.elrenor.xxdd.module.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.utils.SimpleStorage;
import com.elrenor.xxdd.module.login.injector.SplashModule;
import com.elrenor.xxdd.module.login.presenter.SplashPresenterImpl;
import com.elrenor.xxdd.module.login.view.SplashView;
import com.elrenor.xxdd.module.main.activity.MainActivity;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashView {

  @Inject SplashPresenterImpl mPresenter;

  @BindView(R.id.iv_splash) ImageView mIvSplash;

  static Handler mHandler = new Handler();

  boolean mIsFinish = false;
  static boolean mIsAlive;

  /**
   * The mIsFinish check makes the posted jump a no-op once jumpMain has already run.
   */
  Runnable mRunnable = new Runnable() {

    @Override public void run() {
      if (!mIsFinish) jumpMain();
    }
  };

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    disposeUI();
  }

  private void disposeUI() {
    // When not the root of its task, the activity finishes without any setup.
    if (!isTaskRoot()) {
      finish();
      return;
    }
    mIsFinish = false;
    // Nothing in this class resets mIsAlive, so after the first full setup every new instance
    // skips the splash.
    if (mIsAlive) jumpMain();
    else {
      mIsAlive = true;
      setContentView(R.layout.activity_splash);
      initActivityComponent();
      initView();
      initData();
    }
  }

  @Override protected boolean enableSliding() {
    return false;
  }

  @Override protected boolean enableStatusBar() {
    return false;
  }

  @Override public void initActivityComponent() {
    super.initActivityComponent();
    MyApplication.getAppComponent().splashStub(new SplashModule(this)).inject(this);
  }

  @Override public void initView() {
    super.initView();
    MyImageUtils.disposeSplashPlaceholder(mIvSplash);
  }

  @Override public void initData() {
    super.initData();
    // Starts the chain: onPermissionFinish then requests the splash, whose result arrives in
    // onRequestSplashFinish.
    mPresenter.requestPermission(this);
  }

  @Override public void onPermissionFinish() {
    mPresenter.requestSplash();
  }

  @Override public void onRequestSplashFinish(String url) {
    // A null url schedules no jump here. An empty url skips the image, and a failed image load
    // takes the same path as a successful one.
    if (url != null) {
      if (!StringUtils.isEmpty(url)) {
        MyImageUtils.disposeSplash(mIvSplash, url, new com.squareup.picasso.Callback() {
          @Override public void onSuccess() {
            if (SimpleStorage.isHomeCacheExist()) {
              disposeJumpMain(2);
            } else {
              mPresenter.requestHomeCache();
            }
          }

          @Override public void onError(Exception e) {
            if (SimpleStorage.isHomeCacheExist()) {
              disposeJumpMain(2);
            } else {
              mPresenter.requestHomeCache();
            }
          }
        });
      } else {
        if (SimpleStorage.isHomeCacheExist()) {
          disposeJumpMain(2);
        } else {
          mPresenter.requestHomeCache();
        }
      }
    }
  }

  @Override public void onCacheRequestFinish() {
    // Runs once the home cache fetch completes, so the jump comes 1 second later.
    disposeJumpMain(1);
  }

  private void disposeJumpMain(int second) {
    // Removes any earlier pending mRunnable, so only the latest delayed jump stays posted.
    mHandler.removeCallbacks(mRunnable);
    // The delay is given in seconds and converted to milliseconds, so 2 becomes 2000.
    mHandler.postDelayed(mRunnable, second * 1000);
  }

  @Override protected void onDestroy() {
    // Removing the callback stops a pending jump from firing after the activity is destroyed.
    mHandler.removeCallbacks(mRunnable);
    super.onDestroy();
  }

  private void jumpMain() {
    // Set first, so a runnable posted earlier does nothing if it fires later.
    mIsFinish = true;
    mStartActivity(MainActivity.class, null, true);
    finish();
  }

  @Override public <T> ObservableTransformer<T, T> bindLifecycle() {
    return getRxLifeCycle();
  }

  @Override public void showToast(String msg) {
    ToastUtils.showShort(msg);
  }

  @Override public void showDialog(boolean isShow) {

  }

  @Override public void loginResult(boolean isSuccess) {

  }

  @Override protected void doFinishAnim() {
    // Uses fade animations when this screen closes.
    overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
  }
}
