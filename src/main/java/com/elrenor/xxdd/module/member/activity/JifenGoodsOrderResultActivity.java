/*
 * Shows the result of a points goods order. onCreate reads an OrderResultInfo passed as a
 * serializable extra under "result" and fills six text views with its name, phone, address, time,
 * points deducted and points remaining. The finish button closes the screen.
 */
package com.elrenor.xxdd.module.member.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.module.member.model.response.OrderResultInfo;

public class JifenGoodsOrderResultActivity extends BaseActivity {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_jifen_deduction)
    TextView txtJifenDe;
    @BindView(R.id.txt_jifen_remaining)
    TextView txtJifenRe;

    /**
     * Callers put the OrderResultInfo under this key; onCreate reads it without a null check, so
     * the extra must be present.
     */
    public static final String EXTRA_OBJ_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_goods_order_result);
        // Binding must come after setContentView, so that the views it looks up already exist.
        ButterKnife.bind(this);
        OrderResultInfo resultInfo = (OrderResultInfo) getIntent().getSerializableExtra(EXTRA_OBJ_RESULT);
        txtName.setText(resultInfo.getName());
        txtPhone.setText(resultInfo.getPhone());

        txtAddress.setText(resultInfo.getAddress());
        txtTime.setText(resultInfo.getTime());
        txtJifenDe.setText(resultInfo.getJifenDeduction());
        txtJifenRe.setText(resultInfo.getJifenRemaining());

    }

    @OnClick(R.id.btn_finish)
    public void onClickFinish(View view) {
        // This only closes this screen and returns to the activity below it.
        this.finish();
    }
}
