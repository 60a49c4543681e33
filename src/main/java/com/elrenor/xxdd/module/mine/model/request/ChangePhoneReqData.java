/*
 * Carries a new phone number and a verification code for changing the account phone. verify
 * returns the message for the first failing check, or null if all pass.
 */
package com.elrenor.xxdd.module.mine.model.request;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.annotations.SerializedName;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.validation.IShouldVerify;
import com.elrenor.xxdd.app.utils.UserUtils;

public class ChangePhoneReqData implements IShouldVerify<String> {
    @SerializedName("newPhone")
    private String phone;

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String verify() {
        // Trimming catches blank input such as spaces here. The format check below uses the raw
        // string.
        if (phone.trim().length() == 0) {
            return MyApplication.getStrings(R.string.input_phone_number_please);
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            return MyApplication.getStrings(R.string.input_right_phone_number_please);
        }
        // This needs a current user with a phone set. The trimmed new number must differ from that
        // phone.
        if (UserUtils.getUser().getPhone().equals(phone.trim())) {
            return MyApplication.getStrings(R.string.change_phone_number_can_not_same_to_current_phone_number);
        }
        // The code is checked last, only after the number itself is accepted.
        if (code.length() == 0) {
            return MyApplication.getStrings(R.string.input_verification_code_please);
        }
        return null;
    }
}
