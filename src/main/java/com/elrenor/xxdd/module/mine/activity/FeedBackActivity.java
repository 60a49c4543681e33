/*
 * Collects a feedback text, an optional phone number and up to three images, then uploads the
 * images and submits the feedback. The images are kept in resBeanList and shown by the
 * ImageLayoutView. While the list is not full, its last entry is a placeholder with no path that
 * acts as the add button. Images come either from CameraActivity, whose result returns through
 * onActivityResult, or from the TakePhoto album picker, whose result arrives in takeSuccess; both
 * paths end in afterImages. On submit the fields are checked by VerifyUtil, the images are
 * uploaded through OSSImageManager, and the returned addresses are joined into the request that
 * UserManager sends.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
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
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.ImageLayoutAdapter;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.net.validation.IResult;
import com.elrenor.xxdd.app.net.validation.VerifyUtil;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.image.ImageLayoutView;
import com.elrenor.xxdd.app.weidgt.image.SelectPhotoView;
import com.elrenor.xxdd.module.camera.activity.CameraActivity;
import com.elrenor.xxdd.module.camera.activity.MultiImageBrowseActivity;
import com.elrenor.xxdd.module.main.weidgt.LoadingDialog;
import com.elrenor.xxdd.module.mine.model.request.FeedbackReqData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 意见反馈
 */

public class FeedBackActivity extends BaseActivity implements TextWatcher,
        TakePhoto.TakeResultListener, InvokeListener {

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
    /**
     * Loading dialog, created on the first valid submit and reused by later ones; every upload and
     * submit callback dismisses it.
     */
    Dialog dialog;

    /**
     * Upper bound on the number of entries in resBeanList, including the placeholder while the
     * list is not full, so at most three images can be added.
     */
    private static final int MAX_SPAN_COUNT = 3;

    /**
     * Holds the images first, then at most one placeholder with a null path at the end;
     * afterImages relies on the placeholder being the last entry.
     */
    List<ImageLayoutAdapter.ResBean> resBeanList;
    private CustomBottomSheetDialog photoDialog; //拍照或相册
    File headFile;

    /**
     * Created lazily by getTakePhoto; call that method rather than reading this field, because it
     * also applies the compression and picker settings.
     */
    private TakePhoto takePhoto;
    /**
     * Held while a permission request is pending, so that onRequestPermissionsResult can pass the
     * call back to the permission manager.
     */
    private InvokeParam invokeParam;
    /**
     * Request code for CameraActivity; onActivityResult reads the 'paths' extra only for this
     * code.
     */
    private static final int REQ_TAKE_PHOTOS = 400;
    private final String TAG = "FeedBackActivity-debug";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the TakePhoto helper the state that onSaveInstanceState stored, so a pick started
        // before the activity was recreated can still deliver its result.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);

        etContent.addTextChangedListener(this);
        // Initial value for the counter; afterTextChanged keeps it up to date.
        txtCounter.setText("0 / 255");

        resBeanList = new ArrayList<>();
        // Starts with only the placeholder, so the grid shows just the add button.
        resBeanList.add(new ImageLayoutAdapter.ResBean());
        ilv.setData(resBeanList);
        ilv.setImageLayoutListener(new ImageLayoutView.ImageLayoutListener() {
            @Override
            public void onItemClick(View rootView, ImageView clickView, ImageLayoutAdapter.ResBean
                    emotionRes, int position) {
                // A null path marks the placeholder: tapping it opens the camera or album choice,
                // while tapping a real image opens the image browser.
                if (emotionRes.getImgPath() == null) {
                    photoDialog = new CustomBottomSheetDialog(FeedBackActivity.this);
                    SelectPhotoView photoView = new SelectPhotoView(FeedBackActivity.this);
                    photoView.setSaveEnable(false);
                    photoView.setOnSelectPhotoListener(new SelectPhotoView.onSelectPhotoListener() {
                        @Override
                        public void onSelect(Constant.SelectPhoto photo) {
                            // headFile points into the app's internal files directory; only its
                            // parent directory is used here, created before the album picker runs.
                            headFile = new File(getFilesDir(), Constant.TAKE_PHOTO
                                    .TAKE_PHOTO_FILE_RND);
                            if (photo == Constant.SelectPhoto.TakePhoto) {
                                Intent intent = new Intent(FeedBackActivity.this, CameraActivity.class);
                                // Requests as many images as there are free slots, counting the
                                // placeholder in the size. With one image plus the placeholder the
                                // size is 2, so 3 - 2 + 1 = 2 more images may be taken.
                                intent.putExtra("num", MAX_SPAN_COUNT - resBeanList
                                        .size() + 1);
                                startActivityForResult(intent, REQ_TAKE_PHOTOS);
                            } else if (photo == Constant.SelectPhoto.Album) {
                                headFile.getParentFile().mkdirs();
                                // The same free-slot count limits the album selection; the chosen
                                // images come back through onActivityResult into takeSuccess.
                                getTakePhoto().onPickMultiple(MAX_SPAN_COUNT - resBeanList.size() + 1);
                            }//相册结果在下面
                            photoDialog.dismiss();
                        }
                    });
                    photoDialog.setContentView(photoView);
                    photoDialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    // The browser receives a one-element list under the 'thumbnail' key, holding
                    // only the tapped image's Uri.
                    ArrayList<Parcelable> list = new ArrayList<>();
                    list.add(emotionRes.getImgPath());
                    bundle.putParcelableArrayList("thumbnail", list);
                    ActivityUtils.startActivity(bundle, FeedBackActivity.this,
                            MultiImageBrowseActivity.class);
                }
            }

            @Override
            public void onItemDel(List<ImageLayoutAdapter.ResBean> resList, int position) {
                // Removes the tapped entry, then makes sure a placeholder exists again. For
                // example, deleting the middle image of three full slots leaves two images, and a
                // new placeholder is appended after them.
                resBeanList.remove(position);
                // If the list is now empty, only a placeholder is put back; otherwise one is
                // appended only when none is left.
                if (resBeanList.size() != 0) {
                    boolean add = true;
                    for (int i = 0; i < resBeanList.size(); i++) {
                        if (resBeanList.get(i).getImgPath() == null) {
                            add = false;
                            break;
                        }
                    }
                    if (add) {//如果集合内部没有添加按钮则添加
                        resBeanList.add(new ImageLayoutAdapter.ResBean());
                    }
                } else {
                    resBeanList.add(new ImageLayoutAdapter.ResBean());
                }
                ilv.setData(resBeanList);
            }

            @Override
            public void onClickEmptyArea() {

            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit(View view) {
        FeedbackReqData data = new FeedbackReqData();
        // Both values are trimmed, so leading and trailing spaces are neither validated nor sent.
        data.setPhone(etPhone.getText().toString().trim());
        data.setContent(etContent.getText().toString().trim());
        // Uploads and submits only when VerifyUtil accepts the request; otherwise its message is
        // shown as a toast.
        VerifyUtil.verify(data, new IResult<String>() {
            @Override
            public void onSuccess() {
                if (dialog == null) {
                    dialog = LoadingDialog.create(FeedBackActivity.this);
                }
                dialog.show();
                List<ImageLayoutAdapter.ResBean> addList = resBeanList;
                int size = addList.size();
                List<ImageLayoutAdapter.ResBean> rs = new ArrayList<>();
                // Skips the placeholder and keeps only the entries that hold an image.
                for (int i = 0; i < size; i++) {
                    ImageLayoutAdapter.ResBean r = addList.get(i);
                    if (r.getImgPath() != null) {
                        rs.add(r);
                    }
                }
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < rs.size(); i++) {
                    Uri f = rs.get(i).getImgPath();
                    String ph = f.toString().startsWith("http") ? f.toString() : f.getPath();
                    paths.add(ph);
                }
                OSSImageManager.getInstance().uploadImages(paths, new MyCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        // Joins the uploaded addresses with commas and no trailing comma, so [a,
                        // b] becomes "a,b"; an empty result gives an empty string.
                        String imgs = "";
                        for (int i = 0; i < strings.size(); i++) {
                            imgs += strings.get(i);
                            if (i != strings.size() - 1) {
                                imgs += ",";
                            }
                        }
                        data.setImgs(imgs);
                        UserManager.getInstance(MyApplication.getContext())
                                .submitFeedback(data, new MyCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // Closes the screen on success; the loading dialog is
                                        // dismissed right after.
                                        finish();
                                        dialog.dismiss();
                                        ToastUtils.showShort(R.string.feed_back_success);
                                    }

                                    @Override
                                    public void onError(MyException e) {
                                        // Shows a generic no-network message when offline and the
                                        // server's error message otherwise; the dialog is
                                        // dismissed in both cases so the screen stays usable.
                                        if (!NetworkUtils.isConnected()) {
                                            ToastUtils.showShort(R.string.no_net);
                                        } else {
                                            ToastUtils.showShort(e.getMessage());
                                        }
                                        dialog.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onError(MyException e) {
                        // Uses the same error handling when the image upload fails; in that case
                        // the feedback request is never sent.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.no_net);
                        } else {
                            ToastUtils.showShort(e.getMessage());
                        }
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loading dialog when the screen goes away, including after finish in the
        // submit success path.
        LoadingDialog.cancel(dialog);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Submit stays disabled while the content field is empty; this is checked again on every
        // edit.
        boolean empty = AppExtraUtils.editTextIsEmpty(etContent);
        btnSubmit.setEnabled(!empty);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current length against 255, so "hello" gives "5 / 255".
        txtCounter.setText(s.toString().length() + " / 255");
    }

    @Override
    public void takeSuccess(TResult result) {
        // Handles the images delivered by TakePhoto. A null image list still calls afterImages
        // with an empty list, which only redraws the grid.
        ArrayList<TImage> images = result.getImages();
        List<String> strings = new ArrayList<>();
        if (images != null) {
            for (int i = 0, size = images.size(); i < size; i++) {
                TImage timg = images.get(i);
                TImage.FromType fromType = timg.getFromType();
                // A camera image is copied to a new file named after its compressed path plus a
                // timestamp and .jpg, and the compressed file is then deleted. If the source file
                // is missing, that image is skipped.
                if (fromType == TImage.FromType.CAMERA) {
                    File file = new File(timg.getCompressPath() + "." + System.currentTimeMillis() + ".jpg");
                    File file1 = new File(timg.getCompressPath());
                    try {
                        FileIOUtils.writeFileFromIS(file, new FileInputStream(file1));
                        strings.add(file.toString());
                        file1.delete();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other image is used at its compressed path directly.
                    strings.add(timg.getCompressPath());
                }
            }
        }
        afterImages(strings);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Adds each path as a file Uri just before the trailing placeholder, then drops the
     * placeholder once the list exceeds MAX_SPAN_COUNT. For example, [a, b, +] plus c gives [a, b,
     * c, +], which has size 4, so + is removed.
     */
    private void afterImages(List<String> imgOutputList) {
        int size = imgOutputList.size();
        for (int i = 0; i < size; i++) {
            ImageLayoutAdapter.ResBean resBean = new ImageLayoutAdapter.ResBean();
            //定义URI
            Uri fileUri = Uri.fromFile(new File(imgOutputList.get(i)));
            resBean.setImgPath(fileUri);
            resBeanList.add(resBeanList.size() - 1, resBean);
        }
        if (resBeanList.size() > MAX_SPAN_COUNT) {
            resBeanList.remove(resBeanList.size() - 1);
        }
        ilv.setData(resBeanList);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission needed by the TakePhoto method described in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap
                .of(this), invokeParam.getMethod());
        // WAIT means a permission request is in flight; the parameters are kept so the call can be
        // resumed when the answer arrives.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its pending state in the same bundle that onCreate later passes
        // back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so that TakePhoto can route album results to takeSuccess; the camera
        // check below is handled separately.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_TAKE_PHOTOS) {
            // CameraActivity returns the paths of the taken images under 'paths'; a missing list
            // is ignored.
            List<String> paths = data.getStringArrayListExtra("paths");
            if (paths != null) {
                afterImages(paths);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult
                (requestCode, permissions, grantResults);
        // Passes the outcome, together with the stored invokeParam, so the pending TakePhoto call
        // can be handled.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Creates the proxied TakePhoto only once, but applies the compression and picker options
     * again on every call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl
                    (this, this));
        }
        //压缩
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(300 * 1024)
                .enableReserveRaw(false)
                .create();
        // The compression limit is 300 * 1024 = 307200, and the raw file is not kept.
        takePhoto.onEnableCompress(config, false);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the system picker rather than the library's own gallery.
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true); // 纠正
        takePhoto.setTakePhotoOptions(builder.create());
        return takePhoto;
    }
}
