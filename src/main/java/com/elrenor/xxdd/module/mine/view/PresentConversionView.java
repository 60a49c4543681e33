/*
 * Declares a view contract with no callbacks of its own beyond BaseView.
 */
package com.elrenor.xxdd.module.mine.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;

public interface PresentConversionView extends BaseView {
}
