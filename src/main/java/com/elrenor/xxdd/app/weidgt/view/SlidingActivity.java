/*
 * A base activity for screens that, during onCreate, apply a status-bar setting and optionally
 * attach a SlidingLayout. Each step is controlled by an overridable hook that defaults to true.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.elrenor.xxdd.app.utils.AppExtraUtils;

public abstract class SlidingActivity extends RxAppCompatActivity {

    /**
     * Both hooks run inside this call, after super.onCreate. Overrides must therefore not depend
     * on fields that a subclass sets later in its own onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppExtraUtils.setStatusBar(this, enableStatusBar());
        if (enableSliding()) {
            new SlidingLayout(this).bindActivity(this);
        }
    }

    protected boolean enableStatusBar() {
        return true;
    }

    protected boolean enableSliding() {
        return true;
    }
}
