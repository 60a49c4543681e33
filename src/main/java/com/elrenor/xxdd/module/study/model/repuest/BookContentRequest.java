/*
 * Request body asking for one book node's content by its nodeId.
 */
package com.elrenor.xxdd.module.study.model.repuest;

public class BookContentRequest {
    private String nodeId;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
}
