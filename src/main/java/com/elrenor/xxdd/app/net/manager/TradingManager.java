/*
 * Groups the shop, points-exchange, withdrawal and bank-card endpoints of APIInterface behind a
 * lazily created singleton. Every method follows the same path: get a client from RequestUtil,
 * call one endpoint, enqueue it asynchronously, and forward onSuccess or onError to the caller's
 * MyCallback without touching local state. Calls are independent and need no particular order; the
 * class itself never fetches before an order or listing. Two methods send one field of their
 * request object, one sends nothing, and the rest post the object whole.
 */
package com.elrenor.xxdd.app.net.manager;

import android.content.Context;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.net.BaseCallback;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.api.APIInterface;
import com.elrenor.xxdd.app.net.util.RequestUtil;
import com.elrenor.xxdd.module.member.model.request.BookGoodsDetailReqData;
import com.elrenor.xxdd.module.member.model.request.JifenExchangeListReqData;
import com.elrenor.xxdd.module.member.model.request.JifenGoodsOrderReqData;
import com.elrenor.xxdd.module.member.model.request.WisdomGoodOrderReqData;
import com.elrenor.xxdd.module.member.model.request.WithdrawReqData;
import com.elrenor.xxdd.module.member.model.request.ZhihuidouGoodListReqData;
import com.elrenor.xxdd.module.member.model.response.BankCard;
import com.elrenor.xxdd.module.member.model.response.BookGoodsDetail;
import com.elrenor.xxdd.module.member.model.response.OnePageJifenGoods;
import com.elrenor.xxdd.module.member.model.response.OnePageZhihuidouGoods;
import com.elrenor.xxdd.module.member.model.response.WisdomGoodDetail;
import com.elrenor.xxdd.module.member.model.response.WisdomGoodDetailReqData;
import com.elrenor.xxdd.module.mine.model.request.BankCardAddReqData;
import com.elrenor.xxdd.module.mine.model.request.BankCardRemoveReqData;

import java.util.List;

@Deprecated
public class TradingManager{
    private static TradingManager instance;
    private Context context;
    TradingManager(Context context) {
        // Stores the application context so that the long-lived instance does not keep the
        // caller's component alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Lazily creates the instance on the first call. Any later call returns that object and
     * ignores the context it is given.
     */
    public static TradingManager getInstance(Context context) {
        if (instance == null){
            instance = new TradingManager(context);
        }
        return instance;
    }

    public void requestJifenExchangeList(JifenExchangeListReqData data , final MyCallback<OnePageJifenGoods> callback) {
		
		// Only the page number is read from the request object, so paging is the one thing the
		// caller controls here.
		RequestUtil.getRetrofit(APIInterface.class).requestJifenExchangeList(data.getPage()).enqueue(new BaseCallback<OnePageJifenGoods>() {
			
			@Override
			public void onSuccess(OnePageJifenGoods data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void requestBookGoodsDetail(BookGoodsDetailReqData data, final MyCallback<BookGoodsDetail> callback) {
		
		// Only the goods id is sent. The detail comes back as BookGoodsDetail and is handed on
		// without change.
		RequestUtil.getRetrofit(APIInterface.class).requestBookGoodsDetail(data.getId()).enqueue(new BaseCallback<BookGoodsDetail>() {
			
			@Override
			public void onSuccess(BookGoodsDetail data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void submitJifenGoodsOrder(JifenGoodsOrderReqData data, final MyCallback<Void> callback) {
		
		// Posts the whole order object. Success yields a Void result with no data, so the caller
		// learns only that the order was accepted.
		RequestUtil.getRetrofit(APIInterface.class).submitJifenGoodsOrder(data).enqueue(new BaseCallback<Void>() {
			
			@Override
			public void onSuccess(Void data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void requestZhihuidouGoodList(ZhihuidouGoodListReqData data, final MyCallback<OnePageZhihuidouGoods> callback) {
		
		// The request object is posted whole to getWisdomGoodList, and the page comes back typed
		// as OnePageZhihuidouGoods.
		RequestUtil.getRetrofit(APIInterface.class).getWisdomGoodList(data).enqueue(new BaseCallback<OnePageZhihuidouGoods>() {
			
			@Override
			public void onSuccess(OnePageZhihuidouGoods data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void requestZhihuidouGoodDetail(WisdomGoodDetailReqData data, final MyCallback<WisdomGoodDetail> callback){
		
		// Sends the full WisdomGoodDetailReqData object and passes the parsed WisdomGoodDetail
		// straight back.
		RequestUtil.getRetrofit(APIInterface.class).requestWisdomGoodDetail(data).enqueue(new BaseCallback<WisdomGoodDetail>() {
			
			@Override
			public void onSuccess(WisdomGoodDetail data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void submitWisdomGoodOrder(WisdomGoodOrderReqData data, final MyCallback<Void> callback) {
    	
		// Places the order through orderWisdomGood. As with the other submit calls, a Void result
		// means success carries no payload.
		RequestUtil.getRetrofit(APIInterface.class).orderWisdomGood(data).enqueue(new BaseCallback<Void>() {
			
			@Override
			public void onSuccess(Void data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void requestWithdraw(WithdrawReqData data, final MyCallback<Void> callback) {
    	
		// The withdrawal request is posted whole. Any failure reaches the caller only through
		// onError as a MyException, with no local rollback or retry.
		RequestUtil.getRetrofit(APIInterface.class).requestWithdraw(data).enqueue(new BaseCallback<Void>() {
			
			@Override
			public void onSuccess(Void data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void requestBankCardList(final MyCallback<List<BankCard>> callback) {
    	
		// The endpoint takes no arguments, so the returned list is decided by the server. It is
		// passed on as parsed and may be empty.
		RequestUtil.getRetrofit(APIInterface.class).getBankCardList().enqueue(new BaseCallback<List<BankCard>>() {
			
			@Override
			public void onSuccess(List<BankCard> data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void addBankCard(BankCardAddReqData data, final MyCallback<Void> callback) {
    	
		// Adds a card by posting the whole request object. The card list is not refreshed here, so
		// callers must request it again to see the change.
		RequestUtil.getRetrofit(APIInterface.class).addBankCard(data).enqueue(new BaseCallback<Void>() {
			
			@Override
			public void onSuccess(Void data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }

    public void removeBankCard(BankCardRemoveReqData data, final MyCallback<Void> callback) {
    	
		// Removal works like addition: the whole request object is posted and success carries no
		// data, leaving any card list the caller holds unchanged until refetched.
		RequestUtil.getRetrofit(APIInterface.class).removeBankCard(data).enqueue(new BaseCallback<Void>() {
			
			@Override
			public void onSuccess(Void data) {
				callback.onSuccess(data);
			}
			
			@Override
			public void onError(MyException e) {
				callback.onError(e);
			}
			
		});
    }
}
