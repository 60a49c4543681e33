/*
 * Lets the user withdraw points to a chosen bank card. initView reads the user's points from the
 * intent, adds two text watchers to the amount field, and requests the withdrawable amount into
 * availableJifen. The cap watcher, the all-points button and withdraw all read availableJifen. A
 * card picked in WithdrawChooseBankCardActivity comes back through onActivityResult into
 * curBankcard. Submitting normalises the amount, checks it with VerifyUtil, and then shows a
 * confirmation dialog whose agree button sends the withdrawal through TradingManager and closes
 * the screen on success.
 */
package com.elrenor.xxdd.module.member.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.TradingManager;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.net.validation.IResult;
import com.elrenor.xxdd.app.net.validation.VerifyUtil;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.module.member.model.request.WithdrawReqData;
import com.elrenor.xxdd.module.member.model.response.AvailableJifen;
import com.elrenor.xxdd.module.member.model.response.BankCard;
import com.elrenor.xxdd.module.mine.model.response.UserJifen;

/**
 * 会员中心-提积分界面
 */
public class WithdrawActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.txt_jifen)
    TextView txtJifen;
    @BindView(R.id.et_jifen)
    EditText etJifen;
    @BindView(R.id.txt_bankcard)
    TextView txtBankcard;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_cur_jifen)
    TextView txtCurJifen;
    @BindView(R.id.txt_use_jifen)
    TextView txtUseJifen;
    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * 传入的用户积分数据
     */
    private UserJifen userJifen;
    /**
     * 可提积分数据
     */
    private AvailableJifen availableJifen;
    /**
     * 当前选中的银行卡
     */
    private BankCard curBankcard;

    /**
     * 积分
     */
    public static final String EXTRA_OBJ_JIFEN = "jifen";

    /**
     * The confirmation dialog is built on the first successful check and reused after that.
     * onDestroy cancels it and clears it.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        initView();
    }

    @Override
    public void initView() {
        super.initView();

        // This activity acts as the first watcher and enables the submit button whenever the field
        // has text.
        etJifen.addTextChangedListener(this);

        Intent intent = getIntent();
        // The serialized UserJifen passed under EXTRA_OBJ_JIFEN is shown as the current points
        // once the withdrawable amount arrives.
        userJifen = (UserJifen) intent.getSerializableExtra(EXTRA_OBJ_JIFEN);

        // 输入的积分超过可提积分时，改为可提积分
        etJifen.addTextChangedListener(new TextWatcher() {
            //变化前
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            //文本变化时
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString().trim();
                double currentFloatNum = 0;
                // The maximum is read from availableJifen on every keystroke, so this watcher
                // depends on the availability request having set it.
                double myMaxJIfen = availableJifen.getJifen();
                // Empty or whitespace-only input counts as 0, as does a partial number such as ".".
                try {
                    currentFloatNum = Double.parseDouble(value.length() == 0 ? "0" : value);
                } catch (NumberFormatException e) {
                    currentFloatNum = 0;
                }

                // Example: with 500 available, typing 600 replaces the text with
                // displayMoney(500.0), and that setText runs both watchers again with the new
                // text. Typing "abc" parses to 0 and leaves the text unchanged.
                if (currentFloatNum > Double.valueOf(myMaxJIfen)) {
                    Double last = Double.valueOf(myMaxJIfen).doubleValue();

                    etJifen.setText(AppExtraUtils.displayMoney(last));
                }
                // 将光标定位在字符串最后，否则光标会跳至第一个字符后，无法录入信息。
                etJifen.setSelection(etJifen.getText().toString().length());
            }
            //文本变化后
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //请求用户可提取积分数据
        showLoadingDialog();
        UserManager.getInstance(getApplicationContext()).requestAvailableJifen(new MyCallback<AvailableJifen>() {
            @Override
            public void onSuccess(AvailableJifen result) {
                // The scroll view holding the form is made visible only on this success path.
                sv.setVisibility(View.VISIBLE);
                availableJifen = result;
                // The current points are cast to int, so any fraction is dropped; for example 12.7
                // is shown as "12".
                txtCurJifen.setText("" + (int) userJifen.getJifen());
                txtUseJifen.setText(result.getJifen() + "");
                hideLoadingDialog();
            }

            @Override
            public void onError(MyException e) {
                // A failure shows either the network message or the exception's message, and
                // leaves the form as it was.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_connect_fail);
                } else if (e != null) {
                    ToastUtils.showShort(e.getMessage());
                }
                hideLoadingDialog();
            }
        });
    }

    /**
     * 选择银行卡
     * @param view
     */
    @OnClick(R.id.layout_choose_card)
    public void onClickChooseCard(View view) {
        Intent intent = new Intent(this, WithdrawChooseBankCardActivity.class);
        // The chooser receives the current card id, or null when no card has been chosen yet.
        // Request code 100 is matched in onActivityResult.
        String cardId = curBankcard == null ? null : curBankcard.getId();
        intent.putExtra("bankcard_id", cardId);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled chooser keeps the
        // previous card.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            BankCard bankCard = (BankCard) data.getSerializableExtra("bankcard");
            this.curBankcard = bankCard;
            // The label joins the owner name passed through displaySafeName, the bank name and the
            // last four characters of the card number; for example "6222001234" gives "1234".
            txtBankcard.setText(AppExtraUtils.displaySafeName(bankCard.getOwnerName())
                    .concat(" (").concat(bankCard.getBankName()).concat(" ")
                    .concat(bankCard.getCardNum().substring(bankCard.getCardNum().length() - 4)).concat(" ").concat(") "));
        }
    }

    /**
     * 点击提交按钮请求提取积分
     * @param view
     */
    @OnClick(R.id.btn_submit)
    public void onSubmit(View view) {
        withdraw();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.cancel();
        }
        dialog = null;
    }

    /**
     * 提取积分请求
     */
    private void withdraw() {
        WithdrawReqData data = new WithdrawReqData();
        // The amount is normalised through displayMoney before verification, and maxJifen is sent
        // along with it. Text that is no number, such as "" or ".", goes to verification as typed.
        String jifen = etJifen.getText().toString().trim();
        try {
            jifen = AppExtraUtils.displayMoney(Double.parseDouble(jifen));
        } catch (NumberFormatException e) {
            // kept as typed
        }
        data.setJifen(jifen);
        // The available amount is sent along with the amount, so verification can compare the two.
        data.setMaxJifen(availableJifen.getJifen());
        // Card details are filled only once a card has been chosen. Without one they stay unset,
        // and VerifyUtil judges the request as it is.
        if (curBankcard != null) {
            data.setPhone(curBankcard.getPhone());
            data.setNumCard(curBankcard.getCardNum());
            data.setNumId(curBankcard.getIdNum());
            data.setOwnerName(curBankcard.getOwnerName());
            data.setBankName(curBankcard.getBankName());
        }
        // 验证参数
        VerifyUtil.verify(data, new IResult<String>() {
            @Override
            public void onSuccess() {
                // The dialog is created only once, so later submissions reshow the same dialog and
                // its handlers.
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawActivity.this);
                    builder.setTitle(R.string.special_suggestion);
                    builder.setMessage(R.string.withdraw_desposit_money_pay_taxes_hint);
                    builder.setNegativeButton(R.string.repulse, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            showLoadingDialog();
                            // The agree handler builds a new request, reading the amount field and
                            // curBankcard at the moment of the tap rather than reusing the request
                            // that was verified.
                            WithdrawReqData data = new WithdrawReqData();
                            data.setJifen(AppExtraUtils.displayMoney(Double.parseDouble(etJifen.getText().toString().trim())));
                            data.setMaxJifen(availableJifen.getJifen());
                            data.setPhone(curBankcard.getPhone());
                            data.setNumCard(curBankcard.getCardNum());
                            data.setNumId(curBankcard.getIdNum());
                            data.setOwnerName(curBankcard.getOwnerName());
                            data.setBankName(curBankcard.getBankName());
                            TradingManager.getInstance(getApplicationContext()).requestWithdraw(data, new MyCallback<Void>() {
                                @Override
                                public void onSuccess(Void result) {
                                    ToastUtils.showShort(R.string.withdraw_deposit_success);
                                    hideLoadingDialog();
                                    // A successful withdrawal shows a toast and closes the screen.
                                    finish();
                                }

                                @Override
                                public void onError(MyException e) {
                                    // The loader is hidden before any error toast, and the screen
                                    // stays open so the user can try again.
                                    hideLoadingDialog();
                                    if (!NetworkUtils.isConnected()) {
                                        ToastUtils.showShort(R.string.network_connect_fail);
                                    } else if (e != null) {
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                }
                            });
                        }
                    });
                    dialog = builder.create();
                }
                dialog.show();
            }

            @Override
            public void onFailure(String errMessage) {
                // Verification failures only show VerifyUtil's message, and no request is sent.
                ToastUtils.showShort(errMessage);
            }
        });

    }

    /**
     * 所有积分
     * @param view
     */
    @OnClick(R.id.txt_all_jifen)
    public void onClickAllJifen(View view) {
        // Puts the full available amount in the field. The cap watcher then sees a value that does
        // not exceed the maximum, and the submit watcher enables the button.
        etJifen.setText(availableJifen.getJifen() + "");
    }

    // ===========================文本监视器中的方法============================

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 输入框不为空时提交按钮可以点击
        btnSubmit.setEnabled(!AppExtraUtils.editTextIsEmpty(etJifen));
    }
    @Override
    public void afterTextChanged(Editable s) {}
}
