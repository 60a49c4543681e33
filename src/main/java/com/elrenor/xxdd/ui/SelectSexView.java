/*
 * A vertical LinearLayout that inflates a three-option gender picker as its child and reports each
 * click as one AppConstants.Gender callback. Every constructor runs initView, which adds the
 * layout and binds the handlers. Each handler then passes its fixed value to the registered
 * OnSelectSexListener.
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
import com.elrenor.xxdd.app.AppConstants;

public class SelectSexView extends LinearLayout {

    /**
     * Stays null until setOnSelectSexListener is called. Every handler checks it, so clicks made
     * before registration are silently dropped.
     */
    private OnSelectSexListener listener;

    public SelectSexView(Context context) {
        super(context);
        initView();
    }

    public SelectSexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectSexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }





    public void setOnSelectSexListener(OnSelectSexListener listener) {
        this.listener = listener;
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        View view = View.inflate(getContext(), R.layout.layout_select_sex, null);
        addView(view);
        // Binding uses the inflated child as the lookup root, so the option ids must exist in
        // layout_select_sex.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.txt_man)
    public void onClickMan(View view) {
        if(listener!=null) {
            listener.onSexSelected(AppConstants.Gender.Man);
        }
    }


    @OnClick(R.id.txt_female)
    public void onClickFemale(View view) {
        if(listener!=null) {
            listener.onSexSelected(AppConstants.Gender.Female);
        }
    }

    @OnClick(R.id.txt_secrecy)
    public void onClickSecrecy(View view) {
        if(listener!=null) {
            listener.onSexSelected(AppConstants.Gender.Secrecy);
        }
    }



    public interface OnSelectSexListener {

        void onSexSelected(AppConstants.Gender gender);
    }
}
