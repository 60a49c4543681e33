/*
 * Share sheet with a show-comment toggle. The layout is inflated into this vertical LinearLayout
 * and bound by ButterKnife. The comment area flips isShowComment and swaps its icon, each platform
 * button reports its SHARE_MEDIA value and the current flag to the listener, and cancel calls
 * onCancel. Clicks made while no listener is set are ignored, except the toggle, which still
 * flips.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrenor.xxdd.R;

public class HomeworkShareView extends LinearLayout {

    private OnHomeworkShareListener homeworkShareListener;

    @BindView(R.id.iv_comment)
    ImageView ivComment;

    /**
     * Starts true and flips on each tap of layout_comment; its value at share time is passed to
     * onPreShare.
     */
    private boolean isShowComment = true;

    public HomeworkShareView(Context context) {
        super(context);
        init();
    }

    public HomeworkShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeworkShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setHomeworkShareListener(OnHomeworkShareListener homeworkShareListener) {
        this.homeworkShareListener = homeworkShareListener;
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflated without a parent, so the layout root's own LayoutParams are dropped and addView
        // gives it this vertical LinearLayout's defaults, match_parent width and wrap_content
        // height. bind then wires ivComment and the click methods by looking up views inside view.
        View view = View.inflate(getContext(), R.layout.layout_homework_share, null);
        addView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.layout_comment})
    public void onClickShowComment(View view) {
        // The icon is set only on taps, so before the first tap it is whatever the layout
        // declares, while the flag already reads true.
        if (isShowComment) {
            ivComment.setBackgroundResource(R.mipmap.img_homework_share_comment_unselect);
            isShowComment = false;
        } else {
            ivComment.setBackgroundResource(R.mipmap.img_homework_share_comment_select);
            isShowComment = true;
        }
    }

    @OnClick({R.id.layout_wechat})
    public void onClickWechat(View view) {
        if (homeworkShareListener != null) {
            homeworkShareListener.onPreShare(SHARE_MEDIA.WEIXIN, isShowComment);
        }
    }

    @OnClick({R.id.layout_friends})
    public void onClickFriends(View view) {
        if (homeworkShareListener != null) {
            homeworkShareListener.onPreShare(SHARE_MEDIA.WEIXIN_CIRCLE, isShowComment);
        }
    }

    @OnClick({R.id.layout_qq})
    public void onClickQQ(View view) {
        if (homeworkShareListener != null) {
            homeworkShareListener.onPreShare(SHARE_MEDIA.QQ, isShowComment);
        }
    }

    @OnClick({R.id.layout_qqzone})
    public void onClickQQZone(View view) {
        if (homeworkShareListener != null) {
            homeworkShareListener.onPreShare(SHARE_MEDIA.QZONE, isShowComment);
        }
    }

    @OnClick({R.id.btn_cancel})
    public void onClickCancel(View view) {
        if (homeworkShareListener != null) {
            homeworkShareListener.onCancel();
        }
    }

    public interface OnHomeworkShareListener {
        void onPreShare(SHARE_MEDIA share_media, boolean isShowComment);
        void onCancel();
    }
}
