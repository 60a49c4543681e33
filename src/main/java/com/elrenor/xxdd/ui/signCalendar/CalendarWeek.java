/*
 * Shows the weekday header as a seven-column grid of centred labels taken from the datapick_week
 * string array. WeekAdapter loads the labels once in its constructor, builds each cell as a plain
 * TextView in createWeekHolder and sets the label in bindWeekHolder. onCreateViewHolder and
 * onBindItem only forward to those two methods. Nothing changes after construction, so the view
 * needs no data calls from outside.
 */
package com.elrenor.xxdd.ui.signCalendar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CalendarWeek extends LinearLayout {

    public CalendarWeek(Context context) {
        super(context);
        initView();
    }

    public CalendarWeek(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        RecyclerView recycler = new RecyclerView(getContext());
        // Seven spans with one label per span, so seven labels fill exactly one row and a longer
        // array would wrap to a second row.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        WeekAdapter adapter = new WeekAdapter(getContext());
        recycler.setAdapter(adapter);
        addView(recycler, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    class WeekHolder extends RecyclerView.ViewHolder {

        TextView dayLabel;

        public WeekHolder(View itemView) {
            super(itemView);
            // The item view itself is the label, so the holder keeps no other view.
            dayLabel = (TextView) itemView;
        }
    }

    class WeekAdapter extends BaseRecyclerAdapter {

        public WeekAdapter(Context context) {
            super(context);
            List<String> weekList = new ArrayList<>();
            // The array order decides which label sits over which column, so it should follow the
            // weekday order of the day grid below.
            String[] weeks = getResources().getStringArray(R.array.datapick_week);
            for (int i = 0; i < weeks.length; i++) {
                weekList.add(weeks[i]);
            }
            setItems(weekList);
        }

        public void bindWeekHolder(WeekHolder holder, int position) {
            // The cast to CharSequence holds because the constructor stores only strings.
            holder.dayLabel.setText((CharSequence) getItems().get(position));
        }

        public WeekHolder createWeekHolder(ViewGroup parent, int viewType) {
            // Built in code rather than inflated: centred black 16sp text that matches its parent
            // in both directions.
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            return new WeekHolder(textView);
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position) {
            bindWeekHolder((WeekHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createWeekHolder(parent, viewType);
        }
    }

}
