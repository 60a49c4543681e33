/*
 * Runs the settings screen's app-update flow. checkIsNeedUpdate sends the installed version to
 * MainService and uses the response codes either to tell the view, through onCheckUpDataFinish,
 * whether the update is forced, or to show an up-to-date toast. downloadApk builds its own
 * Retrofit service whose client reports progress. Before the request starts, it registers a
 * handler on ProgressHelper so that byte counts reach a horizontal progress dialog on the main
 * looper. It writes the body to app-specific external storage and installs it only when
 * hasSameSignature accepts the file. Both requests run through RxBus with the view's lifecycle
 * transformer.
 */
package com.elrenor.xxdd.module.mine.presenter.impl;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.update.CheckUpDataResponse;
import com.elrenor.xxdd.app.net.update.DownloadProgressHandler;
import com.elrenor.xxdd.app.net.update.ProgressHelper;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.response.UpDataResponse;
import com.elrenor.xxdd.module.mine.presenter.SettingPresenter;
import com.elrenor.xxdd.module.mine.view.SettingView;

import io.reactivex.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SettingPresenterImpl extends BasePresenterImpl implements SettingPresenter {

    /**
     * This is the same object passed to the base class, kept typed as SettingView so the update
     * callbacks can be called without casts.
     */
    SettingView mView;
    MainService mService;

    @Inject
    public SettingPresenterImpl(SettingView view, MainService service) {
        super(view);
        mView = view;
        mService = service;
    }


    @Override
    public void checkIsNeedUpdate() {
        // Dots are stripped from the version name, so a version name of 1.2.3 is sent as 123.
        String currentVersion = AppUtils.getAppVersionName().replaceAll("\\.", "");
        RxBus.netObservable(mService.checkUpData(currentVersion), mView.bindLifecycle())
                .subscribe(new NetObserver<CheckUpDataResponse<UpDataResponse>>() {

                    @Override
                    public void next(CheckUpDataResponse<UpDataResponse> response) {
                        LogUtils.i("检查更新请求参数：" + response.toString());
                        // A success code of 0 leads to the update decision, 1 shows the same
                        // up-to-date toast, and any other value does nothing visible.
                        if (StringUtils.equals("0", response.getSuccess())) {
                            //data取出来了
                            UpDataResponse upDataResponse = response.getData();
                            //判断是否需要更新,0 是需要更新，1是不需要
                            if (StringUtils.equals("0", upDataResponse.getIsUpdate().trim())) {
                                LogUtils.d("需要更新");
                                //判断是强制更新还是提示更新,0为强制更新 1为提示更新
                                if (StringUtils.equals("0", upDataResponse.getIsCompel())) {
                                    // The first argument is isForce, so an isCompel of 0 maps to
                                    // true and every other value maps to false.
                                    mView.onCheckUpDataFinish(true, upDataResponse);
                                } else {
                                    mView.onCheckUpDataFinish(false, upDataResponse);
                                }
                            } else {
                                LogUtils.d("不需要更新");
                                mView.showToast("已是最新版本！");
                            }

                        } else if (StringUtils.equals("1", response.getSuccess())) {
                            //这里判断条件是不成功，但是不确定code是不是都是1
                            mView.showToast("已是最新版本！");
                        }
                    }


                    // A failed check reaches no view callback and shows no toast.
                    @Override
                    public void error(MyException e, boolean isNetError) { }

                    @Override
                    public void subscribe(Disposable d) { }

                    @Override
                    public void complete() { }
                });
    }

    @Override
    public void downloadApk(final BaseActivity activity, UpDataResponse response) {

        // The dialog cannot be cancelled, so it stays up until one of the dismiss calls below runs
        // or the activity finishes after the install starts.
        final ProgressDialog dialog = new ProgressDialog(activity);
        // Both numbers are kilobytes because onProgress divides the byte counts by 1024 before
        // setting them.
        dialog.setProgressNumberFormat("%1d KB/%2d KB");
        dialog.setTitle(MyApplication.getStrings(R.string.download));
        dialog.setMessage(MyApplication.getStrings(R.string.downloading_please_wait));
        //是否能够退出
        dialog.setCancelable(false);
        //设置显示格式为横向
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog is shown before the URL check, which is why the empty-URL branch has to
        // dismiss it.
        dialog.show();

        //下载专用的service，带进度监听
        MainService updateService = new Retrofit.Builder()
                .baseUrl("http://app.example/app/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(ProgressHelper.addProgress(null).build())
                .build()
                .create(MainService.class);
        //传递进度的回调
        ProgressHelper.setProgressHandler(new DownloadProgressHandler(Looper.getMainLooper()) {
            // This runs on the main looper, so it may touch the dialog. A 5,242,880-byte body sets
            // max to 5120, and 1,048,576 bytes read sets progress to 1024. Integer division shows
            // anything under 1024 bytes as 0.
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                //bytes 转为 KB
                dialog.setMax((int) (contentLength / 1024));
                dialog.setProgress((int) (bytesRead / 1024));
            }
        });

        //返回的路径不是http开头时补上http://
        final String apkUrl;
        // A null or blank URL closes the dialog and returns without any request, while the
        // progress handler registered above stays set.
        if (response.getApkUrl() == null || response.getApkUrl().trim().length() == 0) {
            dialog.dismiss();
            return;
        } else {
            apkUrl = response.getApkUrl();
        }

        RxBus.defaultObservable(updateService.downloadApk(apkUrl.startsWith("http") ? apkUrl : "http://" + apkUrl), mView.bindLifecycle())
                .subscribe(new NetObserver<ResponseBody>() {
                    @Override
                    public void next(ResponseBody body) {
                        try {
                            InputStream is = body.byteStream();
                            // The file name is fixed, so each download replaces the previous
                            // package in the app_download folder.
                            File file = new File(MyApplication.getContext().getExternalFilesDir("app_download"), "xxdd.apk");
                            if (file.exists()) {
                                file.delete();
                            }
                            // This creates the folder if it is missing, so the FileOutputStream
                            // below can open the file.
                            file.getParentFile().mkdirs();
                            FileOutputStream fos = new FileOutputStream(file);
                            BufferedInputStream bis = new BufferedInputStream(is);
                            try {
                                // The body is copied in 1 KB chunks until read returns -1, with a
                                // flush after each write.
                                byte[] buffer = new byte[1024];
                                int len;
                                while ((len = bis.read(buffer)) != -1) {
                                    fos.write(buffer, 0, len);
                                    fos.flush();
                                }
                            } finally {
                                // The nested finally blocks close the input streams even when
                                // closing the output stream throws.
                                try {
                                    fos.close();
                                } finally {
                                    bis.close();
                                    is.close();
                                }
                            }
                            // The package is installed only after the signature check passes; on a
                            // mismatch the file is deleted, so no rejected package is left at that
                            // path.
                            if (!hasSameSignature(file)) {
                                dialog.dismiss();
                                file.delete();
                                mView.showToast(MyApplication.getStrings(R.string.install_failed));
                                return;
                            }
                            // The second argument is the authority string AppUtils uses to build
                            // the file's content URI for the installer, and the activity finishes
                            // right after installation starts.
                            AppUtils.installApp(file, "com.elrenor.xxdd.down.install");
                            activity.finish();
                        } catch (Exception e) {
                            dialog.dismiss();
                            mView.showToast(MyApplication.getStrings(R.string.install_failed));
                        }
                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        // A failed download request ends the same way as a failed write: the
                        // dialog closes and the install-failed toast appears.
                        dialog.dismiss();
                        mView.showToast(MyApplication.getStrings(R.string.install_failed));
                    }

                    @Override
                    public void subscribe(Disposable d) { }

                    @Override
                    public void complete() { }

                });

    }

    /**
     * The downloaded package is accepted only if it parses, carries at least one signature,
     * declares the running app's package name, and has a signature array equal to the installed
     * app's.
     */
    private static boolean hasSameSignature(File apk) {
        Context context = MyApplication.getContext();
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same length and an equal Signature at every index, so order
            // also matters; Signature equality compares the encoded certificate bytes.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the running package cannot be looked up, the file is rejected.
            return false;
        }
    }
}
