/*
 * Gson fills the four envelope fields from the JSON keys named in SerializedName. Only getters
 * exist, so an instance is read-only after parsing.
 */
package com.elrenor.xxdd.app.net;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the "v2.0/..." and "openRegister/..." endpoints. Success is code "201" or result
 * true.
 */
public class BaseResponseV2<T> {

    @SerializedName("code")
    private String code;
    @SerializedName("info")
    private String info;
    /**
     * A primitive, so a body without "result" reads as false.
     */
    @SerializedName("result")
    private boolean result;
    @SerializedName("data")
    private T data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public boolean isResult() {
        return result;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints data through its own toString, or "null" when it is absent.
        return "BaseResponseV2{code='" + code + "', info='" + info + "', result=" + result
                + ", data=" + data + '}';
    }
}
