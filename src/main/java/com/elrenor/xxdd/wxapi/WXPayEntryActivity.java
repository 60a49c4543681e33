/*
 * Receives WeChat payment results and turns them into app-wide signals. onCreate and onNewIntent
 * both hand the incoming intent to the IWXAPI object, which calls back onResp. A successful pay
 * response broadcasts intent.pay.success and closes the screen. Any other response shows a toast
 * with the error code and message and leaves the screen open.
 */
package com.elrenor.xxdd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
	private IWXAPI api;


    TextView mTvPayResult;
    ImageView mIvBack;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current with the newest delivery when this activity is reused
		// for a later result.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.iTag(TAG, "onPayFinish, errCode = " + resp.errCode);

		// Both the pay command type and ERR_OK are required. A cancelled or failed payment, or a
		// response that is not a payment, falls to the toast branch.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK){
            //支付成功，发送支付成功标志
            Intent intent=new Intent("intent.pay.success");
            MyApplication.getContext().sendBroadcast(intent);
            finish();

		}else {
            ToastUtils.showShort(MyApplication.getStrings(R.string.pay_result_callback_msg,
                    "errCode："+resp.errCode+"，errStr："+resp.errStr));
		}
	}

}
