/*
 * Loads a book's chapter list for the id passed in the intent and shows it in a
 * ChapterSelectionGroup, marking each chapter as today's chapter, read, or unread. The loaded
 * ReadBookInfo and its chapter list are kept in fields shared by the next button and the chapter
 * click handler. Both handlers build a BrowseStatus holding every chapter id and title and open
 * HomeworkBrowseBookActivity for a result. A RESULT_OK from that screen is passed straight back to
 * this screen's caller. A failed first load shows the no-data layout with a refresh button, while
 * failures after a successful load only show a toast.
 */
package com.elrenor.xxdd.module.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.HomeworkManager;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.view.ChapterSelectionGroup;
import com.elrenor.xxdd.module.study.adapter.OnItemClickListener;
import com.elrenor.xxdd.module.study.model.repuest.BookChapterInfoReqData;
import com.elrenor.xxdd.module.study.model.response.ItemBean;
import com.elrenor.xxdd.module.study.model.response.ReadBookInfo;

import java.util.List;

public class HomeworkReadBookStyleOneActivity extends BaseActivity implements OnItemClickListener {

    public static final String EXTRA_STRING_BOOK_ID = "id";//图书id
    public static final String EXTRA_STRING_BOOK_NAME = "name";//图书name

    @BindView(R.id.tool_bar)        MyToolBar toolBar;
    @BindView(R.id.csg)             ChapterSelectionGroup csg;
    @BindView(R.id.txt_tip)         TextView txtTip;
    @BindView(R.id.btn_next)        Button btnNext;
    @BindView(R.id.ll_no_data)      LinearLayout layoutNoNet;
    @BindView(R.id.sv)              View layoutSV;
    @BindView(R.id.layout_bottom)   View layoutBottom;


    /**
     * Assigned in refreshViewByData; null until the first successful load.
     */
    private List<ReadBookInfo.ChapterInfo> chapterInfos;

    private ReadBookInfo readBookInfo;

    /**
     * Set true on the first successful load, so later errors keep the displayed chapters instead
     * of switching to the no-data layout.
     */
    private boolean isShowing;

    private String bookId;

    /**
     * Position of today's chapter from the latest refresh; it keeps its previous value, 0
     * initially, when no chapter id matches.
     */
    private int lastReadIndex;//今日需读章节的index
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_read_book_style_one);
        // Page loading is shown before the request and hidden in both of its callbacks.
        showPageLoading();
        ButterKnife.bind(this);
        bookId = getIntent().getStringExtra(EXTRA_STRING_BOOK_ID);
        toolBar.setTitle(getIntent().getStringExtra(EXTRA_STRING_BOOK_NAME));
        requestData(bookId);
    }

    @OnClick(R.id.tv_refresh)
    public void onClickRefresh() {
        // A refresh tap does nothing when the intent carried no book id.
        if (bookId != null) {
            requestData(bookId);
        }
    }

    @OnClick(R.id.btn_next)
    public void onClickNext(View view) {
        HomeworkBrowseBookActivity.BrowseStatus status = null;
        // Finds today's chapter by id; if no chapter matches, status stays null and no screen is
        // opened.
        for (int i = 0; i < chapterInfos.size(); i++) {
            if (chapterInfos.get(i).getId().equals(readBookInfo.getTodayReadChapterId())) {
                status = new HomeworkBrowseBookActivity.BrowseStatus();
                status.setBookId(bookId);
                // The chapter to show is passed 1-based and the last-read chapter 0-based; today's
                // chapter at position 2 gives curReadIndex 3 and lastReadIndex 2.
                status.setCurReadIndex(i + 1);
                status.setLastReadIndex(i);
                status.setShowReadButton(!readBookInfo.isFinish());//未读完时显示阅读按钮
                String[] ids = new String[chapterInfos.size()];
                String[] titles = new String[chapterInfos.size()];
                for (int j = 0; j < ids.length; j++) {
                    ids[j] = chapterInfos.get(j).getId();
                    titles[j] = chapterInfos.get(j).getTitle();
                }
                status.setChapterIds(ids);
                status.setChapterTitle(titles);
                break;
            }
        }
        if (status != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("status", status);
            Intent intent = new Intent(this, HomeworkBrowseBookActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }


    /**
     * 设置数据 展示view
     *
     * @param info
     */
    private void refreshViewByData(ReadBookInfo info) {
        // One ItemBean per chapter keyed by its position; the today match is tested first, so
        // today's chapter gets type 2 even when it is already marked read.
        SparseArray<ItemBean> beans = new SparseArray<>();
        this.chapterInfos = info.getChapterInfos();
        for (int i = 0; i < this.chapterInfos.size(); i++) {
            ReadBookInfo.ChapterInfo chapterInfo = chapterInfos.get(i);
            ItemBean itemBean = new ItemBean();
            //2=今日需读小节 1=已阅读小节 0=未读小节
            if (chapterInfo.getId().equals(info.getTodayReadChapterId())) {
                this.lastReadIndex = i;//当前读到那个单元的index
                itemBean.setType(2);
            } else {
                if (chapterInfo.isRead()) {
                    itemBean.setType(1);
                } else {
                    itemBean.setType(0);
                }
            }
            itemBean.setIndex(i);
            itemBean.setTitle(chapterInfo.getTitle());
            itemBean.setTag(chapterInfo);
            beans.append(i, itemBean);
        }
        txtTip.setText("上次阅读位置：" + info.getRecentlyReadMsg());
        // A finished book disables the next button and relabels it; the tip text above is set in
        // every case.
        if (info.isFinish()) {
            //如果已经读完了
            btnNext.setEnabled(false);
            btnNext.setText(R.string.already_finish);
        }
        csg.setData(beans);
        csg.setOnItemClickListener(this);
    }


    private void requestData(String id) {
        HomeworkManager manager = HomeworkManager.getInstance(getApplicationContext());
        manager.getBookChapterInfo(new BookChapterInfoReqData(id), new MyCallback<ReadBookInfo>() {
            @Override
            public void onSuccess(ReadBookInfo readBookInfo) {
                isShowing = true;
                layoutNoNet.setVisibility(View.GONE);
                layoutSV.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);
                // Stored before refreshViewByData so the click handlers read the same response the
                // views show.
                HomeworkReadBookStyleOneActivity.this.readBookInfo = readBookInfo;//对象存储
                refreshViewByData(readBookInfo);
                hideLoadingDialog();
                hidePageLoading();
            }

            @Override
            public void onError(MyException e) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.no_net);
                } else {
                    ToastUtils.showShort(e.getMessage());
                }
                // The no-data layout replaces the content only when nothing has been shown yet.
                if (!isShowing) {
                    layoutNoNet.setVisibility(View.VISIBLE);
                    layoutSV.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.GONE);
                }
                hideLoadingDialog();
                hidePageLoading();
            }
        });
    }

    @Override
    public void onItemClick(ItemBean tag) {
        HomeworkBrowseBookActivity.BrowseStatus status = new HomeworkBrowseBookActivity.BrowseStatus();
        // The tapped chapter becomes the 1-based current index while lastReadIndex stays on
        // today's chapter; tapping position 0 with today at position 4 sends curReadIndex 1 and
        // lastReadIndex 4.
        status.setCurReadIndex(tag.getIndex() + 1);
        status.setBookId(bookId);
        status.setLastReadIndex(this.lastReadIndex);
        status.setShowReadButton(!readBookInfo.isFinish());
        String[] ids = new String[chapterInfos.size()];
        String[] titles = new String[chapterInfos.size()];
        for (int j = 0; j < ids.length; j++) {
            ids[j] = chapterInfos.get(j).getId();
            titles[j] = chapterInfos.get(j).getTitle();
        }
        status.setChapterIds(ids);
        status.setChapterTitle(titles);
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", status);
        Intent intent = new Intent(this, HomeworkBrowseBookActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any RESULT_OK forwards its data intent, including the
        // "isFinish" extra if present, to this screen's caller and closes this screen.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
