/*
 * A vertical compound panel that inflates an address action layout and turns taps on its modify,
 * delete and close items into one callback carrying a Constant.OperateAddress value.
 * ButterKnife.bind wires each item to its handler through OperateAddressView_ViewBinding. Each
 * handler forwards to whatever listener was last set, and does nothing while none is set.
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

public class OperateAddressView extends LinearLayout {

    /**
     * The one receiver for all three actions. It is null until setOnOperateAddressListener is
     * called, and passing null to that setter silences the panel again.
     */
    private onOperateAddressListener onSelectPhotoListener;

    public void setOnOperateAddressListener(onOperateAddressListener onSelectPhotoListener) {
        this.onSelectPhotoListener = onSelectPhotoListener;
    }

    public OperateAddressView(Context context) {
        super(context);
        init();
    }

    public OperateAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OperateAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors share this step, so the panel is built the same way from code or from
     * XML. The layout is inflated with no parent, so LinearLayout's default vertical params apply
     * when it is added: full width and content height. Binding then searches that inflated root
     * for the three tap targets.
     */
    private void init() {
        this.setOrientation(VERTICAL);
        View root = View.inflate(getContext(), R.layout.layout_operate_address, null);
        addView(root);
        ButterKnife.bind(this, root);
    }

    @OnClick(R.id.txt_modify)
    public void onClickTakePhoto(View view) {
        if (onSelectPhotoListener != null) {
            onSelectPhotoListener.onSelect(Constant.OperateAddress.Modify);
        }
    }

    @OnClick(R.id.txt_delete)
    public void onClickAlbum(View view) {
        if (onSelectPhotoListener != null) {
            onSelectPhotoListener.onSelect(Constant.OperateAddress.Delete);
        }
    }

    @OnClick(R.id.txt_close)
    public void onClickClose(View view) {
        if (onSelectPhotoListener != null) {
            onSelectPhotoListener.onSelect(Constant.OperateAddress.Close);
        }
    }

    /**
     * onSelect receives Modify, Delete or Close, depending on which item was tapped.
     */
    public interface onOperateAddressListener {
        void onSelect(Constant.OperateAddress photo);
    }
}
