/*
 * A GridView that measures itself tall enough to lay out every item and swallows drag gestures, so
 * it never scrolls itself and can sit inside a scrolling parent. The pressed-item highlight is
 * transparent and the vertical scrollbar is hidden.
 */
package com.elrenor.xxdd.module.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setSelector(android.R.color.transparent); // 设置按下时的背景色
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measure with a very large AT_MOST height so that all items are laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec+30);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true for each ACTION_MOVE consumes drags before GridView handles them, so the
        // grid cannot scroll. Down and up events still reach super, so item taps keep working.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {//当手指滑动列表时，返回值为true
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

}
