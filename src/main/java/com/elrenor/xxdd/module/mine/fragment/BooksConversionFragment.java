/*
 * Screen for book exchange that shows either a book list or an empty-state panel. onCreate builds
 * its injection component. onViewCreated sets up pull-to-refresh, opens the loading dialog and
 * calls initData. A pull, a tap on the empty-state image and a tap on the refresh text all go
 * through the same dialog-then-initData path. As written, initData hides the dialog and always
 * shows the empty panel with the list hidden.
 */
package com.elrenor.xxdd.module.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.mine.injector.moduel.BooksConversionModule;
import com.elrenor.xxdd.module.mine.view.BooksConversionView;

import io.reactivex.ObservableTransformer;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * 图书兑换
 */

public class BooksConversionFragment extends BaseFragment implements BooksConversionView {
    /**
     * These view fields are set by BooksConversionFragment_ViewBinding and are null again after it
     * unbinds.
     */
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_books)
    RecyclerView mRvBooks;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;
    RecyclerView.LayoutManager mLayoutManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragmentComponent();
    }

    @Override
    public void initFragmentComponent() {
        super.initFragmentComponent();
        // The module receives this fragment, which serves as the BooksConversionView for whatever
        // the component supplies.
        MyApplication.getAppComponent().booksConversionStub(new BooksConversionModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_books_conversion, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so the refresh layout has its listener before any load starts.
        initView(view);
        showDialog(true);
        initData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRefreshLayout(mRefreshLayout, mOnRefreshListener);
    }

    /**
     * The listener is created as a field, so it already exists when initView passes it to
     * initRefreshLayout.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            initData();
        }
    };

    @OnClick({R.id.iv_no_data})
    public void onNoDataClick(){
        showDialog(true);
        initData();
    }


    @OnClick({R.id.tv_refresh})
    public void onRefreshClick(){
        showDialog(true);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // Closes the loading dialog opened by every caller except the pull-to-refresh path.
        showDialog(false);
        // The empty panel and list are switched together, so exactly one of the two is visible.
        mLlNoData.setVisibility(View.VISIBLE);
        mRvBooks.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loginResult(boolean isSuccess) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Passes the base fragment's transformer on to callers that hold only the view interface.
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean isShow) {
        if (isShow){
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }
}
