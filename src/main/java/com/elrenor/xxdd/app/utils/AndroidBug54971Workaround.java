/*
 * Pins a view's layout height to the height of the window's visible area, so the content shrinks
 * when the soft keyboard takes up screen space. assistActivity attaches a global-layout listener
 * to the view. On each layout pass, computeUsableHeight measures the visible frame, and
 * resetLayoutByUsableHeight writes that height to the view's layout params only when it differs
 * from the last value written.
 */
package com.elrenor.xxdd.app.utils;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.BarUtils;

/**
 * Android 解决全面屏输入法遮挡问题
 * <p>
 * 键盘弹出或收起时，按当前可见区域的高度重新设置视图的 layout_height
 */
public class AndroidBug54971Workaround {
    private View mViewObserved;
    /**
     * Starts at 0, so the first layout pass always writes a height.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    private AndroidBug54971Workaround(View viewObserved) {
        this.mViewObserved = viewObserved;
        // 监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取当前根视图在屏幕上显示的大小
                int usableHeightNow = computeUsableHeight();
                resetLayoutByUsableHeight(usableHeightNow);
            }
        });
        frameLayoutParams = mViewObserved.getLayoutParams();
    }

    /**
     * 重置视图的layout_height
     *
     * @param usableHeightNow 动态某个时刻获取到的界面可用大小
     */
    private void resetLayoutByUsableHeight(int usableHeightNow) {
        // Skipping equal heights matters because requestLayout triggers another global layout.
        // Without this check, every pass would set the same height and request layout again.
        if (usableHeightNow != usableHeightPrevious) {
            // 键盘弹出时可见界面高度变小
            frameLayoutParams.height = usableHeightNow;
            mViewObserved.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // 获取当前界面可视部分
        mViewObserved.getWindowVisibleDisplayFrame(r);
        int statusBarHeight = 0;
        if (mViewObserved.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            statusBarHeight = BarUtils.getStatusBarHeight();
        // 可见区域的高度，竖屏时再加上状态栏高度
        return (r.bottom - r.top) + statusBarHeight;
    }

    public static void assistActivity(View content) {
        new AndroidBug54971Workaround(content);
    }
}
