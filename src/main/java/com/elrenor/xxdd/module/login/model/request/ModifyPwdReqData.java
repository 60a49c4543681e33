/*
 * Phone and password are fixed in the constructor, with no setters or getters, and Gson writes
 * them under phone and pwd.
 */
package com.elrenor.xxdd.module.login.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 忘记密码后设置新密码的请求数据，pwd 为 MD5（小写）。
 */
public class ModifyPwdReqData {
    @SerializedName("phone")
    private String phone;

    @SerializedName("pwd")
    private String pwd;

    public ModifyPwdReqData(String phone, String pwd) {
        this.phone = phone;
        this.pwd = pwd;
    }
}
