/*
 * Holds a phone number and password for registration; Gson writes them under the keys phone and
 * pwd, and the getters return them unchanged.
 */
package com.elrenor.xxdd.module.login.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 注册请求数据（手机号 + 密码），pwd 为 MD5（小写）。
 */
public class RegisterUserReqData {
    @SerializedName("phone")
    private String phone;

    @SerializedName("pwd")
    private String pwd;

    public RegisterUserReqData(String phone, String pwd) {
        this.phone = phone;
        this.pwd = pwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }
}
