/*
 * Base RxJava observer for network calls that turns raw emissions into next or error callbacks for
 * subclasses. onNext unwraps response types and checks their code and result flags, passing a
 * value to next only when it counts as a success. Failures become a MyException with a user-facing
 * message, passed along with the current connectivity. A session-expired code, a not-logged-in
 * message or an HTTP 300 failure also broadcasts the intent.silence.login action through the
 * application context. Subclasses implement subscribe, next, complete and error, which
 * onSubscribe, onNext, onComplete and onError forward to.
 */
package com.elrenor.xxdd.app.base.rxjava;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.update.CheckUpDataResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public abstract class NetObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
        // 连接
        subscribe(d);
    }

    @Override
    public void onNext(T value) {
        // 判断网络
        boolean connect = NetworkUtils.isConnected();
        // 网络请求成功
        if (value instanceof BaseResponseV1) {
            BaseResponseV1 response = (BaseResponseV1) value;
            LogUtils.d("NET_RESPONSE", "V1请求参数：" + response.toString());
            // 网络请求成功
            if (StringUtils.equals("201", response.getCode())) {
                next(value);
            } else if (StringUtils.equals("E300", response.getCode())) {
                LogUtils.d("NET_RESPONSE", "网络请求成功", "服务器没有返回任务数据，检查接口是否传递了Token，Token过期会300");
                error(new MyException("E300", ""), connect);
                Intent intent = new Intent("intent.silence.login");
                MyApplication.getContext().sendBroadcast(intent);
            } else if (StringUtils.equals("您还没有登录", response.getInfo())) {
                LogUtils.d("NET_RESPONSE", "网络请求成功", "服务器没有返回任务数据，检查接口是否传递了Token，Token过期会300");
                error(new MyException("E300", ""), connect);
                Intent intent = new Intent("intent.silence.login");
                MyApplication.getContext().sendBroadcast(intent);
            } else {
                if ("0".equals(response.getResult())) {
                    next(value);
                } else {
                    error(new MyException(response.getCode(), "服务器开了一会小差，请稍后再试"), connect);
                }
            }
        } else if (value instanceof BaseResponseV2) {
            // V2 follows the V1 order but has no info-text check and uses the boolean isResult
            // flag instead of comparing result to "0".
            BaseResponseV2 response = (BaseResponseV2) value;
            LogUtils.d("NET_RESPONSE", "V2请求参数：" + response.toString());
            // 网络请求成功
            if (StringUtils.equals("201", response.getCode())) {
                next(value);
            } else if (StringUtils.equals("E300", response.getCode())) {
                LogUtils.d("NET_RESPONSE", "网络请求成功", "服务器没有返回任务数据，检查接口是否传递了Token，Token过期会300");
                error(new MyException("E300", ""), connect);
                Intent intent = new Intent("intent.silence.login");
                MyApplication.getContext().sendBroadcast(intent);
            } else {
                if (response.isResult()) {
                    next(value);
                } else {
                    error(new MyException(response.getCode(), "服务器开了一会小差，请稍后再试"), connect);
                }
            }
        } else if (value instanceof CheckUpDataResponse) {
            // CheckUpDataResponse values pass straight through without code checks.
            if ((CheckUpDataResponse) value != null) {
                next(value);
            }
        } else if (((ResponseBody) value) != null) {
            // A ResponseBody is passed on as is when non-null.
            next(value);
        }
    }

    @Override
    public void onError(Throwable t) {
        // 判断网络
        boolean connect = NetworkUtils.isConnected();
        // 错误处理
        if (t != null && StringUtils.equals("HTTP 300 Multiple Choices", t.getMessage())) {
            LogUtils.d("NET_RESPONSE", "网络请求成功", "服务器没有返回任务数据，检查接口是否传递了Token，Token过期会300");
            error(new MyException("E300", ""), connect);
            Intent intent = new Intent("intent.silence.login");
            MyApplication.getContext().sendBroadcast(intent);
        } else {
            // 网络请求失败
            String connectHint = connect?"服务器开了一会小差，请稍后再试":"网络连接失败，请检查网络连接";
            error(new MyException("", connectHint), connect);
        }
    }

    @Override
    public void onComplete() {
        complete();
    }

    /**
     * 连接
     * @param d
     */
    public abstract void subscribe(Disposable d);

    /**
     * 成功
     * @param baseReponse
     */
    public abstract void next(T baseReponse);

    /**
     * 完成
     */
    public abstract void complete();

    /**
     * 错误
     * @param throwable
     */
    public abstract void error(MyException throwable, boolean isConnect);
}
