/*
 * Presenter contract for present conversion, declaring no methods.
 */
package com.elrenor.xxdd.module.mine.presenter;

public interface PresentConversionPresenter {
}
