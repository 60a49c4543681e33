package com.elrenor.xxdd.module.study.model.response;

import java.util.List;

/**
 * Today's idiom or poetry task as the user submitted it.
 */
public class CreationHomeworkResult {
    private List<String> idioms;
    private String poetryTitle;
    private String poetryContent;

    public List<String> getIdioms() {
        return idioms;
    }

    public String getPoetryTitle() {
        return poetryTitle;
    }

    public String getPoetryContent() {
        return poetryContent;
    }
}
