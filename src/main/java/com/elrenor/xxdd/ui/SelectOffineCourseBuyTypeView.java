/*
 * Lets the user pick between two payment rows, zhihuidou and jifen, holding the choice in
 * selectedType and marking it by swapping icon backgrounds. Tapping the chosen row clears it to
 * TYPE_NONE, and tapping the other row moves the choice there. The submit button hands whatever is
 * current, including -1, to the listener. selectJifen and selectZhihuidou fix the view on one
 * option by hiding the other row.
 */
package com.elrenor.xxdd.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.xxdd.R;

public class SelectOffineCourseBuyTypeView extends LinearLayout {

    /**
     * These are the values passed to onBuyTypeSelected; TYPE_NONE means neither row is chosen.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_ZHIHUIDOU = 0;
    public static final int TYPE_JIFEN = 1;

    private OnBuyTypeSelectedListener listener;
    @BindView(R.id.iv_zhihuidou)
    ImageView ivZhihuidou;
    @BindView(R.id.iv_jifen)
    ImageView ivJifen;
    @BindView(R.id.layout_zhihuidou)
    View layoutZhihuidou;
    @BindView(R.id.layout_jifen)
    View layoutJifen;

    /**
     * Starts on zhihuidou. The constructor sets no icon backgrounds, so the icons show whatever
     * the layout gives until a handler or select method runs.
     */
    private int selectedType = TYPE_ZHIHUIDOU;

    public SelectOffineCourseBuyTypeView(Context context) {
        super(context);
        initView();
    }

    public SelectOffineCourseBuyTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectOffineCourseBuyTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Only one listener is held; a new call replaces it.
     */
    public void setSelectBuyTypeListener(OnBuyTypeSelectedListener listener){
        this.listener = listener;
    }

    private void initView(){
        setOrientation(LinearLayout.VERTICAL);
        View view = View.inflate(getContext(), R.layout.layout_select_buy_course_type, null);
        addView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.layout_zhihuidou)
    public void onClickZhihuidou(View v){
        // Example: from the start value 0, a tap here clears to -1 and resets only this icon,
        // since the handlers never leave both icons selected. A second tap sets 0 again and also
        // resets the jifen icon.
        if (selectedType == TYPE_ZHIHUIDOU){
            selectedType = TYPE_NONE;
            ivZhihuidou.setBackgroundResource(R.mipmap.img_bg_unselected);
        }else{
            selectedType = TYPE_ZHIHUIDOU;
            ivZhihuidou.setBackgroundResource(R.mipmap.img_bg_selected);
            ivJifen.setBackgroundResource(R.mipmap.img_bg_unselected);
        }
    }

    @OnClick(R.id.layout_jifen)
    public void onClickJifen(View v){
        // Mirrors the zhihuidou handler: from 0, a tap here moves to 1 and swaps both icons; a
        // second tap clears to -1.
        if (selectedType == TYPE_JIFEN){
            selectedType = TYPE_NONE;
            ivJifen.setBackgroundResource(R.mipmap.img_bg_unselected);
        }else {
            selectedType = TYPE_JIFEN;
            ivZhihuidou.setBackgroundResource(R.mipmap.img_bg_unselected);
            ivJifen.setBackgroundResource(R.mipmap.img_bg_selected);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit(View v){
        // Nothing blocks submitting with no row chosen, so the listener must handle -1.
        if (listener != null)
            listener.onBuyTypeSelected(selectedType);
    }

    /**
     * Hides the zhihuidou row so only jifen remains to toggle. The zhihuidou icon is not reset,
     * but its row is no longer shown.
     */
    public void selectJifen() {
        layoutZhihuidou.setVisibility(GONE);
        selectedType = TYPE_JIFEN;
        ivJifen.setBackgroundResource(R.mipmap.img_bg_selected);
    }

    /**
     * Same as selectJifen with the roles swapped: the jifen row is hidden and the value becomes 0.
     */
    public void selectZhihuidou() {
        layoutJifen.setVisibility(GONE);
        selectedType = TYPE_ZHIHUIDOU;
        ivZhihuidou.setBackgroundResource(R.mipmap.img_bg_selected);
    }

    public interface OnBuyTypeSelectedListener {
        /**
         * 选择类型
         * @param buyType :0-智慧豆购买，1：积分购买，-1：未选择
         */
        void onBuyTypeSelected(int buyType);
    }
}
