/*
 * Builds and draws the day cells of one month for the sign-in calendar grid. setMetaData turns a
 * CalendarMetaData into a list of CalendarCell objects: leading placeholders for the weekdays
 * before the 1st, then one cell per day carrying its signed, today, after-today and link flags.
 * bindDayState maps those flags onto each cell's button background, text colour and left and right
 * connector images, using position modulo 7 as the grid column. Day taps go to the listener stored
 * by setOnItemClickListener.
 */
package com.elrenor.xxdd.ui.signCalendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

class DayItemAdapter extends BaseRecyclerAdapter {

    LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public DayItemAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMetaData(CalendarMetaData metaData) {
        CalendarMonth calendarMonth = new CalendarMonth(metaData.getCurrentDate());
        // Placeholders fill the weekdays before the 1st: if weekdayOffset gives 3, indexes 0 to 2
        // are placeholders and day 1 sits at index 3.
        int delt = CalendarUtils.weekdayOffset(CalendarUtils.firstDayOfMonth(calendarMonth.getYear(), calendarMonth.getMonth()));
        List<CalendarCell> dayList = new ArrayList<>();
        for (int i = 0; i < delt; i++) {
            CalendarCell day = new CalendarCell();
            day.setPlaceholder(true);
            dayList.add(day);
        }
        for (int i = 0; i < CalendarUtils.daysInMonth(calendarMonth.getYear(), calendarMonth.getMonth()); i++) {
            CalendarCell day = new CalendarCell();
            day.setDay(i + 1);
            day.setDate(CalendarUtils.dateOf(calendarMonth.getYear(), calendarMonth.getMonth(), i + 1));
            // A day is signed when any signed item falls on the same calendar day; the scan stops
            // at the first match.
            for (CalendarMetaData.CalendarMetaDataItem item : metaData.getSignedItems()) {
                if (CalendarUtils.sameDay(day.getDate(), item.getDate())) {
                    day.setSigned(true);
                    break;
                }
            }

            // Today is matched by calendar day. Any other day with a later timestamp than the
            // current date counts as after today, and earlier days get neither flag.
            if (CalendarUtils.sameDay(metaData.getCurrentDate(), day.getDate())) {
                day.setToday(true);
            } else if (day.getDate().getTime() > metaData.getCurrentDate().getTime()) {
                day.setAfterToday(true);
            }
            // Day i + 1 is stored at index delt + i, so the previous day is at delt + i - 1. For
            // example, with delt 3, day 5 (i 4) looks back at index 6, which holds day 4. Day 1
            // has no previous day in this month.
            if (i > 0) {
                CalendarCell neighbor = dayList.get(delt + i - 1);
                // A filled previous day links to a filled or highlighted day: this day is marked
                // connected and the previous one highlighted. When this day is highlighted, the
                // previous one also becomes filled and records whether this day is filled.
                if (neighbor.isFilled()
                        && (day.isFilled() || day.isHighlighted())) {
                    day.setConnectedToPrevious(true);
                    neighbor.setHighlighted(true);
                    if (day.isHighlighted()) {
                        neighbor.setFilled(true);
                        neighbor.setNeighborFilled(day.isFilled());
                    }

                }
            }
            dayList.add(day);
        }
        setItems(dayList);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        bindDay((InnerHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDayHolder(parent, viewType);
    }

    public void bindDay(InnerHolder holder, int position) {
        // Items are CalendarCell objects because setMetaData stores only those.
        CalendarCell day = (CalendarCell) getItems().get(position);
        bindDayState(holder, day, position);
    }

    private void bindDayState(InnerHolder holder, final CalendarCell day, final int position) {
        // INVISIBLE rather than GONE keeps the placeholder's grid slot, so later days stay in
        // their weekday columns.
        if (day.isPlaceholder()) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind captures this bind's position, so a recycled holder reports
        // its current slot.
        holder.btnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.btnItem.setText(day.getDay() + "");
        // Checks run in order and the first match wins, so a neighbour-filled cell is drawn plain
        // with no connectors whatever its other flags. Every branch sets the button background,
        // text colour and both connector images, so a recycled holder keeps nothing from its
        // previous cell.
        if (day.isNeighborFilled()) {
            holder.btnItem.setBackgroundResource(0);
            holder.btnItem.setTextColor(Color.BLACK);
            holder.ivLeft.setBackgroundResource(0);
            holder.ivRight.setBackgroundResource(0);
        } else if (day.isHighlighted()) {
            if (day.isFilled()) {
                holder.btnItem.setBackgroundResource(R.drawable.oval_blue_solid);
                holder.btnItem.setTextColor(Color.WHITE);
            } else {
                holder.btnItem.setBackgroundResource(R.drawable.oval_blue_stroke);
                holder.btnItem.setTextColor(getContext().getResources().getColor(R.color.theme_text_color));
            }
            if (day.isSigned()) {
                if (day.isFilled()) {
                    // Position modulo 7 is the grid column. Column 0, for example position 14, has
                    // no cell to its left in the row, so its left connector is cleared.
                    if (position % 7 == 0) {
                        holder.ivLeft.setBackgroundResource(0);
                    } else {
                        holder.ivLeft.setBackgroundColor(Color.parseColor("#5DB7EF"));
                    }
                } else {
                    if (position % 7 == 0) {
                        holder.ivLeft.setBackgroundResource(0);
                    } else {
                        // A highlighted cell that is not filled gets the dashed connector image
                        // instead of the solid colour.
                        holder.ivLeft.setBackgroundResource(R.mipmap.img_blue_dash);
                    }
                }

            } else {
                holder.ivLeft.setBackgroundResource(0);
            }
            holder.ivRight.setBackgroundResource(0);
        } else if (day.isFilled()) {
            holder.btnItem.setBackgroundResource(R.drawable.oval_blue_solid);
            holder.btnItem.setTextColor(Color.WHITE);
            if (day.isSigned()) {
                if (position % 7 == 0) {
                    holder.ivLeft.setBackgroundResource(0);
                } else {
                    holder.ivLeft.setBackgroundColor(Color.parseColor("#5DB7EF"));
                }
            } else {
                holder.ivLeft.setBackgroundResource(0);
            }
            // Right connectors appear only on days after today and never in column 6, the last of
            // a row. They are dashed when the cell is connected to the next one but the next is
            // not filled, and solid otherwise.
            if (day.isAfterToday()) {
                if (position % 7 == 6) {
                    holder.ivRight.setBackgroundResource(0);
                } else {
                    if (day.isConnectedToNext() && !day.isNextFilled()) {
                        holder.ivRight.setBackgroundResource(R.mipmap.img_blue_dash);
                    } else {
                        holder.ivRight.setBackgroundColor(Color.parseColor("#5DB7EF"));
                    }

                }
            } else {
                holder.ivRight.setBackgroundResource(0);
            }
        } else {
            // Cells with none of the earlier flags get the grey oval and no connectors.
            holder.btnItem.setBackgroundResource(R.drawable.oval_gray_solid);
            holder.btnItem.setTextColor(Color.WHITE);
            holder.ivLeft.setBackgroundResource(0);
            holder.ivRight.setBackgroundResource(0);
        }
    }

    public InnerHolder createDayHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView attach the view itself while the parent still
        // supplies its layout params.
        View view = inflater.inflate(R.layout.item_every_day_sign_day_list, parent, false);
        InnerHolder holder = new InnerHolder(view);
        return holder;
    }

    class InnerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_item)
        Button btnItem;
        @BindView(R.id.iv_left)
        ImageView ivLeft;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        public InnerHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
