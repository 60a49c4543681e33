package com.elrenor.xxdd.module.mine.model.request;

/**
 * An edited shipping address: the fields and checks of a new one, plus the id of the address it
 * replaces.
 */
public class ShippingAddressModifyReqData extends ShippingAddressAddReqData {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
