/*
 * Verification step that returns null when valid and a failure value otherwise.
 */
package com.elrenor.xxdd.app.net.validation;

public interface IShouldVerify<T> {

    /**
     * 校验
     *
     * @return 合格时返回null，不合格时返回失败信息
     */
    T verify();
}
