/*
 * Presenter contract for the member screen: local menu, member state and VIP purchase.
 */
package com.elrenor.xxdd.module.mine.presenter;

public interface MyMemberPresenter {
    void requestMenuByLocal();

    void requestMemberState();

    void requestBuyVip();
}
