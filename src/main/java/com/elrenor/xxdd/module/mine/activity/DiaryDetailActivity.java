/*
 * Shows one diary entry passed in through the intent and lets the user delete it. onCreate reads
 * the Diary serialized under EXTRA_OBJ_DIARY, and refreshView fills the time, text and location.
 * refreshView then shows either a video cover that opens VideoPlayActivity or a thumbnail grid
 * that opens MultiImageBrowseActivity. onDel asks for confirmation, sends the entry's id to
 * NoteManager, and closes the page when the deletion succeeds.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.ImageLayoutAdapter;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.net.manager.NoteManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.image.ImageDisplayView;
import com.elrenor.xxdd.module.camera.activity.MultiImageBrowseActivity;
import com.elrenor.xxdd.module.main.activity.VideoPlayActivity;
import com.elrenor.xxdd.module.mine.model.request.DiaryDelReqData;
import com.elrenor.xxdd.module.mine.model.response.Diary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiaryDetailActivity extends BaseActivity {

    /**
     * Intent key under which callers must put a Serializable Diary.
     */
    public static final String EXTRA_OBJ_DIARY = "diary";

    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.ilv)
    ImageDisplayView ilv;
    @BindView(R.id.layout_location)
    View layoutLocation;
    @BindView(R.id.layout_play)
    View layoutPlay;
    @BindView(R.id.iv_video)
    ImageView ivCover;
    @BindView(R.id.txt_time)
    TextView txtTime;

    /**
     * Read once in onCreate; refreshView and the delete request both use it.
     */
    private Diary myDiary;
    /**
     * Built on first delete tap and reused on later taps.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_detail);
        // The page loader stays until the end of refreshView, which hides it even when no diary
        // was passed.
        showPageLoading();
        // Binding must happen before refreshView, which writes to the bound views.
        ButterKnife.bind(this);
        myDiary = (Diary) getIntent().getSerializableExtra(EXTRA_OBJ_DIARY);
        refreshView();
    }

    @OnClick(R.id.txt_del)
    public void onDel(View v) {
        // The confirm dialog is created lazily only once, so the positive-button listener keeps
        // reading myDiary at click time.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.is_delete_diary));
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DiaryDelReqData data = new DiaryDelReqData();
                    data.setId(myDiary.getId());
                    // The loading dialog covers the request and is hidden in both callbacks.
                    showLoadingDialog();
                    NoteManager.getInstance(getApplicationContext()).delDiary(data, new MyCallback<Void>() {

                        @Override
                        public void onSuccess(Void aVoid) {
                            hideLoadingDialog();
                            // The page closes only after the server confirms the deletion.
                            finish();
                        }

                        @Override
                        public void onError(MyException e) {
                            hideLoadingDialog();
                            // Connectivity is checked first, so offline failures show the network
                            // message instead of the exception text.
                            if (!NetworkUtils.isConnected()) {
                                ToastUtils.showShort(R.string.network_connect_fail);
                                return;
                            }
                            // A null exception leaves the loader hidden with no toast.
                            if (e != null) {
                                ToastUtils.showShort(e.getMessage());
                            }
                        }
                    });
                }
            });
            dialog = builder.create();
        }
        dialog.show();
    }

    private void refreshView() {
        if (myDiary != null) {
            // Final copy so the click listeners below can capture it.
            final Diary data = myDiary;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // getTime is read as epoch milliseconds and shown in the device time zone; 0 would
            // display as 1970-01-01 00:00 under UTC.
            txtTime.setText(format.format(new Date(data.getTime())));
            // Whitespace-only content counts as empty and hides the text view.
            if (data.getContent() != null && data.getContent().trim().length() != 0) {
                txtContent.setVisibility(View.VISIBLE);
                txtContent.setText(data.getContent());
            } else {
                txtContent.setVisibility(View.GONE);
            }
            String location = data.getAdress();
            if (location != null && location.trim().length() != 0) {
                layoutLocation.setVisibility(View.VISIBLE);
                txtLocation.setText(location);
            } else {
                layoutLocation.setVisibility(View.GONE);
            }
            // A non-blank video URL selects the video branch; only otherwise are the images shown,
            // so an entry never displays both.
            if (data.getVideoUrl() != null && data.getVideoUrl().trim().length() > 0) {
                // 视频
                layoutPlay.setVisibility(View.VISIBLE);
                Picasso.get().load(AppExtraUtils.makeCommonImgUrl(data.getVideoImgUrl())).fit().placeholder(R.mipmap.placeholder_books_recommend_cover)
                        .into(ivCover);
                layoutPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("uri", Uri.parse(data.getVideoUrl()));
                        bundle.putString("img", AppExtraUtils.makeCommonImgUrl(data.getVideoImgUrl()));
                        Intent intent = new Intent(getApplicationContext(), VideoPlayActivity.class);
                        // The intent is started from the application context, which on Android
                        // needs FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            } else {
                // 图片
                ilv.setVisibility(View.VISIBLE);
                // Image paths are one comma-separated string; for "a.jpg,,b.jpg" the blank middle
                // piece is skipped below, leaving two beans.
                String[] imgs = data.getImgs().split(",");
                List<ImageLayoutAdapter.ResBean> imgsList = new ArrayList<>();
                for (int i = 0; i < imgs.length; i++) {
                    String temp = imgs[i];
                    if (temp == null || temp.trim().length() == 0) {
                        continue;
                    }
                    ImageLayoutAdapter.ResBean bean = new ImageLayoutAdapter.ResBean();
                    // The grid loads the small With_150 style, while the raw path is kept in obj
                    // so larger styles can be built later.
                    bean.setImgPath(Uri.parse(AppExtraUtils.makeCommonImgUrl(temp, OSSImageManager.Style.With_150)));
                    bean.setObj(temp);
                    imgsList.add(bean);
                }
                ilv.setData(imgsList);
                ilv.setOnItemClickListener(new ImageDisplayView.OnItemClickListener() {
                    @Override
                    public void onClick(ImageView v, ImageLayoutAdapter.ResBean data, int pos) {
                        // Rebuilds both lists from the view's current data, giving position i a
                        // With_150 thumbnail and a With_500 target so the browser can open at pos.
                        List<ImageLayoutAdapter.ResBean> l = ilv.getData();
                        ArrayList<Parcelable> thumbarr = new ArrayList<>();
                        ArrayList<Parcelable> targarr = new ArrayList<>();
                        int size = l.size();
                        for (int i = 0; i < size; i++) {
                            thumbarr.add(l.get(i).getImgPath());
                            targarr.add(Uri.parse(AppExtraUtils.makeCommonImgUrl(l.get(i).getObj().toString(), OSSImageManager.Style.With_500)));
                        }
                        Intent intent = new Intent(DiaryDetailActivity.this, MultiImageBrowseActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("thumbnail", thumbarr);
                        bundle.putParcelableArrayList("target", targarr);
                        bundle.putInt("index", pos);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        }
        hidePageLoading();
    }
}
