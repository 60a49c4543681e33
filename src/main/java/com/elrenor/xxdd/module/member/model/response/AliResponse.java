package com.elrenor.xxdd.module.member.model.response;

/**
 * Alipay order string, handed to PayTask as it is.
 */
public class AliResponse {
    private String data;

    public String getData() {
        return data;
    }
}
