/*
 * Runs the main screen's startup work and app updates. checkIsNeedUpdate asks the server whether a
 * newer build exists and reports a forced or optional update to the view, then starts two caching
 * tasks. cacheSplashBg chooses the splash image URL to keep in preferences, preferring a
 * previously cached entry whose date window covers the current time, and then saves the fresh list
 * for the next run. cacheUserHead downloads the signed-in user's avatar and records its path.
 * downloadApk streams a new APK to app-specific storage behind a progress dialog, and starts
 * installation only after the file's package name and signatures match the installed app.
 */
package com.elrenor.xxdd.module.main.presenter.impl;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.update.CheckUpDataResponse;
import com.elrenor.xxdd.app.net.update.DownloadProgressHandler;
import com.elrenor.xxdd.app.net.update.ProgressHelper;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.utils.SimpleStorage;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.model.response.SplashListResponse;
import com.elrenor.xxdd.module.login.model.response.SplashResponse;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.response.UpDataResponse;
import com.elrenor.xxdd.module.main.presenter.MainPresenter;
import com.elrenor.xxdd.module.main.view.MainView;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainPresenterImpl extends BasePresenterImpl implements MainPresenter {

    /**
     * One pattern serves two jobs: it parses the splash start and end dates, and it cuts the
     * current time to whole seconds so that all three values compare on the same scale.
     */
    SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Relative folder that SimpleStorage keys are built under; cacheSplashBg appends "splash" to
     * it.
     */
    String storyPath = "xxdd" + File.separator;
    MainService mService;
    /**
     * Entries from the latest server response, written to the cache at the end of cacheSplashBg.
     */
    List<SplashListResponse> mSplashList;
    /**
     * Entries read back from an earlier run; only these are checked against the current time when
     * choosing the splash image.
     */
    List<SplashListResponse> mCacheSplashList;
    MainView mView;

    @Inject
    public MainPresenterImpl(MainView view, MainService service) {
        super(view);
        mView = view;
        mService = service;
    }

    @Override
    public void checkIsNeedUpdate() {
        String appVersionCode = AppUtils.getAppVersionName();
        // Dots are stripped before sending, so a version name "1.2.3" is sent as "123".
        appVersionCode = appVersionCode.replaceAll("\\.", "");
        RxBus.netObservable(mService.checkUpData(appVersionCode), mView.bindLifecycle())
                .subscribe(new NetObserver<CheckUpDataResponse<UpDataResponse>>() {
                    @Override
                    public void error(final MyException e, boolean isNetError) {
                    }

                    @Override
                    public void subscribe(Disposable d) {
                    }

                    @Override
                    public void next(CheckUpDataResponse<UpDataResponse> upDataResponse) {
                        LogUtils.i("检查更新请求参数：" + upDataResponse.toString());
                        // A success code of "0" and an update flag of "0" together mean an update
                        // is offered. Any other value for either leads to no call to the view.
                        if (StringUtils.equals("0", upDataResponse.getSuccess())) {
                            final UpDataResponse mUpDataResponse = upDataResponse.getData();
                            if (StringUtils.equals("0", mUpDataResponse.getIsUpdate().trim())) {
                                LogUtils.d("需要更新");
                                // The view gets true when isCompel is "0" and false for any other
                                // value.
                                if (StringUtils.equals("0", mUpDataResponse.getIsCompel())) {
                                    mView.onCheckUpDataFinish(true, mUpDataResponse);
                                } else {
                                    mView.onCheckUpDataFinish(false, mUpDataResponse);
                                }
                            }
                            return;
                        } else if (StringUtils.equals("1", upDataResponse.getSuccess())) {
                        }
                    }

                    @Override
                    public void complete() {

                    }
                });

        // Both caching tasks start as soon as the update request is subscribed; they do not wait
        // for its result.
        cacheSplashBg();
        cacheUserHead();
    }

    private void cacheSplashBg() {

        final String cachePath = storyPath + "splash";
        RxBus.netObservable(mService.requestSplash(),
                mView.bindLifecycle()).subscribe(new NetObserver<BaseResponseV2<SplashResponse>>() {
            @Override
            public void error(MyException e, boolean isNetError) {
                LogUtils.e("请求splash背景图错误，code：" + e.getCode() + "；msg：" + e.getMessage());
            }

            @Override
            public void subscribe(Disposable d) {
            }

            @Override
            public void next(BaseResponseV2<SplashResponse> response) {
                final SplashResponse data = response.getData();
                // The server default is stored first, so a value exists even when no cached entry
                // matches or the cached list is empty.
                SPUtils.getInstance().put("SPLASH", data.getImageUrl());
                mSplashList = data.getDataList();

                // The cache is read before the fresh list is saved further down, so the choice
                // rests on entries stored by an earlier run.
                mCacheSplashList = SimpleStorage.select(cachePath, new TypeToken<List<SplashListResponse>>() {
                }.getType());
                if (mCacheSplashList != null && mCacheSplashList.size() > 0) {

                    RxBus.defaultObservable(Observable.fromIterable(mCacheSplashList), mView.bindLifecycle())
                            .filter(new AppendOnlyLinkedArrayList.NonThrowingPredicate<SplashListResponse>() {
                                @Override
                                public boolean test(SplashListResponse value) {
                                    // An entry with any date that fails to parse is rejected.
                                    long startDate = 0;
                                    long endDate = 0;
                                    long nowTime = 0;
                                    try {
                                        startDate = mSdf.parse(value.getStartDate()).getTime();
                                        Date nowDate = new Date(System.currentTimeMillis());
                                        String format = mSdf.format(nowDate);
                                        // Formatting and then re-parsing drops the milliseconds,
                                        // which makes "now" comparable with the second-precision
                                        // bounds.
                                        nowTime = mSdf.parse(format).getTime();
                                        endDate = mSdf.parse(value.getEndDate()).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        return false;
                                    }
                                    // Both bounds are inclusive: an entry whose end time equals
                                    // the current second is still kept.
                                    return nowTime >= startDate && nowTime <= endDate;
                                }
                            })
                            .toList()
                            .subscribe(new SingleObserver<List<SplashListResponse>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(List<SplashListResponse> value) {
                                    // The first matching entry in cached order wins; if none
                                    // match, the server default is written again.
                                    if (value.size() > 0) {
                                        SPUtils.getInstance().put("SPLASH", value.get(0).getImageUrl());
                                    } else {
                                        SPUtils.getInstance().put("SPLASH", data.getImageUrl());
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    LogUtils.i("欢迎页遍历错误：" + e.getMessage());
                                }
                            });
                } else {
                    SPUtils.getInstance().put("SPLASH", data.getImageUrl());
                }

                // Only a non-empty list overwrites the cache, so an empty or missing response
                // keeps the earlier entries.
                if (mSplashList != null && mSplashList.size() != 0) {
                    SimpleStorage.keep(cachePath, mSplashList);
                }
            }

            @Override
            public void complete() {

            }
        });

    }

    /**
     * Does nothing when no user is stored or the user's head URL is null or empty; download errors
     * are ignored.
     */
    public void cacheUserHead() {
        if (UserUtils.isUserExist()) {
            String userRawHeadUrl = MyImageUtils.getUserRawHeadUrl(UserUtils.getUser());
            if (userRawHeadUrl == null || userRawHeadUrl.length() <= 0) {
                return;
            }
            AppExtraUtils.downloadImage(userRawHeadUrl, new MyCallback<File>() {
                @Override
                public void onError(MyException error) {

                }

                @Override
                public void onSuccess(File file) {
                    // The saved path lets other screens show the avatar from disk. The media-scan
                    // broadcast asks the system to index the downloaded file.
                    SPUtils.getInstance().put("USER_HEAD", file.getAbsolutePath());
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    MyApplication.getContext().sendBroadcast(intent);
                }
            });
        }
    }

    @Override
    public void downloadApk(final BaseActivity activity, UpDataResponse mUpDataResponse) {
        // The dialog cannot be cancelled. It is dismissed on the failure paths; on success the
        // activity is finished instead.
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressNumberFormat("%1d KB/%2d KB");
        dialog.setTitle(MyApplication.getStrings(R.string.download));
        dialog.setMessage(MyApplication.getStrings(R.string.downloading_please_wait));
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.show();

        // This separate Retrofit instance uses a client wrapped by ProgressHelper, so that reads
        // of the body report progress. The download call is given a full URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://updates.example/app/").addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(ProgressHelper.addProgress(null).build())
                .build();

        MainService server = retrofit.create(MainService.class);

        // The handler is built on the main looper so that dialog updates run on the UI thread.
        ProgressHelper.setProgressHandler(new DownloadProgressHandler(Looper.getMainLooper()) {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                // Bytes are shown as whole KB. For example, 5,242,880 bytes total and 1,048,576
                // read give max 5120 and progress 1024.
                dialog.setMax((int) (contentLength / 1024));
                dialog.setProgress((int) (bytesRead / 1024));
            }
        });
        String downloadUrl = mUpDataResponse.getApkUrl();
        // An empty or blank URL closes the dialog silently, without a toast.
        if (downloadUrl == null || downloadUrl.trim().length() == 0) {
            dialog.dismiss();
            return;
        }
        if (!downloadUrl.startsWith("http")) {
            downloadUrl = "http://" + downloadUrl;
        }
        RxBus.defaultObservable(server.downloadApk(downloadUrl), mView.bindLifecycle()).subscribe(new NetObserver<ResponseBody>() {
            @Override
            public void error(MyException e, boolean isNetError) {
                dialog.dismiss();
                mView.showToast(MyApplication.getStrings(R.string.install_failed));
            }

            @Override
            public void subscribe(Disposable d) {
            }

            @Override
            public void next(ResponseBody value) {
                try {
                    final String apkName = "xxdd.apk";
                    // Uses a fixed file name, so each download replaces the previous one; any old
                    // copy is deleted first.
                    File file = new File(MyApplication.getContext().getExternalFilesDir("app_download"), apkName);
                    if (file.exists()) {
                        file.delete();
                    }
                    File parentFile = file.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    InputStream in = value.byteStream();
                    BufferedInputStream buff = new BufferedInputStream(in);
                    FileOutputStream out = null;
                    // Copies the body in 1 KB chunks. The finally block closes the streams even if
                    // a write throws; that exception then reaches the outer catch and shows the
                    // failure toast.
                    try {
                        out = new FileOutputStream(file);
                        byte[] temp = new byte[1024];
                        int len;
                        while ((len = buff.read(temp)) != -1) {
                            out.write(temp, 0, len);
                            out.flush();
                        }
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                        buff.close();
                        in.close();
                    }

                    // The check runs only after the whole file is written. On a mismatch the file
                    // is deleted and nothing is installed.
                    if (!isSignedAsThisApp(file)) {
                        dialog.dismiss();
                        file.delete();
                        mView.showToast(MyApplication.getStrings(R.string.install_failed));
                        return;
                    }

                    AppUtils.installApp(file, "com.elrenor.xxdd.down.install");
                    // The activity is finished after the file is handed to the installer.
                    activity.finish();

                } catch (Exception e2) {
                    dialog.dismiss();
                    mView.showToast(MyApplication.getStrings(R.string.install_failed));
                }
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * Returns true only when the archive parses and carries at least one signature, when its
     * package name equals this app's, and when its signature array equals the installed app's
     * element by element in the same order.
     */
    private boolean isSignedAsThisApp(File apk) throws PackageManager.NameNotFoundException {
        PackageManager pm = MyApplication.getContext().getPackageManager();
        String packageName = MyApplication.getContext().getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !packageName.equals(archive.packageName)) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return Arrays.equals(archive.signatures, installed.signatures);
    }
}
