package com.elrenor.xxdd.module.member.model.response;

import java.io.Serializable;

/**
 * One shipping address. Serializable, because screens pass it to each other in intents.
 */
public class AddressDetail implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String address;
    private String zipCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
    }
}
