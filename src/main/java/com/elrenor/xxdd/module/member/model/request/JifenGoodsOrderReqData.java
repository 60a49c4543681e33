package com.elrenor.xxdd.module.member.model.request;

/**
 * Points-mall order: which goods, how many and the shipping address.
 */
public class JifenGoodsOrderReqData {
    private String addressId;
    private String goodsId;
    private String num;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
