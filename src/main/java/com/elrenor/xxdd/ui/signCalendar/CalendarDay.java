/*
 * Shows one month of day cells in a seven-column vertical grid and passes taps on them to an
 * OnDayClickListener. setMetaData hands the month data to DayItemAdapter, which rebuilds its cell
 * list, and then forces a full refresh. The adapter reports a tapped grid position, which is
 * turned back into the CalendarCell at that position before the listener is called.
 */
package com.elrenor.xxdd.ui.signCalendar;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;
import com.elrenor.xxdd.util.extra.CalendarRecyclerView;

public class CalendarDay extends LinearLayout {

    private DayItemAdapter adapter;
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnDayClickListener itemClickListener;

    public interface OnDayClickListener {
        void onDayClick(CalendarCell day, int position);
    }

    public CalendarDay(Context context) {
        super(context);
        initView();
    }

    public CalendarDay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setItemClickListener(OnDayClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void initView() {
        setOrientation(VERTICAL);
        CalendarRecyclerView recycler = new CalendarRecyclerView(getContext());
        recycler.setOverScrollMode(OVER_SCROLL_NEVER);
        // Seven spans, one per weekday, so position modulo 7 is the column DayItemAdapter uses for
        // its connector rules.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 7, GridLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new WeekColumnDecoration(7));
        adapter = new DayItemAdapter(getContext());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (null != itemClickListener) {
                    // Position also counts the leading placeholder cells, so it is a grid slot,
                    // not a day of the month: with three placeholders, day 1 arrives as position
                    // 3.
                    itemClickListener.onDayClick((CalendarCell) adapter.getItems().get(position), position);
                }
            }
        });
        recycler.setAdapter(adapter);
        addView(recycler, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMetaData(CalendarMetaData metaData) {
        adapter.setMetaData(metaData);
        // The adapter replaces its whole list, so a full refresh rebinds every cell.
        adapter.notifyDataSetChanged();
    }


    class WeekColumnDecoration extends RecyclerView.ItemDecoration {

        private int columnCount;

        public WeekColumnDecoration(int columnCount) {
            this.columnCount = columnCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Horizontal offsets are forced to zero so cells in a row sit edge to edge; the
            // vertical offsets keep what the base class set.
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
