/*
 * A vertical compound panel with three items, man, female and secrecy, each tap reported to one
 * listener as the matching Constant.Sex value. ButterKnife binding routes the taps to the
 * handlers, and each handler does nothing when no listener is set. There is no close item, so
 * every tap results in a choice.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.constant.Constant;

public class SelectSexView extends LinearLayout {

    /**
     * The field has the same name as the interface type. Inside this class, that name used in an
     * expression refers to the field, per Java's rule that variables obscure types.
     */
    private onSelectSexListener onSelectSexListener;

    public void setOnSelectSexListener(onSelectSexListener onSelectSexListener) {
        this.onSelectSexListener = onSelectSexListener;
    }

    public SelectSexView(Context context) {
        super(context);
        init();
    }

    public SelectSexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectSexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated with no parent and added with LinearLayout's default vertical params.
     * Binding must run on that root so that txt_man, txt_female and txt_secrecy are found.
     */
    private void init() {
        this.setOrientation(VERTICAL);
        View root = View.inflate(getContext(), R.layout.layout_select_sex, null);
        addView(root);
        ButterKnife.bind(this, root);
    }

    @OnClick(R.id.txt_man)
    public void onClickMan(View view) {
        if (onSelectSexListener != null) {
            onSelectSexListener.onSelect(Constant.Sex.Man);
        }
    }

    @OnClick(R.id.txt_female)
    public void onClickFemale(View view) {
        if (onSelectSexListener != null) {
            onSelectSexListener.onSelect(Constant.Sex.Female);
        }
    }

    @OnClick(R.id.txt_secrecy)
    public void onClickSecrecy(View view) {
        if (onSelectSexListener != null) {
            onSelectSexListener.onSelect(Constant.Sex.Secrecy);
        }
    }

    /**
     * Receives exactly one of Man, Female or Secrecy for each tap.
     */
    public interface onSelectSexListener {
        void onSelect(Constant.Sex photo);
    }
}
