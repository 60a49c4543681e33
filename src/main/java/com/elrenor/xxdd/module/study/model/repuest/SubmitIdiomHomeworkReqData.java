/*
 * Request body for idiom homework; Gson writes the two fields under the keys taskType and idioms.
 */
package com.elrenor.xxdd.module.study.model.repuest;

import com.google.gson.annotations.SerializedName;

public class SubmitIdiomHomeworkReqData {

    /**
     * Starts at 2, and the constructor leaves it there, so taskType is 2 unless setType changes
     * it.
     */
    @SerializedName("taskType")
    private int type = 2;

    public SubmitIdiomHomeworkReqData(String idioms) {
        this.type = type;
        this.idioms = idioms;
    }

    @SerializedName("idioms")
    private String idioms;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIdioms() {
        return idioms;
    }

    public void setIdioms(String idioms) {
        this.idioms = idioms;
    }
}
