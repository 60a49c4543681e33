/*
 * Gson model of a bound bank card; unannotated fields use their own names as keys, while cardNum,
 * idNum and ownerName map to cardNumber, IdNumber and owner.
 */
package com.elrenor.xxdd.module.member.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bound bank card, keyed like the withdraw request. Serializable, because screens pass it in
 * intents.
 */
public class BankCard implements Serializable {
    private String id;
    private String bankName;
    @SerializedName("cardNumber")
    private String cardNum;
    /**
     * The key starts with a capital I, and Gson matches names case-sensitively, so the key
     * idNumber would not fill this field.
     */
    @SerializedName("IdNumber")
    private String idNum;
    @SerializedName("owner")
    private String ownerName;
    private String phone;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }
}
