/*
 * Declares a single request to load the company introduction.
 */
package com.elrenor.xxdd.module.home.presenter;

public interface CompanyIntroPresenter {
    void requestCompanyIntro();
}
