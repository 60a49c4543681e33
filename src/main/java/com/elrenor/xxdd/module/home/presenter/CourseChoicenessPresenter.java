/*
 * Declares a request for one page of selected course listings.
 */
package com.elrenor.xxdd.module.home.presenter;

public interface CourseChoicenessPresenter {
    void getCourseChoicenessListByNet(String page);
}
