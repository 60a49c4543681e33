/*
 * Shows the settings screen: a version line, a menu list, a logout row and app update prompts.
 * onCreate sets the layout, injects mPresenter and then builds the views. Menu taps are routed by
 * position, and one of them asks the presenter to check for an update. The presenter answers
 * through onCheckUpDataFinish, which may open an update dialog. The update button leads to
 * downloadApk, which on API 26+ may first send the user to the system install-permission screen. A
 * RESULT_OK with request code 0 from that screen retries the download. mUpDataResponse is the
 * state shared by the check, the dialog and the download.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.WebViewActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.main.model.response.UpDataResponse;
import com.elrenor.xxdd.module.mine.adapter.SettingMenuAdapter;
import com.elrenor.xxdd.module.mine.injector.moduel.SettingModule;
import com.elrenor.xxdd.module.mine.presenter.impl.SettingPresenterImpl;
import com.elrenor.xxdd.module.mine.view.SettingView;

import io.reactivex.ObservableTransformer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements SettingView{

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.rv_setting_menu)
    RecyclerView mRvSettingMenu;
    @BindView(R.id.ll_exit_login)
    LinearLayout mLlExitLogin;

    /**
     * Stays null until the first initMenu call, which both creates it and attaches the listener.
     */
    SettingMenuAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Built on the first logout tap and reused afterwards; onDestroy cancels it.
     */
    AlertDialog mExitDialog;

    @Inject
    SettingPresenterImpl mPresenter;

    /**
     * Set by each update check result and passed to the presenter when the download starts.
     */
    UpDataResponse mUpDataResponse;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so the version text and menu list exist when initView
        // fills them.
        setContentView(R.layout.activity_setting);
        initActivityComponent();
        initView();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        // Assigns mPresenter through the settingStub subcomponent; the menu's update entry and
        // downloadApk depend on it.
        MyApplication.getAppComponent().settingStub(new SettingModule(this)).inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        String version = AppUtils.getAppVersionName();
        // The label is the cur_version string, then a literal V, then the version name; for
        // version name 2.3.1 it ends in V2.3.1.
        mTvVersion.setText(MyApplication.getStrings(R.string.cur_version) + "V" + version);
        initMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so the logout row tracks a login or logout
        // that happened on another screen.
        if (UserUtils.isUserExist()) {
            mLlExitLogin.setVisibility(View.VISIBLE);
        } else {
            mLlExitLogin.setVisibility(View.GONE);
        }
    }

    private void initMenu() {
        // The adapter is built only on the first call from the setting_menu_name array; later
        // calls just refresh the existing rows.
        if (mAdapter == null) {
            mLayoutManager = new LinearLayoutManager(this);
            mRvSettingMenu.setLayoutManager(mLayoutManager);
            mRvSettingMenu.setHasFixedSize(true);
            mAdapter = new SettingMenuAdapter(Arrays.asList(MyApplication.getStringArr(R.array.setting_menu_name)));
            mAdapter.setOnMenuCLickListener(mOnMenuCLickListener);
            mRvSettingMenu.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    SettingMenuAdapter.OnMenuCLickListener mOnMenuCLickListener = new SettingMenuAdapter.OnMenuCLickListener() {
        @Override
        public void onMenuClick(int position) {
            // Positions 0, 1, 3 and 4 have actions; any other position, including 2, falls to
            // default and does nothing.
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("url", getString(R.string.user_agreement));
                    bundle.putSerializable("title", getString(R.string.user_protocol));
                    bundle.putSerializable("auto_title", false);
                    mStartActivity(WebViewActivity.class, bundle, false);
                    break;
                case 1:
                    AppExtraUtils.goToEMarket();
                    break;
                case 3:
                    // The dial intent only fills the dialer with the service_tel number; the user
                    // still has to place the call.
                    Intent telIntent = IntentUtils.getDialIntent(MyApplication.getStrings(R.string.service_tel));
                    startActivity(telIntent);
                    break;
                case 4:
                    // The answer arrives asynchronously through onCheckUpDataFinish.
                    mPresenter.checkIsNeedUpdate();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCheckUpDataFinish(boolean needUpDate, UpDataResponse response) {
        // The response is stored before branching because both dialogs and downloadApk read it
        // from the field.
        this.mUpDataResponse = response;
        // When an update is required, the dialog cannot be cancelled by back or an outside tap,
        // and its close icon is hidden, so the update button is the only way out.
        if (needUpDate) {
            final AppCompatDialog dialog = new AppCompatDialog(this, R.style.update_dialog);
            View view = getLayoutInflater().inflate(R.layout.layout_update_info_dialog, null, false);
            TextView txt_info = (TextView) view.findViewById(R.id.txt_update_info);
            Button btnUpdate = (Button) view.findViewById(R.id.btn_update);
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Each run of whitespace becomes a single newline; for example, "Fix login  Add menu"
            // shows as four lines: Fix, login, Add, menu.
            txt_info.setText(mUpDataResponse.getMessageInfo().replaceAll("\\s+", "\n"));
            ivClose.setVisibility(View.GONE);
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadApk();
                    dialog.cancel();
                }
            });
            // The dialog is fixed at 250dp wide and grows in height with the message.
            dialog.setContentView(view, new ViewGroup.LayoutParams(SizeUtils.dp2px(250), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.show();
        } else {
            // Today's date as six digits (two-digit year, month, day) is compared with the value
            // stored under update_dialog; this method only reads that key.
            String formatday = new SimpleDateFormat("yyMMdd").format(new Date());
            String oldFormatday = SPUtils.getInstance().getString("update_dialog","");
            // The optional dialog shows only when no date is stored or the stored date equals
            // today; any other stored day suppresses it.
            if (StringUtils.isEmpty(oldFormatday) || StringUtils.equals(oldFormatday,formatday)){
                final AppCompatDialog dialog = new AppCompatDialog(this, R.style.update_dialog);
                View view = getLayoutInflater().inflate(R.layout.layout_update_info_dialog, null, false);
                TextView txt_info = (TextView) view.findViewById(R.id.txt_update_info);
                final Button btnUpdate = (Button) view.findViewById(R.id.btn_update);
                ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
                dialog.setCanceledOnTouchOutside(false);
                txt_info.setText(mUpDataResponse.getMessageInfo());
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadApk();
                        dialog.cancel();
                    }
                });
                dialog.setContentView(view, new ViewGroup.LayoutParams(SizeUtils.dp2px(250), ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.show();
            }
        }
    }

    private void downloadApk() {
        //Android 8.0 以上需要请求安装权限
        if (Build.VERSION.SDK_INT >= 26 && !getPackageManager().canRequestPackageInstalls()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.hint);
            builder.setMessage(R.string.package_install_permission);
            builder.setNegativeButton(R.string.cancel, null);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The version is checked again inside the listener to satisfy the API 26
                    // requirement on startPackageInstallPermission.
                    if (Build.VERSION.SDK_INT >= 26) {
                        startPackageInstallPermission();
                    }
                }
            });
            builder.show();
        } else {
            mPresenter.downloadApk(this,mUpDataResponse);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startPackageInstallPermission() {
        // The package: URI scopes the system screen to this app's own unknown-sources toggle.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // Request code 0 is the value onActivityResult matches to retry the download.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.ll_exit_login)
    public void onExitLoginCLick() {
        // The dialog is created once; later taps show the same instance.
        if (mExitDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.if_exit_login);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Announces the logout to receivers of user.logout.success before the stored
                    // user is deleted, then hides the row and closes this screen.
                    MyApplication.getContext().sendBroadcast(new Intent("user.logout.success"));
                    UserUtils.deleteUser();

                    mLlExitLogin.setVisibility(View.GONE);
                    finish();
                }
            });
            mExitDialog = builder.create();
        }
        mExitDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK from request 0 retries; downloadApk checks the permission again, so
            // a still-denied permission prompts the user once more.
            if (requestCode == 0) {
                downloadApk();
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base activity's lifecycle transformer to the presenter so its streams follow
        // this screen.
        return getRxLifeCycle();
    }

    @Override
    public void loginResult(boolean success) {

    }

    @Override
    public void showToast(final String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showDialog(boolean show) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a dialog that may still be showing keeps its window from outliving the
        // destroyed activity.
        if (mExitDialog != null){
            mExitDialog.cancel();
        }
    }
}
