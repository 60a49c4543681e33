// Stand-in for Android-PickerView 3.x (not served): a dialog with number wheels for the enabled date/time fields.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Builder mBuilder;
    private final Calendar mSelected = Calendar.getInstance();
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private AlertDialog mDialog;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        if (mDialog == null) mDialog = createDialog();
        for (int i = 0; i < 6; i++) {
            int v = mSelected.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (mPickers[i] != null) mPickers[i].setValue(v);
        }
        fixDayRange();
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    private AlertDialog createDialog() {
        Context ctx = mBuilder.context;
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (mBuilder.type == null || i >= mBuilder.type.length || !mBuilder.type[i]) continue;
            NumberPicker p = new NumberPicker(ctx);
            p.setMinValue(MIN[i]);
            p.setMaxValue(MAX[i]);
            p.setWrapSelectorWheel(i != 0);
            if (i <= 1) {
                p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        fixDayRange();
                    }
                });
            }
            mPickers[i] = p;
            row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return new AlertDialog.Builder(ctx)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = currentValue();
                        mSelected.setTime(c.getTime());
                        if (mBuilder.listener != null) mBuilder.listener.onTimeSelect(c.getTime(), null);
                    }
                })
                .create();
    }

    /** The wheels' values; hidden fields keep the last selection (milliseconds cleared). */
    private Calendar currentValue() {
        Calendar c = (Calendar) mSelected.clone();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i == 2 || mPickers[i] == null) continue;
            c.set(FIELDS[i], mPickers[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = mPickers[2] != null ? mPickers[2].getValue() : mSelected.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void fixDayRange() {
        if (mPickers[2] == null) return;
        Calendar c = currentValue();
        mPickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
