/*
 * Shows a paged list of online courses whose rows can play video inline, with pull-to-refresh,
 * load-more and an optional header above the list. Loading follows the same pattern as the offline
 * course list: one shared LiveCourseRequest whose page onRefreshBegin resets or advances, and a
 * loadPage callback that replaces or appends rows and picks the empty, no-network or list state.
 * Playback goes through the adapter's OnPlayClickListener: canPlay checks course status, free flag
 * and user level, and play fetches the video URL before answering. GSYVideoManager follows the
 * fragment lifecycle and scrolling, and the fullScreen flag set from configuration changes keeps
 * landscape playback from being released on scroll.
 */
package com.elrenor.xxdd.ui.fragment;

import android.content.res.Configuration;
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.course.CourseData;
import com.elrenor.xxdd.model.course.VideoResponse;
import com.elrenor.xxdd.model.user.UserInfo;
import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;
import com.elrenor.xxdd.adapter.SchoolOnlineCourseAdapter;
import com.elrenor.xxdd.manager.ApiClient2;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.request.course.LiveCourseRequest;
import com.elrenor.xxdd.request.course.VideoRequest;
import com.elrenor.xxdd.ui.activity.LoginActivity;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class SchoolOnlineCourseFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SmoothRefreshLayout.OnRefreshListener {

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
     * Reused by every load; its page number is the load-more cursor, advanced in onRefreshBegin
     * and stepped back when a later page fails.
     */
    LiveCourseRequest liveRequest;
    /**
     * First page number, not reassigned in this class; matching it marks a first-page response or
     * request.
     */
    int page = 1;
    /**
     * Set from the orientation in onConfigurationChanged. While it is true, the scroll listener
     * leaves the playing video alone.
     */
    boolean fullScreen = false;// 视频横屏
    ApiClient2 courseRepository;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_online_course, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        courseRepository= ApiClient2.getInstance(getContext());
        setupRecyclerView();

        liveRequest = new LiveCourseRequest();
        liveRequest.setPage(page);
        // The loading indicator appears only on the visible page, but the first request is sent
        // either way.
        if (getUserVisibleHint()) {
            showLoading();
        }
        loadPage(liveRequest);
    }

    private void loadPage(final LiveCourseRequest _request) {
        courseRepository.request(_request, new ResultCallback<CourseData>() {
            @Override
            public void onSuccess(CourseData data) {
                // The reply can come after the fragment is detached; view work is done only while
                // it is added.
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

                    // E.g. request page 1 replaces the rows, while page 4 after three load-mores
                    // appends below them.
                    if (_request.getPage()==page) {
                        showCourses(data.getList());
                    } else {
                        appendCourses(data.getList());
                    }

                    // E.g. pages=3 at request page 2 sets mode 4 because a page remains; at page
                    // 3, mode 1 is set again, as in setupRecyclerView.
                    if (data.getPages()> _request.getPage()) {
                        refreshLayout.setMode(4);
                    } else {
                        refreshLayout.setMode(1);
                    }

                    // setupRecyclerView installs a header when the adapter has none, and this
                    // block relies on it. Hiding sets GONE and shrinks the layout params to 0x0,
                    // while showing restores MATCH_PARENT by WRAP_CONTENT. The header therefore
                    // follows isShowLiveHead on every response, whether refresh or load-more.
                    SchoolOnlineCourseAdapter adapter = (SchoolOnlineCourseAdapter) rvList.getAdapter();
                    if (data.isShowLiveHead()) {
                        adapter.getHeaderView().setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams lp = adapter.getHeaderView().getLayoutParams();
                        lp.width=(int) LinearLayout.LayoutParams.MATCH_PARENT;
                        lp.height=(int) LinearLayout.LayoutParams.WRAP_CONTENT;
                        adapter.getHeaderView().setLayoutParams(lp);
                    } else {
                        adapter.getHeaderView().setVisibility(View.GONE);
                        ViewGroup.LayoutParams lp = adapter.getHeaderView().getLayoutParams();
                        lp.width=0;
                        lp.height=0;
                        adapter.getHeaderView().setLayoutParams(lp);
                    }

                    refreshLayout.g();
                    hideLoading();
                }
            }

            @Override
            public void onError(String code, Throwable error) {
                // A failed page above 1 is stepped back, so the next load-more requests that same
                // page again.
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
                    // With rows present, the list stays visible and the empty panel hidden. Only
                    // an empty adapter shows the no-network image and the retry button.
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
                    } else {
                        rvList.setVisibility(View.VISIBLE);
                        layoutNoData.setVisibility(View.GONE);
                    }
                    refreshLayout.g();
                    hideLoading();
                }
            }
        });
    }

    private void setupRecyclerView(){
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        // Final so that the play callbacks and the scroll listener below can refresh it.
        final SchoolOnlineCourseAdapter adapter = new SchoolOnlineCourseAdapter(getActivity());

        adapter.setOnItemClickListener(this);

        adapter.setOnPlayClickListener(new SchoolOnlineCourseAdapter.OnPlayClickListener() {
            @Override
            public boolean canPlay(CourseData.Course course) {
                boolean can = false;
                if (course.getStatus()==0) {
                    showToast(R.string.tip_not_play_live);
                } else {
                    if (course.getFreeFlag()==1){ //免费
                        can = true;
                    } else {
                        //获取用户信息
                        UserInfo userInfo = UserManager.getInstance(getContext()).getUserInfo();
                        if (userInfo==null) {
                            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                        } else {
                            if (userInfo.getLevel()>=course.getRequiredLevel()){
                                can = true;
                            } else {
                                ToastUtil.show(getActivity(), R.string.tip_not_play_permission);
                            }
                        }
                    }
                }
                return can;
            }

            @Override
            public void play(final CourseData.Course course, final ResultCallback<Boolean> path) {
                VideoRequest videoRequest = new VideoRequest();
                videoRequest.setId(course.getId());
                showLoading();
                courseRepository.request(videoRequest, new ResultCallback<VideoResponse>() {
                    @Override
                    public void onSuccess(VideoResponse data) {
                        course.setVideoUrl(data.getUrl());
                        adapter.notifyDataSetChanged();
                        path.onSuccess(true);
                        hideLoading();
                    }

                    @Override
                    public void onError(String code, Throwable th) {
                        if (isAdded()) {
                            if ("disconnect".equals(code)) {
                                ToastUtil.show(getActivity(), R.string.err_txt_no_net);
                            } else if (th != null) {
                                ToastUtil.show(getActivity(), th.getMessage());
                            }
                        }
                        path.onSuccess(false);
                        hideLoading();
                    }
                });
            }
        });

        // The header is inflated hidden, and only when the adapter lacks one, so loadPage can
        // later show or collapse it.
        if (adapter.getHeaderView()==null) {
            View view = View.inflate(getContext(), R.layout.layout_online_live_head, null);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                view.setVisibility(View.GONE);
                adapter.setHeaderView(view);
        }
        rvList.setAdapter(adapter);

        // Stops inline playback once the playing row scrolls out of view.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Refreshed on every scroll from the layout manager.
            int firstVisible, lastVisible;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();

                // A negative play position skips the check. Otherwise, a video tagged for this
                // adapter whose row has left the visible range is released and the rows rebound,
                // unless fullScreen is set. E.g. with rows 3 to 8 visible, play position 1 is
                // released while position 5 keeps playing.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("SchoolOnlineCourseAdapter")
                            && (position < firstVisible || position > lastVisible)) {

                        //是否全屏
                        if (!fullScreen) {
                            GSYVideoPlayer.releaseAllVideos();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });


        refreshLayout.setMode(1);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Reached through the debounced listener that SchoolOnlineCourseFragment_ViewBinding puts on
     * the retry button.
     */
    @OnClick(R.id.btn_refresh)
    public void onClickRefersh(View btn){
        refreshLayout.h();
    }

    private void showCourses(List<CourseData.Course> data){
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    private void appendCourses(List<CourseData.Course> data){
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        adapter.addData(data);
        adapter.notifyDataSetChanged();
    }

    private int getAdapterItemCount(){
        SchoolOnlineCourseAdapter adapter = (SchoolOnlineCourseAdapter) rvList.getAdapter();
        return adapter.getItemCount();
    }

    private CourseData.Course getCourseItem(int position){
        SchoolOnlineCourseAdapter adapter = (SchoolOnlineCourseAdapter) rvList.getAdapter();
        // position indexes the adapter's data list directly.
        return (CourseData.Course) adapter.getData().get(position);
    }


    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh){
            liveRequest.setPage(page);
            loadPage(liveRequest);
        } else {
            liveRequest.setPage(liveRequest.getPage()+1);
            loadPage(liveRequest);
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    public boolean backFromFullScreen() {
        // Returns false when the fragment is detached, without calling the player; otherwise
        // returns what backFromWindowFull reports for the activity.
        return isAdded() && StandardGSYVideoPlayer.backFromWindowFull(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape clears the flag, so scrolling can release the
        // playing video again.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            fullScreen = false;
        } else {
            fullScreen = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so that the shared video manager follows the fragment.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player through GSYVideoPlayer when the fragment is destroyed.
        GSYVideoPlayer.releaseAllVideos();
    }
}
