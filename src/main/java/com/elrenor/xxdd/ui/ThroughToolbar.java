/*
 * A Toolbar that lets touches outside its children pass through to views beneath it. On
 * ACTION_DOWN it still dispatches to its children. It reports the event as consumed only when the
 * raw touch point lies inside the on-screen rect of a visible child. Other actions return the
 * normal result.
 */
package com.elrenor.xxdd.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 事件穿透的Toolbar：按下事件只有落在可见子控件上时才被消费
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
        // 判断当前View下是否能执行该触摸操作
        boolean b = false;
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down event still reaches the children so their own handling starts, but its
            // return value is replaced by the hit test below.
            super.dispatchTouchEvent(ev);
            int childCount = this.getChildCount();
            for(int i=0;i<childCount;i++){
                final View view = this.getChildAt(i);
                final String name = view.getClass().getName();
                // Children whose class is exactly View are skipped and never count as a hit.
                if(name.equals(View.class.getName())) {
                    continue;
                }
                if(view.getVisibility() == View.VISIBLE) {
                    final Rect rect = new Rect();
                    //判断控件的可视坐标范围（上下左右）
                    view.getGlobalVisibleRect(rect);
                    //判断触摸点的区域是否是该控件的可视坐标,是再将消费标记设置为true
                    b |= rect.contains((int)ev.getRawX(), (int)ev.getRawY());
                }
            }
        } else {
            b = super.dispatchTouchEvent(ev);
        }
        return b;
    }
}
