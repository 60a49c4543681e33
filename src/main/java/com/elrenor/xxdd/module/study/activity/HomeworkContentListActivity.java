/*
 * Shows a month calendar of homework and reloads its data whenever the shown month changes.
 * onCreate and onResume both call requestData with the year and month fields, which stay 0 until
 * the first successful response. On that first success initView builds calendarData from the
 * device clock, sets year, month and the title, and registers the pager scroll callbacks. Those
 * callbacks move offset by one month from calendarData, update the title and request again. A
 * loading dialog is shown before each request and hidden on success or error.
 */
package com.elrenor.xxdd.module.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.HomeworkManager;
import com.elrenor.xxdd.app.utils.TimeUtil;
import com.elrenor.xxdd.app.weidgt.callendar.CalendarDay;
import com.elrenor.xxdd.module.mine.model.response.CalendarData;
import com.elrenor.xxdd.module.study.model.repuest.HomeworkContentDetailListByTimeReqData;
import com.elrenor.xxdd.module.study.model.response.HomeworkInfoOnePage;

import java.util.Date;

public class HomeworkContentListActivity extends BaseActivity {
    /**
     * Months moved away from the base month in calendarData; negative means earlier, e.g. two left
     * scrolls give -2.
     */
    int offset = 0;
    /**
     * year and month are sent as 0 in any request made before initView has run.
     */
    int year = 0;
    int month = 0;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.cd)
    CalendarDay calendarDay;
    /**
     * Stays null until the first successful response; it serves both as the flag that initView ran
     * and as the fixed base month for offset.
     */
    CalendarData calendarData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_content_list);
        ButterKnife.bind(this);
        // On a fresh start onResume follows and issues a second request with the same values.
        requestData(year, month);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData(year, month);
    }

    private void requestData(int year, int month) {
        showLoadingDialog();
        HomeworkContentDetailListByTimeReqData reqData = new HomeworkContentDetailListByTimeReqData();
        reqData.setYear(year);
        reqData.setMonth(month);
        HomeworkManager.getInstance(getApplicationContext()).getHomeworkContentDetailByTime(reqData, new MyCallback<HomeworkInfoOnePage>() {
            @Override
            public void onSuccess(HomeworkInfoOnePage result) {
                // The first month comes from the device clock, not from result.getTodayTime().
                if (calendarData == null)
                    initView(new Date().getTime());
                calendarDay.updateCurrentViewByHomeworkInfos(result.getDetails(), result.getTodayTime());
                calendarDay.setNowDate(result.getTodayTime());
                hideLoadingDialog();
            }

            @Override
            public void onError(MyException exception) {
                // Without a network a fixed message is shown; with a network the server message is
                // shown only when an exception object exists.
                if (!NetworkUtils.isConnected()) {
                    //网络未连接
                    ToastUtils.showShort(R.string.network_connect_fail);
                } else {
                    //网络已连接
                    if (exception != null) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                }
                hideLoadingDialog();
            }
        });
    }

    @OnClick(R.id.iv_left)
    public void onClickLeft(View view) {
        // The month change and reload come from the OnPagerScroll callbacks registered in
        // initView, not from this method.
        calendarDay.toLeft();
    }

    @OnClick(R.id.iv_right)
    public void onClickRight(View view) {
        calendarDay.toRight();
    }

    private void initView(long time) {
        // Built once; later scrolls never replace it, so every offset is counted from this month.
        calendarData = new CalendarData(new Date(time));
        year = calendarData.getYear();
        month = calendarData.getMonth();
        txtTime.setText(year + "年" + month + "月");
        // offset 是相对于初始月份的累计偏移
        calendarDay.setOnPagerScroll(new CalendarDay.OnPagerScroll() {
            @Override
            public void onLeft() {
                offset--;
                // Because offset is cumulative, each step recomputes from the base rather than
                // from the previous month, e.g. the third left scroll calls changeMonth with -3.
                CalendarData data = TimeUtil.changeMonth(calendarData, offset);
                year = data.getYear();
                month = data.getMonth();
                txtTime.setText(year + "年" + month + "月");
                // Passes the new values explicitly; the parameters shadow the fields of the same
                // name.
                requestData(year, month);
            }

            @Override
            public void onRight() {
                offset++;
                CalendarData data = TimeUtil.changeMonth(calendarData, offset);
                year = data.getYear();
                month = data.getMonth();
                txtTime.setText(year + "年" + month + "月");
                requestData(year, month);
            }
        });
    }
}
