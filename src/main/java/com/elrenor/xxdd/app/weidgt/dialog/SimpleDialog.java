/*
 * A small dialog with a text and one button. The constructor inflates the layout, sets it 280 dp
 * wide and wires the close icon, so the getters return usable views right after construction. The
 * caller fills in the text and sets the button's behaviour, which the dialog itself leaves alone.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.elrenor.xxdd.R;

/**
 * @desc: 简单的对话框（里面可以显示文本和按钮）
 */
public class SimpleDialog extends AppCompatDialog {

    TextView txtDesc;
    Button btnNext;

    public SimpleDialog(Context context) {
        super(context, R.style.IntegralRuleDialog);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_simple_dialog, null);
        // At a density of 3 this is 840 px wide.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(SizeUtils.dp2px(280), ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs any cancel listener and then dismisses, unlike a plain dismiss.
                cancel();
            }
        });
        txtDesc = view.findViewById(R.id.txt_desc);
        btnNext = view.findViewById(R.id.btn_next);

        setContentView(view);
    }

    public TextView getTxtDesc() {
        return txtDesc;
    }

    public Button getBtnNext() {
        return btnNext;
    }
}
