/*
 * Callbacks for the public benefit detail screen: a donation result given as an engineer quantity,
 * and the user's integral data.
 */
package com.elrenor.xxdd.module.home.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.home.model.response.UserIntegralResponse;

public interface PublicBenefitDetailView extends BaseView {

    void onDonationRequestFinish(int engineerQty);
    void onUserIntegralRequestFinish(UserIntegralResponse integral);
}
