/*
 * Screen for writing a new diary entry or editing an existing one: text, up to nine images or one
 * video, a location and a type picked with two radio buttons. The intent gives the starting type
 * and, when editing, the diary that initEditData loads into resBeanList. That list is shared by
 * the image grid, the pickers and the publish step. Its last item is an empty add slot while fewer
 * than nine items are present. Camera results and TakePhoto album picks both go through
 * afterImages. Publishing runs preSubmit, which may upload images through OSSImageManager, and
 * then sends a DiaryEditReqData through NoteManager while a loading dialog stays up.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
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
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.net.manager.NoteManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.image.ImageLayoutView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.view.SelectPhotoOrRecordView;
import com.elrenor.xxdd.module.camera.activity.CameraActivity;
import com.elrenor.xxdd.module.camera.activity.MultiImageBrowseActivity;
import com.elrenor.xxdd.module.main.activity.VideoPlayActivity;
import com.elrenor.xxdd.module.main.weidgt.LoadingDialog;
import com.elrenor.xxdd.module.mine.adapter.POIResultAdapter;
import com.elrenor.xxdd.module.mine.model.request.DiaryEditReqData;
import com.elrenor.xxdd.module.mine.model.response.Diary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 日记编辑器
 *         可新增，可修改
 */

public class DiaryEditorActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    // 常量
    public static final String EXTRA_OBJ_DIARY = "diary";// 常量：日记
    /**
     * Read with default 0. The value becomes curType, and initView checks rb_1 for 0 and rb_2 for
     * any other value.
     */
    public static final String EXTRA_INT_TYPE = "type";// 常量：类型
    // 默认
    private static final int MAX_RES_NUM = 9;// 常量：最多选择
    // REQ
    private static final int REQ_LOCATION = 300;// 请求码:位置选择
    /**
     * Request code for CameraActivity, whose OK result carries a "paths" string list.
     */
    private static final int REQ_TAKE_PHOTOS = 400;// 请求码:图片选择
    private static final int REQ_VIDEO_PERMISSION = 200;
    private static final int REQ_VIDEO_RECORD = 100;
    // TYPE
    private static final int TYPE_IMAGE = 2;// 类型:图
    /**
     * These values are stored as a ResBean's type. preSubmit uses the literal 2 for images.
     */
    private static final int TYPE_VIDEO = 1;// 类型:视频
    // Other
    private static final String[] PERMISSION_VIDEO = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};// 录制视频权限
    /**
     * Cleared whenever images or a stored video are loaded or added, and set back to true when a
     * delete leaves only one entry.
     */
    boolean enableRecord = true;
    // 内容
    List<ImageLayoutAdapter.ResBean> resBeanList;// 数据-图片
    /**
     * Reset to photoPath under the app's files directory on each picker choice. Its parent
     * directories are created before an album pick.
     */
    File headFile;// 头部文件
    Dialog uploadImageDialog;// 对话框：图片上传中
    /**
     * Starts from the intent extra, is replaced by the stored diary's type when editing, and is
     * then overwritten by radio clicks (0 or 1). It is sent as the request type.
     */
    private int curType = 0;// 类型：当前类型
    /**
     * Location passed to POIResultActivity and replaced by the place it returns.
     */
    POIResultAdapter.POIItem poiItem;// 位置信息
    private CustomBottomSheetDialog photoDialog;// 对话框：图片选择弹窗
    private Diary diary;// 数据：日记
    // takePhoto
    private InvokeParam invokeParam;// 参数
    /**
     * Created lazily by getTakePhoto.
     */
    private TakePhoto takePhoto;
    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.layout_imgs)
    ImageLayoutView ilv;// 视图-图片添加
    @BindView(R.id.txt_location)
    TextView txtLocation;// 视图-位置
    @BindView(R.id.rg)
    RadioGroup rg;// 视图-RadioGroup
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto gets any saved state before the rest of setup. getTakePhoto creates the
        // instance on this first call.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_editor);
        curType = getIntent().getIntExtra(EXTRA_INT_TYPE, 0);
        // A null diary means a new entry. Otherwise initEditData fills the screen from it.
        diary = (Diary) getIntent().getSerializableExtra(EXTRA_OBJ_DIARY);
        resBeanList = new ArrayList<>();
        ImageLayoutAdapter.ResBean bean = new ImageLayoutAdapter.ResBean();
        // A new entry starts with only the empty add slot. The publish check treats "size 1 with a
        // null path" as no media.
        resBeanList.add(bean);
        initView();
    }

    // 初始化保存按钮
    private View getSaveButton() {
        View rightV = View.inflate(this, R.layout.toolbar_right_save, null);
        Button rightBtn = rightV.findViewById(R.id.btn_right);
        rightBtn.setText(getResources().getString(R.string.publish));
        // The publish button is sized 60 x 30 dp in the toolbar.
        rightV.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(30)));
        rightV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1输入框有内容，列表没有内容
                // 2输入框没有内容，列表有内容
                // 3都有内容
                // 校验
                if (etContent.getText().toString().trim().length() == 0 && resBeanList.size() == 1 && resBeanList.get(0).getImgPath() == null) {
                    ToastUtils.showShort(R.string.edit_content_please);
                    return;
                }
                // The loading dialog is created once, then reused on later taps.
                if (uploadImageDialog == null) {
                    uploadImageDialog = LoadingDialog.create(DiaryEditorActivity.this, "", getResources().getString(R.string.diary_uploading_please_wait), false, false);
                }
                uploadImageDialog.show();
                // 上传
                preSubmit(new MyCallback<DiaryEditReqData>() {
                    @Override
                    public void onSuccess(DiaryEditReqData data) {
                        // Second step: send the built request. On success the editor shows a
                        // toast, hides the dialog and closes.
                        NoteManager.getInstance(getApplicationContext()).requestEditDiary(data, new MyCallback<Void>() {
                            @Override
                            public void onSuccess(Void obj) {
                                ToastUtils.showShort(R.string.publish_success);
                                uploadImageDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onError(MyException e) {
                                // A missing network connection takes priority over the exception's
                                // message. A null exception shows no toast, but the dialog is
                                // still dismissed.
                                if (!NetworkUtils.isConnected())
                                    ToastUtils.showShort(R.string.no_net);
                                else if (e != null)
                                    ToastUtils.showShort(e.getMessage());
                                uploadImageDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(final MyException e) {
                        // This error path is posted to the UI thread before it touches toasts or
                        // the dialog. The success path above does not do this.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!NetworkUtils.isConnected())
                                    ToastUtils.showShort(R.string.no_net);
                                else if (e != null)
                                    ToastUtils.showShort(e.getMessage());
                                uploadImageDialog.dismiss();
                            }
                        });
                    }
                });
            }

            // Collects filled image entries. If there are any, it uploads them and builds the
            // request in the upload callback. If there are none, it builds the request at once.
            // Either way the result goes to callback.
            private void preSubmit(final MyCallback<DiaryEditReqData> callback) {
                // 筛选出有图片路径且类型为图片的bean
                int size = resBeanList.size();
                List<ImageLayoutAdapter.ResBean> resBeans = new ArrayList<>();
                ImageLayoutAdapter.ResBean resBean = null;
                for (int i = 0; i < size; i++) {
                    resBean = resBeanList.get(i);
                    if (resBean.getImgPath() == null) continue;
                    // 2 equals TYPE_IMAGE, so video entries and the add slot are never uploaded.
                    if (resBean.getType() == 2) {
                        resBeans.add(resBean);
                    }
                }
                if (resBeans.size() > 0) {
                    List<String> paths = new ArrayList<>();// 上传的路径
                    for (int i = 0; i < resBeans.size(); i++) {
                        Uri img = resBeans.get(i).getImgPath();
                        paths.add(img.toString().startsWith("http") ? img.toString() : img.getPath());
                    }
                    OSSImageManager.getInstance().uploadImages(paths, new MyCallback<List<String>>() {
                        @Override
                        public void onSuccess(List<String> strings) {
                            DiaryEditReqData requestData = new DiaryEditReqData();
                            // An empty id is sent for a new diary, and the stored id is sent when
                            // editing.
                            requestData.setId(diary == null ? "" : diary.getId());
                            requestData.setAddress(address());
                            requestData.setContent(etContent.getText().toString().trim());
                            // 日记类型
                            requestData.setType(curType);
                            // 视频
                            requestData.setVideoImgUrl("");
                            requestData.setVideoUrl("");
                            // 天气
                            requestData.setWeather("");
                            String imgs = "";
                            // 数据拼接
                            for (int j = 0; j < strings.size(); j++) {
                                // Joins the returned strings with commas, with no trailing comma.
                                // For example, ["a","b","c"] becomes "a,b,c".
                                imgs += strings.get(j);
                                if (j != strings.size() - 1) imgs += ",";
                            }
                            requestData.setImgs(imgs);
                            callback.onSuccess(requestData);
                        }

                        @Override
                        public void onError(MyException e) {
                            callback.onError(e);
                        }
                    });
                } else {
                    // No images to upload, so the request is built synchronously with empty imgs.
                    DiaryEditReqData requestData = new DiaryEditReqData();
                    requestData.setId(diary == null ? "" : diary.getId());
                    requestData.setAddress(address());
                    requestData.setContent(etContent.getText().toString().trim());
                    requestData.setImgs("");
                    // 日记类型
                    requestData.setType(curType);
                    // 视频
                    ImageLayoutAdapter.ResBean first = resBeanList.get(0);
                    // The stored video URLs are sent back only when editing and the first entry is
                    // still a filled video entry. After that video is deleted, the first entry is
                    // the add slot, so both URLs become "".
                    boolean keepVideo = diary != null && first.getImgPath() != null && first.getType() == TYPE_VIDEO;
                    requestData.setVideoImgUrl(keepVideo ? diary.getVideoImgUrl() : "");
                    requestData.setVideoUrl(keepVideo ? diary.getVideoUrl() : "");
                    // 天气
                    requestData.setWeather("");
                    callback.onSuccess(requestData);
                }
            }
        });
        return rightV;
    }

    // 初始化编辑数据
    private void initEditData() {
        // Runs only in edit mode. A new entry keeps the list built in onCreate.
        if (diary != null) {
            // The stored type overrides the intent extra. initView checks the radio button after
            // this call, so the button reflects the stored value.
            curType = diary.getType();
            etContent.setText(diary.getContent());
            txtLocation.setText(diary.getAdress());
            // A location item carrying only the stored address as its title, so the location
            // picker opens with it.
            poiItem = new POIResultAdapter.POIItem();
            poiItem.setTitle(diary.getAdress());
            // 图片数据读入
            resBeanList.clear();
            // A non-blank videoUrl produces exactly one video entry and no add slot. Otherwise
            // images are loaded from the comma list.
            if (diary.getVideoUrl() != null && diary.getVideoUrl().trim().length() > 0) {
                enableRecord = false;
                ImageLayoutAdapter.ResBean bean = new ImageLayoutAdapter.ResBean();
                bean.setType(TYPE_VIDEO);
                // The thumbnail shown comes from makeCommonImgUrl(videoImgUrl). obj keeps the
                // video URL used for playback, and tag keeps the raw thumbnail value.
                bean.setImgPath(Uri.parse(AppExtraUtils.makeCommonImgUrl(diary.getVideoImgUrl())));
                bean.setObj(diary.getVideoUrl());
                bean.setTag(diary.getVideoImgUrl());
                resBeanList.add(bean);
            } else {
                // Blank pieces are skipped, so "a,,b" gives two entries. An empty imgs string
                // gives none, which leaves only the add slot.
                String[] imgs = diary.getImgs().split(",");
                List<ImageLayoutAdapter.ResBean> beans = new ArrayList<>();
                for (int i = 0; i < imgs.length; i++) {
                    String img = imgs[i];
                    if (img == null || img.trim().length() == 0) continue;
                    ImageLayoutAdapter.ResBean bean = new ImageLayoutAdapter.ResBean();
                    bean.setImgPath(Uri.parse(img));
                    bean.setType(TYPE_IMAGE);
                    beans.add(bean);
                }
                resBeanList.addAll(beans);
                // The add slot is appended only below nine entries.
                if (resBeanList.size() < MAX_RES_NUM) {
                    resBeanList.add(new ImageLayoutAdapter.ResBean());
                }
            }
            ilv.setData(resBeanList);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Runs before the radio check below, so curType already holds the stored type when
        // editing.
        initEditData();
        toolBar.setCustomViewToRight(getSaveButton());
        // RadioButton
        if (curType == 0) {
            rg.check(R.id.rb_1);
        } else {
            rg.check(R.id.rb_2);
        }
        // RadioButton点击事件设置
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each radio click writes its fixed type (0 or 1) straight into curType.
                curType = 0;
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curType = 1;
            }
        });
        // 图片布局点击事件监听
        ilv.setImageLayoutListener(new ImageLayoutView.ImageLayoutListener() {
            SelectPhotoOrRecordView photoView;

            @Override
            public void onItemClick(View view, ImageView imageView, ImageLayoutAdapter.ResBean resBean, int position) {
                // 已有内容：预览图片或播放视频
                if (resBean.getImgPath() != null) {
                    if (resBean.getType() == TYPE_IMAGE) {
                        Bundle bundle = new Bundle();
                        ArrayList<Parcelable> resBeans = new ArrayList<>();
                        resBeans.add(resBean.getImgPath());
                        bundle.putParcelableArrayList("thumbnail", resBeans);
                        ActivityUtils.startActivity(bundle, DiaryEditorActivity.this, MultiImageBrowseActivity.class);
                    } else if (resBean.getType() == TYPE_VIDEO) {
                        Bundle bundle = new Bundle();
                        // obj holds the video location: an http value is parsed as a remote URI,
                        // and anything else is treated as a local file path.
                        bundle.putParcelable("uri", resBean.getObj().toString().startsWith("http") ? Uri.parse(resBean.getObj().toString()) : Uri.fromFile(new File(resBean.getObj().toString())));
                        ActivityUtils.startActivity(bundle, DiaryEditorActivity.this, VideoPlayActivity.class);
                    }
                    return;
                }
                photoDialog = new CustomBottomSheetDialog(DiaryEditorActivity.this);
                photoView = new SelectPhotoOrRecordView(DiaryEditorActivity.this);
                photoView.setOnSelectPhotoListener(new SelectPhotoOrRecordView.OnSelectPhotoOrRecordListener() {
                    @Override
                    public void onSelect(Constant.SelectPhoto selectPhoto) {
                        headFile = new File(getFilesDir(), Constant.FILE.photoPath);
                        if (selectPhoto == Constant.SelectPhoto.TakePhoto) {
                            Intent intent = new Intent(DiaryEditorActivity.this, CameraActivity.class);
                            // The list size counts the add slot, so one is added back. For
                            // example, 3 images plus the slot gives size 4, and 9 - 4 + 1 = 6 more
                            // images may be taken.
                            intent.putExtra("num", MAX_RES_NUM - resBeanList.size() + 1);
                            startActivityForResult(intent, REQ_TAKE_PHOTOS);
                        } else if (selectPhoto == Constant.SelectPhoto.Album) {
                            headFile.getParentFile().mkdirs();
                            getTakePhoto().onPickMultiple(MAX_RES_NUM - resBeanList.size() + 1);
                        }
                        photoDialog.dismiss();
                    }
                });
                photoDialog.setContentView(photoView);
                photoDialog.show();
            }

            @Override
            public void onItemDel(List<ImageLayoutAdapter.ResBean> list, int position) {
                // After the removal, an add slot is restored only if no empty entry remains.
                resBeanList.remove(position);
                if (resBeanList.size() != 0) {
                    boolean add = false;
                    // The loop sets add only when it reaches the last index without meeting an
                    // empty entry. For example, deleting one of 9 full images leaves 8 filled, so
                    // a slot is appended and the size is 9 again.
                    for (int i = 0; i < resBeanList.size(); i++) {
                        if (resBeanList.get(i).getImgPath() == null) {
                            break;
                        }
                        if (i == resBeanList.size() - 1) {
                            add = true;
                        }
                    }
                    if (add) resBeanList.add(new ImageLayoutAdapter.ResBean());
                } else {
                    // The list is now empty, for example after deleting the sole video entry, so
                    // only the add slot is put back.
                    resBeanList.add(new ImageLayoutAdapter.ResBean());
                }
                ilv.setData(resBeanList);
                // Only the add slot is left, so enableRecord is set again.
                if (resBeanList.size() == 1) {
                    enableRecord = true;
                }
            }

            @Override
            public void onClickEmptyArea() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant result and lets TakePhoto resume the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_LOCATION) {// 位置选择
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    poiItem = (POIResultAdapter.POIItem) data.getSerializableExtra("address");
                    // The "do not show" choice displays its title. Any real place displays its
                    // address info.
                    if (poiItem.getTitle().equals(getResources().getString(R.string.do_not_show_position))) {
                        txtLocation.setText(poiItem.getTitle());
                    } else {
                        txtLocation.setText(poiItem.getAddressInfo());
                    }
                }
            }
        } else if (requestCode == REQ_TAKE_PHOTOS) {// 拍照结果
            if (resultCode == RESULT_OK) {
                // Camera results are added as image entries through afterImages.
                ArrayList<String> paths = data.getStringArrayListExtra("paths");
                if (paths != null)
                    afterImages(paths);
            }

        } else
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    // 单个图片的结果设置
    private void afterImage(String imgpath) {
        enableRecord = false;
        ImageLayoutAdapter.ResBean bean = new ImageLayoutAdapter.ResBean();
        bean.setType(TYPE_IMAGE);
        bean.setImgPath(Uri.fromFile(new File(imgpath)));
        // Inserts before the last element, the add slot, and drops the last element if the size
        // passes nine.
        resBeanList.add(resBeanList.size() - 1, bean);
        if (resBeanList.size() > MAX_RES_NUM) {
            resBeanList.remove(resBeanList.size() - 1);
        }
        ilv.setData(resBeanList);
    }

    // 多个图片结果设置
    private void afterImages(List<String> paths) {
        enableRecord = false;
        for (int i = 0, len = paths.size(); i < len; i++) {
            ImageLayoutAdapter.ResBean bean = new ImageLayoutAdapter.ResBean();
            bean.setType(TYPE_IMAGE);
            bean.setImgPath(Uri.fromFile(new File(paths.get(i))));
            // Each new image goes just before the last element, the add slot. For example, [a,
            // slot] plus p1 and p2 becomes [a, p1, p2, slot].
            resBeanList.add(resBeanList.size() - 1, bean);
        }

        // Pickers get a limit of MAX_RES_NUM - size + 1. Filling that limit overshoots nine by
        // exactly one, the add slot, which is removed here. For example, 8 images plus the slot,
        // plus one new image, gives 10, and the slot is dropped to leave 9 images.
        if (resBeanList.size() > MAX_RES_NUM) {
            resBeanList.remove(resBeanList.size() - 1);
        }
        ilv.setData(resBeanList);
    }

    /*
     TakePhoto相关回调
    */
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        List<String> paths = new ArrayList<>();
        if (images != null) {
            for (int i = 0, len = images.size(); i < len; i++) {
                TImage image = images.get(i);
                // A camera image is copied to its compressed path plus a timestamp and ".jpg", and
                // the compressed file is then deleted. If the source file cannot be opened, that
                // image is left out. Album images use their compressed path directly.
                if (image.getFromType() == TImage.FromType.CAMERA) {
                    File file = new File(image.getCompressPath() + "." + System.currentTimeMillis() + ".jpg");
                    File cFile = new File(image.getCompressPath());
                    try {
                        FileIOUtils.writeFileFromIS(file, new FileInputStream(cFile));
                        paths.add(file.toString());
                        cFile.delete();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    paths.add(image.getCompressPath());
                }
            }
        }
        // Called even with an empty list, in which case afterImages still clears enableRecord.
        afterImages(paths);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending, so the call is kept for
        // onRequestPermissionsResult to resume.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    // 获得TakePhoto
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapped by TakePhotoInvocationHandler so TakePhoto's calls are checked for
            // permissions through invoke.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // The options are reapplied on every call. Compression is capped at 300 * 1024 = 307200
        // bytes, and the raw file is not kept.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(300 * 1024).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, false);
        TakePhotoOptions.Builder ops = new TakePhotoOptions.Builder();
        ops.setWithOwnGallery(false).setCorrectImage(true);
        takePhoto.setTakePhotoOptions(ops.create());
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto stores its state before the superclass saves the bundle.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    // The chosen place; "" while the label still shows the choose-a-place prompt.
    private String address() {
        String location = txtLocation.getText().toString().trim();
        return location.equals(getResources().getString(R.string.choose_position)) ? "" : location;
    }

    @OnClick({R.id.layout_location})
    public void onClickLocation(View view) {
        // The empty prompt is replaced by the "do not show" label. A new item is built only if
        // none was chosen or loaded yet.
        String location = txtLocation.getText().toString();
        if (location.equals(getResources().getString(R.string.choose_position))) {
            location = getResources().getString(R.string.do_not_show_position);
        }
        if (poiItem == null) {
            poiItem = new POIResultAdapter.POIItem();
            poiItem.setTitle(location);
        }
        Intent intent = new Intent(this, POIResultActivity.class);
        intent.putExtra("address", poiItem);
        startActivityForResult(intent, REQ_LOCATION);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens a confirm dialog and returns true to consume the event. The editor
        // closes only when Exit is pressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.exit_this_editor));
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DiaryEditorActivity.this.finish();
                }
            });
            builder.create().show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
