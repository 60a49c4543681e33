package com.elrenor.xxdd.module.mine.model.request;

/**
 * status 0 takes the course with this id out of the collection.
 */
public class CollectOfflineCourseReqData {
    private String id;
    private int status;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
