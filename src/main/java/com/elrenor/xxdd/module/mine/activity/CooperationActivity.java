/*
 * Builds a page that shows the user's name and a QR code, then shares or saves an image of that
 * page. initView colours the name, builds a logo from the stored avatar, and encodes a
 * registration link carrying the user's phone number into the QR code. It then captures the
 * content layout into mCoverBitmap. The three share handlers hand that bitmap to ShareManager with
 * this activity as the UMShareListener, and the save handler writes it after a storage permission
 * check. The loading dialog is shown when a share starts and hidden by every share callback and by
 * onResume.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.manager.ShareManager;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.QRCodeUtil;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.main.model.response.UserInfo;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class CooperationActivity extends BaseActivity implements UMShareListener {

    @BindView(R.id.cl_content)
    ConstraintLayout mClContent;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;

    /**
     * Snapshot of mClContent taken once at the end of initView; the share and save handlers only
     * read it, so later view changes are not in the shared image.
     */
    Bitmap mCoverBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation);
        initView();
        // The views are already filled from UserUtils.getUser() by this point, and nothing here
        // redraws them when this request returns.
        initUserInfo();
    }

    /**
     * 请求用户信息，结果不做处理
     */
    private void initUserInfo() {
        // Both callbacks are empty, so success and failure look the same on this page.
        UserManager.getInstance(MyApplication.getContext()).getUserInfo(new MyCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
            }

            @Override
            public void onError(MyException exception) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any dialog left from onStart when the user comes back from a share target, even if
        // no result, error or cancel callback arrived.
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        super.initView();
        String nameStr = "我是" + UserUtils.getUser().getName();
        SpannableString spannableString = new SpannableString(nameStr);
        // The span starts at index 2 to skip the two-character prefix, so only the name is
        // coloured; for the name "abc" the text has length 5 and the span covers [2, 5).
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffea01")), 2, nameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvName.setText(spannableString);
        Resources res = getResources();
        Bitmap logoBmp, qrBmp;
        // An empty or missing stored avatar falls back to the launcher icon; otherwise the avatar
        // is decoded at 50 by 50 and cropped round before it becomes the QR logo.
        String head = SPUtils.getInstance().getString("USER_HEAD");
        if (StringUtils.isEmpty(head)) {
            logoBmp = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
        } else {
            logoBmp = AppExtraUtils.convertToBitmap(head, 50, 50);
            logoBmp = AppExtraUtils.toRoundBitmap(logoBmp);
        }
        // 生成二维码
        qrBmp = QRCodeUtil.createQRCodeBitmap(
                "http://app.example/register/index.html?inviter=" + UserUtils.getUser().getPhone(),
                160, logoBmp, 0.3f);
        mIvQr.setImageBitmap(qrBmp);
        // Runs after the QR image is set, so the snapshot can include the new code.
        mCoverBitmap = AppExtraUtils.getBitmap(mClContent);
    }

    @OnClick(R.id.ll_we_chat)
    public void onWeChatClick() {
        // Passing this as the listener routes the SDK's start, result, error and cancel events to
        // the four callbacks below.
        ShareManager.getInstance().shareImage(this, mCoverBitmap, SHARE_MEDIA.WEIXIN, this);
    }

    @OnClick(R.id.ll_friend_circle)
    public void onFriendCircleClick() {
        ShareManager.getInstance().shareImage(this, mCoverBitmap, SHARE_MEDIA.WEIXIN_CIRCLE, this);
    }

    @OnClick(R.id.ll_qq)
    public void onQQClick() {
        ShareManager.getInstance().shareImage(this, mCoverBitmap, SHARE_MEDIA.QQ, this);
    }

    @OnClick(R.id.ll_save_pic)
    public void onSavePicClick() {
        // Built from MyApplication.getActivity() rather than from this activity, so the request is
        // tied to whatever activity that returns.
        RxPermissions rxPermissions = new RxPermissions(MyApplication.getActivity());
        // request emits one combined result, true only when both of these two are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ToastUtils.showShort("正在处理，请稍后...");
                            // The toast is shown before savePicture is called, so it appears
                            // whether or not the save succeeds.
                            AppExtraUtils.savePicture(mCoverBitmap);
                        } else {
                            ToastUtils.showShort("请同意权限申请，否则无法使用该功能！");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Paired with the hide calls in the other three callbacks and in onResume.
        showLoadingDialog();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showShort("分享成功！");
        hideLoadingDialog();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        LogUtils.e("分享有误：" + throwable.getMessage());
        hideLoadingDialog();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI, which needs it for shares that return through another
        // activity before the listener callbacks can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
