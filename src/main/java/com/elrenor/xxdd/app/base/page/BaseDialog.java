/*
 * Base dialog that captures its context in onCreate and gives subclasses ButterKnife view binding,
 * empty init hooks, layout inflation and short toasts.
 */
package com.elrenor.xxdd.app.base.page;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;

public class BaseDialog extends AppCompatDialog {
    public Context mContext;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set only here, so getViewInflate needs onCreate to have run first.
        mContext = getContext();
    }


    /**
     * 初始化View
     */
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }


    public void initListener() {
    }


    public void initData() {
    }


    public View getViewInflate(int layout) {
        return View.inflate(mContext, layout, null);
    }


    public void showToast(String toast) {
        ToastUtils.showShort(toast);
    }
}
