/*
 * Request model carrying a goods id, set only through its setter, with no getter.
 */
package com.elrenor.xxdd.module.member.model.response;

public class WisdomGoodDetailReqData {
    private String goodsId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
