/*
 * A BottomSheetDialog whose window, once created, spans the full width and the screen height minus
 * the status bar, anchored to the bottom. The constructors only pass their arguments through to
 * the superclass.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class CustomBottomSheetDialog extends BottomSheetDialog {

    public CustomBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public CustomBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    protected CustomBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, a 1920 px screen with a 72 px status bar gives a window height of 1848 px.
        int height = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight();

        // The attribute object is changed in place; the setLayout call below passes the updated
        // attributes on to the window.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        // -1 is MATCH_PARENT, so the width fills the screen.
        getWindow().setLayout(-1, height);
    }
}
