package com.elrenor.xxdd.app.net;

import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.myapp.MyApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for BaseResponseV1 calls, usable wherever a MyCallback is asked. Judges the envelope the way NetObserver does:
 * code "201" or result "0" is a success; code "E300", the info "您还没有登录" or HTTP 300 means the
 * session is gone (error "E300" plus the "intent.silence.login" broadcast); anything else is an
 * error carrying the server's code and info.
 */
public abstract class BaseCallback<T> implements Callback<BaseResponseV1<T>>, MyCallback<T> {

    static final String SERVER_BUSY = "服务器开了一会小差，请稍后再试";
    static final String NET_FAIL = "网络连接失败，请检查网络连接";

    /**
     * What onSuccess receives for a successful envelope.
     */
    protected T getData(BaseResponseV1<T> body) {
        return body.getData();
    }

    @Override
    public void onResponse(Call<BaseResponseV1<T>> call, Response<BaseResponseV1<T>> response) {
        BaseResponseV1<T> body = response.body();
        if (body == null) {
            onError(httpError(response));
            return;
        }
        if ("201".equals(body.getCode())) {
            onSuccess(getData(body));
        } else if ("E300".equals(body.getCode()) || "您还没有登录".equals(body.getInfo())) {
            onError(loginLost());
        } else if ("0".equals(body.getResult())) {
            onSuccess(getData(body));
        } else {
            onError(new MyException(body.getCode(), messageOf(body.getInfo())));
        }
    }

    @Override
    public void onFailure(Call<BaseResponseV1<T>> call, Throwable t) {
        onError(failure(t));
    }

    static MyException httpError(Response<?> response) {
        if (response.code() == 300) {
            return loginLost();
        }
        return new MyException(String.valueOf(response.code()), SERVER_BUSY);
    }

    static MyException failure(Throwable t) {
        return new MyException("", NetworkUtils.isConnected() ? SERVER_BUSY : NET_FAIL, t);
    }

    static MyException loginLost() {
        MyApplication.getContext().sendBroadcast(new Intent("intent.silence.login"));
        return new MyException("E300", "");
    }

    static String messageOf(String info) {
        return info == null || info.length() == 0 ? SERVER_BUSY : info;
    }
}
