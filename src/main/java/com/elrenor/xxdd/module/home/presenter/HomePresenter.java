/*
 * Declares the home screen requests for banners, live notices, offline activities, courses, newest
 * dynamics and recommended books.
 */
package com.elrenor.xxdd.module.home.presenter;

public interface HomePresenter {
    void getBannersByNet();

    void getLiveNoticeByNet();

    void getOfflineActivityByNet();

    void getCourseChoicenessByNet();

    void getNewestDynamicByNet();

    void getBooksRecommendByNet();
}
