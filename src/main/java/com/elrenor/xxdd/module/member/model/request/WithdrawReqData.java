/*
 * Withdrawal form sent as JSON under each SerializedName key, able to check itself through verify:
 * it returns null when the form may be sent, or else the localized message for the first rule that
 * fails. Rules run in order: card details present, amount entered, amount at least 100, amount not
 * above maxJifen.
 */
package com.elrenor.xxdd.module.member.model.request;

import com.google.gson.annotations.SerializedName;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.validation.IShouldVerify;

public class WithdrawReqData implements IShouldVerify<String> {
    @SerializedName("owner")
    private String ownerName;
    @SerializedName("IdNumber")
    private String numId;
    @SerializedName("cardNumber")
    private String numCard;
    @SerializedName("phone")
    private String phone;
    @SerializedName("integral")
    private String jifen;
    @SerializedName("i")
    private double maxJifen;
    @SerializedName("bankName")
    private String bankName;
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public String getNumCard() {
        return numCard;
    }

    public void setNumCard(String numCard) {
        this.numCard = numCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public double getMaxJifen() {
        return maxJifen;
    }

    public void setMaxJifen(double maxJifen) {
        this.maxJifen = maxJifen;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public String verify() {
        // Any one missing card field (owner, ID, card number, phone, bank name) yields the
        // choose-bank-card message before the amount is looked at.
        if(ownerName==null||numId==null||numCard==null||phone==null||bankName==null){
            return MyApplication.getStrings(R.string.choose_withdraw_deposit_bank_card_please);
        }else if(jifen.length()==0){
            return MyApplication.getStrings(R.string.input_need_withdraw_deposit_learning_coin);
        }else if(!(parseJifen(jifen)>=100)){
            return MyApplication.getStrings(R.string.withdraw_deposit_need_know_1);
        }else if(parseJifen(jifen)>maxJifen){
            return MyApplication.getStrings(R.string.withdraw_deposit_beyond);
        }else{
            return null;
        }
    }

    /**
     * Turns the entered amount into a double, mapping unparsable text to NaN instead of letting
     * NumberFormatException escape verify.
     */
    private static double parseJifen(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
