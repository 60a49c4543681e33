package com.elrenor.xxdd.module.member.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A book of the points mall: price in learning coins (jifen) and the original money price.
 * Serializable, because it goes to the order page in an intent.
 */
public class BookGoodsDetail implements Serializable {
    private String id;
    private String name;
    private String desc;
    private String imgUrl;
    private String detailUrl;
    private String publicUrl;
    private String author;
    private String publicName;
    private String publicTime;
    private int totalPage;
    @SerializedName("integral")
    private double jifen;
    private String money;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublicName() {
        return publicName;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public double getJifen() {
        return jifen;
    }

    public String getMoney() {
        return money;
    }
}
