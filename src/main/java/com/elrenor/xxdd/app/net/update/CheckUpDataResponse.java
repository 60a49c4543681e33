package com.elrenor.xxdd.app.net.update;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of "checkMessage": success "0" when data holds the update information, "1" otherwise.
 */
public class CheckUpDataResponse<T> {

    @SerializedName("success")
    private String success;
    @SerializedName("data")
    private T data;

    public String getSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CheckUpDataResponse{success='" + success + "', data=" + data + '}';
    }
}
