/*
 * Shows the company introduction as two linked lists: a timeline of entries on one side and the
 * detailed intro list on the other. onCreate injects the presenter, shows a loading dialog and
 * asks for the data. onCompanyIntroRequestFinish then fills both RecyclerViews from the same
 * response list. Tapping a timeline entry scrolls the intro list to that entry. Scrolling the
 * intro list moves the timeline's checked mark to whatever the intro adapter reports as selected.
 * A few flags coordinate the two directions: mIsCreate, mNeedMove, mMovePosition and
 * mIsChangeByTimeLineClick.
 */
package com.elrenor.xxdd.module.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.home.adapter.CompanyIntroAdapter;
import com.elrenor.xxdd.module.home.adapter.CompanyIntroTimeLineAdapter;
import com.elrenor.xxdd.module.home.injector.module.CompanyIntroModule;
import com.elrenor.xxdd.module.home.model.response.CompanyIntroResponse;
import com.elrenor.xxdd.module.home.presenter.impl.CompanyIntroPresenterImpl;
import com.elrenor.xxdd.module.home.view.CompanyIntroView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

/**
 * 文件描述：   公司介绍
 */

public class CompanyIntroActivity extends BaseActivity implements CompanyIntroView{

    @BindView(R.id.rv_time_line)
    RecyclerView mRvTimeLine;
    @BindView(R.id.rv_intro)
    RecyclerView mRvIntro;

    @Inject
    CompanyIntroPresenterImpl mPresenter;

    CompanyIntroTimeLineAdapter mCompanyIntroTimeLineAdapter;
    CompanyIntroAdapter mCompanyIntroAdapter;

    LinearLayoutManager mIntroLayoutManager;
    LinearLayoutManager mTimeLineLayoutManager;

    /**
     * Response entries carry the checked state that changeSelected flips. The list is null until
     * the first response arrives.
     */
    List<CompanyIntroResponse> mCompanyIntroList;

    /**
     * Makes the first scroll-change callback after creation a no-op.
     */
    boolean mIsCreate = false;
    /**
     * When set, the next scroll callback finishes a jump that scrollToPosition could only bring
     * into view.
     */
    boolean mNeedMove = false;
    int mMovePosition = 0;
    /**
     * Stops the scroll callback that follows a timeline tap from recomputing the selection from
     * the intro list.
     */
    boolean mIsChangeByTimeLineClick = false;
    /**
     * The index that changeSelected unchecks next; it starts at 0, the first entry.
     */
    int mOldSelectedPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_intro);
        // Set before any listener is attached, so the first onScrollChange sees it.
        mIsCreate = true;
        // Must run before initData, which calls the injected presenter.
        initActivityComponent();
        initView();
        showDialog(true);
        initData();
        initListener();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent()
                .companyIntroStub(new CompanyIntroModule(this))
                .inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.requestCompanyIntro();
    }

    @Override
    public void onCompanyIntroRequestFinish(List<CompanyIntroResponse> list) {
        mCompanyIntroList = list;
        // The first response creates the layout managers and adapters. Later ones only pass the
        // new list to refreshData.
        if (mCompanyIntroTimeLineAdapter == null) {
            mTimeLineLayoutManager = new LinearLayoutManager(this);
            mRvTimeLine.setLayoutManager(mTimeLineLayoutManager);
            mRvTimeLine.setHasFixedSize(true);
            mCompanyIntroTimeLineAdapter = new CompanyIntroTimeLineAdapter(mCompanyIntroList);
            mCompanyIntroTimeLineAdapter.setOnTimeLineClickListener(mOnTimeLineClickListener);
            mRvTimeLine.setAdapter(mCompanyIntroTimeLineAdapter);
        } else {
            mCompanyIntroTimeLineAdapter.refreshData(mCompanyIntroList);
        }
        if (mCompanyIntroAdapter == null) {
            mIntroLayoutManager = new LinearLayoutManager(this);
            mRvIntro.setLayoutManager(mIntroLayoutManager);
            mRvIntro.setHasFixedSize(true);
            mCompanyIntroAdapter = new CompanyIntroAdapter(mCompanyIntroList);
            mRvIntro.setAdapter(mCompanyIntroAdapter);
        } else {
            mCompanyIntroAdapter.refreshData(mCompanyIntroList);
        }
    }

    /**
     * Order matters: the selection and scroll are started before the flag is raised, so the scroll
     * callback that follows sees the flag and skips its own selection update.
     */
    CompanyIntroTimeLineAdapter.OnTimeLineClickListener mOnTimeLineClickListener = new CompanyIntroTimeLineAdapter.OnTimeLineClickListener() {
        @Override
        public void onTimeLineClick(int position) {
            changeSelected(position);
            moveToThisSortFirstItem(position);
            mIsChangeByTimeLineClick = true;
        }
    };

    /**
     * Leaves mMovePosition equal to position; for position 3, the loop runs three times and the
     * target is intro item 3.
     */
    private void moveToThisSortFirstItem(int position) {
        mMovePosition = 0;
        for (int i = 0; i < position; i++) {
            mMovePosition++;
        }
        moveToPosition(mMovePosition);
    }

    /**
     * The parameter shadows the field. For a target at or above the first visible item,
     * scrollToPosition puts it at the top. For one inside the visible range, it scrolls by that
     * child's top offset; with first 2, last 5 and target 4, child 2's top is used. For one below
     * the visible range, scrollToPosition only brings it into view at the bottom, so the field and
     * mNeedMove are set for the scroll callback to finish the move.
     */
    private void moveToPosition(int mMovePosition) {
        int firstItemPosition = mIntroLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = mIntroLayoutManager.findLastVisibleItemPosition();
        if (mMovePosition <= firstItemPosition) {
            mRvIntro.scrollToPosition(mMovePosition);
        } else if (mMovePosition <= lastItemPosition) {
            int top = mRvIntro.getChildAt(mMovePosition - firstItemPosition).getTop();
            mRvIntro.scrollBy(0, top);
        } else {
            mRvIntro.scrollToPosition(mMovePosition);
            this.mMovePosition = mMovePosition;
            mNeedMove = true;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    View.OnScrollChangeListener mOnScrollChangeListener = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? null : new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (mIsCreate) {
                mMovePosition = 0;
                mIsCreate = false;
                return;
            }
            // Completes a move begun in moveToPosition's last branch: the target's visible child
            // index is its adapter position minus the first visible position, and the list scrolls
            // by that child's top to pin it. The bounds check skips the move if the target is not
            // laid out.
            if (mNeedMove) {
                mNeedMove = false;
                int n = mMovePosition - mIntroLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRvIntro.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = mRvIntro.getChildAt(n).getTop();
                    //最后的移动
                    mRvIntro.scrollBy(0, top);
                }
            }
            // A user scroll syncs the timeline to the adapter's selection. After a tap, this one
            // callback is skipped and the flag is reset.
            if (!mIsChangeByTimeLineClick) {
                int selectPosition = mCompanyIntroAdapter.getSelectPosition();
                changeSelected(selectPosition);
            } else {
                mIsChangeByTimeLineClick = false;
            }
        }
    };

    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        // Same logic as onScrollChange for API levels below 23, without the mIsCreate skip.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mNeedMove) {
                mNeedMove = false;
                int n = mMovePosition - mIntroLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRvIntro.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = mRvIntro.getChildAt(n).getTop();
                    //最后的移动
                    mRvIntro.scrollBy(0, top);
                }
            }
            if (!mIsChangeByTimeLineClick) {
                int selectPosition = mCompanyIntroAdapter.getSelectPosition();
                changeSelected(selectPosition);
            } else {
                mIsChangeByTimeLineClick = false;
            }
        }
    };

    @Override
    public void initListener() {
        super.initListener();
        // View.setOnScrollChangeListener exists only from API 23. Older devices use the
        // RecyclerView scroll listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRvIntro.setOnScrollChangeListener(mOnScrollChangeListener);
        } else {
            mRvIntro.setOnScrollListener(mOnScrollListener);
        }

    }

    /**
     * Requires mCompanyIntroList to be loaded, and both position and mOldSelectedPosition to be
     * valid indices; otherwise get throws. The timeline is scrolled so the newly checked entry is
     * visible.
     */
    private void changeSelected(int position) {
        mCompanyIntroList.get(mOldSelectedPosition).setChecked(false);
        mCompanyIntroList.get(position).setChecked(true);
        mRvTimeLine.scrollToPosition(position);
        mOldSelectedPosition = position;
        mCompanyIntroTimeLineAdapter.refreshData(mCompanyIntroList);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean isShow) {
        if (isShow) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void loginResult(boolean result) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
