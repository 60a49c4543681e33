/*
 * Shows a paged list of classic courses in a RecyclerView inside a pull-to-refresh layout.
 * onViewCreated binds the views, builds the list and loads page firstPage through one shared
 * CourseQuery. Pull to refresh resets that query to firstPage and load more moves it forward one
 * page. loadCourses replaces the list for the first page and appends for later ones, sets the
 * layout mode from the page count, and on failure steps the page back and shows a placeholder if
 * the list is empty. A tap on an item opens the course detail with its id and name.
 */
package com.elrenor.xxdd.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.elrenor.xxdd.model.school.ClassicCourse;
import com.elrenor.xxdd.model.school.ClassicCoursePage;
import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;
import com.elrenor.xxdd.adapter.SchoolClassicCourseAdapter;
import com.elrenor.xxdd.manager.ApiClient2;
import com.elrenor.xxdd.request.school.CourseQuery;
import com.elrenor.xxdd.ui.activity.SchoolClassDetailActivity;
import com.elrenor.xxdd.util.http.ResponseCallback;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class SchoolClassicCourseFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SmoothRefreshLayout.OnRefreshListener
{
	
	@BindView(R.id.refreshLayout)
	SmoothRefreshLayout refreshLayout;
	
	@BindView(R.id.rv_list)
	RecyclerView rvList;
	
	@BindView(R.id.layout_no_data)
	View layoutNoData;
	
	@BindView(R.id.iv_no_data)
	ImageView ivNoData;
	
	@BindView(R.id.btn_refresh)
	Button btnRefresh;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_school_classic_course, container, false);
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		courseLoader = ApiClient2.getInstance(getContext());
		
		initRecyclerView();
		
		request = new CourseQuery();
		request.setPage(firstPage);
		// Only a visible tab shows the loading indicator, but the first page loads either way, so
		// a tab kept offscreen by the pager is already filled when the user reaches it.
		if (getUserVisibleHint())
		{
			showLoading();
		}
		loadCourses(request);
	}
	
	/**
	 * Set in onViewCreated before the first loadCourses call, which relies on it.
	 */
	ApiClient2 courseLoader;
	
	/**
	 * A single query object is reused for every load; onRefreshBegin and the failure rollback
	 * change its page in place.
	 */
	CourseQuery request;
	
	private void loadCourses(final CourseQuery query)
	{
		courseLoader.fetchCourses(query, new ResponseCallback<ClassicCoursePage>()
		{
			@Override
			public void onSuccess(ClassicCoursePage page)
			{
				// A response can arrive after the fragment is detached; views are touched only
				// while it is still added.
				if (isAdded())
				{
					// An empty first page shows the no-data image with the refresh button hidden;
					// any other result shows the list. This check uses the page number in the
					// response, while the replace-or-append choice below uses the requested page.
					if (page.getPage() == firstPage && page.getCourses().size() == 0)
					{
						rvList.setVisibility(View.GONE);
						layoutNoData.setVisibility(View.VISIBLE);
						ivNoData.setBackgroundResource(R.mipmap.img_bg_no_data);
						btnRefresh.setVisibility(View.GONE);
					}
					else
					{
						rvList.setVisibility(View.VISIBLE);
						layoutNoData.setVisibility(View.GONE);
					}
					
					// The first page replaces the adapter data, as after a refresh; later pages
					// are appended, as after load more.
					if (query.getPage() == firstPage)
					{
						showCourses(page.getCourses());
					}
					else
					{
						appendCourses(page.getCourses());
					}
					
					// more pages left: allow loading more, else only pull to refresh
					if (page.getTotalPages() > query.getPage())
					{
						refreshLayout.setMode(4);
					}
					else
					{
						refreshLayout.setMode(1);
					}
					refreshLayout.g();
					
					hideLoading();
				}
			}
			
			@Override
			public void onFailure(String errorNo, Throwable t)
			{
				// A failed later page is asked for again on the next load more.
				if (query.getPage() > firstPage)
				{
					// This runs before the isAdded check, so the shared request goes back to the
					// last loaded page even after detach; a failed page 3 leaves it at 2.
					query.setPage(query.getPage() - 1);
				}
				if (isAdded())
				{
					// A "disconnect" code shows the no-network string, and other failures show the
					// throwable's message; when t is null there as well, no toast appears.
					if ("disconnect".equals(errorNo))
					{
						ToastUtil.show(getActivity(), R.string.err_txt_no_net);
					}
					else if (t != null)
					{
						ToastUtil.show(getActivity(), t.getMessage());
					}
					
					// The placeholder is used only when the list holds no rows. Rows already shown
					// stay in place after a failed load, and only the toast reports the failure.
					int playingCount = countItems();
					if ("disconnect".equals(errorNo) && playingCount == 0)
					{
						rvList.setVisibility(View.GONE);
						layoutNoData.setVisibility(View.VISIBLE);
						ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
						btnRefresh.setVisibility(View.VISIBLE);
					}
					else if (playingCount == 0)
					{
						rvList.setVisibility(View.GONE);
						layoutNoData.setVisibility(View.VISIBLE);
						ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
						btnRefresh.setVisibility(View.VISIBLE);
					}
					
					refreshLayout.g();
					hideLoading();
				}
			}
		});
	}
	
	/**
	 * Number of the first page; the empty check, the replace-or-append choice and the failure
	 * rollback all compare against it.
	 */
	int firstPage = 1;
	
	private void initRecyclerView()
	{
		LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		rvList.setLayoutManager(layout);
		
		SchoolClassicCourseAdapter adapter = new SchoolClassicCourseAdapter(getContext());
		adapter.setOnItemClickListener(this);
		// This is the adapter that showCourses, appendCourses, countItems and getCourse later cast
		// back from rvList.
		rvList.setAdapter(adapter);
		
		// The starting mode matches the one loadCourses sets when no further pages remain; each
		// response sets it again.
		refreshLayout.setMode(1);
		refreshLayout.setEnablePinContentView(true);
		refreshLayout.setEnableKeepRefreshView(true);
		refreshLayout.setEnablePinRefreshViewWhileLoading(true);
		refreshLayout.setOnRefreshListener(this);
	}
	
	/**
	 * The button is visible only in the placeholder states that loadCourses sets.
	 */
	@OnClick(R.id.btn_refresh)
	public void onClickRefersh(View view)
	{
		refreshLayout.h();
	}
	
	private void showCourses(List<ClassicCourse> courses)
	{
		SchoolClassicCourseAdapter adapter = (SchoolClassicCourseAdapter) rvList.getAdapter();
		adapter.setData(courses);
		adapter.notifyDataSetChanged();
	}
	
	private void appendCourses(List<ClassicCourse> courses)
	{
		SchoolClassicCourseAdapter adapter = (SchoolClassicCourseAdapter) rvList.getAdapter();
		adapter.appendData(courses);
		adapter.notifyDataSetChanged();
	}
	
	private int countItems()
	{
		SchoolClassicCourseAdapter adapter = (SchoolClassicCourseAdapter) rvList.getAdapter();
		return adapter.getItemCount();
	}
	
	/**
	 * The position indexes the adapter's current data list, so it must come from that same
	 * adapter.
	 */
	private ClassicCourse getCourse(int position)
	{
		SchoolClassicCourseAdapter adapter = (SchoolClassicCourseAdapter) rvList.getAdapter();
		List<ClassicCourse> courses = adapter.getData();
		return courses.get(position);
	}
	
	@Override
	public void onItemClick(View view, int position)
	{
		Bundle bundle = new Bundle();
		// The course id and name are passed as extras for SchoolClassDetailActivity to read.
		bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_ID, getCourse(position).getId());
		bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_NAME, getCourse(position).getName());
		ActivityUtils.startActivity(bundle, getActivity(), SchoolClassDetailActivity.class);
	}
	
	@Override
	public void onRefreshBegin(boolean isRefresh)
	{
		// Pull to refresh restarts from firstPage, which makes loadCourses replace the list. Load
		// more asks for the next page, for example from 2 to 3, and that page is appended.
		if (isRefresh)
		{
			request.setPage(firstPage);
			loadCourses(request);
		}
		else
		{
			request.setPage(request.getPage() + 1);
			loadCourses(request);
		}
	}
	
	@Override
	public void onRefreshComplete()
	{
		
	}
}
