/*
 * Request body carrying only the id of the bank card to remove.
 */
package com.elrenor.xxdd.module.mine.model.request;

public class BankCardRemoveReqData {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
