// Stand-in for SmoothRefreshLayout (served version has another package/API): pull-down refresh / pull-up load around one content view.
package me.dkzwm.smoothrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Modes as the app uses them: 0 = no gestures, 1 = pull-down refresh only, 4 = refresh and pull-up load.
 * The listener gets onRefreshBegin(true) for a refresh, onRefreshBegin(false) for a load, and
 * onRefreshComplete() when refreshComplete() ends either.
 */
public class SmoothRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefreshBegin(boolean isRefresh);

        void onRefreshComplete();
    }

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private final int mTouchSlop;
    private OnRefreshListener mListener;
    private int mMode = 1;
    private int mState = IDLE;
    private boolean mPinContent;
    private boolean mKeepRefreshView;
    private boolean mPinRefreshViewWhileLoading;
    private float mDownY;
    private boolean mDragging;
    private int mOffset;

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public int getMode() {
        return mMode;
    }

    /** The content stays in place while pulled; the indicator slides over it. */
    public void setEnablePinContentView(boolean enable) {
        mPinContent = enable;
    }

    /** The indicator stays shown until refreshComplete(). */
    public void setEnableKeepRefreshView(boolean enable) {
        mKeepRefreshView = enable;
    }

    /** While refreshing or loading, the content goes back to its place and the indicator lies over it. */
    public void setEnablePinRefreshViewWhileLoading(boolean enable) {
        mPinRefreshViewWhileLoading = enable;
    }

    /** True while a refresh or a load is running. */
    public boolean isRefreshing() {
        return mState != IDLE;
    }

    /** Starts a refresh as if pulled down, when the mode allows refreshing and nothing runs. */
    public void autoRefresh() {
        if (!canRefresh() || mState != IDLE) return;
        begin(true);
    }

    /** Ends the running refresh or load. */
    public void refreshComplete() {
        if (mState == IDLE) return;
        mState = IDLE;
        // The content snaps back at once instead of scrolling back smoothly as in
        // SmoothRefreshLayout.
        mOffset = 0;
        requestLayout();
        if (mListener != null) mListener.onRefreshComplete();
    }

    private boolean canRefresh() {
        return mMode == 1 || mMode == 4;
    }

    private boolean canLoadMore() {
        return mMode == 4;
    }

    private void begin(final boolean isRefresh) {
        mState = isRefresh ? REFRESHING : LOADING;
        int h = indicatorHeight(isRefresh ? mHeader : mFooter);
        // The offset jumps straight to its refreshing position, without the scroll animation
        // SmoothRefreshLayout plays.
        mOffset = mKeepRefreshView ? (isRefresh ? h : -h) : 0;
        requestLayout();
        // Posted, like the end of a scroll animation, so callers may finish setting up first.
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == (isRefresh ? REFRESHING : LOADING) && mListener != null) {
                    mListener.onRefreshBegin(isRefresh);
                }
            }
        });
    }

    private int indicatorHeight(View v) {
        int h = v.getMeasuredHeight();
        return h > 0 ? h : (int) (40 * getResources().getDisplayMetrics().density);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mHeader && c != mFooter) return c;
        }
        return null;
    }

    private void addIndicators() {
        // Added after the content so they draw above it.
        if (mHeader.getParent() == null) addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (mFooter.getParent() == null) addView(mFooter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addIndicators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addIndicators();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            if (c != mHeader && c != mFooter && c.getVisibility() != GONE) {
                w = Math.max(w, c.getMeasuredWidth());
                h = Math.max(h, c.getMeasuredHeight());
            }
        }
        w += getPaddingLeft() + getPaddingRight();
        h += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        int top = getPaddingTop(), bottom = height - getPaddingBottom();
        View content = content();
        if (content != null) {
            boolean pinned = mPinContent || (mState != IDLE && mPinRefreshViewWhileLoading);
            int dy = pinned ? 0 : mOffset;
            content.layout(getPaddingLeft(), top + dy, getPaddingLeft() + content.getMeasuredWidth(),
                    top + dy + content.getMeasuredHeight());
        }
        mHeader.setVisibility(mOffset > 0 ? VISIBLE : GONE);
        mFooter.setVisibility(mOffset < 0 ? VISIBLE : GONE);
        int hw = mHeader.getMeasuredWidth(), hh = mHeader.getMeasuredHeight();
        int hTop = top + Math.min(mOffset, hh) - hh;
        mHeader.layout((width - hw) / 2, hTop, (width + hw) / 2, hTop + hh);
        int fw = mFooter.getMeasuredWidth(), fh = mFooter.getMeasuredHeight();
        int fTop = bottom + Math.max(mOffset, -fh);
        mFooter.layout((width - fw) / 2, fTop, (width + fw) / 2, fTop + fh);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleTouch(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN && mState == IDLE && isEnabled();
    }

    private boolean handleTouch(MotionEvent ev) {
        if (!isEnabled() || mState != IDLE) return false;
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    if (dy > mTouchSlop && canRefresh() && (content == null || !content.canScrollVertically(-1))) {
                        mDragging = true;
                    } else if (dy < -mTouchSlop && canLoadMore() && (content == null || !content.canScrollVertically(1))) {
                        mDragging = true;
                    }
                    if (mDragging) {
                        mDownY = ev.getY();
                        dy = 0;
                        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    // Half of the finger's travel, not past the start in the other direction.
                    int offset = (int) (dy / 2);
                    mOffset = canRefresh() && offset > 0 ? offset : canLoadMore() && offset < 0 ? offset : 0;
                    requestLayout();
                }
                return mDragging;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!mDragging) return false;
                mDragging = false;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && mOffset > 0 && mOffset >= indicatorHeight(mHeader)) {
                    begin(true);
                } else if (up && mOffset < 0 && -mOffset >= indicatorHeight(mFooter)) {
                    begin(false);
                } else {
                    // A short pull also snaps back here rather than scrolling back as in
                    // SmoothRefreshLayout.
                    mOffset = 0;
                    requestLayout();
                }
                return true;
            }
            default:
                return mDragging;
        }
    }
}
