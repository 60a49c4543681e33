/*
 * A RecyclerView adapter for the day cells of one calendar page. setHomeworkInfos gives each
 * in-month DayItem a type relative to a current time: TYPE_LAST_RECORD for that same day,
 * TYPE_OUT_RECORD for later days and TYPE_IN_RECORD for earlier ones. It also tags the item with
 * the first HomeworkInfo on the same date. display then styles each cell from its type and tag.
 * Cells are square: the first bind waits for layout to read the cell width, uses it as the height
 * of every cell, and reports size changes through OnItemSizeChange.
 */
package com.elrenor.xxdd.app.weidgt.callendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.TimeUtil;
import com.elrenor.xxdd.module.study.model.response.HomeworkInfoOnePage;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

class DayItemAdapter extends BaseRecyclerAdapter<DayItemAdapter.InnerHolder, DayItem> {
    public static final int TYPE_IN_RECORD = 1;
    public static final int TYPE_LAST_RECORD = 2;
    public static final int TYPE_OUT_RECORD = 3;
    private List<HomeworkInfoOnePage.HomeworkInfo> homeworkInfos;

    /**
     * Side length of a cell in pixels; it is -1 until a bound cell has been laid out.
     */
    private int itemSize = -1;
    /**
     * The last size sent to onItemSizeChange, kept so listeners hear only about real changes.
     */
    private int oldWidth;
    private int oldHeight;

    public interface OnItemSizeChange {
        void onChange(int nowWidth, int nowHeight);
    }

    private OnItemSizeChange onItemSizeChange;

    public OnItemSizeChange getOnItemSizeChange() {
        return onItemSizeChange;
    }

    public void setOnItemSizeChange(OnItemSizeChange onItemSizeChange) {
        this.onItemSizeChange = onItemSizeChange;
    }

    public DayItemAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    public DayItemAdapter(Context context, List<DayItem> items) {
        super(context, items);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onShowView(final InnerHolder holder, int position) {
        final DayItem dayItem = getData().get(position);
        // A view's width is 0 before layout, so the first bind defers through post(), which runs
        // after layout. Every bind made before itemSize is set also posts, and each one assigns
        // itemSize from its own view.
        if (itemSize == -1) {
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    itemSize = holder.itemView.getWidth();
                    display(holder, dayItem);
                }
            });
        } else {
            display(holder, dayItem);
        }
    }

    /**
     * Types and tags change only when infos is non-null, and only for items where isOutDate is
     * false. A match sets the tag; no match leaves the item's existing tag as it was. The caller
     * must call notifyDataSetChanged afterwards, as CalendarDay does.
     */
    public void setHomeworkInfos(List<HomeworkInfoOnePage.HomeworkInfo> infos, long currentTime) {
        this.homeworkInfos = infos;
        if (infos != null) {
            List<DayItem> dayItems = getData();
            for (int i = 0; i < dayItems.size(); i++) {
                DayItem item = dayItems.get(i);
                if (!item.isOutDate()) {
                    // The same-day test comes before the time comparison, because an item's Date
                    // can fall later on the current day than currentTime and must still count as
                    // TYPE_LAST_RECORD.
                    if (TimeUtil.isSameDay(item.getDate(), new Date(currentTime))) {
                        item.setType(TYPE_LAST_RECORD);
                    } else if (item.getDate().getTime() > currentTime) {
                        item.setType(TYPE_OUT_RECORD);
                    } else {
                        item.setType(TYPE_IN_RECORD);
                    }
                    Date date = item.getDate();
                    // Linear scan in which the first info on the same date wins, so later entries
                    // for that date are ignored.
                    for (int j = 0; j < infos.size(); j++) {
                        //如果有 匹配日期
                        if (TimeUtil.isSameDay(date,new Date(infos.get(j).getTime()))) {
                            item.setTag(infos.get(j));
                            break;
                        }
                    }
                }
            }
        }
    }

    class InnerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_desc)
        TextView txtDesc;
        @BindView(R.id.iv_dot1)
        ImageView ivDot;
        @BindView(R.id.layout_main)
        View layoutMain;
        @BindView(R.id.iv_small)
        ImageView ivSmall;

        public InnerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    LayoutInflater layoutInflater;

    private void display(final InnerHolder holder, DayItem dayItem) {
        // Out-of-month cells are made INVISIBLE rather than GONE so they keep their place in the
        // grid.
        if (dayItem.isOutDate()) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // The height is set to itemSize, which is the measured width, so each cell is square.
        lp.height = itemSize;
        holder.itemView.setLayoutParams(lp);
        if (onItemSizeChange != null) {
            int width = itemSize;
            int height = itemSize;
            // Width and height are both itemSize, so onChange fires when the size is first known
            // and then again only if it changes.
            if (oldWidth != width || oldHeight != height) {
                oldWidth = width;
                oldHeight = height;
                onItemSizeChange.onChange(width, height);
            }
        }
        holder.txtTitle.setText(dayItem.getDayNum() + "");
        // Branches reset the background, icons and text, because holders are reused for different
        // days.
        if (dayItem.getType() == TYPE_IN_RECORD) {
            holder.layoutMain.setBackgroundColor(0);
            holder.ivSmall.setVisibility(View.GONE);
            holder.txtTitle.setTextColor(getContext().getResources().getColor(R.color.text_secondary_color));
            HomeworkInfoOnePage.HomeworkInfo homeworkInfo = (HomeworkInfoOnePage.HomeworkInfo) dayItem.getTag();
            if (homeworkInfo == null) {
                holder.txtDesc.setText("");
                holder.ivDot.setVisibility(View.INVISIBLE);
                holder.ivDot.setBackgroundResource(0);
            } else {
                holder.ivDot.setVisibility(View.VISIBLE);
                if (homeworkInfo.isFinish()) {
                    holder.ivDot.setBackgroundResource(R.mipmap.icon_blue_dot);
                    holder.txtDesc.setTextColor(getContext().getResources().getColor(R.color.theme_text_color));
                    // For a finished task, no score shows 未评分. Otherwise a non-empty level is
                    // shown, or else the score parsed as a number with at most two decimals, so
                    // "87.50" shows as 87.5分. A score that is not a number makes
                    // Double.parseDouble throw NumberFormatException.
                    if (homeworkInfo.getScore() == null || homeworkInfo.getScore().length() == 0) {
                        holder.txtDesc.setText("未评分");
                    } else {
                        if (homeworkInfo.getLevel() != null && homeworkInfo.getLevel().length() > 0) {
                            holder.txtDesc.setText(homeworkInfo.getLevel());
                        } else {
                            double sc = Double.parseDouble(homeworkInfo.getScore());
                            DecimalFormat decimalFormat = new DecimalFormat("#.##");
                            holder.txtDesc.setText(decimalFormat.format(sc) + "分");
                        }
                    }
                } else {
                    holder.ivDot.setBackgroundResource(R.mipmap.icon_gray_dot);
                    holder.txtDesc.setTextColor(getContext().getResources().getColor(R.color.text_third_color));
                    if (homeworkInfo.getScore() == null || homeworkInfo.getScore().length() == 0) {
                        holder.txtDesc.setText("");
                    } else {
                        if (homeworkInfo.getLevel() != null && homeworkInfo.getLevel().length() > 0) {
                            holder.txtDesc.setText(homeworkInfo.getLevel());
                        } else {
                            double sc = Double.parseDouble(homeworkInfo.getScore());
                            DecimalFormat decimalFormat = new DecimalFormat("#.##");
                            // An unfinished task with a score uses the R.string.score template
                            // instead of the literal 分 suffix.
                            holder.txtDesc.setText(MyApplication.getStrings(R.string.score, decimalFormat.format(sc)));
                        }
                    }
                }
            }
        } else if (dayItem.getType() == TYPE_LAST_RECORD) {
            // The current day gets a background image and white text. With no homework, its dot
            // stays VISIBLE but has no background resource.
            holder.layoutMain.setBackgroundResource(R.mipmap.img_chapter_item_bg_light);
            holder.ivSmall.setVisibility(View.GONE);
            holder.txtTitle.setTextColor(0xffffffff);
            HomeworkInfoOnePage.HomeworkInfo homeworkInfo = (HomeworkInfoOnePage.HomeworkInfo) dayItem.getTag();
            if (homeworkInfo == null) {
                holder.txtDesc.setText("");
                holder.ivDot.setVisibility(View.VISIBLE);
                holder.ivDot.setBackgroundResource(0);
            } else {
                if (homeworkInfo.isFinish()) {
                    holder.ivDot.setBackgroundResource(R.mipmap.icon_blue_dot);
                } else {
                    holder.ivDot.setBackgroundResource(R.mipmap.icon_gray_dot);
                }
                holder.ivDot.setVisibility(View.VISIBLE);
                holder.txtDesc.setTextColor(0xffffffff);
                if (homeworkInfo.getScore() == null || homeworkInfo.getScore().length() == 0) {
                    if (homeworkInfo.isFinish()) {
                        holder.txtDesc.setText("未评分");
                    } else {
                        holder.txtDesc.setText("");
                    }
                } else {
                    if (homeworkInfo.getLevel() != null && homeworkInfo.getLevel().length() > 0) {
                        holder.txtDesc.setText(homeworkInfo.getLevel());
                    } else {
                        double sc = Double.parseDouble(homeworkInfo.getScore());
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        holder.txtDesc.setText(MyApplication.getStrings(R.string.score, decimalFormat.format(sc)));
                    }
                }
            }
        } else if (dayItem.getType() == TYPE_OUT_RECORD) {
            // Later days show ivSmall and hide the dot and the description, whatever their tag.
            holder.txtTitle.setTextColor(getContext().getResources().getColor(R.color.black));
            holder.ivDot.setVisibility(View.INVISIBLE);
            holder.layoutMain.setBackgroundColor(0);
            holder.ivSmall.setVisibility(View.VISIBLE);
            holder.txtDesc.setText("");
        }
    }

    @Override
    public InnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated against the parent but not attached, so RecyclerView can add it and
        // display can later change its LayoutParams.
        return new InnerHolder(layoutInflater.inflate(R.layout.item_100day_homework_calendar_day_list, parent, false));
    }
}
