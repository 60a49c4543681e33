/*
 * RecyclerView that passes each touch it receives to a GestureDetector before its normal handling.
 * On a single tap it checks whether an item view lies under the point and calls the listener only
 * when none does.
 */
package com.elrenor.xxdd.app.weidgt.recycler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * RecyclerView that reports a tap on its empty area (where no item lies) to a BlankListener.
 */
public class BlankRecyclerView extends RecyclerView {

    private BlankListener blankListener;
    private final GestureDetector gestureDetector;

    public BlankRecyclerView(Context context) {
        this(context, null);
    }

    public BlankRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // findChildViewUnder tests the bounds of laid-out children, so a tap in a gap
                // between items or below the last one counts as blank.
                if (blankListener != null && findChildViewUnder(e.getX(), e.getY()) == null) {
                    blankListener.onBlankClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The detector's result is ignored; super decides the return value, so scrolling works as
        // before.
        gestureDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

    public void setBlankListener(BlankListener blankListener) {
        this.blankListener = blankListener;
    }

    public interface BlankListener {
        void onBlankClick();
    }
}
