/*
 * Share sheet without the comment toggle. The layout is inflated into this vertical LinearLayout
 * and bound by ButterKnife. Each of the three platform buttons reports its SHARE_MEDIA value to
 * the listener, and cancel calls onCancel; taps made while no listener is set do nothing.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrenor.xxdd.R;

public class MainShareView extends LinearLayout {

    /**
     * Set through setShareListener; each click handler checks it for null before calling it.
     */
    private OnShareListener homeworkShareListener;

    public MainShareView(Context context) {
        super(context);
        init();
    }

    public MainShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setShareListener(OnShareListener homeworkShareListener) {
        this.homeworkShareListener = homeworkShareListener;
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflated with no parent and then added, so the layout root takes this LinearLayout's
        // default LayoutParams; ButterKnife then binds the click methods to views inside it.
        View view = View.inflate(getContext(), R.layout.layout_main_share, null);
        addView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.layout_wechat})
    public void onClickWechat(View view) {
        if (homeworkShareListener != null) {
            homeworkShareListener.onPreShare(SHARE_MEDIA.WEIXIN);
        }
    }

    @OnClick({R.id.layout_friends})
    public void onClickFriends(View view) {
        if (homeworkShareListener != null) {
            homeworkShareListener.onPreShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    @OnClick({R.id.layout_qq})
    public void onClickQQ(View view) {
        if (homeworkShareListener != null) {
            homeworkShareListener.onPreShare(SHARE_MEDIA.QQ);
        }
    }

    @OnClick({R.id.btn_cancel})
    public void onClickCancel(View view) {
        if (homeworkShareListener != null) {
            homeworkShareListener.onCancel();
        }
    }

    /**
     * onPreShare receives only the chosen platform, unlike the homework sheet's listener, which
     * also receives the comment flag.
     */
    public interface OnShareListener {
        void onPreShare(SHARE_MEDIA share_media);
        void onCancel();
    }
}
