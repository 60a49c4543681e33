/*
 * Declares a single request to load the public benefit list.
 */
package com.elrenor.xxdd.module.home.presenter;

public interface PublicBenefitPresenter {
    void requestPublicBenefitListByNet();
}
