/*
 * Lets the user write feedback text, optionally attach up to three photos, and submit both. Photos
 * come either from a camera screen started for a result or from TakePhoto's multi-pick, and both
 * routes end in addImages, which grows the shared imageItems list shown by ilv. Submitting uploads
 * the attached photos first, then sends the feedback request with the returned image strings
 * joined by commas. A trailing item with no URI in imageItems acts as the add button, and the add,
 * delete and submit code all rely on that convention.
 */
package com.elrenor.xxdd.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.view.camera.activity.CameraActivity;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.adapter.ImageLayoutAdapter;
import com.elrenor.xxdd.app.AppConstants;
import com.elrenor.xxdd.manager.UploadManager;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.net.request.FeedbackRequest;
import com.elrenor.xxdd.ui.ActionDialog;
import com.elrenor.xxdd.ui.DialogUtils;
import com.elrenor.xxdd.ui.ImageLayoutView;
import com.elrenor.xxdd.ui.SelectPhotoView;
import com.elrenor.xxdd.util.async.ResultCallback;
import com.elrenor.xxdd.util.extra.FormatUtil;
import com.elrenor.xxdd.util.extra.ToastUtil;
import com.elrenor.xxdd.util.request.RequestCallback;
import com.elrenor.xxdd.util.request.RequestExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements TextWatcher for the counter and the submit button state, TakeResultListener to
 * receive picked images, and InvokeListener so that TakePhoto sends its permission checks through
 * invoke.
 */
public class FeedBackActivity extends BaseActivity implements TextWatcher, TakePhoto.TakeResultListener, InvokeListener {
    private final String tag = "FeedBackActivity-debug";

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.ilv)
    ImageLayoutView ilv;

    @BindView(R.id.txt_counter)
    TextView txtCounter;

    //从相机返回的表示
    private static final int REQUEST_CODE_CAMERA = 400;
    //可	选择的最大数目
    private static final int MAX_PHOTO_COUNT = 3;
    /**
     * Items with a URI come first. While fewer than MAX_PHOTO_COUNT photos are attached, one extra
     * item with a null URI sits at the end and is drawn as the add slot.
     */
    List<ImageLayoutAdapter.ImageItem> imageItems;

    File photoFile;
    private TakePhoto takePhoto;
    /**
     * Kept when a permission check returns WAIT, so onRequestPermissionsResult can pass it back to
     * PermissionManager to resume the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    private ActionDialog photoDialog;
    //加载圆圈
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto restores its own saved state here, and this first getTakePhoto call also
        // builds the instance that later calls reuse.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        etContent.addTextChangedListener(this);
        // Uses the same format that afterTextChanged writes, so the counter reads the same before
        // the first keystroke.
        txtCounter.setText("0 / 255");
        imageItems = new ArrayList<>();
        // The list starts with only the empty add-slot item, so the grid shows one tappable
        // placeholder.
        imageItems.add(new ImageLayoutAdapter.ImageItem());
        ilv.setData(imageItems);
        ilv.setImageLayoutListener(new ImageLayoutView.ImageLayoutListener() {
            SelectPhotoView selectPhotoView;

            @Override
            public void onImageClick(View v, ImageView imageView, ImageLayoutAdapter.ImageItem current, int position) {
                // A null URI marks the add slot, and tapping it opens the camera or album chooser;
                // tapping a real photo previews it instead.
                if (current.getUri() == null) {
                    photoDialog = new ActionDialog(FeedBackActivity.this);
                    selectPhotoView = new SelectPhotoView(FeedBackActivity.this);
                    selectPhotoView.setSaveEnable(false);
                    selectPhotoView.setOnSelectPhotoListener(new SelectPhotoView.OnPhotoSelectedListener() {
                        @Override
                        public void onPhotoSourceSelected(AppConstants.PhotoSource source) {
                            photoFile = new File(getFilesDir(), AppConstants.PHOTO_FILE_NAME);
                            if (source == AppConstants.PhotoSource.TakePhoto) {
                                Intent intent = new Intent(FeedBackActivity.this, CameraActivity.class);
                                // imageItems still holds the add slot, so the free count is
                                // MAX_PHOTO_COUNT minus size plus one. For example, one photo plus
                                // the slot gives 3 - 2 + 1 = 2.
                                intent.putExtra("num", MAX_PHOTO_COUNT - imageItems.size() + 1);
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            } else if (source == AppConstants.PhotoSource.Album) {
                                photoFile.getParentFile().mkdirs();
                                getTakePhoto().onPickMultiple(MAX_PHOTO_COUNT - imageItems.size() + 1);
                            }
                            photoDialog.dismiss();
                        }
                    });
                    photoDialog.setContentView(selectPhotoView);
                    photoDialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    ArrayList<Uri> list = new ArrayList<>();
                    list.add(current.getUri());
                    // The browser receives a one-element list under "thumbnail", so only the
                    // tapped photo is shown.
                    bundle.putParcelableArrayList("thumbnail", list);
                    ActivityUtils.startActivity(bundle, FeedBackActivity.this, MultiImageBrowseActivity.class);
                }
            }

            @Override
            public void onImageDelete(List<ImageLayoutAdapter.ImageItem> items, int position) {
                //删掉图片后若是全空闲
                imageItems.remove(position);
                // Deleting can leave the list empty, and then a fresh slot is put back. Otherwise
                // a slot is appended only if none remains. For example, [a, b, c] minus b becomes
                // [a, c] and gains a slot, while [a, +] minus a stays [+] without a second slot.
                if (imageItems.size() == 0) {
                    imageItems.add(new ImageLayoutAdapter.ImageItem());
                } else {
                    boolean needAddImg = true;
                    for (int i = 0; i < imageItems.size(); i++) {
                        if (imageItems.get(i).getUri() == null) {
                            needAddImg = false;
                            break;
                        }
                    }
                    if (needAddImg) {
                        imageItems.add(new ImageLayoutAdapter.ImageItem());
                    }
                }

                // Resetting the data redraws the grid from the edited list.
                ilv.setData(imageItems);
            }

            @Override
            public void onDataChanged() {

            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit(View view) {
        // Phone and content are trimmed before the request is built. RequestExecutor then calls
        // onReady to go on, or onError with a message that is only toasted.
        final FeedbackRequest request = new FeedbackRequest();
        request.setPhone(etPhone.getText().toString().trim());
        request.setContent(etContent.getText().toString().trim());
        RequestExecutor.execute(request, new RequestCallback<String>() {
            @Override
            public void onReady() {
                // The loading dialog is created once and reused on later submits, and each failure
                // path below dismisses it.
                if (loadingDialog == null) {
                    loadingDialog = DialogUtils.createLoadingDialog(FeedBackActivity.this);
                }
                loadingDialog.show();

                //保存用户选择的图片
                int imgCount = imageItems.size();
                // Only items with a URI are uploaded, which drops the add slot.
                List<ImageLayoutAdapter.ImageItem> filteredList = new ArrayList<>();
                for (int i = 0; i < imgCount; i++) {
                    ImageLayoutAdapter.ImageItem item = imageItems.get(i);
                    if (item.getUri() != null) {
                        filteredList.add(item);
                    }
                }
                List<String> filePaths = new ArrayList<>();
                for (int i = 0; i < filteredList.size(); i++) {
                    Uri uri = filteredList.get(i).getUri();
                    // Remote images keep their full http string, while local file URIs are reduced
                    // to a file system path for the uploader.
                    filePaths.add(uri.toString().startsWith("http") ? uri.toString() : uri.getPath());
                }
                UploadManager.getInstance(getApplicationContext()).uploadImages(filePaths, new ResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> stringList) {
                        // Joins the returned strings with commas and no trailing separator, so
                        // ["a", "b"] becomes "a,b". An empty result leaves "".
                        String imgPaths = "";
                        for (int i = 0; i < stringList.size(); i++) {
                            imgPaths += stringList.get(i);
                            if (i != stringList.size() - 1) {
                                imgPaths += ",";
                            }
                        }
                        request.setImages(imgPaths);
                        UserManager.getInstance(getApplicationContext()).submitFeedback(request, new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                FeedBackActivity.this.finish();
                                loadingDialog.dismiss();
                                ToastUtil.show(FeedBackActivity.this, R.string.tip_feedback_success);
                            }

                            @Override
                            public void onFailure(String code, Throwable throwable) {
                                // A "disconnect" code gets the localized no-network message, and
                                // any other failure shows the throwable's own message.
                                if ("disconnect".equals(code)) {
                                    ToastUtil.show(FeedBackActivity.this, getResources().getString(R.string.err_txt_no_net));
                                } else {
                                    ToastUtil.show(FeedBackActivity.this, throwable.getMessage());
                                }
                                loadingDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String code, Throwable throwable) {
                        // Upload failures use the same message rules as a failed submission, and
                        // in that case the feedback request is never sent.
                        if ("disconnect".equals(code)) {
                            ToastUtil.show(FeedBackActivity.this, getResources().getString(R.string.err_txt_no_net));
                        } else {
                            ToastUtil.show(FeedBackActivity.this, throwable.getMessage());
                        }
                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(String error) {
                ToastUtil.show(FeedBackActivity.this, error);
            }
        });
    }

    private boolean checkPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() != 11) {
                ToastUtil.show(this, getResources().getString(R.string.activity_feedback_phone_num_error));
                return false;
            } else {
                Pattern pattern = Pattern.compile("^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(17[013678])|(18[0,5-9]))\\d{8}$");
                if (!pattern.matcher(phone).matches()) {
                    ToastUtil.show(this, getResources().getString(R.string.activity_feedback_phone_format_error));
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing when the activity goes away, because the
        // upload and submit callbacks may still be pending.
        DialogUtils.dismiss(loadingDialog);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The submit button stays disabled while FormatUtil reports the content field empty.
        btnSubmit.setEnabled(!FormatUtil.isEmpty(etContent));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the characters of the whole content, so typing "hello" shows "5 / 255".
        txtCounter.setText(s.toString().length() + " / 255");
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        List<String> paths = new ArrayList<>();
        if (images != null) {
            int size = images.size();
            for (int i = 0; i < size; i++) {
                TImage image = images.get(i);
                // Each camera image is copied to a new file named from its compressed path plus a
                // timestamp and ".jpg", and the compressed source is then deleted, so each shot
                // keeps its own file. If the source is missing, that image is skipped. Album
                // images are used at their compressed path as they are.
                if (image.getFromType() == TImage.FromType.CAMERA) {
                    File file = new File(image.getCompressPath() + "." + System.currentTimeMillis() + ".jpg");
                    File fromFile = new File(image.getCompressPath());
                    try {
                        FileIOUtils.writeFileFromIS(file, new FileInputStream(fromFile));
                        paths.add(file.toString());
                        fromFile.delete();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    paths.add(image.getCompressPath());
                }
            }
        }
        // An empty path list still goes through addImages, which then only redraws.
        addImages(paths);
    }

    /**
     * Inserts each path just before the last item, the add slot, which keeps the slot at the end.
     * For example, adding x and y to [a, +] gives [a, x, y, +].
     */
    private void addImages(List<String> paths) {
        int size = paths.size();
        for (int i = 0; i < size; i++) {
            ImageLayoutAdapter.ImageItem item = new ImageLayoutAdapter.ImageItem();
            item.setUri(Uri.fromFile(new File(paths.get(i))));
            imageItems.add(imageItems.size() - 1, item);
        }

        // Once three photos are in place the list holds four items, so the trailing add slot is
        // removed and the grid offers no further add.
        if (imageItems.size() > 3) {
            imageItems.remove(imageItems.size() - 1);
        }
        ilv.setData(imageItems);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam param) {
        // Asks PermissionManager whether the method TakePhoto is about to run has its permissions.
        // WAIT means the call has to wait for the user's answer, so its parameters are kept.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), param.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = param;
        }
        return type;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the bundle before the superclass saves the rest.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first so that album picks reach takeSuccess. Results for
        // the camera screen's own request code are handled below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    // The camera screen returns its file paths as a string list under "paths", and
                    // a missing list adds nothing.
                    ArrayList<String> paths = data.getStringArrayListExtra("paths");
                    if (paths != null) {
                        addImages(paths);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant results and lets the library resume or drop the call kept in
        // invokeParam.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), this.invokeParam, this);
    }

    /**
     * The proxy from TakePhotoInvocationHandler sends each TakePhoto call through invoke for a
     * permission check. The instance is built once, but compression and options are set again on
     * every call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        //压缩
        CompressConfig config = new CompressConfig.Builder().setMaxSize(300 * 1024).
                enableReserveRaw(false).create();
        // Compresses each image to at most 300 * 1024 = 307,200 bytes, without keeping the raw
        // file.
        takePhoto.onEnableCompress(config, false);

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the system picker rather than TakePhoto's own gallery, and turns on the library's
        // image correction.
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
        return takePhoto;
    }
}
