/*
 * Holds one flag read from the todayFinish key, which is false when the key is missing.
 */
package com.elrenor.xxdd.module.study.model.response;

import com.google.gson.annotations.SerializedName;

public class HomeworkResult {

    @SerializedName("todayFinish")
    private boolean isFinish;

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
