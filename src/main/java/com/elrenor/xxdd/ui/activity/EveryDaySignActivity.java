/*
 * Shows the daily sign-in screen: it loads the user's sign record from the server and fills the
 * date header, progress text, card image and calendar from it. From there the user can sign in for
 * today, re-sign a missed day, claim a monthly reward or open info dialogs. Every request goes
 * through the UserManager singleton, showing a loading indicator first and hiding it on both
 * success and failure. The fetched SignInfo is kept in a field and patched in place by later
 * responses, so the sign, re-sign, reward and big-card handlers rely on loadSignInfo having
 * succeeded first.
 */
package com.elrenor.xxdd.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.c.a.v;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.user.MonthRewardResult;
import com.elrenor.xxdd.model.user.SignInfo;
import com.elrenor.xxdd.model.user.SignResult;
import com.elrenor.xxdd.model.user.UserInfo;
import com.elrenor.xxdd.manager.ImageSpec;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.request.user.MonthRewardRequest;
import com.elrenor.xxdd.request.user.SignInfoRequest;
import com.elrenor.xxdd.request.user.SignRequest;
import com.elrenor.xxdd.ui.BigCardDialog;
import com.elrenor.xxdd.ui.MonthlyCardSuccessDialog;
import com.elrenor.xxdd.ui.MyToolBar;
import com.elrenor.xxdd.ui.ResignOverStyleOneDialog;
import com.elrenor.xxdd.ui.ResignOverStyleTwoDialog;
import com.elrenor.xxdd.ui.UserLvlIntroDialog;
import com.elrenor.xxdd.ui.activity.cardCoupon.ShareSignActivity;
import com.elrenor.xxdd.ui.calendar.DateUtils;
import com.elrenor.xxdd.ui.signCalendar.CalendarCell;
import com.elrenor.xxdd.ui.signCalendar.CalendarDay;
import com.elrenor.xxdd.ui.signCalendar.CalendarMetaData;
import com.elrenor.xxdd.ui.signCalendar.CalendarMonth;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.FormatUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EveryDaySignActivity extends BaseActivity {
    @BindView(R.id.txt_week)
    TextView txtWeek;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_sign_count)
    TextView txtResignCount;
    @BindView(R.id.txt_sign_progress)
    TextView txtSignProgress;
    @BindView(R.id.btn_unsign)
    Button btnUnsign;
    @BindView(R.id.toolbar)
    MyToolBar toolBar;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.cd)
    CalendarDay calendarDay;
    @BindView(R.id.btn_get_reward)
    Button btnReward;
    @BindView(R.id.layout_bottom)
    View layoutBottom;
    @BindView(R.id.sv)
    View scrollView;
    @BindView(R.id.layout_top_info)
    View layoutTopInfo;
    /**
     * Last sign record from the server; null until loadSignInfo succeeds, then updated in place by
     * applySignResult and by the month-reward callback.
     */
    private SignInfo signInfo;
    /**
     * True when the server's current day is among the signed days; set on load and after a
     * successful sign, and checked to block a repeat sign request.
     */
    private boolean signedToday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, and binding must come before
        // setupListeners, which uses the bound toolbar and calendar.
        setContentView(R.layout.activity_every_day_sign);
        ButterKnife.bind(this);

        setupListeners();
        loadSignInfo();
    }

    private void openShareSign(long time) {
        ShareSignActivity.start(time);
    }

    private void setupListeners() {
        // Runs just before the first draw, when the toolbar has a measured height, and pushes the
        // top info block down by that height so it starts below the toolbar.
        toolBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int toolbarHeight = toolBar.getHeight();

                // Casting to LinearLayout.LayoutParams requires the top info view's parent to be a
                // LinearLayout.
                LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) layoutTopInfo.getLayoutParams();
                topLayoutParams.topMargin = toolbarHeight;
                layoutTopInfo.setLayoutParams(topLayoutParams);

                // Removing the listener makes this a one-time adjustment; returning true lets the
                // pending draw go ahead.
                toolBar.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        calendarDay.setItemClickListener(new CalendarDay.OnDayClickListener() {
            @Override
            public void onDayClick(CalendarCell cell, int type) {
                // Only a tap on the cell whose date matches the server's current day starts a
                // sign-in, and only while today is unsigned; taps before the data loads are
                // ignored.
                if (signInfo != null) {
                    Date calendarDate = cell.getDate();
                    Date signDate = new Date(signInfo.getTime());
                    if (DateUtils.isSameDay(calendarDate, signDate)) {
                        if (!signedToday)
                            onClickSign(null);
                    }
                }
            }
        });
    }

    /**
     * Formats the epoch-millisecond time into the date line and the full weekday name, using
     * SimpleDateFormat's default locale and time zone.
     */
    private void showDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Date signDate = new Date(time);
        txtDate.setText(format.format(signDate));

        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
        txtWeek.setText(dayFormat.format(signDate));
    }

    /**
     * State 1 gives the reward button a white outline and white text; any other value gives a gray
     * outline and white text at alpha 0x50, about 31 percent opacity.
     */
    private void updateRewardButton(int state) {
        if (state == 1) {
            btnReward.setBackgroundResource(R.drawable.stroke_white_corner_4);
            btnReward.setTextColor(Color.WHITE);
        } else {
            btnReward.setBackgroundResource(R.drawable.stroke_gary_corner_4);
            btnReward.setTextColor(Color.parseColor("#50FFFFFF"));
        }
    }

    /**
     * The label follows a different status than the style: state 1 shows the claimed label,
     * anything else the claim label.
     */
    private void updateRewardText(int state) {
        if (state == 1) {
            btnReward.setText("已领取");
        } else {
            btnReward.setText("领取奖励");
        }
    }

    /**
     * Fetches the sign record and renders the whole screen from it; the content views become
     * visible only on success, so after a failure only the toast appears.
     */
    private void loadSignInfo() {
        showLoading();
        UserManager.getInstance(getApplicationContext())
                .send(new SignInfoRequest(), new ResultCallback<SignInfo>() {
                    @Override
                    public void onSuccess(SignInfo data) {
                        scrollView.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.VISIBLE);

                        // Stored before any rendering so the click handlers can read it.
                        signInfo = data;
                        showDate(data.getTime());

                        // The month reward status drives the button style, while the reward status
                        // drives its label.
                        updateRewardButton(data.getMonthRewardStatus());
                        updateRewardText(data.getRewardStatus());

                        // The server's time, not the device clock, defines today for the signed
                        // check, the calendar month and the progress total.
                        Date today = new Date(data.getTime());
                        boolean isSigned = false;
                        List<SignInfo.SignDay> signDays = data.getSignDays();
                        // Linear scan that stops at the first sign day falling on the same day as
                        // the server time.
                        for (SignInfo.SignDay signDay : signDays) {
                            Date signDay1 = new Date(signDay.getTime());
                            if (DateUtils.isSameDay(today, signDay1)) {
                                isSigned = true;
                                break;
                            }
                        }
                        if (isSigned) {
                            btnUnsign.setText("已签到");
                            signedToday = true;
                        } else {
                            btnUnsign.setText("未签到");
                            signedToday = false;
                        }

                        txtResignCount.setText("补签卡：" + data.getRepairCount());
                        CalendarMonth calendarMonth = new CalendarMonth(today);
                        int durs = DateUtils.getDaysInMonth(calendarMonth.getYear(), calendarMonth.getMonth());
                        // Shows sign-day count over days in the month, e.g. 12 entries in a 30-day
                        // month gives "12 / 30"; the count is the list size, whatever each entry's
                        // status.
                        txtSignProgress.setText(data.getSignDays().size() + " / " + durs);

                        v.a(EveryDaySignActivity.this)
                                .a(FormatUtil.formatUrl(data.getCardUrl(), ImageSpec.ImageMode.With_150))
                                .h().a(R.mipmap.placeholder_banner).a(ivCard);

                        // One calendar item per sign day, marked signed only when its status is 1,
                        // with the metadata anchored to the server's date.
                        CalendarMetaData calendarMetaData = new CalendarMetaData();
                        calendarMetaData.setDate(today);
                        for (SignInfo.SignDay sd : data.getSignDays()) {
                            CalendarMetaData.CalendarMetaDataItem item = new CalendarMetaData.CalendarMetaDataItem();
                            item.setSigned(sd.getStatus() == 1);
                            item.setDate(new Date(sd.getTime()));
                            calendarMetaData.getItems().add(item);
                        }
                        calendarDay.setMetaData(calendarMetaData);

                        hideLoading();
                    }

                    @Override
                    public void onFailure(String errMsg, Throwable error) {
                        // A "disconnect" message maps to the no-network string; any other failure
                        // shows the throwable's message.
                        if ("disconnect".equals(errMsg))
                            showToast(R.string.err_txt_no_net);
                        else
                            showToast(error.getMessage());
                        hideLoading();
                    }
                });
    }

    /**
     * Opens the share screen with the card image URL under "share_img" and the sign time under
     * "time" as extras.
     */
    private void shareSignImage(String signImgUrl, long time) {
        Bundle bundle = new Bundle();
        bundle.putString("share_img", signImgUrl);
        bundle.putLong("time", time);
        ActivityUtils.startActivity(bundle, this, ShareSignActivity.class);
    }

    /**
     * Also called from a calendar tap with a null view, so the view argument is not used.
     */
    @OnClick(R.id.btn_unsign)
    public void onClickSign(View view) {
        if (signedToday) {
            showToast(R.string.activity_everyday_sign_tip_repeat_sign);
        } else {
            SignRequest signRequest = new SignRequest();
            // type 0: sign in for today
            signRequest.setType(0);

            showLoading();
            UserManager.getInstance(EveryDaySignActivity.this.getApplicationContext())
                    .send(signRequest, new ResultCallback<SignResult>() {
                        @Override
                        public void onSuccess(SignResult data) {
                            // applySignResult reads and writes signInfo, so this path expects the
                            // initial load to have succeeded.
                            applySignResult(data);

                            showToast("签到成功");

                            // applySignResult leaves the flag and button text alone, so they are
                            // set here; once set, further taps only show the repeat-sign toast.
                            signedToday = true;
                            btnUnsign.setText("已签到");
                            hideLoading();

                            // The share screen opens after loading is hidden, with the new card
                            // URL and the server date from the loaded record.
                            shareSignImage(data.getCardUrl(), signInfo.getTime());
                        }

                        @Override
                        public void onFailure(String errMsg, Throwable error) {
                            if ("disconnect".equals(errMsg))
                                showToast(R.string.err_txt_no_net);
                            else
                                showToast(error.getMessage());
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * Copies counters and statuses from a sign or re-sign response into the stored record, then
     * redraws the repair-card count, calendar, progress and reward button from that record,
     * building the calendar and progress from the stored sign-day list the same way loadSignInfo
     * does.
     */
    private void applySignResult(SignResult result) {
        txtResignCount.setText("补签卡：" + result.getRepairCount());
        signInfo.setRepairCount(result.getRepairCount());
        signInfo.setSignState(result.getSignState());

        signInfo.setRewardStatus(result.getRewardStatus());

        v.a(EveryDaySignActivity.this).a(result.getCardUrl()).j();

        Date today = new Date(signInfo.getTime());
        // The month reward status must be stored before updateRewardButton reads it at the end.
        signInfo.setMonthRewardStatus(result.getMonthRewardStatus());
        CalendarMetaData calendarMetaData = new CalendarMetaData();
        calendarMetaData.setDate(today);
        for (SignInfo.SignDay sd : signInfo.getSignDays()) {
            CalendarMetaData.CalendarMetaDataItem item = new CalendarMetaData.CalendarMetaDataItem();
            item.setSigned(sd.getStatus() == 1);
            item.setDate(new Date(sd.getTime()));
            calendarMetaData.getItems().add(item);
        }
        calendarDay.setMetaData(calendarMetaData);

        CalendarMonth calendarMonth = new CalendarMonth(today);
        int durs = DateUtils.getDaysInMonth(calendarMonth.getYear(), calendarMonth.getMonth());
        txtSignProgress.setText(signInfo.getSignDays().size() + " / " + durs);

        updateRewardButton(signInfo.getMonthRewardStatus());
        updateRewardText(signInfo.getRewardStatus());
    }

    // 补签
    @OnClick(R.id.btn_resign)
    public void onClickReSign(View view) {
        // A re-sign request goes out only when the sign state is 1 and at least one repair card
        // remains; for example, state 1 with 0 cards falls through to the dialogs.
        if (signInfo.getSignState() == 1 && signInfo.getRepairCount() > 0) {
            SignRequest signRequest = new SignRequest();
            // type 1: re-sign a missed day
            signRequest.setType(1);

            showLoading();
            UserManager.getInstance(EveryDaySignActivity.this.getApplicationContext())
                    .send(signRequest, new ResultCallback<SignResult>() {
                        @Override
                        public void onSuccess(SignResult data) {
                            // Unlike the daily sign, a re-sign leaves signedToday alone and does
                            // not open the share screen.
                            applySignResult(data);

                            showToast("补签成功");
                            hideLoading();
                        }

                        @Override
                        public void onFailure(String errMsg, Throwable error) {
                            if ("disconnect".equals(errMsg))
                                showToast(R.string.err_txt_no_net);
                            else
                                showToast(error.getMessage());
                            hideLoading();
                        }
                    });
        } else {
            // Without re-sign rights the dialog depends on VIP level: level 0 or 1 gets the first
            // style, 2 or higher the second; with no cached user a plain toast is shown.
            UserInfo userInfo = UserManager.getInstance(getApplicationContext()).getUserInfo();
            if (userInfo != null) {
                if (userInfo.getVipLevel() < 2) {
                    new ResignOverStyleOneDialog(this).show();
                } else {
                    new ResignOverStyleTwoDialog(this).show();
                }
            } else {
                showToast("补签卡不足");
            }
        }
    }

    @OnClick(R.id.btn_get_reward)
    public void onClickMonthReward(View view) {
        // The claim runs only when the month reward status is 1 and the reward status is 0; any
        // other combination makes the tap do nothing.
        if (signInfo.getMonthRewardStatus() == 1 && signInfo.getRewardStatus() == 0) {
            showLoading();
            UserManager.getInstance(EveryDaySignActivity.this.getApplicationContext())
                    .send(new MonthRewardRequest(), new ResultCallback<MonthRewardResult>() {
                        @Override
                        public void onSuccess(MonthRewardResult data) {
                            signInfo.setSignState(data.getReward());

                            // Marking the reward claimed locally makes a second tap fail the guard
                            // above without a reload.
                            signInfo.setRewardStatus(1);
                            updateRewardButton(signInfo.getMonthRewardStatus());
                            updateRewardText(signInfo.getRewardStatus());

                            hideLoading();
                            // The success dialog shows the image URL from the claim response,
                            // after loading is hidden.
                            new MonthlyCardSuccessDialog(EveryDaySignActivity.this, data.getImageUrl()).show();
                        }

                        @Override
                        public void onFailure(String errMsg, Throwable error) {
                            if ("disconnect".equals(errMsg))
                                showToast(R.string.err_txt_no_net);
                            else
                                showToast(error.getMessage());
                            hideLoading();
                        }
                    });
        }
    }

    @OnClick(R.id.layout_get_cardcoupon_intro)
    public void onClickIntro(View view) {
        new UserLvlIntroDialog(this, true).show();
    }

    @OnClick(R.id.iv_card)
    public void showBigCard(View view) {
        // Reads the card URL from the loaded record, so it depends on loadSignInfo having
        // succeeded.
        new BigCardDialog(this, signInfo.getCardUrl()).show();
    }
}
