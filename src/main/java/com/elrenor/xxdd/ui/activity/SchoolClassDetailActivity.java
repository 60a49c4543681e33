/*
 * Shows one class's detail image. onCreate reads the class id and title from the intent, binds the
 * views, shows the loading state and requests the class detail. The response picks the image
 * source: a bundled asset when the image URL is unusable, or otherwise a file that downloadImage
 * fetches once and caches on disk. Every success and failure path ends in hideLoading. The refresh
 * callback a() sends the same request again, and the share listener methods only log errors for
 * some platforms.
 */
package com.elrenor.xxdd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncryptUtils;
import com.umeng.socialize.UMShareListener;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.api.ApiClient2;
import com.elrenor.xxdd.api.ImageSpec;
import com.elrenor.xxdd.model.school.ClassDetailResponse;
import com.elrenor.xxdd.request.school.ClassDetailRequest;
import com.elrenor.xxdd.ui.BigImageView;
import com.elrenor.xxdd.ui.MyToolBar;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.FormatUtil;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import me.dkzwm.smoothrefreshlayout.e_2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SchoolClassDetailActivity extends BaseActivity implements UMShareListener, e_2.g {
    /**
     * Intent extra key for the class id. It is read once in onCreate and sent with every detail
     * request.
     */
    public static String EXTRA_CLASS_ID = "class_id";
    public static String EXTRA_CLASS_NAME = "class_name";

    @BindView(R.id.my_toolbar)
    MyToolBar toolBar;

    /**
     * Kept from onCreate so that a() can send the same class id again without reading the intent a
     * second time.
     */
    String classId;
    /**
     * Set in onCreate before the first loadClassDetail call, which depends on it.
     */
    ApiClient2 dataManager;

    @BindView(R.id.iv_book)
    BigImageView ivBook;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_class_detail);
        // If the extra is missing this is null, and the request is sent with a null id.
        classId = getIntent().getStringExtra(EXTRA_CLASS_ID);
        dataManager = ApiClient2.getInstance(getApplicationContext());
        // Binding has to come after setContentView so the views exist, and before initToolbar,
        // which uses toolBar.
        ButterKnife.bind(this);
        initToolbar();
        // Matched by hideLoading on every branch of the callbacks in loadClassDetail, including an
        // unknown class id with no asset.
        showLoading();
        ClassDetailRequest request = new ClassDetailRequest();
        request.setClassId(classId);
        loadClassDetail(request);
    }

    private void initToolbar() {
        String title = getIntent().getStringExtra(EXTRA_CLASS_NAME);
        toolBar.setTitle(title);
    }

    /**
     * Asks dataManager for the class detail and chooses how ivBook gets its image. The callback
     * also shows toasts for errors.
     */
    private void loadClassDetail(ClassDetailRequest request) {
        dataManager.getClassDetail(request, new ResultCallback<ClassDetailResponse>() {
            @Override
            public void onSuccess(ClassDetailResponse data) {
                String url = data.getImageUrl();
                // A URL is treated as missing when it is null, blank, or ends in "null" after
                // trimming. For example "   " or "img/null" take the asset branch, while
                // "img/a.jpg" is downloaded.
                if (url == null || url.trim().length() == 0 || url.trim().endsWith("null")) {
                    // No image url: fall back to the bundled images of known classes
                    InputStream is = null;
                    // Only these four ids have a bundled asset. Any other id, or an IOException
                    // while opening the asset, leaves is null.
                    if ("8371ced636994436a70279559f68f954".equals(data.getId())) {
                        try {
                            is = getResources().getAssets().open("z_class_1.webp");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if ("19ebbb9bcd5e4ae6b196a904226411a1".equals(data.getId())) {
                        try {
                            is = getResources().getAssets().open("z_class_2.webp");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if ("6cc9046a3f7540e492c4341aa995fab2".equals(data.getId())) {
                        try {
                            is = getResources().getAssets().open("z_class_3.webp");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if ("5bed0a32cbb74a75a27a9be5d58dfa75".equals(data.getId())) {
                        try {
                            is = getResources().getAssets().open("z_class_4.webp");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // With no stream, loading is hidden and ivBook is left as it was.
                    if (is == null)
                        hideLoading();
                     else
                        ivBook.loadImage(is, new BigImageView.OnImageLoadListener() {
                            @Override
                            public void onLoadSuccess() {
                                hideLoading();
                            }

                            @Override
                            public void onLoadFailed() {
                                hideLoading();
                            }
                        });
                } else {
                    // The rewritten URL is also what downloadImage hashes for the cache file name,
                    // so changing the image mode changes which file is reused.
                    String new_url = FormatUtil.formatImageUrl(url, ImageSpec.ImageMode.With_Max);
                    downloadImage(new_url, new DownloadCallback() {
                        @Override
                        public void onSuccess(final File file) {
                            try {
                                // A new FileInputStream is opened on each load, whether the file
                                // came from the cache or from a fresh download.
                                ivBook.loadImage(new FileInputStream(file), new BigImageView.OnImageLoadListener() {
                                    @Override
                                    public void onLoadSuccess() {
                                        if(file.exists()) {
                                        }
                                        hideLoading();
                                    }

                                    @Override
                                    public void onLoadFailed() {
                                        hideLoading();
                                        // A file that fails to decode is removed, so the next
                                        // visit downloads it again instead of reusing a bad cache
                                        // entry.
                                        file.delete();
                                    }
                                });
                            } catch (FileNotFoundException e) {
                                // This is reached if the file is gone by the time it is opened, so
                                // the loading state still ends.
                                hideLoading();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure() {
                            hideLoading();
                        }
                    });
                }
            }

            @Override
            public void onError(String errorCode, Throwable errorBody) {
                // "disconnect" shows a fixed no-network message. Any other code shows the
                // throwable's message, or no toast at all if the throwable is null.
                if ("disconnect".equals(errorCode)) {
                    ToastUtil.show(SchoolClassDetailActivity.this, R.string.err_txt_no_net);
                } else if (errorBody != null) {
                    ToastUtil.show(SchoolClassDetailActivity.this, errorBody.getMessage());
                }
                hideLoading();
            }
        });
    }

    /**
     * The link between downloadImage and its caller. onSuccess receives the cached file, and
     * onFailure carries no reason.
     */
    public interface DownloadCallback {
        void onSuccess(File file);

        void onFailure();
    }

    /**
     * Fetches imageUrl into a per-URL file under the app's external "class_detail" directory and
     * reports the result through callback.
     */
    private void downloadImage(final String imageUrl, final DownloadCallback callback) {
        // The name is the lowercase MD5 hex of the URL plus ".jpg": 32 hex characters and the
        // suffix, whatever the real image format is.
        String filename = EncryptUtils.encryptMD5ToString(imageUrl).toLowerCase() + ".jpg";
        final File file = new File(getExternalFilesDir("class_detail"), filename);
        // On a cache hit, onSuccess runs at once on the calling thread and no request is made.
        if(file.exists()){
            callback.onSuccess(file);
            return ;
        }
        // 构造一个okHttpClient 用于发送http请求
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        // 连接超时
        okHttpClientBuilder.connectTimeout(6, TimeUnit.SECONDS);
        // 读取超时
        okHttpClientBuilder.readTimeout(6, TimeUnit.SECONDS);
        // 连接失败时不进行重试
        okHttpClientBuilder.retryOnConnectionFailure(false);
        //构建出OkHttpClient
        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        Request request = new Request.Builder()
                .get()// 使用GET方法请求
                .url(imageUrl)
                .build();
        // enqueue runs the callbacks below on an OkHttp background thread, not the UI thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Removes any partial file so that a later call does not treat it as a cache hit.
                file.delete();
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream inputStream = response.body().byteStream();
                BufferedInputStream bis = null;
                FileOutputStream fos = null;
                try {
                    // Creates the "class_detail" directory on the first download.
                    file.getParentFile().mkdirs();
                    fos = new FileOutputStream(file);
                    bis = new BufferedInputStream(inputStream);
                    // Copies the body in 1024-byte chunks and flushes after each write.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    // Success is posted to the UI thread because the caller's onSuccess loads the
                    // file into ivBook.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure();
                    // A half-written file is deleted so that the exists() check in downloadImage
                    // does not later return it as cached.
                    file.delete();
                } finally {
                    // The file output is closed first, then the buffered wrapper, then the raw
                    // body stream.
                    try {
                        if (fos != null)
                            fos.close();

                        if (bis != null)
                            bis.close();

                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // Refresh listener of the refresh layout: reload the class detail
    @Override
    public void a(boolean isRefresh) {
        // isRefresh is ignored. Every call rebuilds the request for the same classId and reloads
        // the detail.
        ClassDetailRequest request = new ClassDetailRequest();
        request.setClassId(classId);
        loadClassDetail(request);
    }

    @Override
    public void b() {
    }

    @Override
    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        // The platform is matched by its enum name as a string here, while the branch below
        // compares enum constants.
        if (platform.name().equals("WEIXIN_FAVORITE")) {
        } else {
            if (platform != com.umeng.socialize.bean.SHARE_MEDIA.MORE && platform != com.umeng.socialize.bean.SHARE_MEDIA.SMS
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.EMAIL
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.FLICKR
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.FOURSQUARE
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.TUMBLR
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.POCKET
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.PINTEREST
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.INSTAGRAM
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.GOOGLEPLUS
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.YNOTE
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.EVERNOTE) {
            }
        }
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable throwable) {
        // The throwable message is passed to c_2.c with the tag "throw" only when the throwable is
        // non-null and the platform is none of the twelve listed here.
        if (platform != com.umeng.socialize.bean.SHARE_MEDIA.MORE && platform != com.umeng.socialize.bean.SHARE_MEDIA.SMS
                && platform != com.umeng.socialize.bean.SHARE_MEDIA.EMAIL
                && platform != com.umeng.socialize.bean.SHARE_MEDIA.FLICKR
                && platform != com.umeng.socialize.bean.SHARE_MEDIA.FOURSQUARE
                && platform != com.umeng.socialize.bean.SHARE_MEDIA.TUMBLR
                && platform != com.umeng.socialize.bean.SHARE_MEDIA.POCKET
                && platform != com.umeng.socialize.bean.SHARE_MEDIA.PINTEREST
                && platform != com.umeng.socialize.bean.SHARE_MEDIA.INSTAGRAM
                && platform != com.umeng.socialize.bean.SHARE_MEDIA.GOOGLEPLUS
                && platform != com.umeng.socialize.bean.SHARE_MEDIA.YNOTE
                && platform != com.umeng.socialize.bean.SHARE_MEDIA.EVERNOTE
                && throwable != null) {
            com.umeng.socialize.utils.c_2.c("throw", "throw:" + throwable.getMessage());
        }
    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {

    }
}
