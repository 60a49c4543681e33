package com.elrenor.xxdd.module.mine.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A diary entry; time is in epoch milliseconds and imgs joins the image URLs with commas.
 * Serializable, because screens pass it in intents.
 */
public class Diary implements Serializable {
    private String id;
    private long time;
    private int type;
    private String content;
    @SerializedName("address")
    private String adress;
    private String imgs;
    private String videoUrl;
    private String videoImgUrl;

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getAdress() {
        return adress;
    }

    public String getImgs() {
        return imgs;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }
}
