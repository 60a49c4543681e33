/*
 * Mutable holder for a phone number and an int code type; type is 0 until set, and
 * TYPE_CHANGE_PHONE is the only named value.
 */
package com.elrenor.xxdd.module.login.model.request;

/**
 * 获取短信验证码请求数据（user/getVerificationCode 的 loginName 与 type 参数）。
 */
public class MsnCodeReqData {
    /**
     * 更换手机号
     */
    public static final int TYPE_CHANGE_PHONE = 3;

    private String phone;

    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
