package com.elrenor.xxdd.module.study.model.repuest;

/**
 * Asks for the text of one chapter.
 */
public class ChapterDetailReqData {
    private String id;

    public ChapterDetailReqData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
