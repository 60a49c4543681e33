/*
 * Shows the details of one homework item, fetched by the id passed in the launching intent. It
 * also lets the user share that homework through a bottom-sheet dialog. initView sets up an empty
 * list adapter and the share button, then starts the first request. On success, refreshData turns
 * the response into list rows (books, then idioms, then poetry) and fills in the date, the toolbar
 * title and the optional score panel. The activity is also the share listener, so share outcomes
 * come back to onResult and onError here.
 */
package com.elrenor.xxdd.module.study.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.manager.ShareManager;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.HomeworkManager;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.view.HomeworkShareView;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.study.adapter.Homework100DayDetailAdapter;
import com.elrenor.xxdd.module.study.model.repuest.Homework100DayDetailReqData;
import com.elrenor.xxdd.module.study.model.response.HomeworkContentDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Homework100DayContentDetailActivity extends BaseActivity implements UMShareListener {
    /**
     * Intent extra key whose string value is the homework id, used both for the detail request and
     * in the share URL.
     */
    public static final String EXTRA_STRING_ID = "id";

    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    LinearLayout layoutNoNet;
    @BindView(R.id.sv)
    View layoutSV;
    @BindView(R.id.layout_comment)
    View layoutComment;
    @BindView(R.id.txt_scroe)
    TextView txtScore;
    @BindView(R.id.txt_comment)
    TextView txtComment;

    /**
     * Read once in initView; if the extra is missing it stays null and the refresh button does
     * nothing.
     */
    private String id;
    /**
     * Becomes true after the first successful load, so later failures keep the loaded content on
     * screen instead of switching to the no-data layout.
     */
    private boolean isShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_100day_content_detail);
        // initView uses views from this layout, so the content view must be set before it runs.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        id = getIntent().getStringExtra(EXTRA_STRING_ID);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        // The adapter starts empty; refreshData fetches it back through rvList.getAdapter() and
        // casts it to BaseRecyclerAdapter, so this adapter must remain a subclass of that type.
        final Homework100DayDetailAdapter adapter = new Homework100DayDetailAdapter(this);
        rvList.setAdapter(adapter);

        toolBar.setRightBg(R.mipmap.icon_share);
        // A new dialog and share view are built on every tap, and no state is kept between share
        // attempts.
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CustomBottomSheetDialog customBottomSheetDialog = new CustomBottomSheetDialog(Homework100DayContentDetailActivity.this);
                HomeworkShareView homeworkShareView = new HomeworkShareView(Homework100DayContentDetailActivity.this);
                homeworkShareView.setHomeworkShareListener(new HomeworkShareView.OnHomeworkShareListener() {
                    @Override
                    public void onCancel() {
                        customBottomSheetDialog.dismiss();
                    }

                    @Override
                    public void onPreShare(SHARE_MEDIA share_media, boolean isShowName) {
                        ShareManager.ShareBean shareBean = new ShareManager.ShareBean();
                        shareBean.title = "青禾教育·百日筑基";
                        shareBean.content = "每天10分钟，陶冶自我，快来关注我的青禾小诗人成长之路。";
                        shareBean.image = new UMImage(Homework100DayContentDetailActivity.this, R.mipmap.icon_share);
                        String baseUrl = getResources().getString(R.string.share_homework_url);
                        // For example, id "42" with isShowName true gives base +
                        // "?homeId=42&show_comment=true"; id is not encoded, unlike name and
                        // portrait below.
                        baseUrl = baseUrl.concat("?homeId=").concat(id).concat("&show_comment=").concat(String.valueOf(isShowName));
                        User user = UserUtils.getUser();
                        // With no logged-in user the URL has no name or portrait parameters; a
                        // null name or avatar is sent as an empty encoded value.
                        if (user != null) {
                            baseUrl = baseUrl.concat("&name=").concat(Uri.encode(user.getName() == null ? "" : user.getName()))
                                    .concat("&portrait=").concat(Uri.encode(user.getHeadImgUrl() == null ? "" : user.getHeadImgUrl()));
                        }
                        shareBean.shareUrl = baseUrl;
                        // This activity is passed as the UMShareListener, so the outcome arrives
                        // in onResult, onError or onCancel below.
                        ShareManager.getInstance().shareCommon(Homework100DayContentDetailActivity.this, shareBean, share_media, Homework100DayContentDetailActivity.this);
                        // The dialog is dismissed right after the share is handed off, without
                        // waiting for its result.
                        customBottomSheetDialog.dismiss();
                    }
                });
                customBottomSheetDialog.setContentView(homeworkShareView);
                customBottomSheetDialog.show();
            }
        });

        // The initial load runs even when id is null, unlike onClickRefresh, which checks for it.
        requestData(id);
    }

    @OnClick(R.id.tv_refresh)
    public void onClickRefresh() {
        // Refresh reuses the id from the intent, so it reloads the same homework.
        if (id != null) {
            requestData(id);
        }
    }

    private void requestData(String id) {
        // The loading dialog is hidden in both the success and error callbacks.
        showLoadingDialog();
        HomeworkManager.getInstance(getApplicationContext()).getHomework100DayDetailById(new Homework100DayDetailReqData(id), new MyCallback<HomeworkContentDetail>() {
            @Override
            public void onSuccess(HomeworkContentDetail data) {
                isShowing = true;
                layoutNoNet.setVisibility(View.GONE);
                layoutSV.setVisibility(View.VISIBLE);
                refreshData(data);
                hideLoadingDialog();
            }

            @Override
            public void onError(MyException e) {
                // A lost connection wins over the server message; if connected and e is null, no
                // toast is shown.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_connect_fail);
                } else if (e != null) {
                    ToastUtils.showShort(e.getMessage());
                }
                // The error layout replaces the content only if nothing has loaded yet.
                if (!isShowing) {
                    layoutNoNet.setVisibility(View.VISIBLE);
                    layoutSV.setVisibility(View.GONE);
                }
                hideLoadingDialog();
            }
        });
    }

    private void refreshData(HomeworkContentDetail data) {
        // The pattern-only constructor uses the device's default locale, so the weekday name
        // follows the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd EEEE");
        // getTime is passed to Date, so it is treated as epoch milliseconds.
        String time = simpleDateFormat.format(new Date(data.getTime()));
        txtTime.setText(time);
        SimpleDateFormat toolbarDateFormat = new SimpleDateFormat("M月d日作业");
        String toolBarTime = toolbarDateFormat.format(new Date(data.getTime()));
        toolBar.setTitle(toolBarTime);
        List<Homework100DayDetailAdapter.Item> items = new ArrayList<>();
        List<HomeworkContentDetail.Book> books = data.getBooks();
        // A book becomes a display-type 1 row only if both its title and content are non-empty;
        // other books are skipped without notice.
        for (int i = 0; i < books.size(); i++) {
            Homework100DayDetailAdapter.Item item = new Homework100DayDetailAdapter.Item();
            HomeworkContentDetail.Book book = books.get(i);
            if (!StringUtils.isEmpty(book.getTitle()) && !StringUtils.isEmpty(book.getContent())) {
                item.setTitle(book.getTitle());
                item.setContent(book.getContent());
                item.setDisplayType(1);
                items.add(item);
            }
        }
        String idioms = data.getIdioms();
        // An idioms text that is only whitespace is treated as absent; otherwise it becomes one
        // display-type 2 row after the books.
        if (idioms != null && idioms.trim().length() != 0) {
            Homework100DayDetailAdapter.Item item = new Homework100DayDetailAdapter.Item();
            item.setTitle("成语创作");
            item.setContent(idioms);
            item.setDisplayType(2);
            items.add(item);
        }
        HomeworkContentDetail.Poetry poetry = data.getPoetry();
        // Poetry needs both a title and content; the row shows the title, then a newline, then the
        // content, as display type 3, and it always comes last.
        if (poetry != null && !StringUtils.isEmpty(poetry.getContent()) && !StringUtils.isEmpty(poetry.getTitle())) {
            Homework100DayDetailAdapter.Item item = new Homework100DayDetailAdapter.Item();
            item.setTitle("古诗创作");
            item.setContent(poetry.getTitle() + "\n" + poetry.getContent());
            item.setDisplayType(3);
            items.add(item);
        }
        BaseRecyclerAdapter baseRecyclerAdapter = (BaseRecyclerAdapter) rvList.getAdapter();
        baseRecyclerAdapter.setData(items);
        // The whole row list is replaced and redrawn on each successful load.
        baseRecyclerAdapter.notifyDataSetChanged();

        // The comment panel is shown only when the score string is non-empty; a null or empty
        // score hides it, along with the level and comment.
        if (data.getScoreString() == null || data.getScoreString().length() == 0) {
            layoutComment.setVisibility(View.GONE);
        } else {
            layoutComment.setVisibility(View.VISIBLE);
            // A non-empty level takes priority over the numeric score; for example, score "95"
            // with no level shows "95分".
            if (data.getLevel() == null || data.getLevel().length() == 0) {
                txtScore.setText(data.getScoreString() + "分");
            } else {
                txtScore.setText(data.getLevel());
            }
            // The comment is rendered as HTML; a null comment shows as empty text.
            txtComment.setText(Html.fromHtml(data.getComment() == null ? "" : data.getComment()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to UMShareAPI after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The success toast is shown for every platform before any platform check.
        ToastUtils.showShort(R.string.share_success);
        if (share_media.name().equals("WEIXIN_FAVORITE")) {

        } else if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS
                || share_media == SHARE_MEDIA.EMAIL || share_media == SHARE_MEDIA.FLICKR
                || share_media == SHARE_MEDIA.FOURSQUARE || share_media == SHARE_MEDIA.TUMBLR
                || share_media == SHARE_MEDIA.POCKET || share_media == SHARE_MEDIA.PINTEREST
                || share_media == SHARE_MEDIA.INSTAGRAM || share_media == SHARE_MEDIA.GOOGLEPLUS
                || share_media == SHARE_MEDIA.YNOTE || share_media == SHARE_MEDIA.EVERNOTE) {

        } else {

        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Only a debug log is written, and only for platforms outside this list with a non-null
        // throwable; the user sees no message on share errors.
        if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE
                && t != null) {
            LogUtils.d("throw", "throw:" + t.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
