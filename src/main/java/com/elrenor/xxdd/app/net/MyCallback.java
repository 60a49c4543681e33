package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.app.base.exception.MyException;

/**
 * Result of a manager request, delivered on the main thread.
 */
public interface MyCallback<T> {

    void onSuccess(T data);

    void onError(MyException e);
}
