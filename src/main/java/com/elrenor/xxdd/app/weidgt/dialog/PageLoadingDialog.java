/*
 * Builds, without showing it, a loading dialog that fills the whole window and plays the loading
 * GIF at its centre. The caller owns the returned dialog and must show and dismiss it.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.elrenor.xxdd.R;

import pl.droidsonroids.gif.GifImageView;

public class PageLoadingDialog {

    public static Dialog create(Activity activity){
        Dialog dialog = new AppCompatDialog(activity,R.style.dialog_page_loading);
        View viewDialog = View.inflate(activity, R.layout.dialog_page_loading,null);
        GifImageView gifImageView = viewDialog.findViewById(R.id.giv_loading);
        // The GIF resource is set in code here, and GifImageView animates it.
        gifImageView.setImageResource(R.mipmap.gif_loading);
        dialog.setContentView(viewDialog);

        //固定属性设置必须在setContentView之后
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // MATCH_PARENT for both width and height, together with the zero decor padding below,
        // makes the dialog cover the whole window.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setWindowAnimations(R.style.animation_page_loading);
        // getAttributes returned the live object, and passing it back here applies the changed
        // fields to the window.
        dialog.getWindow().setAttributes(params);
        return dialog;
    }
}
