/*
 * A vertical LinearLayout that inflates a chooser layout and reports taps to one listener.
 * txt_diary sends type 0, txt_err sends type 1, and txt_close calls onClose. Every constructor
 * runs the same inflation and binding, so the view works whether it is built in code or from XML.
 */
package com.elrenor.xxdd.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.xxdd.R;

public class SelectDiaryTypeView extends LinearLayout {

    /**
     * May be null; each handler then ignores the tap, so clicks made before
     * setOnSelectTypeListener are lost rather than queued.
     */
    private OnSelectTypeListener listener;

    public SelectDiaryTypeView(Context context) {
        super(context);
        initView();
    }

    public SelectDiaryTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectDiaryTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Only one listener is held: a new call replaces the old one, and passing null silences the
     * view.
     */
    public void setOnSelectTypeListener(OnSelectTypeListener listener){
        this.listener = listener;
    }

    /**
     * The inflated layout is added as a child and then bound, so the click handlers attach to
     * views inside this LinearLayout.
     */
    private void initView(){
        setOrientation(LinearLayout.VERTICAL);
        View view = View.inflate(getContext(), R.layout.layout_select_diary_type, null);
        addView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.txt_diary)
    public void onClickMan(View v){
        if (listener != null)
            listener.onTypeSelected(0);
    }

    @OnClick(R.id.txt_err)
    public void onClickFemale(View v){
        if (listener != null)
            listener.onTypeSelected(1);
    }

    @OnClick(R.id.txt_close)
    public void onClickClose(View v){
        if (listener != null)
            listener.onClose();
    }

    public interface OnSelectTypeListener {
        /**
         * 选择类型
         * @param type 0:日记，1：错音错字
         */
        void onTypeSelected(int type);

        void onClose();
    }
}
