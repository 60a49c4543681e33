/*
 * Response model with one H5 page URL, read through its only getter.
 */
package com.elrenor.xxdd.module.member.model.response;

public class WisdomGoodDetail {
    private String h5Url;

    public String getH5Url() {
        return h5Url;
    }
}
