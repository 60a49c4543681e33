/*
 * Static factories that build loading dialogs from one layout and one style, set the tip text and
 * decide how the dialog may be dismissed. Callers show the returned dialog and close it through
 * cancel.
 */
package com.elrenor.xxdd.module.main.weidgt;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.elrenor.xxdd.R;

public class LoadingDialog
{

    /**
     * Default loading dialog with the stock tip text. Neither back nor an outside touch dismisses
     * it, so only code can close it.
     */
    public static Dialog create(Activity activity)
    {
       AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog_loading);

        View rootView = View.inflate(activity, R.layout.dialog_loading, null);

        TextView txtTip = (TextView) rootView.findViewById(R.id.txt_tip);
        txtTip.setText(activity.getResources().getString(R.string.txt_dialog_loading));

        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }


    /**
     * Same view and text as create, but cancellation is left at the dialog's defaults.
     */
    public static Dialog createShareLoading(Activity activity)
    {
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog_loading);

        View rootView = View.inflate(activity, R.layout.dialog_loading, null);

        TextView txtTip = (TextView) rootView.findViewById(R.id.txt_tip);
        txtTip.setText(activity.getResources().getString(R.string.txt_dialog_loading));

        dialog.setContentView(rootView);
        return dialog;
    }

    /**
     * Shows message as the tip text and applies the caller's two dismissal flags.
     */
    public static Dialog create(Activity activity, String title, String message,
                    boolean canceledOnTouchOutside, boolean cancelable)
    {
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog_loading);

        View rootView = View.inflate(activity, R.layout.dialog_loading, null);
        TextView txtTip = (TextView) rootView.findViewById(R.id.txt_tip);
        txtTip.setText(message);

        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Accepts null and dialogs that are not showing, so callers can call it without checking
     * first.
     */
    public static void cancel(Dialog dialog)
    {
        if(dialog != null && dialog.isShowing())
        {
            dialog.cancel();
        }
    }
}
