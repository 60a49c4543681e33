/*
 * Response carrying only openStatus, an integer read through its getter.
 */
package com.elrenor.xxdd.module.study.model.response;

public class OnlineCourseStatus {
    private int openStatus;

    public int getOpenStatus() {
        return openStatus;
    }
}
