/*
 * The constructor takes the poem's title and text and fixes taskType at 3; there are no setters,
 * so each submission is built whole.
 */
package com.elrenor.xxdd.module.study.model.repuest;

/**
 * Submits today's poetry task (taskType 3), keyed like CreationHomeworkResult.
 */
public class SubmitPoetryHomeworkReqData {
    private int taskType;
    private String poetryTitle;
    private String poetryContent;

    public SubmitPoetryHomeworkReqData(String poetryTitle, String poetryContent) {
        this.taskType = 3;
        this.poetryTitle = poetryTitle;
        this.poetryContent = poetryContent;
    }
}
