/*
 * Presenter contract with four network loads that take no arguments and return nothing.
 */
package com.elrenor.xxdd.module.study.presenter.presenter;

public interface FamilyEducationPresenter {
    void getMasterIntroByNet();

    void getLiveCourseByNet();

    void getBossEduByNet();

    void getSplendidRecommendByNet();
}
