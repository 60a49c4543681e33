/*
 * Shows the share screen for a logged-in user and runs a share through QQ, Qzone, WeChat, WeChat
 * Moments or a copied link. Whether the content or the no-data layout shows depends on whether
 * UserManager holds a UserInfo, rechecked on each resume and on the login, logout and
 * token-timeout broadcasts. A platform tap records sharePlatform and isWechat, then requests
 * location permissions. The permission result fetches a location, writes it into the current
 * UserInfo and calls ShareManager.share with this fragment as the UMShareListener. In the share
 * callbacks, isWechat picks between the local loading dialog and BaseFragment's loading indicator.
 */
package com.elrenor.xxdd.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.user.UserInfo;
import com.elrenor.xxdd.manager.LocationHelper;
import com.elrenor.xxdd.manager.ShareManager;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.ui.DialogUtils;
import com.elrenor.xxdd.ui.activity.LoginActivity;
import com.elrenor.xxdd.util.extra.ToastUtil;

public class RecommendMyShareFragment extends BaseFragment implements UMShareListener {

    @BindView(R.id.layout_no_data)
    View layoutNoData;

    @BindView(R.id.layout_content)
    View layoutContent;

    /**
     * Created and registered on the first resume, kept across later resumes, and unregistered and
     * cleared in onDestroy.
     */
    BroadcastReceiver receiver;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout made on another screen shows when this one
        // returns.
        refreshLoginState();

        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    refreshLoginState();
                }
            };
            // Any of these three actions reruns refreshLoginState, so the layout switches without
            // waiting for a resume.
            IntentFilter filter = new IntentFilter();
            filter.addAction("token.timeout");
            filter.addAction("user.logout.success");
            filter.addAction("user.login.success");
            getContext().registerReceiver(receiver, filter);
        }
    }

    /**
     * A null UserInfo means logged out, so only the no-data layout shows; otherwise only the
     * content layout shows. Both visibilities are set on every call, so the two are never shown
     * together.
     */
    private void refreshLoginState() {
        UserManager userManager = UserManager.getInstance(getContext());
        if (userManager.getUserInfo() == null) {
            layoutNoData.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_no_data)
    public void onClickRefresh(View view) {
        UserManager userManager = UserManager.getInstance(getContext());
        // A tap on the placeholder opens the login screen only while logged out; with a user
        // present the tap does nothing.
        if (userManager.getUserInfo() == null) {
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_share, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The dialog is built here, after the view exists, and is shown only for WeChat and
        // Moments shares; the result, error and cancel callbacks and onDestroy dismiss it.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity());
    }

    @OnClick(R.id.layout_qq)
    public void onClickQQ(View view) {
        // Each platform handler sets isWechat first, because the share callbacks read it to decide
        // which loading indicator to open and close.
        isWechat = false;
        ShareManager shareManager = ShareManager.getInstance(getContext());
        if (shareManager.isPlatformInstalled(getActivity(), SHARE_MEDIA.QQ)) {
            // Request code 101 is what onRequestPermissionsResult matches, and the share only
            // starts from that callback, so sharePlatform must be set by the time the callback
            // arrives.
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
            }, 101);
            sharePlatform = SHARE_MEDIA.QQ;
        } else {
            ToastUtil.show(getActivity(), getResources().getString(R.string.share_tip_install_qq));
        }
    }

    @OnClick(R.id.layout_zoom)
    public void onClickZoom(View view) {
        isWechat = false;
        ShareManager shareManager = ShareManager.getInstance(getContext());
        // Qzone is offered only when the QQ app is installed, and the missing-app tip is the QQ
        // one.
        if (shareManager.isPlatformInstalled(getActivity(), SHARE_MEDIA.QQ)) {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
            }, 101);
            sharePlatform = SHARE_MEDIA.QZONE;
        } else {
            ToastUtil.show(getActivity(), getResources().getString(R.string.share_tip_install_qq));
        }
    }

    @OnClick(R.id.layout_wechat)
    public void onClickWechat(View view) {
        isWechat = true;
        ShareManager shareManager = ShareManager.getInstance(getContext());
        if (shareManager.isPlatformInstalled(getActivity(), SHARE_MEDIA.WEIXIN)) {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
            }, 101);
            sharePlatform = SHARE_MEDIA.WEIXIN;
        } else {
            ToastUtil.show(getActivity(), getResources().getString(R.string.share_tip_install_wechat));
        }
    }

    @OnClick(R.id.layout_friends)
    public void onClickFriend(View view) {
        // Moments shares also count as WeChat, so they use the dialog, and they require the WeChat
        // app to be installed.
        isWechat = true;
        ShareManager shareManager = ShareManager.getInstance(getContext());
        if (shareManager.isPlatformInstalled(getActivity(), SHARE_MEDIA.WEIXIN)) {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
            }, 101);
            sharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else {
            ToastUtil.show(getActivity(), getResources().getString(R.string.share_tip_install_wechat));
        }
    }

    @OnClick(R.id.layout_link)
    public void onClickLink(View view) {
        // No share and no permission request happen here: the share URL goes to the clipboard and
        // a tip is shown, so no share callback follows.
        isWechat = false;
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(ShareManager.getInstance(getContext()).getShareUrl());
        ToastUtil.show(getActivity(), getString(R.string.share_tip_copy_link));
    }

    /**
     * True after WeChat and Moments taps, false after QQ, Qzone and link taps; every share
     * callback reads it.
     */
    private boolean isWechat = false;
    /**
     * Target of the pending share, set by the last platform tap and passed unchanged to
     * ShareManager.share from both location outcomes.
     */
    SHARE_MEDIA sharePlatform;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read, so the flow continues whether or not location was
        // allowed. Only a missing network stops it, silently, with no share and no message.
        if (requestCode == 101) {
            if (!NetworkUtils.isConnected()) {
                return;
            }

            LocationHelper locationHelper = LocationHelper.getInstance(getContext());
            // Both the success and the error path of this listener end in the same share call. A
            // location failure therefore still shares, only without updated coordinates.
            locationHelper.setLocationListener(new LocationHelper.LocationListener() {
                @Override
                public void onLocation(BDLocation location) {
                    double latitude = location.getLatitude();
                    double longtitude = location.getLongitude();

                    UserManager userManager = UserManager.getInstance(getContext());
                    UserInfo userInfo = userManager.getUserInfo();
                    // Coordinates are written to the current UserInfo, if any, before the share starts.
                    if (userInfo != null) {
                        userInfo.setLatitude(latitude);
                        userInfo.setLongitude(longtitude);
                    }

                    ShareManager shareManager = ShareManager.getInstance(getContext());
                    // This fragment is passed as the listener, so onStart, onResult, onError and
                    // onCancel below receive this share's progress.
                    shareManager.share(getActivity(), sharePlatform, RecommendMyShareFragment.this);
                }

                @Override
                public void onError(LocationHelper.LocationError error) {
                    ShareManager shareManager = ShareManager.getInstance(getContext());
                    shareManager.share(getActivity(), sharePlatform, RecommendMyShareFragment.this);
                }
            });
            locationHelper.start();
        }
    }

    /**
     * 分享开始的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        // WeChat shares show the dialog built in onViewCreated, while other platforms use
        // BaseFragment's showLoading. The matching hide happens in the result, error and cancel
        // callbacks.
        if (isWechat) {
            loadingDialog.show();
        } else {
            showLoading();
        }
    }

    Dialog loadingDialog;

    /**
     * 分享成功的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Closes whichever indicator onStart opened, chosen by the same isWechat flag, then shows
        // the success tip for every platform.
        if (isWechat) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } else {
            hideLoading();
        }

        ToastUtil.show(getActivity(), R.string.tip_share_success);

        if (platform.name().equals("WEIXIN_FAVORITE")) {

        } else {
            if (platform == SHARE_MEDIA.MORE || platform == SHARE_MEDIA.SMS
                    || platform == SHARE_MEDIA.EMAIL
                    || platform == SHARE_MEDIA.FLICKR
                    || platform == SHARE_MEDIA.FOURSQUARE
                    || platform == SHARE_MEDIA.TUMBLR
                    || platform == SHARE_MEDIA.POCKET
                    || platform == SHARE_MEDIA.PINTEREST

                    || platform == SHARE_MEDIA.INSTAGRAM
                    || platform == SHARE_MEDIA.GOOGLEPLUS
                    || platform == SHARE_MEDIA.YNOTE
                    || platform == SHARE_MEDIA.EVERNOTE) {
            } else {

            }
        }

    }

    /**
     * 分享失败的回调
     *
     * @param platform 平台类型
     * @param t        错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Closes the loading indicator the same way onResult does, but unlike onResult it shows no
        // tip to the user.
        if (isWechat) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } else {
            hideLoading();
        }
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
                com.umeng.socialize.utils.c_2.c("throw", "throw:" + t.getMessage());
            }
        }
    }

    /**
     * 分享取消的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // A cancelled share only closes the indicator opened in onStart and shows no tip.
        if (isWechat) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } else {
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the receiver added in onResume; nulling it keeps this block from
        // unregistering the same receiver twice.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }

        // Dismisses the dialog in case a WeChat share was still in progress when the fragment was
        // destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
