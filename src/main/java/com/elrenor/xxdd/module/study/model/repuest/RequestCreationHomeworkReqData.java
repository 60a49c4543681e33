package com.elrenor.xxdd.module.study.model.repuest;

/**
 * Asks for today's task of one type: 2 idioms, 3 poetry.
 */
public class RequestCreationHomeworkReqData {
    private int taskType;

    public RequestCreationHomeworkReqData(int taskType) {
        this.taskType = taskType;
    }
}
