/*
 * Takes the place of the Activity's window content and drives it with a ViewDragHelper tracking
 * the left edge. The content is captured only when an edge drag starts. It then moves horizontally
 * within 0 to the layout width. On release it settles back to 0 or off to the full width. Reaching
 * the full width while finishing closes the Activity. Nothing acts until bindActivity has set
 * mActivity and mContentView.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swipe-back frame: wraps an Activity's whole window content; a drag from the left edge slides the
 * content right, and letting go past a third of the width (or with a fast fling) finishes the
 * Activity.
 */
public class SlidingLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private boolean mFinishing;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 1000dp per second in pixels. A rightward fling faster than this finishes at any
        // distance; at density 2 it is 2000px/s.
        final float minFling = 1000 * context.getResources().getDisplayMetrics().density;
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Direct touches never capture the content; a drag starts only through
                // captureChildView in onEdgeDragStarted.
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                // While a finishing settle runs, new edge drags are refused.
                if (mContentView != null && !mFinishing) {
                    mDragHelper.captureChildView(mContentView, pointerId);
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper count horizontal movement past its touch slop.
                return getWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Recomputed on every release. Example: width 1080 gives a threshold of 360, so a
                // release at left 400 finishes, while 300 with a slow release springs back.
                mFinishing = releasedChild.getLeft() > getWidth() / 3 || xvel > minFling;
                mDragHelper.settleCapturedViewAt(mFinishing ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // Called during the settle; the isFinishing check stops a second finish call on
                // later frames.
                if (mFinishing && left >= getWidth() && mActivity != null && !mActivity.isFinishing()) {
                    mActivity.finish();
                }
            }
        });
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the Activity's window content into this layout.
     */
    public void bindActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child is moved into this layout, and this layout takes its place in
        // the decor at full size.
        mContentView = decorView.getChildAt(0);
        decorView.removeView(mContentView);
        addView(mContentView);
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Always true, so the helper keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            // Keeps posting frames until the settle ends.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
