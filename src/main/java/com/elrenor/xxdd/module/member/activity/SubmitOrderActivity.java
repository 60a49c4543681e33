/*
 * Lets the user order a goods item priced in points. It shows the item passed in the intent and
 * keeps the order quantity as text in txtNum, which the plus and minus buttons change. After every
 * change it recomputes the point totals from that text. An address is picked through
 * MyAddressActivity and comes back through onActivityResult into addressDetail. Submitting checks
 * the displayed remaining balance and the address, then chains a user points request and an order
 * request. On success it opens the result page, stores the new balance on the cached user and
 * closes.
 */
package com.elrenor.xxdd.module.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.squareup.picasso.Picasso;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.TradingManager;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.member.model.request.JifenGoodsOrderReqData;
import com.elrenor.xxdd.module.member.model.response.AddressDetail;
import com.elrenor.xxdd.module.member.model.response.BookGoodsDetail;
import com.elrenor.xxdd.module.member.model.response.OrderResultInfo;
import com.elrenor.xxdd.module.mine.activity.MyAddressActivity;
import com.elrenor.xxdd.module.mine.model.request.UserJifenReqData;
import com.elrenor.xxdd.module.mine.model.response.UserJifen;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提交订单页
 */
public class SubmitOrderActivity extends BaseActivity {
    /**
     * Intent key under which the caller must put a serializable BookGoodsDetail; refreshView reads
     * it directly, so it has to be present.
     */
    public static final String EXTRA_OBJ_DETAIL = "detail";
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_jifen)
    TextView txtJifen;
    @BindView(R.id.iv_jia)
    ImageView ivJia;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_jifen_now)
    TextView txtJifenNow;
    @BindView(R.id.txt_jifen_deduction)
    TextView txtJifenDeduction;
    @BindView(R.id.txt_jifen_remaining)
    TextView txtJifenRemaining;
    @BindView(R.id.txt_jifen_total)
    TextView txtJifenTotal;

    /**
     * Goods being ordered, set once in onCreate; its jifen value is the unit price behind every
     * total on the page.
     */
    BookGoodsDetail detail;
    /**
     * Chosen delivery address; it stays null until onActivityResult receives one, and onSubmit
     * refuses to order while it is null.
     */
    AddressDetail addressDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        // Fills the bound fields and click handlers; this must run before refreshView, which
        // writes into those views.
        ButterKnife.bind(this);
        detail = (BookGoodsDetail) getIntent().getSerializableExtra(EXTRA_OBJ_DETAIL);
        refreshView();
    }

    /**
     * Lowers the quantity only while it is above 1, so the count never drops below 1, then
     * recomputes the totals.
     */
    @OnClick(R.id.iv_jian)
    public void onClickJian(View v) {
        int num = Integer.parseInt(txtNum.getText().toString());
        if (num > 1) {
            txtNum.setText(num - 1 + "");
            refreshData();
        }
    }

    /**
     * Raises the quantity with no upper limit; spending more than the balance is stopped later by
     * the check in onSubmit.
     */
    @OnClick(R.id.iv_jia)
    public void onClickJia(View v) {
        int num = Integer.parseInt(txtNum.getText().toString());
        txtNum.setText(num + 1 + "");
        refreshData();
    }

    /**
     * Fills the item details once, then leaves the point figures to refreshData; name and
     * description pass through Html.fromHtml, so markup in them is rendered rather than shown as
     * tags.
     */
    private void refreshView() {
        Picasso.get().load(AppExtraUtils.makeCommonImgUrl(detail.getImgUrl()))
                .placeholder(R.mipmap.placeholder_books_recommend_cover).into(ivCover);
        txtTitle.setText(Html.fromHtml(detail.getName()));
        txtDesc.setText(Html.fromHtml(detail.getDesc()));
        txtJifen.setText(AppExtraUtils.displayMoney(detail.getJifen()));
        refreshData();
    }

    /**
     * Recomputes every point figure from the quantity text and the cached user's integral. For
     * example, a price of 10, a quantity of 3 and a balance of 50 give a deduction of -30, a
     * remaining balance of 20 and a total of 30 followed by the learning_coin text, each number
     * formatted by displayMoney.
     */
    private void refreshData() {
        int num = Integer.parseInt(txtNum.getText().toString());
        txtJifenDeduction.setText("-" + AppExtraUtils.displayMoney(detail.getJifen() * num));
        User user = UserUtils.getUser();
        // Without a logged-in user the balance counts as 0, so any positive price makes the
        // remaining balance negative and blocks submission.
        double jifen = UserUtils.isUserExist() ? user.getIntegral() : 0;
        txtJifenNow.setText(AppExtraUtils.displayMoney(jifen));
        txtJifenRemaining.setText(AppExtraUtils.displayMoney(jifen - detail.getJifen() * num));
        txtJifenTotal.setText(AppExtraUtils.displayMoney(detail.getJifen() * num) +
                getResources().getString(R.string.learning_coin));
    }

    @OnClick(R.id.layout_address)
    public void onClickSelectAddress(View v) {
        // Opens the address list with a mode of 1 and request code 100, the code that
        // onActivityResult matches.
        Intent intent = new Intent(this, MyAddressActivity.class);
        intent.putExtra("mode", 1);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address picker is handled; a cancelled pick keeps any
        // earlier address.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            addressDetail = (AddressDetail) data.getSerializableExtra("address");
            txtAddress.setText(addressDetail.getName() + "(" + addressDetail.getPhone() + " " + addressDetail.getAddress() + ")");
        }
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit(View v) {
        // The balance check reads back the text that refreshData wrote, so that text must be in a
        // form Double.parseDouble accepts.
        if (Double.parseDouble(txtJifenRemaining.getText().toString()) < 0) {
            ToastUtils.showShort(R.string.current_learning_coin_balance_insufficient);
            return;
        }
        if (addressDetail == null) {
            ToastUtils.showShort(R.string.select_address_please);
            return;
        }
        final JifenGoodsOrderReqData orderReqData = new JifenGoodsOrderReqData();
        orderReqData.setAddressId(addressDetail.getId());
        orderReqData.setGoodsId(detail.getId());
        orderReqData.setNum(txtNum.getText().toString());
        // Both requests run in sequence, and the order is only sent after the points request
        // succeeds; each callback path closes this dialog.
        showLoadingDialog();
        UserManager.getInstance(getApplicationContext()).requestUserJifen(new UserJifenReqData(), new MyCallback<UserJifen>() {
            @Override
            public void onSuccess(UserJifen userJifen) {
                TradingManager.getInstance(getApplicationContext()).submitJifenGoodsOrder(orderReqData, new MyCallback<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        // The result page gets the address, plus the deduction and remaining texts
                        // exactly as shown here.
                        OrderResultInfo resultInfo = new OrderResultInfo();
                        resultInfo.setName(addressDetail.getName());
                        resultInfo.setPhone(addressDetail.getPhone());
                        resultInfo.setAddress(addressDetail.getAddress());
                        resultInfo.setJifenDeduction(txtJifenDeduction.getText().toString());
                        resultInfo.setJifenRemaining(txtJifenRemaining.getText().toString());
                        long l = System.currentTimeMillis();
                        // Adds five days, 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms, which fits in
                        // an int before it is added to the long; the date is shown as yyyy/MM/dd.
                        l += 5 * 24 * 60 * 60 * 1000;
                        resultInfo.setTime(new SimpleDateFormat("yyyy/MM/dd").format(new Date(l)));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("result", resultInfo);
                        ActivityUtils.startActivity(bundle, SubmitOrderActivity.this, JifenGoodsOrderResultActivity.class);
                        hideLoadingDialog();
                        // Stores the displayed remaining balance on the cached user, so later
                        // pages see the deduction without a new request.
                        User user = UserUtils.getUser();
                        if (user != null) {
                            user.setIntegral(Double.parseDouble(resultInfo.getJifenRemaining()));
                            UserUtils.setUser(user);
                        }
                        finish();
                    }

                    @Override
                    public void onError(MyException e) {
                        // When offline a fixed message is shown; otherwise the exception's message
                        // is shown.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.no_net);
                        } else {
                            ToastUtils.showShort(e.getMessage());
                        }
                        hideLoadingDialog();
                    }
                });
            }

            @Override
            public void onError(MyException e) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.no_net);
                } else {
                    ToastUtils.showShort(e.getMessage());
                }
                hideLoadingDialog();
            }
        });
    }
}
