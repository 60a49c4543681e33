/*
 * Each field has only a setter, and nothing here checks or combines the values, so the caller must
 * fill them consistently.
 */
package com.elrenor.xxdd.module.mine.model.request;

/**
 * Saves a diary. An empty id adds a new one; imgs holds the image URLs joined by commas.
 */
public class DiaryEditReqData {
    private String id;
    private String content;
    private String address;
    /**
     * Defaults to 0 when setType is never called; every other field stays null unless set.
     */
    private int type;
    private String imgs;
    private String videoUrl;
    private String videoImgUrl;
    private String weather;

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
