/*
 * One entry of a chapter list: a node id and its title.
 */
package com.elrenor.xxdd.module.study.model.response;

public class ChapterListResponse {
    private String nodeId;
    private String title;

    public String getNodeId() {
        return nodeId;
    }

    public String getTitle() {
        return title;
    }
}
