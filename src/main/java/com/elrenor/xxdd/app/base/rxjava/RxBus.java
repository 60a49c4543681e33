/*
 * Static helpers that attach the usual threading to an Observable: subscription on the IO
 * scheduler, delivery on the Android main thread, then a caller-supplied transformer.
 */
package com.elrenor.xxdd.app.base.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxBus {
    /**
     * Since compose comes after observeOn, the transformer's operators see emissions on the main
     * thread.
     */
    public static <T> Observable<T> netObservable(Observable<T> observable, ObservableTransformer<T, T> observableTransformer){
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observableTransformer);
    }

    /**
     * Each item is held back by delay seconds before the switch to the main thread, so delay 2
     * postpones every item by two seconds; errors are not delayed.
     */
    public static <T> Observable<T> netDelayObservable(Observable<T> observable, long delay, ObservableTransformer<T, T> observableTransformer){
        return observable.delay(delay, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observableTransformer);
    }

    /**
     * Builds the same chain as netObservable.
     */
    public static <T> Observable<T> defaultObservable(Observable<T> observable, ObservableTransformer<T, T> observableTransformer){
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(observableTransformer);
    }
}
