/*
 * Contract for loading the user profile and a paged learning-coin history.
 */
package com.elrenor.xxdd.module.member.presenter;

public interface VipPresenter {

    void requestUserInfo();

    void requestLearningCoinDetailByNet(int page);
}
