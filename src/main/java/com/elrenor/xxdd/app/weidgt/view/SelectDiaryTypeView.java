/*
 * A vertical compound panel that inflates a diary-type layout with one choice item and one close
 * item, and reports taps to a single OnSelectType listener. The choice reports type 0 through
 * onSelect, while close goes through a separate onClose call. Both taps are dropped when no
 * listener has been set.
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

public class SelectDiaryTypeView extends LinearLayout {

    private SelectDiaryTypeView.OnSelectType onSelectSexListener;

    public void setOnSelectTypeListener(SelectDiaryTypeView.OnSelectType onSelectSexListener) {
        this.onSelectSexListener = onSelectSexListener;
    }

    public SelectDiaryTypeView(Context context) {
        super(context);
        init();
    }

    public SelectDiaryTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectDiaryTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor builds the panel the same way. The layout is inflated without a parent and
     * added with LinearLayout's default vertical params. It is then bound, so that txt_diary and
     * txt_close reach the handlers below.
     */
    private void init() {
        this.setOrientation(VERTICAL);
        View root = View.inflate(getContext(), R.layout.layout_select_diary_type, null);
        addView(root);
        ButterKnife.bind(this, root);
    }

    @OnClick(R.id.txt_diary)
    public void onClickMan(View view) {
        if (onSelectSexListener != null) {
            onSelectSexListener.onSelect(0);
        }
    }

    @OnClick(R.id.txt_close)
    public void onClickClose(View view) {
        if (onSelectSexListener != null) {
            onSelectSexListener.onClose();
        }
    }

    /**
     * onSelect carries the chosen type as an int; the only value this panel sends is 0. Close has
     * its own method, so it cannot be confused with a type value.
     */
    public interface OnSelectType {
        void onSelect(int type);

        void onClose();
    }
}
