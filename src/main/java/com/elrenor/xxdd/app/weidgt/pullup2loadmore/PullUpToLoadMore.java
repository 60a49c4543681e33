/*
 * ViewGroup that stacks its children top to bottom and switches pages by scrolling itself between
 * two rest offsets: 0 shows the first child and getPosition1Y shows the second. A vertical drag is
 * intercepted only when the child in view cannot scroll further that way. It then follows the
 * finger, clamped between the two rests, and on release a Scroller settles it to one rest based on
 * mSwitchDistance. mDisplayMore holds the current rest, and every change to it goes through
 * setDisplayMore to the listener.
 */
package com.elrenor.xxdd.app.weidgt.pullup2loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages stacked vertically (two MyScrollView children). Pulling up at the bottom of the first
 * page slides to the second one (scrolled by position1Y); pulling down at the top of the second
 * page slides back. OnDisplayMoreListener hears which page is shown.
 */
public class PullUpToLoadMore extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * Pull distance past which a released drag changes the page.
     */
    private final int mSwitchDistance;

    /**
     * Zero means unset; getPosition1Y then falls back to the first child's measured height.
     */
    private int mPosition1Y;
    private boolean mDisplayMore;
    private float mLastY;
    private float mDownY;
    /**
     * Set once a move passes the touch slop in the allowed direction; cleared on each down and on
     * up or cancel.
     */
    private boolean mDragging;
    private OnDisplayMoreListener mDisplayMoreListener;

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 80dp in pixels; at density 3 that is 240px.
        mSwitchDistance = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    public interface OnDisplayMoreListener {
        void displayMore(boolean isDisplayMore);
    }

    public void setDisplayMoreListener(OnDisplayMoreListener listener) {
        mDisplayMoreListener = listener;
    }

    /**
     * Scroll distance that shows the second page.
     */
    public void setPosition1Y(int position1Y) {
        mPosition1Y = position1Y;
        if (mDisplayMore) {
            // When the second page is already showing, jumps to the new offset without animation.
            scrollTo(0, position1Y);
        }
    }

    public int getPosition1Y() {
        if (mPosition1Y > 0 || getChildCount() == 0) {
            return mPosition1Y;
        }
        // onLayout starts the second child exactly where the first ends. Example: a first child
        // 1500px tall gives 1500.
        return getChildAt(0).getMeasuredHeight();
    }

    /**
     * Slides back to the first page.
     */
    public void scrollToTop() {
        smoothScrollTo(0);
        // The listener is notified even if the first page was already showing.
        setDisplayMore(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are stacked from 0 with padding ignored; content below the view's own
            // height is reached only by scrolling.
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both pages are needed for the checks below, so with fewer children nothing is
        // intercepted.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                if (!mScroller.isFinished()) {
                    // A touch during a settle freezes the scroll where it is, between rests, while
                    // mDisplayMore keeps its old value.
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, so the slop applies to the total travel. Example:
                // with slop 16, a finger 20px above the down point gives -20, and if the first
                // page cannot scroll down the drag is taken over.
                float dy = ev.getY() - mDownY;
                if (!mDisplayMore && dy < -mTouchSlop && !getChildAt(0).canScrollVertically(1)) {
                    mDragging = true;
                } else if (mDisplayMore && dy > mTouchSlop && !getChildAt(1).canScrollVertically(-1)) {
                    mDragging = true;
                }
                // Tracked even before taking over, so the first delta in onTouchEvent starts from
                // the last intercepted move.
                mLastY = ev.getY();
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The intercepted down has just reset mDragging, so this usually returns false.
                return mDragging;
            case MotionEvent.ACTION_MOVE: {
                // Moving the finger up gives a positive delta. Example: from y 500 to 470, the
                // scroll grows by 30.
                int dy = (int) (mLastY - ev.getY());
                mLastY = ev.getY();
                int target = Math.max(0, Math.min(getPosition1Y(), getScrollY() + dy));
                scrollTo(0, target);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mDragging = false;
                int position1Y = getPosition1Y();
                if (!mDisplayMore) {
                    if (getScrollY() > mSwitchDistance) {
                        smoothScrollTo(position1Y);
                        setDisplayMore(true);
                    } else {
                        smoothScrollTo(0);
                    }
                } else {
                    // Pull distance from the second page. Example: position1Y 1500 and scrollY
                    // 1200 give 300, which is past 240, so it returns to the first page.
                    if (position1Y - getScrollY() > mSwitchDistance) {
                        smoothScrollTo(0);
                        setDisplayMore(false);
                    } else {
                        smoothScrollTo(position1Y);
                    }
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void setDisplayMore(boolean displayMore) {
        mDisplayMore = displayMore;
        if (mDisplayMoreListener != null) {
            mDisplayMoreListener.displayMore(displayMore);
        }
    }

    private void smoothScrollTo(int y) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Animates over 300 ms from the current offset; computeScroll applies each frame.
        mScroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns false once the animation has finished, which ends the redraw loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
}
