package com.elrenor.xxdd.module.study.model.repuest;

/**
 * Only the id is sent, as the homeworkId query.
 */
public class Homework100DayDetailReqData {
    private String id;

    public Homework100DayDetailReqData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
