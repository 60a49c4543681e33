/*
 * Contract for the mine screen's presenter: menu icons, user info and daily sign-in.
 */
package com.elrenor.xxdd.module.mine.presenter;

public interface MinePresenter {
    void getMenuIcon();

    void requestUserInfo();

    void requestUserSign();

    void requestSign(boolean signed);
}
