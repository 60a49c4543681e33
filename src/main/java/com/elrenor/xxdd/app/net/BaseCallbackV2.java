package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.app.base.exception.MyException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for BaseResponseV2 calls: code "201" or result true is a success, code "E300"
 * or HTTP 300 means the session is gone, anything else is an error with the server's code and info.
 */
public abstract class BaseCallbackV2<T> implements Callback<BaseResponseV2<T>>, MyCallback<T> {

    @Override
    public void onResponse(Call<BaseResponseV2<T>> call, Response<BaseResponseV2<T>> response) {
        BaseResponseV2<T> body = response.body();
        if (body == null) {
            onError(BaseCallback.httpError(response));
            return;
        }
        if ("201".equals(body.getCode())) {
            onSuccess(body.getData());
        } else if ("E300".equals(body.getCode())) {
            onError(BaseCallback.loginLost());
        } else if (body.isResult()) {
            onSuccess(body.getData());
        } else {
            onError(new MyException(body.getCode(), BaseCallback.messageOf(body.getInfo())));
        }
    }

    @Override
    public void onFailure(Call<BaseResponseV2<T>> call, Throwable t) {
        onError(BaseCallback.failure(t));
    }
}
