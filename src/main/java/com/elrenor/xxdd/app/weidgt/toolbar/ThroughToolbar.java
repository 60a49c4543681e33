/*
 * Toolbar that lets touches on its empty background fall through to whatever lies beneath it,
 * while touches on its visible child views are handled normally.
 */
package com.elrenor.xxdd.app.weidgt.toolbar;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 一个特殊的ToolBar
 * 可以在ToolBar的背景区域允许事件穿透
 * 但是ToolBar上的View不可以允许穿透
 */
public class ThroughToolbar extends Toolbar {

    public ThroughToolbar(Context context) {
        super(context);
    }

    public ThroughToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The down event still reaches super, so children see it. The result reported to the
        // parent is true only when the raw point lies inside the on-screen rect of a visible child
        // whose class is exactly not View. A false answer makes the parent stop routing this
        // gesture here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            super.dispatchTouchEvent(ev);
            boolean is = false;

            for (int i = 0; i < getChildCount(); i++) {
                final View childAt = getChildAt(i);

                if (!childAt.getClass().getName().equals(View.class.getName())) {
                    if (childAt.getVisibility() == View.VISIBLE) {
                        Rect rect = new Rect();
                        childAt.getGlobalVisibleRect(rect);

                        if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                            is = true;
                        }
                    }
                }
            }
            return is;
        }
        return super.dispatchTouchEvent(ev);
    }
}
