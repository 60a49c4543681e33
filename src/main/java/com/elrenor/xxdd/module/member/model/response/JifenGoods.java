package com.elrenor.xxdd.module.member.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * One goods of the points mall; jifen and money are numbers sent as strings.
 */
public class JifenGoods {
    private String id;
    private String name;
    private String imgUrl;
    @SerializedName("integral")
    private String jifen;
    private String money;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJifen() {
        return jifen;
    }

    public String getMoney() {
        return money;
    }
}
