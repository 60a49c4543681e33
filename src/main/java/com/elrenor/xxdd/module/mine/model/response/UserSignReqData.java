/*
 * Request body carrying one integer type, set before it is sent.
 */
package com.elrenor.xxdd.module.mine.model.response;

public class UserSignReqData {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
