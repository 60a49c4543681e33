/*
 * Pages a SparseArray of chapter items across a ViewPager, 30 items per page. Each page is a
 * vertical five-column RecyclerView grid backed by a ChapterItemAdapter. instantiateItem builds a
 * page once, caches it by position and re-adds the cached view on later calls.
 * notifyDataSetChanged empties that cache, so all pages are rebuilt from the current array.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.module.study.model.response.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class ChapterPagerAdapter extends PagerAdapter {
  private SparseArray<ItemBean> data;
  private int maxChapter;
  private int spanCount = 5;
  private Context context;
  private OnItemClickListener onItemClickListener;
  private OnPagerSizeChange onPagerSizeChange;

  private static final int DEF_SPAN = 5;
  private static final int DEF_ROW = 6;

  public ChapterPagerAdapter(Context context, SparseArray<ItemBean> data) {
    this.context = context;
    setData(data);
  }

  public void setOnPagerSizeChange(OnPagerSizeChange onPagerSizeChange) {
    this.onPagerSizeChange = onPagerSizeChange;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setData(SparseArray<ItemBean> data) {
    maxChapter = data.size();
    this.data = data;
  }

  private SparseArray<View> views = new SparseArray<>();

  @Override
  public int getCount() {
    // This is ceiling division by 30. For example, 31 items give (31+29)/30 = 2 pages, 30 items
    // give 1, and an empty array gives 0.
    int dest = maxChapter + DEF_SPAN * DEF_ROW - 1;
    return (dest / (DEF_SPAN * DEF_ROW));
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // This only detaches the view. The cached RecyclerView in views stays available for reuse.
    container.removeView((View) object);
  }

  @Override
  public void notifyDataSetChanged() {
    views.clear();
    super.notifyDataSetChanged();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    if (views.get(position, null) == null) {
      RecyclerView recyclerView = new RecyclerView(context);
      recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
      recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false));
      // Page p reads keys p*30 through p*30+29, so page 1 starts at key 30.
      int index = position * (spanCount * DEF_ROW);
      List<ItemBean> sparseArray = new ArrayList<>(spanCount * DEF_ROW);
      for (int j = 0; j < spanCount * DEF_ROW; j++) {
        final ItemBean bean = data.get(index + j, null);
        // The loop stops at the first missing key, so keys are expected to run without gaps from
        // 0. Items past a gap on the same page are not shown.
        if (bean == null) {
          break;
        } else {
          sparseArray.add(bean);
        }
      }

      final ChapterItemAdapter adapter = new ChapterItemAdapter(context, sparseArray);
      adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
          if (onItemClickListener != null) {
            // position here is the cell index within this page's list, so it is mapped through the
            // page adapter's own data to get the ItemBean.
            onItemClickListener.onItemClick(adapter.getData().get(position));
          }
        }
      });
      recyclerView.setAdapter(adapter);
      views.append(position, recyclerView);
    }
    View view = views.get(position);
    container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager drop and re-create every page after notifyDataSetChanged. This
    // works together with clearing views there.
    return POSITION_NONE;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  interface OnPagerSizeChange {
    void onChange(int recyclerWidth, int itemSize);
  }
}
