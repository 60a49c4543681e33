/*
 * Holds a request id that stays null until genRequestId stores a fresh random UUID with its four
 * hyphens removed, leaving 32 lowercase hex characters.
 */
package com.elrenor.xxdd.module.login.model.request;

import java.util.UUID;

/**
 * 登录图形验证码请求数据：每次请求验证码都生成新的 requestId。
 */
public class LoginCodeReqData {

    private String requestId;

    public void genRequestId() {
        requestId = UUID.randomUUID().toString().replace("-", "");
    }
}
