/*
 * Response model exposing only an id through its getter; nothing here sets it.
 */
package com.elrenor.xxdd.module.member.model.response;

public class ClassDetail {
    private String id;

    public String getId() {
        return id;
    }
}
