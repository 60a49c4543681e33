/*
 * Displays the user's head image full size and lets the user replace it by camera or album with a
 * square crop, or save the current image to storage. onCreate starts run on a background thread,
 * which loads the thumbnail synchronously with Picasso and then, on the UI thread, shows it and
 * loads the raw image over it. The toolbar's right button opens a bottom sheet; camera and album
 * go through TakePhoto, which writes into headFile and calls takeSuccess, where the file is
 * uploaded through OSSImageManager and the new URL saved to the profile through UserManager. Save
 * asks for storage permissions with request code 100 when missing, and onRequestPermissionsResult
 * resumes the download. TakePhoto's own permission checks pass through invoke and the invokeParam
 * field.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.image.SelectPhotoView;
import com.elrenor.xxdd.app.weidgt.picasso.CircleImageTransformation;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.main.weidgt.LoadingDialog;
import com.elrenor.xxdd.module.mine.model.request.UpdateUserReqData;

import java.io.File;
import java.io.IOException;

public class BrowseImageActivity extends BaseActivity implements Runnable, TakePhoto.TakeResultListener, InvokeListener {

	private static final String TAG = TakePhotoActivity.class.getName();

	@BindView(R.id.tool_bar)
	MyToolBar toolBar;
	@BindView(R.id.photo_view)
	PhotoView photoView;

	/**
	 * Holds the TakePhoto call deferred when invoke reports WAIT, so onRequestPermissionsResult
	 * can complete it through PermissionManager.handlePermissionsResult.
	 */
	private InvokeParam invokeParam;
	private TakePhoto takePhoto;

	/**
	 * Output file for the cropped image; its parent directories are created just before each pick
	 * because TakePhoto writes into it.
	 */
	File headFile;//修改头像的 File对象

	CustomBottomSheetDialog photoDialog;//修改头像的弹框View
	Dialog uploadImageDialog;//更新图片,上传网络请求的等待弹框.

	UserManager userManager;
	OSSImageManager ossImageManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// TakePhoto gets onCreate with the saved state so it can restore a pending capture;
		// getTakePhoto also creates the instance on this first call.
		getTakePhoto().onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse_image);
		ButterKnife.bind(this);

		toolBar.setRightListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoDialog = new CustomBottomSheetDialog(BrowseImageActivity.this);
				SelectPhotoView photoSelectView = new SelectPhotoView(BrowseImageActivity.this);
				photoSelectView.setOnSelectPhotoListener(new SelectPhotoView.onSelectPhotoListener() {
					@Override
					public void onSelect(Constant.SelectPhoto selectPhoto) {
						if (selectPhoto == Constant.SelectPhoto.TakePhoto) {
							headFile.getParentFile().mkdirs();
							getTakePhoto().onPickFromCaptureWithCrop(Uri.fromFile(headFile), getCropOptions());
						} else if (selectPhoto == Constant.SelectPhoto.Album) {
							headFile.getParentFile().mkdirs();
							getTakePhoto().onPickFromGalleryWithCrop(Uri.fromFile(headFile), getCropOptions());
						}else if (selectPhoto == Constant.SelectPhoto.Save) {
							String imageUrl = UserUtils.getUser().getHeadImgUrl();
							// With no head image URL the Save option does nothing but close the
							// sheet.
							if(imageUrl!=null&&imageUrl.length()>0){
								//动态获取读写权限
								String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
								if (hasStoragePermission()) {
									downloadHeadImage(imageUrl);
								} else {
									// Request code 100 is matched in onRequestPermissionsResult,
									// which retries the download once both permissions are
									// granted.
									ActivityCompat.requestPermissions(BrowseImageActivity.this, perms, 100);
								}
							}
						}
						// Every choice, including Save while waiting for permission, closes the
						// sheet here.
						photoDialog.dismiss();
					}
				});
				photoDialog.setContentView(photoSelectView);
				photoDialog.show();

			}
		});

		// Assigned after the listener above is registered; that listener only runs on a click,
		// which cannot arrive before onCreate returns.
		headFile = new File(getFilesDir(), Constant.FILE.photoPath);
		userManager = UserManager.getInstance(getApplicationContext());
		ossImageManager=OSSImageManager.getInstance();

		//加载用户头像(高清图)
		new Thread(this).start();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Forwarded so TakePhoto keeps its pending capture state across Activity recreation.
		getTakePhoto().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Camera, gallery and crop results arrive here and must reach TakePhoto, which then calls
		// takeSuccess, takeFail or takeCancel.
		getTakePhoto().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Lets TakePhoto finish a call it deferred in invoke; the request-code check below serves
		// the Save flow, which does not go through TakePhoto.
		PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
				permissions, grantResults);
		PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
		if (requestCode == 100 && hasStoragePermission()) {
			String imageUrl = UserUtils.getUser().getHeadImgUrl();
			if (imageUrl != null && imageUrl.length() > 0) {
				downloadHeadImage(imageUrl);
			}
		}
	}

	private boolean hasStoragePermission() {
		// Both read and write storage permissions must be granted; either one missing gives false.
		return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	private void downloadHeadImage(String imageUrl) {
		AppExtraUtils.downloadImage(imageUrl, new MyCallback<File>() {
			@Override
			public void onSuccess(File obj) {
				// The saved path goes under the "USER_HEAD" preference key, the same key
				// takeSuccess writes after a successful upload.
				SPUtils.getInstance().put("USER_HEAD", obj.getAbsolutePath());
				ToastUtils.showShort(MyApplication.getStrings(R.string.image_save_to)+obj.toString());
			}
			@Override
			public void onError(MyException exception) {
				if(exception!=null){
					ToastUtils.showShort(exception.getMessage());
				}
			}
		});
	}

	@Override
	public void run() {
		User user = UserUtils.getUser();
		final String url = MyImageUtils.getUserThumbHeadUrl(user);
		if(url!=null&&url.length()!=0){
			Bitmap bitmap = null;
			try {
				// An IOException is only printed, leaving bitmap null so the fallback branch runs.
				bitmap = Picasso.get().load(url).get();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Without a thumbnail the raw image loads directly with a placeholder head; with one,
			// the thumbnail shows first and the circle-cropped raw image replaces it when loaded.
			if(bitmap==null){
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Picasso.get().load( MyImageUtils.getUserRawHeadUrl(UserUtils.getUser()))
								.transform(new CircleImageTransformation()).placeholder(R.mipmap.placeholder_head).into(photoView);
					}
				});
			}else{
				final Bitmap b=bitmap;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						photoView.setImageBitmap(b);
						Picasso.get().load( MyImageUtils.getUserRawHeadUrl(UserUtils.getUser())).transform(new
								CircleImageTransformation()).into(photoView);
					}
				});
			}
		}else{
			MyImageUtils.disposeUserHead(UserUtils.getUser(),photoView);
		}
	}

	/**
	 * Creates TakePhoto once, wrapped by TakePhotoInvocationHandler so its calls pass through
	 * invoke for permission checks, but reapplies compression and options on every call.
	 * Compression targets 2048000 bytes at most without keeping the raw file; the library's own
	 * gallery is off and image correction is on.
	 */
	public TakePhoto getTakePhoto() {
		if (takePhoto == null) {
			takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
		}
		CompressConfig config = new CompressConfig.Builder()
				.setMaxSize(2048000)
				.enableReserveRaw(false)
				.create();
		takePhoto.onEnableCompress(config, false);
		//是否使用自带相册.
		TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
		builder.setWithOwnGallery(false);
		builder.setCorrectImage(true);
		takePhoto.setTakePhotoOptions(builder.create());
		return takePhoto;
	}

	private CropOptions getCropOptions() {
		CropOptions.Builder builder = new CropOptions.Builder();
		// Equal aspect values give a 1:1 crop, done with the library's own crop screen.
		builder.setAspectX(1200).setAspectY(1200);
		builder.setWithOwnCrop(true);
		return builder.create();
	}


	/**
	 * Sends the profile update. On success it restarts the image loader thread so the view shows
	 * the new head image, then hands the locally stored user to the callback. On error it toasts
	 * (network message first) and still forwards the error so the caller can close its loading
	 * dialog.
	 */
	private void requestUpdate(UpdateUserReqData data, final MyCallback<User> callback) {
		userManager.requestUpdateUserInfo(data, new MyCallback<Void>() {
			@Override
			public void onSuccess(Void obj) {
				User user = UserUtils.getUser();
				new Thread(BrowseImageActivity.this).start();
				callback.onSuccess(user);
			}

			@Override
			public void onError(MyException exception) {
				if (!NetworkUtils.isConnected()) {
					ToastUtils.showShort(R.string.network_connect_fail);
				} else if (exception != null) {
					ToastUtils.showShort(exception.getMessage());
				}
				callback.onError(exception);
			}
		});
	}


	@Override
	public void takeSuccess(TResult result) {
		Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
		final File file = new File(result.getImage().getCompressPath());
		//开始上传图片,上传等待提示.
		if(uploadImageDialog==null){
			uploadImageDialog = LoadingDialog.create(this, "", getResources().getString(R.string.upload_image_wait_please), false, true);
		}
		uploadImageDialog.show();
		// Two-step chain: the upload yields the image URL, which is then written to the user
		// profile; every success and error path of the chain cancels the loading dialog.
		ossImageManager.uploadImage(file.toString(), new MyCallback<String>() {
			@Override
			public void onSuccess(String url) {
				// The request starts from the current user's data, so only the head URL differs.
				UpdateUserReqData data=new UpdateUserReqData(UserUtils.getUser());
				data.setHeadUrl(url);
				requestUpdate(data, new MyCallback<User>() {
					@Override
					public void onSuccess(User obj) {
						// Records the local compressed file path under "USER_HEAD" only after the
						// profile update succeeds.
						SPUtils.getInstance().put("USER_HEAD", file.getAbsolutePath());
						LoadingDialog.cancel(uploadImageDialog);
					}
					@Override
					public void onError(MyException exception) {
						LoadingDialog.cancel(uploadImageDialog);
					}
				});
			}
			@Override
			public void onError(MyException exception) {
				if(!NetworkUtils.isConnected()){
					ToastUtils.showShort(R.string.network_connect_fail);
				}else if(exception!=null){
					ToastUtils.showShort(exception.getMessage());
				}
				LoadingDialog.cancel(uploadImageDialog);
			}
		});
	}

	@Override
	public void takeFail(TResult result, String msg) {
		Log.i(TAG, "takeFail:" + msg);
	}

	@Override
	public void takeCancel() {
		Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
	}

	@Override
	public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
		// WAIT means permissions must be requested first; only then is the parameter remembered
		// for onRequestPermissionsResult.
		PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
		if (PermissionManager.TPermissionType.WAIT.equals(type)) {
			this.invokeParam = invokeParam;
		}
		return type;
	}
}
