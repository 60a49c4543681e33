/*
 * Declares requests for the user's integral and for donating an amount.
 */
package com.elrenor.xxdd.module.home.presenter;

public interface PublicBenefitDetailPresenter {
    void getUserIntegralByNet();
    void requestDonation(String amount);
}
