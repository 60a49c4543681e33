/*
 * Builds a title bar inside a vertical LinearLayout. The constructors copy the tool_bar attributes
 * into fields. The first onAttachedToWindow then adds a spacer the height of the status bar,
 * inflates R.layout.tool_bar and applies those fields through initToolbar. The public setters go
 * through post, so each change runs on the UI thread after that inflation has filled the view
 * fields. The left area calls onBackPressed on an Activity context, and the right area forwards
 * clicks to whatever listener is set when the click happens.
 */
package com.elrenor.xxdd.app.weidgt.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.elrenor.xxdd.R;

/**
 * ToolBar
 * 需要在配置中填写
 * <declare-styleable name="tool_bar">
 * <attr name="isHideBack" format="boolean" />
 * <attr name="imgLeft" format="reference" />
 * <attr name="imgRight" format="reference" />
 * <attr name="toolbarTitle" format="string" />
 * </declare-styleable>
 */
public class MyToolBar extends LinearLayout {
    /**
     * Nonzero after the first attach outside edit mode; onAttachedToWindow uses it to skip a
     * second inflation when the view is reattached.
     */
    int mStatusBarHeight = 0;
    String mTitle = "";
    boolean mIsHideBack = false;
    int mImgLeftId;
    /**
     * Resource ids from the attributes, 0 when absent, and initToolbar skips 0. The right id is
     * applied as a background, not as an image.
     */
    int mImgRightId;

    TextView mTvTitle;
    ImageView mIvBack;
    ImageView mIvRight;
    ViewGroup mLayoutRight;
    ViewGroup mLayoutLeft;
    /**
     * Read only when the right area is clicked, so it may be set before or after attachment; while
     * null, right clicks do nothing.
     */
    private OnClickListener mOnRightClickListener;

    public void setRightListener(OnClickListener onClickListener) {
        mOnRightClickListener = onClickListener;
    }

    public void setRightBg(final int bgId) {
        post(new Runnable() {
            @Override
            public void run() {
                mIvRight.setBackgroundResource(bgId);
            }
        });
    }

    /**
     * Replaces whatever is in the right area with v, reusing v's own LayoutParams width and
     * height, so v must already carry LayoutParams.
     */
    public void setCustomViewToRight(final View v) {
        post(new Runnable() {
            @Override
            public void run() {
                mLayoutRight.removeAllViews();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                mLayoutRight.addView(v, layoutParams.width, layoutParams.height);
            }
        });
    }

    public void setCustomViewToLeft(final View v) {
        post(new Runnable() {
            @Override
            public void run() {
                mLayoutLeft.removeAllViews();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                mLayoutLeft.addView(v, layoutParams.width, layoutParams.height);
            }
        });
    }

    /**
     * Posted, so it runs after initToolbar and overrides the mTitle text set there; the other
     * title setters behave the same way.
     */
    public void setTitle(@StringRes final int titleResId) {
        post(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setText(titleResId);
            }
        });
    }

    public void setTitle(final String title) {
        post(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setText(title);
            }
        });
    }

    public void setHtmlTitle(final String title) {
        post(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setText(Html.fromHtml(title));
            }
        });
    }

    public void setTitleColor(@ColorInt final int color) {
        post(new Runnable() {
            @Override
            public void run() {
                mTvTitle.setTextColor(color);
            }
        });
    }

    public MyToolBar(Context context) {
        super(context);
    }

    public MyToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCusAttrs(context, attrs);
    }

    public MyToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCusAttrs(context, attrs);
    }

    private void initCusAttrs(Context context, AttributeSet attrs) {
        // The indices below are positions in R.styleable.tool_bar and must stay in step with its
        // attribute order. recycle releases the TypedArray once the values are copied into fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tool_bar);

        String title = typedArray.getString(3);
        mTitle = title;
        mIsHideBack = typedArray.getBoolean(0, false);
        mImgLeftId = typedArray.getResourceId(1, 0);
        mImgRightId = typedArray.getResourceId(2, 0);
        typedArray.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setup runs once per instance. In edit mode the height stays 0, so each attach there
        // repeats the inflation.
        if (mStatusBarHeight != 0) return;

        setOrientation(LinearLayout.VERTICAL);

        if (!isInEditMode()) {
            mStatusBarHeight = BarUtils.getStatusBarHeight();
            // Only from KitKat on is the spacer added, MATCH_PARENT wide and mStatusBarHeight
            // tall, ahead of the inflated content so it sits on top.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View statusBar = new View(getContext());
                statusBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, mStatusBarHeight));
                addView(statusBar);
            }
        }

        // Inflating with this as parent returns this toolbar itself, so the findById calls search
        // both the spacer and the inflated content.
        View rootView = View.inflate(getContext(), R.layout.tool_bar, this);

        mTvTitle = ButterKnife.findById(rootView, R.id.tv_title);
        mIvBack = ButterKnife.findById(rootView, R.id.iv_back);
        mIvRight = ButterKnife.findById(rootView, R.id.iv_right);
        mLayoutRight = ButterKnife.findById(rootView, R.id.layout_right);
        mLayoutLeft = ButterKnife.findById(rootView, R.id.layout_left);

        initToolbar();

    }

    private void initToolbar() {
        mTvTitle.setText(mTitle);
        if (mImgLeftId != 0) mIvBack.setImageResource(mImgLeftId);
        if (mImgRightId != 0) mIvRight.setBackgroundResource(mImgRightId);
        // GONE removes the left area from layout entirely. When it is shown, a tap calls
        // onBackPressed only if the context is an Activity; otherwise the tap does nothing.
        if (mIsHideBack) {
            mLayoutLeft.setVisibility(GONE);
        } else {
            mLayoutLeft.setVisibility(VISIBLE);
            mLayoutLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).onBackPressed();
                    }
                }
            });
        }
        mLayoutRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRightClickListener != null) mOnRightClickListener.onClick(v);
            }
        });
    }
}
