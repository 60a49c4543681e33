/*
 * Response holding only a chapter's content, read through its getter.
 */
package com.elrenor.xxdd.module.study.model.response;

public class ChapterDetail {
    private String content;

    public String getContent() {
        return content;
    }
}
