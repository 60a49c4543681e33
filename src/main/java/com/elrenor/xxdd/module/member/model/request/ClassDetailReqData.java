/*
 * Request model carrying only an id, set through its one setter, with no getter.
 */
package com.elrenor.xxdd.module.member.model.request;

public class ClassDetailReqData {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
