/*
 * Shows a book one chapter at a time and lets the user move back and forward and, when allowed,
 * submit that a chapter was read. Navigation state comes in as a serialized BrowseStatus in the
 * launching intent. Every chapter load goes through requestData; the callbacks update the shared
 * current index only after a fetch succeeds, and onChapterChange then redraws the toolbar,
 * counters, arrows and submit button from that index. A successful submit returns RESULT_OK with
 * an isFinish flag and closes the screen.
 */
package com.elrenor.xxdd.module.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.HomeworkManager;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.study.model.repuest.ChapterDetailReqData;
import com.elrenor.xxdd.module.study.model.repuest.SubmitReadBookHomeworkReqData;
import com.elrenor.xxdd.module.study.model.response.ChapterDetail;
import com.elrenor.xxdd.module.study.model.response.HomeworkResult;

import java.io.Serializable;

public class HomeworkBrowseBookActivity extends BaseActivity {
    /**
     * Intent extra key whose value must be a BrowseStatus; initView reads it without a null check.
     */
    public static final String EXTRA_OBJ_STATUS = "status";
    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    @BindView(R.id.sv_test)
    ScrollView svText;
    @BindView(R.id.ll_no_data)
    LinearLayout layoutNoNet;
    @BindView(R.id.sv)
    View layoutSV;
    @BindView(R.id.txt_cur_chapter)
    TextView txtCurChapter;
    @BindView(R.id.txt_total_chapter)
    TextView txtTotalChapter;
    @BindView(R.id.layout_submit)
    View layoutSubmit;
    @BindView(R.id.txt_before)
    TextView txtBefore;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.et_content)
    TextView etContent;

    /**
     * The single navigation state that every handler reads and the prev/next callbacks change.
     */
    private BrowseStatus browseStatus;
    /**
     * Set after the first chapter loads so later failures keep the shown text instead of switching
     * to the no-data layout.
     */
    private boolean isShowing;

    /**
     * chapterIds and chapterTitle are parallel arrays indexed by curReadIndex - 1, so curReadIndex
     * is 1-based and must stay between 1 and chapterIds.length. lastReadIndex is the 1-based index
     * of the last chapter already read.
     */
    public static class BrowseStatus implements Serializable {
        private String bookId;
        private String[] chapterIds;
        private String[] chapterTitle;
        private int curReadIndex;
        private boolean isShowReadButton;
        private int lastReadIndex;

        public int getLastReadIndex() {
            return lastReadIndex;
        }

        public void setLastReadIndex(int lastReadIndex) {
            this.lastReadIndex = lastReadIndex;
        }

        public int getCurReadIndex() {
            return curReadIndex;
        }

        public void setCurReadIndex(int curReadIndex) {
            this.curReadIndex = curReadIndex;
        }

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String[] getChapterIds() {
            return chapterIds;
        }

        public void setChapterIds(String[] chapterIds) {
            this.chapterIds = chapterIds;
        }

        public String[] getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String[] chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public boolean isShowReadButton() {
            return isShowReadButton;
        }

        public void setShowReadButton(boolean showReadButton) {
            isShowReadButton = showReadButton;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_browse_book);
        // The full-page loader stays up until the first requestData callback, success or error,
        // hides it.
        showPageLoading();
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        svText.setVerticalFadingEdgeEnabled(true);
        svText.setFadingEdgeLength(SizeUtils.dp2px(18));
        browseStatus = (BrowseStatus) getIntent().getSerializableExtra(EXTRA_OBJ_STATUS);
        // When submitting is not allowed, a hint toast appears once on entry.
        if (!browseStatus.isShowReadButton()) {
            ToastUtils.showShort(R.string.activity_homework_read_come_on);
        }
        refreshReadButton();
        // The 1-based index becomes an array index; for example, index 1 shows chapterTitle[0].
        toolBar.setTitle(browseStatus.getChapterTitle()[browseStatus.getCurReadIndex() - 1]);
        txtCurChapter.setText("" + browseStatus.getCurReadIndex());
        txtTotalChapter.setText("" + browseStatus.getChapterIds().length);
        requestData(browseStatus.getChapterIds()[browseStatus.getCurReadIndex() - 1], null);
    }

    private void refreshReadButton() {
        if (!browseStatus.isShowReadButton()) {
            layoutSubmit.setVisibility(View.GONE);
        } else {
            // The submit button appears only on the chapter right after the last one read; for
            // example, lastReadIndex 2 shows it only when curReadIndex is 3.
            if (browseStatus.getLastReadIndex() + 1 == browseStatus.getCurReadIndex()) {
                layoutSubmit.setVisibility(View.VISIBLE);
            } else {
                layoutSubmit.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.txt_before)
    public void onClickBefore(View view) {
        // On the first chapter nothing is requested, so the back tap does nothing.
        if (browseStatus.getCurReadIndex() > 1) {
            // The previous chapter is at array index cur - 2; for example, cur 3 loads
            // chapterIds[1], which is chapter 2. The index drops only if the load succeeds, so a
            // failure leaves the current chapter in place.
            requestData(browseStatus.getChapterIds()[browseStatus.getCurReadIndex() - 2], new MyCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    browseStatus.setCurReadIndex(browseStatus.getCurReadIndex() - 1);
                }

                @Override
                public void onError(MyException e) {

                }
            });
        }
    }

    @OnClick(R.id.txt_next)
    public void onClickNext(View view) {
        // The next chapter's array index equals the current 1-based index; for example, cur 2 of 5
        // loads chapterIds[2], chapter 3. The last chapter sends no request.
        if (browseStatus.getCurReadIndex() < browseStatus.getChapterIds().length) {
            requestData(browseStatus.getChapterIds()[browseStatus.getCurReadIndex()], new MyCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    browseStatus.setCurReadIndex(browseStatus.getCurReadIndex() + 1);
                }

                @Override
                public void onError(MyException e) {

                }
            });
        }
    }

    @OnClick(R.id.layout_submit)
    public void onClickRead(View view) {
        HomeworkManager homeworkManager = HomeworkManager.getInstance(getApplicationContext());
        SubmitReadBookHomeworkReqData reqData = new SubmitReadBookHomeworkReqData();
        reqData.setBookId(browseStatus.getBookId());
        // Always submits the chapter currently shown, not lastReadIndex + 1, though the button is
        // visible only when these match.
        reqData.setChapterId(browseStatus.getChapterIds()[browseStatus.getCurReadIndex() - 1]);
        showLoadingDialog();
        homeworkManager.submitHomework(reqData, new MyCallback<HomeworkResult>() {
            @Override
            public void onSuccess(HomeworkResult data) {
                hideLoadingDialog();
                ToastUtils.showShort(R.string.read_over);
                Intent intent = new Intent();
                // The caller receives the server's isFinish flag under the "isFinish" key along
                // with RESULT_OK.
                intent.putExtra("isFinish", data.isFinish());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(MyException e) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.no_net);
                } else {
                    ToastUtils.showShort(e.getMessage());
                }
                hideLoadingDialog();
            }
        });
    }

    /**
     * Shared by the initial load, refresh and prev/next; callback is null for the first two. The
     * loading dialog and page loader are hidden in both outcomes.
     */
    private void requestData(String chapterId, final MyCallback<Void> callback) {
        showLoadingDialog();
        ChapterDetailReqData chapterDetailReqData = new ChapterDetailReqData(chapterId);
        HomeworkManager.getInstance(getApplicationContext()).getChapterContent(chapterDetailReqData, new MyCallback<ChapterDetail>() {
            @Override
            public void onSuccess(ChapterDetail data) {
                isShowing = true;
                layoutNoNet.setVisibility(View.GONE);
                layoutSV.setVisibility(View.VISIBLE);
                // The chapter text is shown with one leading blank line.
                etContent.setText("\n" + data.getContent());
                // Each newly loaded chapter starts scrolled to the top.
                svText.scrollTo(0, 0);
                if (callback != null) {
                    // The caller's callback runs before onChapterChange so the moved index is
                    // already stored when the toolbar, counters and buttons are redrawn.
                    callback.onSuccess(null);
                }
                onChapterChange();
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
                // The error layout appears only if no chapter has loaded yet; otherwise the
                // previous text stays.
                if (!isShowing) {
                    layoutNoNet.setVisibility(View.VISIBLE);
                    layoutSV.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.onError(e);
                }
                hideLoadingDialog();
                hidePageLoading();
            }
        });
    }

    @OnClick(R.id.tv_refresh)
    public void onClickRefresh() {
        if (browseStatus != null) {
            // Refresh reloads the current chapter without moving the index.
            requestData(browseStatus.getChapterIds()[browseStatus.getCurReadIndex() - 1], null);
        }
    }

    /**
     * Redraws everything that depends on curReadIndex; it is called only after a successful load.
     */
    private void onChapterChange() {
        toolBar.setTitle(browseStatus.getChapterTitle()[browseStatus.getCurReadIndex() - 1]);
        txtCurChapter.setText("" + browseStatus.getCurReadIndex());
        txtTotalChapter.setText("" + browseStatus.getChapterIds().length);
        refreshReadButton();
        // The back and next labels are greyed at the first and last chapter to match the guards in
        // onClickBefore and onClickNext, which ignore taps there.
        if (browseStatus.getCurReadIndex() == 1) {
            txtBefore.setTextColor(getResources().getColor(R.color.text_third_color));
        } else {
            txtBefore.setTextColor(getResources().getColor(R.color.black));
        }

        if (browseStatus.getCurReadIndex() == browseStatus.getChapterIds().length) {
            txtNext.setTextColor(getResources().getColor(R.color.text_third_color));
        } else {
            txtNext.setTextColor(getResources().getColor(R.color.black));
        }
    }
}
