/*
 * Main screen with four tab fragments in a pager, switched from a bottom navigation bar. onCreate
 * injects the presenter, builds the tabs and the pager, asks for storage permissions, starts
 * statistics and asks the presenter to check for an update. The presenter answers through
 * onCheckUpDataFinish, which shows either a forced update dialog that cannot be dismissed or an
 * optional one at most once per day. Both dialogs lead to downloadApk; on Android O and later it
 * first sends the user to the install-permission settings screen, and onActivityResult resumes the
 * download. A receiver for login broadcasts refreshes the mine tab, and leaving the app takes two
 * back presses within 1.5 seconds.
 */
package com.elrenor.xxdd.module.main.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.home.fragment.HomeFragment;
import com.elrenor.xxdd.module.main.adapter.MainViewPagerAdapter;
import com.elrenor.xxdd.module.main.injector.module.MainModule;
import com.elrenor.xxdd.module.main.model.response.UpDataResponse;
import com.elrenor.xxdd.module.main.presenter.impl.MainPresenterImpl;
import com.elrenor.xxdd.module.main.view.MainView;
import com.elrenor.xxdd.module.main.weidgt.NoTouchViewPager;
import com.elrenor.xxdd.module.member.fragment.MemberCenterFragment;
import com.elrenor.xxdd.module.mine.fragment.MineFragment;
import com.elrenor.xxdd.module.study.fragment.OnlineStudyFragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class MainActivity extends BaseActivity implements MainView {
    //TabBottom控制
    @BindView(R.id.vp_main)
    NoTouchViewPager mVpMain;
    @BindView(R.id.pnv_bottom_menu)
    PageNavigationView mPnvBottomMenu;
    //Tab Fragment
    List<BaseFragment> mFragmentList = new ArrayList<>();

    /**
     * Each tab fragment is created only once and reused, so initFragmentList never replaces an
     * existing instance.
     */
    HomeFragment mHomeFragment;
    OnlineStudyFragment mOnlineStudyFragment;
    MemberCenterFragment mMemberCenterFragment;
    MineFragment mMineFragment;

    //Presenter
    @Inject
    MainPresenterImpl mPresenter;

    NavigationController mNavigationController;
    /**
     * Tab listener: onSelected releases all video playback, and onRepeat ignores a tap on the tab
     * that is already selected.
     */
    OnTabItemSelectedListener mOnTabItemSelectedListener = new OnTabItemSelectedListener() {
        @Override
        public void onSelected(int index, int old) {
            //切换Tab的时候需要释放视频播放资源
            GSYVideoADManager.releaseAllVideos();
        }

        @Override
        public void onRepeat(int index) {

        }
    };

    /**
     * Null until the first onStart, and set back to null when onDestroy unregisters it.
     */
    BroadcastReceiver mBroadcastReceiver;

    //是否是强制更新的
    boolean mIsNeedCompel = false;
    //更新的版本信息
    UpDataResponse mUpDataResponse;
    //强制更新的Dialog
    AppCompatDialog mCompelDialog;

    //安装包权限的Dialog
    AlertDialog.Builder mPermissionBuilder;
    /**
     * The dialog last shown from mPermissionBuilder, kept so that the confirm button and
     * onActivityResult can dismiss it.
     */
    AlertDialog mPermissionDialog;

    //控制退出APP
    boolean mShouldExit = false;
    /**
     * Posts the delayed reset of mShouldExit used by onBackPressed.
     */
    Handler mExitHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so the pager and bottom bar exist when initView uses them.
        setContentView(R.layout.activity_main);

        // Injection runs before initData because initData calls mPresenter.checkIsNeedUpdate.
        initActivityComponent();
        initView();
        initData();
        initListener();
    }

    @Override
    public void loginResult(boolean isLoginSuccess) {

    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        // Builds the main subcomponent with a MainModule for this activity and fills the @Inject
        // field mPresenter.
        MyApplication
                .getAppComponent()
                .mainStub(new MainModule(this))
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();

        //初始化底部Tab
        mNavigationController = mPnvBottomMenu.custom()
                .addItem(newItem(R.mipmap.icon_home, R.mipmap.icon_home_h, MyApplication.getStrings(R.string.tab1)))
                .addItem(newItem(R.mipmap.icon_study, R.mipmap.icon_study_h, MyApplication.getStrings(R.string.tab2)))
                .addItem(newItem(R.mipmap.icon_member, R.mipmap.icon_member_h, MyApplication.getStrings(R.string.tab3)))
                .addItem(newItem(R.mipmap.icon_mine, R.mipmap.icon_mine_h, MyApplication.getStrings(R.string.tab4)))
                .build();
        // The listener is added after build so that it sees every later tab switch.
        mNavigationController.addTabItemSelectedListener(mOnTabItemSelectedListener);

        //初始化ViewPager
        initFragmentList();
        // The page count comes from the navigation controller, so its four items must stay in the
        // same order as the fragments in initFragmentList.
        mVpMain.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), mNavigationController.getItemCount(), mFragmentList));
        // Links the bar and the pager both ways, so tapping a tab changes the page and the bar
        // follows the pager.
        mNavigationController.setupWithViewPager(mVpMain);
    }

    /**
     * Builds one tab item with a normal and a checked icon, a label, and text colors for the
     * unselected and selected states.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(MyApplication.getColors(R.color.text_secondary_color));
        normalItemView.setTextCheckedColor(MyApplication.getColors(R.color.theme_text_color));
        return normalItemView;
    }

    private void initFragmentList() {
        // Clearing first means a repeat call rebuilds the same four entries instead of adding
        // duplicates.
        mFragmentList.clear();

        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        mFragmentList.add(mHomeFragment);

        if (mOnlineStudyFragment == null) {
            mOnlineStudyFragment = new OnlineStudyFragment();
        }
        mFragmentList.add(mOnlineStudyFragment);

        if (mMemberCenterFragment == null) {
            mMemberCenterFragment = new MemberCenterFragment();
        }
        mFragmentList.add(mMemberCenterFragment);

        if (mMineFragment == null) {
            mMineFragment = new MineFragment();
        }
        mFragmentList.add(mMineFragment);
    }

    @Override
    public void initData() {
        super.initData();
        //初始化百度统计
        initBaiDuMtj();
        //请求权限
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(
                        new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // requestEach emits one result per permission, so initFileDir can
                                // run once for each of the two storage permissions that are
                                // granted.
                                if (permission.granted)
                                    //权限获取成功，创建App文件夹
                                    MyApplication.initFileDir();
                            }
                        },
                        new Consumer<Throwable>() {
                            // Errors and completion of the permission stream are ignored.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }
                );
        //检查是否需要更新
        mPresenter.checkIsNeedUpdate();

    }

    /***
     * 初始化百度统计
     */
    private void initBaiDuMtj() {
        StatService.start(this);
        StatService.setDebugOn(true);
    }

    @Override
    public void onCheckUpDataFinish(boolean isNeedCompel, UpDataResponse upDataResponse) {
        mIsNeedCompel = isNeedCompel;
        mUpDataResponse = upDataResponse;

        if (isNeedCompel) {
            mCompelDialog = new AppCompatDialog(this,R.style.update_dialog);
            View contentView = getLayoutInflater().inflate(R.layout.layout_update_info_dialog,null,false);
            TextView txtUpdateInfo = contentView.findViewById(R.id.txt_update_info);
            Button btnUpdate = contentView.findViewById(R.id.btn_update);
            ImageView mIvClose = contentView.findViewById(R.id.iv_close);

            // The forced dialog ignores outside touches and the back key, and its close icon is
            // hidden, so the update button is the only way out until downloadApk cancels it.
            mCompelDialog.setCanceledOnTouchOutside(false);
            mCompelDialog.setCancelable(false);
            // Each run of whitespace becomes one line break, so "fix crash  add video" shows as
            // four lines; the optional dialog below shows the message as received.
            txtUpdateInfo.setText(upDataResponse.getMessageInfo().replaceAll("\\s+", "\n"));
            mIvClose.setVisibility(View.GONE);
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadApk();
                }
            });

            // The dialog is 250dp wide and as tall as its content.
            mCompelDialog.setContentView(contentView,new ViewGroup.LayoutParams(SizeUtils.dp2px(250),ViewGroup.LayoutParams.WRAP_CONTENT));
            mCompelDialog.show();
        }else {
            //需要检查一天之内是否更新过
            final String currentDay = new SimpleDateFormat("yyMMdd").format(new Date());
            String savedStartDay = SPUtils.getInstance().getString("update_dialog", "");
            // The optional dialog shows only when nothing is stored under "update_dialog" or the
            // stored day differs from today.
            if (StringUtils.isEmpty(savedStartDay)||!StringUtils.equals(savedStartDay,currentDay)){
                // Today is saved before the dialog is shown, so the dialog stays hidden for the
                // rest of the day whether the user closes it or updates.
                SPUtils.getInstance().put("update_dialog", currentDay);
                final AppCompatDialog dialog = new AppCompatDialog(this,R.style.update_dialog);
                View contentView = getLayoutInflater().inflate(R.layout.layout_update_info_dialog,null,false);
                TextView txtUpdateInfo = contentView.findViewById(R.id.txt_update_info);
                Button btnUpdate = contentView.findViewById(R.id.btn_update);
                ImageView mIvClose = contentView.findViewById(R.id.iv_close);

                // This dialog ignores outside touches but can still be cancelled with the back
                // key.
                dialog.setCanceledOnTouchOutside(false);
                txtUpdateInfo.setText(upDataResponse.getMessageInfo());
                mIvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadApk();
                        // The download is started first and the dialog closes afterwards.
                        dialog.cancel();
                    }
                });

                dialog.setContentView(contentView,new ViewGroup.LayoutParams(SizeUtils.dp2px(250),ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.show();
            }
        }
    }

    /***
     * 下载更新的APK文件
     */
    private void downloadApk() {
        // On API 26 and later, installing the APK needs the user's permission for unknown sources;
        // without it a dialog explains this and the method returns without downloading.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O&&!getPackageManager().canRequestPackageInstalls()){
            // The builder is created once and reused; each show() makes a new dialog that replaces
            // mPermissionDialog.
            if (mPermissionBuilder==null){
                mPermissionBuilder = new AlertDialog.Builder(this);
                mPermissionBuilder.setTitle(R.string.hint);
                mPermissionBuilder.setMessage(R.string.package_install_permission);
                mPermissionBuilder.setNegativeButton(R.string.cancel,null);
                mPermissionBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        //开启权限申请界面
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //关闭对话框
                            if(mPermissionDialog!=null)
                                mPermissionDialog.dismiss();
                            //开启权限申请界面
                            startPackageInstallPermission();
                        }
                    }
                });
            }
            mPermissionDialog = mPermissionBuilder.show();
            return;
        }
        // Runs when the install permission is granted or not needed; the forced dialog closes only
        // after the download has been handed to the presenter.
        mPresenter.downloadApk(this,mUpDataResponse);
        if (mIsNeedCompel) {
            mCompelDialog.cancel();
        }
    }

    /**
     * 开启安装未知应用权限的界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startPackageInstallPermission(){
        Uri mPackageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, mPackageUri);
        // Request code 0 is the value onActivityResult checks to resume the download.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter();
        filter.addAction("user.register.success");
        filter.addAction("user.login.success");
        filter.addAction("token.timeout");
        filter.addAction("intent.silence.login");
        // The receiver is created and registered once per activity, even though onStart runs again
        // after each stop, and it stays registered until onDestroy.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Every listed broadcast refreshes the mine tab's toolbar.
                    if (mMineFragment!=null)
                        mMineFragment.refreshToolBar();

                    if ("user.login.success".equals(intent.getAction())){

                    }

                    // A silent login also reloads the mine tab's data and has the presenter cache
                    // the user's avatar.
                    if ("intent.silence.login".equals(intent.getAction())){
                        if (mMineFragment!=null){
                            mMineFragment.refreshToolBar();
                            mMineFragment.initData();
                        }
                        mPresenter.cacheUserHead();
                    }
                }
            };
            registerReceiver(mBroadcastReceiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the mine tab's toolbar each time the screen returns, in case login state
        // changed elsewhere.
        if (mMineFragment!=null)
            mMineFragment.refreshToolBar();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter the base activity's lifecycle transformer for its streams.
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean isShow) {
        //展示等待框
        if (isShow)
            showLoadingDialog();
            //关闭等待框
        else
            hideLoadingDialog();
    }

    @Override
    public void showToast(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the UMShareAPI share library before this screen handles its
        // own request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        //处理APK安装权限Result
        if (resultCode==RESULT_OK&&requestCode==0){
            if(mPermissionDialog!=null)
                mPermissionDialog.dismiss();
            downloadApk();
        }
    }

    @Override
    public void onBackPressed() {
        //再按一次才退出APP
        if (!mShouldExit) {
            // Example: the first press shows the toast and sets the flag; a second press within
            // 1500 ms reaches super.onBackPressed, and after 1500 ms the flag goes back to false.
            showToast(MyApplication.getStrings(R.string.click_again_exit_app));
            mShouldExit = true;
            mExitHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mShouldExit = false;
                }
            }, 1500);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBroadcastReceiver != null) {
            // Unregistered only here, matching the single registration in onStart.
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }

        if (mExitHandler != null)
            mExitHandler = null;

        // Releases what UMShareAPI holds for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void doFinishAnim() {
        // Closing this screen uses a fade in and fade out animation.
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    @Override
    protected boolean enableSliding() {
        return false;
    }
}
