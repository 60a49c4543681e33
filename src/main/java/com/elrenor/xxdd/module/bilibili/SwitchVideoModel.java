/*
 * Pairs a display name with a video address. Both are set by the constructor, and the class has
 * getters only.
 */
package com.elrenor.xxdd.module.bilibili;

/**
 * 切换清晰度用的视频地址（名称 + 地址）。
 */
public class SwitchVideoModel {
    private String name;
    private String url;

    public SwitchVideoModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
