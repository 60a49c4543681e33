/*
 * Holds the fields for adding a bank card, which Gson maps to the JSON keys shown, and checks them
 * in verify before sending. verify runs fixed checks in a set order and stops at the first
 * failure, returning that localized message. A null result means every check passed. The name and
 * ID checks are split into private helpers.
 */
package com.elrenor.xxdd.module.mine.model.request;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.annotations.SerializedName;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.validation.IShouldVerify;
import com.elrenor.xxdd.app.utils.AppExtraUtils;

public class BankCardAddReqData implements IShouldVerify<String> {

    @SerializedName("owner")
    private String ownerName;

    /**
     * The serialized key is exactly "IdNumer". Only the Java field name can be renamed without
     * changing the JSON.
     */
    @SerializedName("IdNumer")
    private String idNum;

    @SerializedName("cardNumber")
    private String cardNum;

    @SerializedName("phone")
    private String phone;

    @SerializedName("code")
    private String code;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Every field must be set before this call, because each one is read with length() or passed
     * on directly. Code is checked before phone, so an empty form reports the missing code first.
     */
    @Override
    public String verify() {
        if (ownerName.length() == 0) {
            return MyApplication.getStrings(R.string.input_name_please);
        }
        if (checkName(ownerName) != null) {
            return checkName(ownerName);
        }
        if (idNumIsErr(idNum)) {
            return MyApplication.getStrings(R.string.id_card_limit);
        }
        // A card number passes only if it has 16 or more characters and a valid Luhn check digit.
        if (cardNum.length() == 0 || cardNum.length() < 16 || !AppExtraUtils.matchLuhn(cardNum)) {
            return MyApplication.getStrings(R.string.input_right_bank_cark);
        }

        if (code.length() == 0) {
            return MyApplication.getStrings(R.string.input_verification_code_please);
        }

        if (phone.length() == 0) {
            return MyApplication.getStrings(R.string.input_phone_number_please);
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            return MyApplication.getStrings(R.string.input_right_phone_number_please);
        }
        return null;
    }

    /**
     * 校验身份证是否合格
     * @param idNumber
     * @return true，说明是可显示问题，false说明没有问题
     */
    private boolean idNumIsErr(String idNumber) {
        if (idNumber.length() < 15) {
            return true;
        } else if (!RegexUtils.isIDCard15(idNumber) && !RegexUtils.isIDCard18(idNumber)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null when the name is valid, or else the format message. For example, "张三" passes as
     * 2 Chinese characters. "Lee" fails because it has only 3 Latin letters, while "Anna" passes.
     * A name that mixes scripts fails both branches.
     */
    private String checkName(String name) {
        if (RegexUtils.isZh(name)) {
            if (name.length() < 2 || name.length() > 10) {
                return MyApplication.getStrings(R.string.name_format_limit);
            } else {
                return null;
            }
        } else if (RegexUtils.isMatch("^[a-zA-Z]{4,20}$", name)) {
            return null;
        } else {
            return MyApplication.getStrings(R.string.name_format_limit);
        }
    }
}
