/*
 * Contract implemented by StudentCoursePresenterImpl; every method returns void, so results come
 * back through view callbacks.
 */
package com.elrenor.xxdd.module.study.presenter.presenter;

public interface StudentCoursePresenter {
    void getCourseId();

    void getCourseIntroByNet();

    void getStudiesOfChineseBooksByNet();

    void getVideoCourseByNet();
}
