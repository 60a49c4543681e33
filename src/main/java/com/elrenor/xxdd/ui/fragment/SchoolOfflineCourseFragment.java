/*
 * Shows a paged list of offline courses with pull-to-refresh and load-more. onViewCreated binds
 * the views, builds the list, then asks ApiClient2 for page 1. onRefreshBegin either resets the
 * shared OfflineCourseRequest to page 1 or advances it, and both paths go through loadPage. The
 * loadPage callback replaces or appends adapter rows, switches between the list and the no-data or
 * no-network panel, and sets the refresh layout's mode from how many pages remain. Tapping a row
 * opens the course detail screen with that course's id and name.
 */
package com.elrenor.xxdd.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.course.CourseListResponse;
import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;
import com.elrenor.xxdd.adapter.SchoolOfflineCourseAdapter;
import com.elrenor.xxdd.manager.ApiClient2;
import com.elrenor.xxdd.request.course.OfflineCourseRequest;
import com.elrenor.xxdd.ui.activity.OfflineCourseDeatilActivity;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class SchoolOfflineCourseFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SmoothRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmoothRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;

    /**
     * The one request object that every load reuses; its page number is the load-more cursor,
     * advanced in onRefreshBegin and stepped back in onError.
     */
    OfflineCourseRequest offlineRequest;
    /**
     * First page number, not reassigned in this class; a match against it means a fresh first page
     * rather than a load-more.
     */
    int page = 1;

    ApiClient2 courseRepository;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_classic_course, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        courseRepository= ApiClient2.getInstance(getContext());
        setupRecyclerView();

        offlineRequest = new OfflineCourseRequest();
        offlineRequest.setPage(page);
        // Only the visible page shows the loading indicator, but the first request starts either
        // way, so a page that is not yet visible already has its data.
        if (getUserVisibleHint()) {
            showLoading();
        }
        loadPage(offlineRequest);
    }

    private void loadPage(final OfflineCourseRequest _request) {
        courseRepository.request(_request, new ResultCallback<CourseListResponse>() {
            @Override
            public void onSuccess(CourseListResponse data) {
                // The reply can arrive after the fragment is detached, and then all view work is
                // skipped.
                if (isAdded()) {
                    //请求结束
                    if (data.getPage()==page && data.getList().size()==0){
                        rvList.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        ivNoData.setBackgroundResource(R.mipmap.img_bg_no_data);
                        btnRefresh.setVisibility(View.GONE);
                    } else {
                        rvList.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);
                    }

                    // Page 1 replaces the adapter data and any higher page appends. E.g. after two
                    // load-mores the request is at page 3, and its items go below those of pages 1
                    // and 2.
                    if (_request.getPage()==page) {
                        showCourses(data.getList());
                    } else {
                        appendCourses(data.getList());
                    }

                    // E.g. pages=5 at request page 3 leaves more to fetch, so mode 4 is set. At
                    // page 5, or when there is only one page, mode 1 is set, the mode
                    // setupRecyclerView starts with.
                    if (data.getPages() > _request.getPage()) {
                        refreshLayout.setMode(4);
                    } else {
                        refreshLayout.setMode(1);
                    }
                    refreshLayout.g();
                    hideLoading();
                }
            }

            @Override
            public void onError(String code, Throwable error) {
                // A failed load-more steps the page back so that the next load-more asks for it again.
                if (_request.getPage() > page) {
                    _request.setPage(_request.getPage() - 1);
                }
                if (isAdded()) {
                    //请求结束
                    if ("disconnect".equals(code)) {
                        ToastUtil.show(getActivity(), R.string.err_txt_no_net);
                    } else if (error != null) {
                        ToastUtil.show(getActivity(), error.getMessage());
                    }
                    // Rows already on screen stay after a failure. Only an empty adapter switches
                    // to the no-network image with the retry button, whatever the code.
                    int count = getAdapterItemCount();
                    if ("disconnect".equals(code) && count == 0) {
                        rvList.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
                        btnRefresh.setVisibility(View.VISIBLE);
                    } else if (count == 0) {
                        rvList.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
                        btnRefresh.setVisibility(View.VISIBLE);
                    }
                    // The success path ends with the same two calls, so both outcomes finish the
                    // same way.
                    refreshLayout.g();
                    hideLoading();
                }
            }
        });
    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind. It installs the adapter that
     * the casts in showCourses, appendCourses, getAdapterItemCount and getCourseItem expect, and
     * registers this fragment as both row-click and refresh listener.
     */
    private void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        SchoolOfflineCourseAdapter adapter = new SchoolOfflineCourseAdapter(getContext());
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);

        refreshLayout.setMode(1);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Reached through the debounced click listener that SchoolOfflineCourseFragment_ViewBinding
     * puts on the retry button.
     */
    @OnClick(R.id.btn_refresh)
    public void onClickRefersh(View btn){
        refreshLayout.h();
    }

    private void showCourses(List<CourseListResponse.CourseItem> data){
        SchoolOfflineCourseAdapter adapter = (SchoolOfflineCourseAdapter) rvList.getAdapter();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    private void appendCourses(List<CourseListResponse.CourseItem> data){
        SchoolOfflineCourseAdapter adapter = (SchoolOfflineCourseAdapter) rvList.getAdapter();
        adapter.addData(data);
        adapter.notifyDataSetChanged();
    }

    private int getAdapterItemCount(){
        SchoolOfflineCourseAdapter adapter = (SchoolOfflineCourseAdapter) rvList.getAdapter();
        return adapter.getItemCount();
    }

    private CourseListResponse.CourseItem getCourseItem(int position){
        SchoolOfflineCourseAdapter adapter = (SchoolOfflineCourseAdapter) rvList.getAdapter();
        // position indexes the adapter's data list directly; the cast narrows what getData
        // returns.
        return (CourseListResponse.CourseItem) adapter.getData().get(position);
    }


    @Override
    public void onItemClick(View view, int position) {
        CourseListResponse.CourseItem item = getCourseItem(position);

        // The detail screen receives the course's id and name as strings under the keys id and
        // name.
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        bundle.putString("name",item.getName());
        ActivityUtils.startActivity(bundle,getActivity(), OfflineCourseDeatilActivity.class);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh){
            offlineRequest.setPage(page);
            loadPage(offlineRequest);
        } else {
            offlineRequest.setPage(offlineRequest.getPage()+1);
            loadPage(offlineRequest);
        }
    }

    @Override
    public void onRefreshComplete() {
    }
}
