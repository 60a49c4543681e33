/*
 * Declares a request for one offline activity's detail by its id.
 */
package com.elrenor.xxdd.module.home.presenter;

public interface OfflineActivityPresenter {
    void getOfflineActivityDetailById(String id);
}
