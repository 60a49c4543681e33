/*
 * Binds SchoolClassicCourseFragment's list, refresh layout, placeholder, image and button fields
 * to views in its inflated layout. Taps on the refresh button go to onClickRefersh through a
 * debouncing listener. unbind clears those fields and the listener and may run only once; a second
 * call throws IllegalStateException.
 */
package com.elrenor.xxdd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class SchoolClassicCourseFragment_ViewBinding implements Unbinder
{
	private SchoolClassicCourseFragment target;
	
	/**
	 * Kept only so that unbind can remove the click listener set on it.
	 */
	private View btnRefreshView;
	
	@UiThread
	public SchoolClassicCourseFragment_ViewBinding(final SchoolClassicCourseFragment target, View source)
	{
		this.target = target;
		
		target.rvList = Utils.b(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
		target.refreshLayout = Utils.b(source, R.id.refreshLayout, "field 'refreshLayout'", SmoothRefreshLayout.class);
		target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
		target.ivNoData = Utils.b(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
		View view;
		// The button view is looked up once and serves both the btnRefresh field and the click
		// handler, as its description string states.
		view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClickRefersh'");
		target.btnRefresh = Utils.c(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
		btnRefreshView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onClickRefersh(clicked);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		SchoolClassicCourseFragment target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling target first makes any later unbind call fail at the check above.
		this.target = null;
		
		target.rvList = null;
		target.refreshLayout = null;
		target.layoutNoData = null;
		target.ivNoData = null;
		target.btnRefresh = null;
		
		// Removing the listener stops later taps from reaching the unbound fragment.
		btnRefreshView.setOnClickListener(null);
		btnRefreshView = null;
	}
}
