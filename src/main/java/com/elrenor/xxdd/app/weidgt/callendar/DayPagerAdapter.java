/*
 * Supplies an effectively endless month-by-month calendar to a ViewPager, where each page is a
 * seven-column RecyclerView grid of day cells. A page's month comes from initData and an offset of
 * its position minus FLAG_INDEX, passed to TimeUtil.changeMonth. Built pages are cached in views
 * by position and attached to the container again whenever the pager asks for them. Each page's
 * DayItemAdapter reports its cell size, which is scaled to a whole-page size for
 * OnPagerSizeChange. Cell taps open homework screens or show a toast, depending on the item's tag,
 * type and date compared with nowDate.
 */
package com.elrenor.xxdd.app.weidgt.callendar;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.TimeUtil;
import com.elrenor.xxdd.module.mine.model.response.CalendarData;
import com.elrenor.xxdd.module.study.activity.Homework100DayActivity;
import com.elrenor.xxdd.module.study.activity.Homework100DayContentDetailActivity;
import com.elrenor.xxdd.module.study.model.response.HomeworkInfoOnePage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//日历内容配置器
class DayPagerAdapter extends PagerAdapter{

    /**
     * Columns per grid row, one per weekday; also the divisor used when counting rows for the page
     * height.
     */
    private static final int DEF_SPAN = 7;
    /**
     * Position 1024 passes an offset of 0 to changeMonth, 1025 passes 1 and 1023 passes -1.
     */
    public static final int FLAG_INDEX = 1024;//FLAG_INDEX 为0点的index

    /**
     * Only ever DEF_SPAN here; it sets the grid width and the width multiplier sent to
     * OnPagerSizeChange.
     */
    private int spanCount = DEF_SPAN;
    private Context context;
    /**
     * Page views keyed by pager position; entries are added on first instantiate and kept after
     * destroyItem, so a revisited position reuses its grid and adapter.
     */
    private SparseArray<View> views;
    private OnPagerSizeChange onPagerSizeChange;
    /**
     * Read when a cell is tapped, not when a page is built, so setNowDate also affects pages
     * already cached.
     */
    private long nowDate;//今日日期

    //初始化年月
    private CalendarData initData;

    /**
     * Cached pages call through this field at report time, so replacing the listener redirects
     * their size reports too.
     */
    public void setOnPagerSizeChange(OnPagerSizeChange onPagerSizeChange){
        this.onPagerSizeChange = onPagerSizeChange;
    }

    public long getNowDate() {
        return nowDate;
    }

    public void setNowDate(long nowDate) {
        this.nowDate = nowDate;
    }

    //内容尺寸变化
    interface OnPagerSizeChange{
        /**
         * Receives the whole page size: cell width times the column count, and cell height times
         * the number of grid rows.
         */
        void onChange(int needX,int needY);
    }

    /**
     * Null if that position has never been instantiated.
     */
    public View getViewByPos(int index){//根据index获取展示view
        return views.get(index,null);
    }

    public DayPagerAdapter(Context context, CalendarData initData){
        views = new SparseArray<>();
        this.context = context;
        this.initData = initData;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the cached entry stays so instantiateItem can attach the same
        // instance again.
        container.removeView(views.get(position));
    }

    /**
     * Builds the page on first request only, then on every request tags it, attaches it and
     * returns the view itself as the page key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(views.get(position,null) == null){
            RecyclerView view = new RecyclerView(context);
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            view.setLayoutManager(new GridLayoutManager(context,spanCount,LinearLayoutManager.VERTICAL,false));
            CalendarData realNowData = TimeUtil.changeMonth(initData,position-FLAG_INDEX);
            // Weekday index of the month's first day, used as the count of blank leading cells.
            int weekOfDate = TimeUtil.getWeekOfDate(TimeUtil.getFirstDayDateByYearMonth(realNowData.getYear(),realNowData.getMonth()));
            List<DayItem> dayItems = new ArrayList<>();
            //增加填充项目前多出来的号数
            for(int j = 0;j < weekOfDate;j++){
                // Placeholder cells carry no date, so tapping one does nothing; with a first-day
                // index of 3 there are three of them before day 1.
                DayItem dayItem = new DayItem();
                dayItem.setOutDate(true);
                dayItems.add(dayItem);
            }
            int daysByYearMonth = TimeUtil.getDaysByYearMonth(realNowData.getYear(),realNowData.getMonth());
            for(int i = 0;i < daysByYearMonth;i++){
                DayItem dayItem = new DayItem();
                // Day numbers start at 1 while the loop index starts at 0.
                int realPosition = i+1;
                dayItem.setDayNum(realPosition);
                dayItem.setDate(TimeUtil.getFirstDayDateByYearMonth(realNowData.getYear(),
                        realNowData.getMonth(),
                        realPosition));
                dayItems.add(dayItem);
            }

            final DayItemAdapter adapter = new DayItemAdapter(context,dayItems);
            adapter.setOnItemSizeChange(new DayItemAdapter.OnItemSizeChange() {
                @Override
                public void onChange(int width, int height) {
                    if(onPagerSizeChange != null){
                        // Rows are rounded up: 3 blanks plus 31 days give 34 items, (34 + 6) / 7 =
                        // 5 rows, so the page reports width × 7 by height × 5.
                        onPagerSizeChange.onChange(width * spanCount,height * ((dayItems.size() + (DEF_SPAN - 1)) / DEF_SPAN));
                    }
                }
            });
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Position here is the cell index inside this month's grid, not the pager
                    // position.
                    DayItem dayItem = adapter.getData().get(position);
                    // A tag marks a day with homework; a tag of any other type makes this cast
                    // throw ClassCastException.
                    HomeworkInfoOnePage.HomeworkInfo tag = (HomeworkInfoOnePage.HomeworkInfo) dayItem.getTag();
                    if (tag != null) {
                        // Type 2 with unfinished homework opens the main homework screen; type 2
                        // finished, or any other type, opens the detail screen for the tag's id.
                        if (dayItem.getType() == 2) {
                            HomeworkInfoOnePage.HomeworkInfo homeworkInfo = (HomeworkInfoOnePage.HomeworkInfo) dayItem.getTag();
                            if (homeworkInfo != null && !homeworkInfo.isFinish()) {
                                Intent intent = new Intent(MyApplication.getContext(), Homework100DayActivity.class);
                                // The new-task flag is needed because the activity is started from
                                // the application context rather than from an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getContext().startActivity(intent);
                            } else {
                                Intent intent = new Intent(MyApplication.getContext(), Homework100DayContentDetailActivity.class);
                                intent.putExtra("id", tag.getId());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getContext().startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(MyApplication.getContext(), Homework100DayContentDetailActivity.class);
                            intent.putExtra("id", tag.getId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getContext().startActivity(intent);
                        }
                    } else {
                        // Untagged cells: placeholders with no date do nothing, the day matching
                        // nowDate opens the homework screen, and any other day shows a short
                        // toast.
                        if (dayItem.getDate() != null) {
                            if (TimeUtil.isSameDay(dayItem.getDate(), new Date(nowDate))) {
                                Intent intent = new Intent(MyApplication.getContext(), Homework100DayActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.getContext().startActivity(intent);
                            } else {
                                ToastUtils.showShort("\u6682\u65e0\u4f5c\u4e1a\u5185\u5bb9");
                            }
                        }

                    }
                }
            });
            view.setAdapter(adapter);
            // Cached before the shared tail below, which runs for both new and reused pages.
            views.append(position,view);
        }
        View view = views.get(position);
        view.setTag(position);
        // Re-adding a cached view relies on destroyItem having detached it first, since a view
        // cannot have two parents.
        container.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by identity because instantiateItem returns the page view as its key object.
        return view == object ;
    }

    @Override
    public int getCount() {
        // An effectively unbounded count leaves 1024 positions below FLAG_INDEX for negative month
        // offsets.
        return Integer.MAX_VALUE;
    }
}
