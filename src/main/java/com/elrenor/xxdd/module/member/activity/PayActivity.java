/*
 * Lets a signed-in user enter an amount, pick one of two payment methods and ask the injected
 * presenter for order info. onCreate sets the layout, then runs injection and view setup. The two
 * payment rows behave like a radio pair, and the confirm button checks login, the amount and the
 * method before calling the presenter. The presenter reports back through the PayView methods:
 * showDialog, showToast and bindLifecycle. A broadcast receiver for "intent.pay.success" closes
 * the screen; it is registered on the first onResume and unregistered in onDestroy.
 */
package com.elrenor.xxdd.module.member.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.member.injector.module.PayModule;
import com.elrenor.xxdd.module.member.presenter.impl.PayPresenterImpl;
import com.elrenor.xxdd.module.member.view.PayView;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

public class PayActivity extends BaseActivity implements PayView {

	@BindView(R.id.tool_bar)
	MyToolBar mToolBar;

	@BindView(R.id.et_money)
	EditText mEtMoney;

	@BindView(R.id.rl_ali_pay)
	RelativeLayout mRlAliPay;
	@BindView(R.id.cb_ali_pay)
	CheckBox mCbAliPay;

	@BindView(R.id.rl_we_chat)
	RelativeLayout mRlWeChat;
	@BindView(R.id.cb_we_chat)
	CheckBox mCbWeChat;

	@BindView(R.id.btn_confirm_pay)
	Button mBtnConfirmPay;


	/**
	 * Assigned by PayActivity_MembersInjector during initActivityComponent, so it is null until
	 * onCreate reaches that call.
	 */
	@Inject
	PayPresenterImpl mPresenter;

	/**
	 * Stays null until the first onResume; keeping it lets registration happen once and lets
	 * onDestroy unregister the same instance.
	 */
	BroadcastReceiver mBroadcastReceiver;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		// Runs before initView and before any click can arrive, so mPresenter is set by the time
		// onConfirmPayClick uses it.
		initActivityComponent();
		initView();


	}


	@Override
	public void initActivityComponent() {
		super.initActivityComponent();
		// Wraps this activity, as the PayView, in a PayModule, and injection then writes
		// mPresenter through PayActivity_MembersInjector.
		MyApplication.getAppComponent().payStub(new PayModule(this)).inject(this);
	}


	@Override
	public void initView() {
		super.initView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter 	filter = new IntentFilter();
		filter.addAction("intent.pay.success");
		// onResume runs on every return to the foreground; the null check keeps a second receiver
		// from being registered, so the new filter is only used on the first pass.
		if (null == mBroadcastReceiver) {
			mBroadcastReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// Any broadcast with this action closes the screen; the intent's extras are
					// not read.
					finish();
				}
			};
			registerReceiver(mBroadcastReceiver, filter);
		}
	}


	@OnClick(R.id.rl_ali_pay)
	public void onAliPayClick(){
		// Each row click checks its own box and clears the other, so at most one stays checked
		// through these handlers.
		mCbAliPay.setChecked(true);
		mCbWeChat.setChecked(false);
	}

	@OnClick(R.id.rl_we_chat)
	public void onWeChatClick(){
		mCbAliPay.setChecked(false);
		mCbWeChat.setChecked(true);
	}

	@OnClick(R.id.btn_confirm_pay)
	public void onConfirmPayClick(){
		//先验证用户信息
		if (!UserUtils.isUserExist()){
			mStartActivity(LoginActivity.class,null,false);
			return;
		}
		//验证输入的金额
		String money = mEtMoney.getText().toString().trim();
		if (StringUtils.isEmpty(money)){
			showToast(getString(R.string.input_money_please));
			return;
		}
		//判断付款方式
		String type = "1";
		// "1" stays the type when neither box is checked. WeChat is tested last, so if both were
		// checked the result would be "2".
		if (mCbAliPay.isChecked()){
			type = "1";
		}
		if (mCbWeChat.isChecked()){
			type = "2";
		}
		int amount;
		try {
			// "50" parses to 50, while "12.5", "abc" or "99999999999" throw and fall through to
			// the toast below.
			amount = Integer.parseInt(money);
		} catch (NumberFormatException e) {
			// Too large for an int: asked for again.
			showToast(getString(R.string.input_money_please));
			return;
		}
		// The presenter receives this activity as its context and view, plus the whole-number
		// amount and the type code.
		mPresenter.getOrderInfo(this,amount,type);
	}

	@Override
	protected void onDestroy() {
		// The receiver is only non-null after onResume has registered it; unregistering a receiver
		// that was never registered throws IllegalArgumentException.
		if (mBroadcastReceiver != null) {
			unregisterReceiver(mBroadcastReceiver);
		}
		super.onDestroy();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public <T> ObservableTransformer<T, T> bindLifecycle() {
		// Hands the base class's lifecycle transformer to the presenter so its Rx streams follow
		// this activity's lifecycle.
		return getRxLifeCycle();
	}

	@Override
	public void showDialog(boolean isShow) {
		// Lets the presenter toggle the base class's loading dialog around its requests.
		if (isShow){
			showLoadingDialog();
		}else{
			hideLoadingDialog();
		}
	}

	@Override
	public void showToast(String msg) {
		ToastUtils.showShort(msg);
	}


	@Override
	public void loginResult(boolean result) {

	}
}
