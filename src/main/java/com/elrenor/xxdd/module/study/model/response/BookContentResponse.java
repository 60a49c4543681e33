package com.elrenor.xxdd.module.study.model.response;

/**
 * Text of one book node (HTML) with the ids of its neighbours; an empty id means there is none.
 */
public class BookContentResponse {
    private String nodeId;
    private String title;
    private String content;
    private String previousId;
    private String nextId;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPreviousId() {
        return previousId;
    }

    public String getNextId() {
        return nextId;
    }
}
