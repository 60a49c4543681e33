/*
 * Shows one bank card passed in through the launching Intent and lets the user unbind it after a
 * confirmation dialog. initView reads the serialized card from the Intent extra and renders the
 * bank name with the last four card digits. The unbind click builds one AlertDialog on first use
 * and reuses it, and its positive button sends a removal request through TradingManager. On
 * success the screen closes; on failure a toast shows either a network message or the exception's
 * message. onDestroy cancels and drops the dialog.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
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
import com.elrenor.xxdd.module.member.model.response.BankCard;
import com.elrenor.xxdd.module.mine.model.request.BankCardRemoveReqData;

/**
 * Description: 银行卡解绑界面
 */
public class BankCardManagerActivity extends BaseActivity{
    /**
     * Intent extra key under which callers put a Serializable BankCard; initView casts whatever it
     * finds here straight to BankCard.
     */
    public static final String EXTRA_OBJ_BANK_CARD="bankcard";

    BankCard bankCard;
    AlertDialog dialog;//确认解绑银行卡弹框.

    @BindView(R.id.txt_card_num)
    TextView  txtCardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_manager);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // The card is kept in a field because the dialog's positive-button listener reads its id
        // later, when the removal request is built.
        bankCard=(BankCard)getIntent().getSerializableExtra(EXTRA_OBJ_BANK_CARD);
        String bankName = bankCard.getBankName();
        String cardNum = bankCard.getCardNum();
        // Label format is bankName(last4); for example bank name "ABC" with card number
        // "6222001234" gives "ABC(1234)".
        txtCardNum.setText(bankName.concat("(")
                .concat(cardNum.substring(cardNum.length()-4)).concat(")"));
    }

    @OnClick({R.id.txt_unbind})
    public  void onClickUnbind(View v){
        // The dialog is built once on the first click and shown again on later clicks, so its
        // listeners stay tied to this Activity instance.
        if(dialog==null){
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.is_unbind_this_bank_card));
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();//点击取消,关闭弹框.
                }
            }).setPositiveButton(R.string.unbinding, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //点击解绑,调用接口解绑
                    BankCardRemoveReqData data=new BankCardRemoveReqData();
                    // Only the card id is set on the request.
                    data.setId(bankCard.getId());
                    TradingManager.getInstance(getApplicationContext())
                            .removeBankCard(data, new MyCallback<Void>() {
                                @Override
                                public void onSuccess(Void obj) {
                                    finish();
                                }

                                @Override
                                public void onError(MyException exception) {
                                    // Connectivity is checked first, so when offline the generic
                                    // network message is shown instead of the server's text; a
                                    // null exception while online shows nothing.
                                    if(!NetworkUtils.isConnected()){
                                        ToastUtils.showShort(R.string.network_connect_fail);
                                    }else if(exception!=null){
                                        ToastUtils.showShort(exception.getMessage());
                                    }
                                }
                            });
                }
            });
            dialog =builder.create();
        }
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling here means a later click, if any, would build a fresh dialog
        // rather than reuse one tied to a destroyed window.
        if(dialog!=null){
            dialog.cancel();
            dialog=null;
        }
    }

}
