/*
 * Presenter contract for books conversion, declaring no methods.
 */
package com.elrenor.xxdd.module.mine.presenter;

public interface BooksConversionPresenter {
}
