/*
 * Shows a sign-in picture in a popup-style screen and lets the user share it through the social
 * SDK. onCreate sizes the image view once it is laid out, picks a local mipmap for the given day
 * as a fallback, then loads the passed URL with Picasso and switches the shared UMImage to that
 * URL if the load succeeds. The click handlers pass whichever umImage is current to ShareManager,
 * and this activity is the share listener. prepareImg is a static entry point that warms Picasso's
 * cache for a day's pictures ahead of opening this screen.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.manager.ShareManager;
import com.elrenor.xxdd.app.myapp.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareSignActivity extends BaseActivity implements UMShareListener {
    public static final String EXTRA_STRING_SHARE_IMG = "share_img";
    public static final String EXTRA_LONG_TIME = "time";
    @BindView(R.id.iv_share) ImageView ivShare;
    @BindView(R.id.layout_bottom) ViewGroup layoutBottom;
    /**
     * Day whose local picture is used; defaults to the current time when the intent has no extra.
     */
    private long time;
    /**
     * Image handed to every share; starts as the local resource and is replaced only when the
     * remote load succeeds, so a share tapped earlier sends the local one.
     */
    UMImage umImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_sign);
        ButterKnife.bind(this);
        String imgUrl = getIntent().getStringExtra(EXTRA_STRING_SHARE_IMG);
        time = getIntent().getLongExtra(EXTRA_LONG_TIME, System.currentTimeMillis());

        // Width is only known after layout, so the height is fixed on the first pre-draw pass.
        ivShare.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = ivShare.getWidth();
                // Keeps a 1.6:1 ratio, e.g. a width of 800 gives a height of 500.
                int height = (int) (width / 1.6);
                ViewGroup.LayoutParams lp = ivShare.getLayoutParams();
                lp.height = height;
                ivShare.setLayoutParams(lp);
                // Removing itself makes this run once; returning true lets the current frame draw.
                ivShare.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        // Picasso rejects an empty path, so a non-empty value is passed instead and any failure is
        // reported through onError.
        if (imgUrl == null || imgUrl.length() == 0) {
            imgUrl = "no empty";
        }
        String localImgName = getTodayLocalImgName(time);
        int defResId = findDrawableResId(localImgName);
        // getIdentifier returns 0 when no mipmap has that name, so days without their own picture
        // use local_def.
        if (defResId == 0) {
            defResId = R.mipmap.local_def;
        }
        umImage = new UMImage(this, defResId);
        int finalDefResId = defResId;
        String finalImgUrl = imgUrl;
        Picasso.get().load(imgUrl).noFade().into(ivShare, new Callback() {
            @Override
            public void onSuccess() {
                umImage = new UMImage(ShareSignActivity.this, finalImgUrl);
            }

            @Override
            public void onError(Exception e) {
                // Shows the local fallback on a failed remote load; umImage already points at it,
                // set before the load began.
                if (finalDefResId == 0) {
                    umImage = new UMImage(ShareSignActivity.this, findDrawableResId("local_def"));
                    Picasso.get().load(R.mipmap.local_def).noFade().into(ivShare);
                } else {
                    Picasso.get().load(finalDefResId).noFade().into(ivShare);
                }
            }
        });
        doAnim();
    }

    @OnClick(R.id.layout_blank)
    void onClickBlank() {
        finish();
    }

    /**
     * Image scales and fades in over 500 ms; the bottom bar starts at 480 ms, just before that
     * ends.
     */
    private void doAnim() {
        ObjectAnimator scaleXAni = ObjectAnimator.ofFloat(ivShare, "scaleX", 0f, 1f);
        ObjectAnimator scaleYAni = ObjectAnimator.ofFloat(ivShare, "scaleY", 0f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ivShare, "alpha", 0f, 1f);
        AnimatorSet anim = new AnimatorSet();
        anim.playTogether(scaleXAni, scaleYAni, alpha);
        anim.setDuration(500);
        anim.start();

        Animation animation = AnimationUtils.loadAnimation(ShareSignActivity.this, R.anim.sign_bottom_toast);
        animation.setStartOffset(480);
        // Keeps the bar in its end state after the animation instead of snapping back.
        animation.setFillAfter(true);
        // setAnimation only schedules the animation, so it runs once the bar is drawn.
        layoutBottom.setAnimation(animation);
    }

    private static String getTodayLocalImgName(long time) {
        // Uses the default locale and time zone; month 3, day 5 gives "local_0305".
        SimpleDateFormat sdf = new SimpleDateFormat("MMdd");
        String mmdd = sdf.format(new Date(time));
        return "local_" + mmdd;
    }

    /**
     * Returns 0 when the name is not found, which callers replace with local_def.
     */
    private static int findDrawableResId(String name) {
        Resources resources = MyApplication.getResource();
        // 在mipmap目录中根据文件名找到图片的id
        return resources.getIdentifier(name, "mipmap", MyApplication.getContext().getPackageName());
    }
    @OnClick(R.id.iv_share)
    void onClickImage() {
    }

    @OnClick(R.id.layout_wechat)
    public void onClickWechat(View view) {
        toShare(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.layout_friends)
    public void onClickFriends(View view) {
        toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.layout_qq)
    public void onClickQQ(View view) {
        toShare(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.layout_qqzone)
    public void onClickQQZone(View view) {
        toShare(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel(View view) {
        finish();
    }

    /**
     * Sends whatever image umImage holds at click time, with this activity receiving the result
     * callbacks.
     */
    private void toShare(SHARE_MEDIA type) {
        ShareManager.ShareBean shareBean = new ShareManager.ShareBean();
        shareBean.image = umImage;
        ShareManager.getInstance().shareImage(this, shareBean, type, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can call back onResult, onCancel or onError
        // after returning from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // A successful share closes the screen after a toast.
        ToastUtils.showShort(R.string.share_success);
        finish();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Failures are only logged, and only for platforms outside this list; errors for listed
        // platforms are ignored.
        if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL
                && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE
                && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET
                && platform != SHARE_MEDIA.PINTEREST

                && platform != SHARE_MEDIA.INSTAGRAM
                && platform != SHARE_MEDIA.GOOGLEPLUS
                && platform != SHARE_MEDIA.YNOTE
                && platform != SHARE_MEDIA.EVERNOTE) {
            if (t != null) {
                LogUtils.d("throw", "throw:" + t.getMessage());
            }
        }
    }

    @Override
    protected boolean enableSliding() {
        return false;
    }

    /**
     * Every close, from the blank area, the cancel button or a successful share, goes through
     * finishWithAnim(false).
     */
    @Override
    public void finish() {
        finishWithAnim(false);
    }

    /**
     * Fetches both png and jpg variants for the day plus the local mipmap into Picasso's cache
     * without showing them; the remote names use the MM.dd pattern.
     */
    public static void prepareImg(long time) {
        String gbDate = new SimpleDateFormat("MM.dd").format(new Date(time));
        String pngUrl = "http://daily-pictures.example/" + gbDate + ".png";
        String jpgUrl = "http://daily-pictures.example/" + gbDate + ".jpg";
        Picasso.get().load(pngUrl).fetch();
        Picasso.get().load(jpgUrl).fetch();
        String localImgName = getTodayLocalImgName(time);
        int defResId = findDrawableResId(localImgName);
        if (defResId == 0) {
            defResId = R.mipmap.local_def;
        }
        Picasso.get().load(defResId).fetch();
    }
}
