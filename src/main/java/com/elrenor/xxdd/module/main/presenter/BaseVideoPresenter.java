/*
 * Declares loading one page of the video list for a given type.
 */
package com.elrenor.xxdd.module.main.presenter;

public interface BaseVideoPresenter {
    void getVideoListByNet(int page,String type);
}
