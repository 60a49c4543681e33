/*
 * Collects a new address through setters; verify then returns a localized prompt for the first
 * problem it finds, or null when every check passes.
 */
package com.elrenor.xxdd.module.mine.model.request;

import com.blankj.utilcode.util.RegexUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.validation.IShouldVerify;

/**
 * A new shipping address. verify reports the first empty field in form order, or a phone that is
 * not a mobile number.
 */
public class ShippingAddressAddReqData implements IShouldVerify<String> {
    private String name;
    private String phone;
    private String address;
    private String zipCode;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String verify() {
        // No field has a default value, so every setter must run before verify; a field left null
        // makes length() throw instead of returning a prompt.
        if (name.length() == 0) {
            return MyApplication.getStrings(R.string.input_receiver_please);
        }
        if (phone.length() == 0) {
            return MyApplication.getStrings(R.string.input_phone_number_please);
        }
        // This runs after the empty check, so an empty phone gets the input-phone prompt, and a
        // non-empty one must also match RegexUtils' simple mobile-number pattern.
        if (!RegexUtils.isMobileSimple(phone)) {
            return MyApplication.getStrings(R.string.input_right_phone_number_please);
        }
        if (address.length() == 0) {
            return MyApplication.getStrings(R.string.input_address_please);
        }
        if (zipCode.length() == 0) {
            return MyApplication.getStrings(R.string.input_zip_code_please);
        }
        return null;
    }
}
