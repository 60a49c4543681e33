/*
 * Shows a course detail screen. onCreate shows page loading, reads the class id from the intent
 * and asks SchoolManager for the detail. The returned id is matched against four fixed ids to pick
 * a bundled webp image for the BigImageView. Every branch in the response handlers ends by hiding
 * page loading. The title comes from the name extra, with a default when it is absent. A download
 * helper caches a remote image under the external files dir and reports through the Callback
 * interface, which BookImageCallback implements by loading the file into ivBook. The share
 * listener callbacks have no effect.
 */
package com.elrenor.xxdd.module.member.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.SchoolManager;
import com.elrenor.xxdd.app.weidgt.image.BigImageView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.member.model.request.ClassDetailReqData;
import com.elrenor.xxdd.module.member.model.response.ClassDetail;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * The type School class detail activity.
 *
 */
public class SchoolClassDetailActivity extends BaseActivity implements SmoothRefreshLayout.OnRefreshListener, UMShareListener {

	/**
	 * The constant EXTRA_STR_CLASS_ID.
	 */
	public static String EXTRA_STR_CLASS_ID = "class_id";
	/**
	 * The constant EXTRA_STR_CLASS_NAME.
	 */
	public static String EXTRA_STR_CLASS_NAME = "class_name";

	@BindView(R.id.tool_bar)
	MyToolBar toolBar;


	/**
	 * Package-private so BookImageCallback, in the same package, can load images into it.
	 */
	@BindView(R.id.iv_book)
	BigImageView ivBook;

	/**
	 * The School manager.
	 */
	SchoolManager schoolManager;

	/**
	 * The Class id.
	 */
	String classId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_class_detail);
		showPageLoading();
		// Null when the extra is absent; that null is then passed on as the request id.
		classId = getIntent().getStringExtra(EXTRA_STR_CLASS_ID);
		schoolManager = SchoolManager.getInstance(getApplicationContext());

		initView();

		ClassDetailReqData data = new ClassDetailReqData();
		data.setId(classId);

		requestData(data);
	}

	@Override
	public void initView() {
		super.initView();
		String extra_str_class_name = getIntent().getStringExtra(EXTRA_STR_CLASS_NAME);
		// Both a null and an empty name fall back to the default title; for example "" gives the
		// default and "Math" gives "Math".
		if (null != extra_str_class_name) {
			if (StringUtils.isEmpty(extra_str_class_name)) {
				toolBar.setTitle("课程详情");
			} else {
				toolBar.setTitle(extra_str_class_name);
			}
		}else {
			toolBar.setTitle("课程详情");
		}

	}


	/**
	 * Serves both the first load and pull refresh. Each call starts a new request whose callbacks
	 * update views directly.
	 */
	private void requestData(ClassDetailReqData requestData) {
		schoolManager.requestClassDetail(requestData, new MyCallback<ClassDetail>() {
			/**
			 * Deal with success.
			 *
			 * @param data the data
			 */
			@Override
			public void onSuccess( ClassDetail data) {
				InputStream inputStream = null;

				// The asset is chosen by the id in the response, not by classId. An id outside
				// these four, or an asset that fails to open, leaves the stream null, so loading
				// is hidden and no image is shown.
				if ("8371ced636994436a70279559f68f954".equals(data.getId())) {
					try {
						inputStream = getResources().getAssets().open("z_class_1.webp");
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if ("19ebbb9bcd5e4ae6b196a904226411a1".equals(data.getId())) {
					try {
						inputStream = getResources().getAssets().open("z_class_2.webp");
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if ("6cc9046a3f7540e492c4341aa995fab2".equals(data.getId())) {
					try {
						inputStream = getResources().getAssets().open("z_class_3.webp");
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if ("5bed0a32cbb74a75a27a9be5d58dfa75".equals(data.getId())) {
					try {
						inputStream = getResources().getAssets().open("z_class_4.webp");
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (null == inputStream) {
					hidePageLoading();
				} else {
					ivBook.load(inputStream, new BigImageView.Callback() {
						@Override
						public void success() {
							hidePageLoading();
						}

						@Override
						public void error() {
							hidePageLoading();
						}
					});
				}
			}

			/**
			 * Deal with error.
			 *
			 * @param exception the exception
			 */
			@Override
			public void onError( MyException exception) {
				// Being offline takes precedence: the no-network toast shows even if the exception
				// has its own message. Otherwise the exception message is shown when there is one.
				if (!NetworkUtils.isConnected()) {
					ToastUtils.showShort(R.string.no_net);
				} else if (exception != null) {
					ToastUtils.showShort(exception.getMessage());
				}
				hidePageLoading();
			}
		});
	}

	@Override
	public void onRefreshBegin(boolean isRefresh) {
		// Rebuilds the request from the stored classId; isRefresh is not used.
		ClassDetailReqData requestData = new ClassDetailReqData();
		requestData.setId(classId);

		requestData(requestData);
	}

	@Override
	public void onRefreshComplete() {

	}


	/**
	 * The interface Callback.
	 */
	public interface Callback {
		/**
		 * On success.
		 *
		 * @param file the file
		 */
		void onSuccess(File file);

		/**
		 * On error.
		 */
		void onError();
	}

	/**
	 * 下载远程图片到SD中
	 *
	 * @param url
	 */
	private void downloadImage(String url, final Callback callback) {
		// The cache file is class_detail/<lowercase MD5 hex of url>.jpg under external files, so
		// the same url always maps to the same file.
		final File tarFile = new File(getExternalFilesDir("class_detail"), EncryptUtils.encryptMD5ToString(url).toLowerCase() + ".jpg");
		// On a cache hit onSuccess runs at once on the caller's thread and no network call is
		// made.
		if (tarFile.exists()) {
			callback.onSuccess(tarFile);
			return;
		}

		// A fresh client per download, with 6-second connect and read timeouts and no retry on
		// connection failure.
		okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder().connectTimeout(6, TimeUnit.SECONDS)
				.readTimeout(6, TimeUnit.SECONDS)
				.retryOnConnectionFailure(false)
				.build();

		okHttpClient.newCall(new okhttp3.Request.Builder().get().url(url).build()).enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				// Removes any partial file so a later call does not take it as a cache hit.
				tarFile.delete();
				callback.onError();
			}

			@Override
			public void onResponse(okhttp3.Call call, okhttp3.Response response) {
				// Runs on an OkHttp worker thread and copies the body to the target file in 1 KB
				// chunks.
				InputStream is = response.body().byteStream();
				byte[] buf = new byte[1024];
				int len = 0;
				FileOutputStream fos = null;
				BufferedInputStream bis = null;

				try {
					// Creates the class_detail directory on the first download.
					tarFile.getParentFile().mkdirs();
					fos = new FileOutputStream(tarFile);

					bis = new BufferedInputStream(is);
					while ((len = bis.read(buf)) != -1) {
						fos.write(buf, 0, len);
						fos.flush();
					}

					// Success is posted to the UI thread because the callback loads the file into
					// a view.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(tarFile);
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					callback.onError();
					// Deletes the partly written file, because the cache check above only tests
					// whether the file exists.
					tarFile.delete();
				} finally {
					try {
						if (fos != null) fos.close();
						if (bis != null) bis.close();
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {

	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		// WEIXIN_FAVORITE is matched by enum name and the others by identity. Every branch is
		// empty, so a result changes nothing.
		if (platform.name().equals("WEIXIN_FAVORITE")) {

		} else if (platform == SHARE_MEDIA.MORE) {

		} else if (platform == SHARE_MEDIA.SMS) {

		} else if (platform == SHARE_MEDIA.EMAIL) {

		} else if (platform == SHARE_MEDIA.FLICKR) {

		} else if (platform == SHARE_MEDIA.FOURSQUARE) {

		} else if (platform == SHARE_MEDIA.TUMBLR) {

		} else if (platform == SHARE_MEDIA.POCKET) {

		} else if (platform == SHARE_MEDIA.PINTEREST) {

		} else if (platform == SHARE_MEDIA.INSTAGRAM) {

		} else if (platform == SHARE_MEDIA.GOOGLEPLUS) {

		} else if (platform == SHARE_MEDIA.YNOTE) {

		} else if (platform == SHARE_MEDIA.EVERNOTE) {

		}

	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		// Only platforms outside the listed ones reach the logging branch, and only when a
		// throwable is given.
		if (platform == SHARE_MEDIA.MORE) {

		} else if (platform == SHARE_MEDIA.SMS) {

		} else if (platform == SHARE_MEDIA.EMAIL) {

		} else if (platform == SHARE_MEDIA.FLICKR) {

		} else if (platform == SHARE_MEDIA.FOURSQUARE) {

		} else if (platform == SHARE_MEDIA.TUMBLR) {

		} else if (platform == SHARE_MEDIA.POCKET) {

		} else if (platform == SHARE_MEDIA.PINTEREST) {

		} else if (platform == SHARE_MEDIA.INSTAGRAM) {

		} else if (platform == SHARE_MEDIA.GOOGLEPLUS) {

		} else if (platform == SHARE_MEDIA.YNOTE) {

		} else if (platform == SHARE_MEDIA.EVERNOTE) {

		} else {
			if (null != t) {
				LogUtils.d("throw", "throw:" + t.getMessage());
			}
		}

	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {

	}
}
