/*
 * Shows a dialog from its own layout, sized to 80% of screen width, whose only button closes it.
 * The layout is bound to this dialog before setContentView, so the click handler sits on the
 * inflated view directly.
 */
package com.elrenor.xxdd.ui;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.elrenor.xxdd.R;

public class ResignOverStyleTwoDialog extends AppCompatDialog {

    private Context context;

    public ResignOverStyleTwoDialog(Context context) {
        super(context, R.style.jifen_rule_dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_resign_over_style_two_dialog, null);
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @OnClick(R.id.txt_ok)
    public void onClickOK(){
        dismiss();
    }
}
