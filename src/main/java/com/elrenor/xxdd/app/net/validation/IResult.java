/*
 * Callback pair: success with no value, or failure carrying the verification result.
 */
package com.elrenor.xxdd.app.net.validation;

public interface IResult<T> {

    void onSuccess();

    void onFailure(T t);
}
