/*
 * Contract for loading the user profile and a paged wisdom-bean history.
 */
package com.elrenor.xxdd.module.member.presenter;

public interface YellowVPresenter {

    void requestUserInfo();

    void requestWisdomBeanDetailByNet(int page);
}
