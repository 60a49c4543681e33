/*
 * Request body carrying only a courseId, which can be read back through its getter.
 */
package com.elrenor.xxdd.module.study.model.repuest;

public class OnlineCourseStatusReqData {
    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
