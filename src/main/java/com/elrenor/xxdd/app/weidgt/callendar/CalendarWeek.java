/*
 * A vertical LinearLayout that shows a header row of weekday names. It uses a RecyclerView with a
 * 7-column GridLayoutManager, fed by InnerAdapter with the strings of R.array.datapick_week. Each
 * name is drawn in a centred, black, 16sp TextView. The names appear in the order of the resource
 * array, and seven entries fill exactly one row; any more would wrap onto further rows.
 */
package com.elrenor.xxdd.app.weidgt.callendar;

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
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CalendarWeek extends LinearLayout {
    public CalendarWeek(Context context) {
        super(context);
        init();
    }

    public CalendarWeek(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        RecyclerView recyclerView = new RecyclerView(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        InnerAdapter innerAdapter = new InnerAdapter(getContext());
        recyclerView.setAdapter(innerAdapter);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * The names are copied into a list once, at construction, and passed to setData; they are not
     * changed afterwards.
     */
    class InnerAdapter extends BaseRecyclerAdapter<InnerHolder, String> {
        public InnerAdapter(Context context) {
            super(context);
            List<String> stringList = new ArrayList<>();
            String[] weeks = getResources().getStringArray(R.array.datapick_week);
            for (int i = 0; i < weeks.length; i++) {
                stringList.add(weeks[i]);
            }
            setData(stringList);
        }

        @Override
        public void onShowView(InnerHolder holder, int position) {
            holder.txtWeek.setText(getData().get(position));
        }

        @Override
        public InnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is a bare TextView created in code with no inflation, which is why
            // InnerHolder can cast itemView straight to TextView.
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            return new InnerHolder(textView);
        }
    }

    class InnerHolder extends RecyclerView.ViewHolder {
        TextView txtWeek;

        public InnerHolder(View itemView) {
            super(itemView);
            txtWeek = (TextView) itemView;
        }
    }
}
