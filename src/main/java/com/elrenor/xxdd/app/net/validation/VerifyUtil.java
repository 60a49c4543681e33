/*
 * Runs a verification and sends a null result to onSuccess and any other value to onFailure.
 */
package com.elrenor.xxdd.app.net.validation;

public class VerifyUtil {

    public static <T> void verify(IShouldVerify<T> i, IResult<T> r) {
        // 校验后，执行对应的回调方法。
        T t = i.verify();
        if (t == null) {
            r.onSuccess();
        } else {
            r.onFailure(t);
        }
    }

}
