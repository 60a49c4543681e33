/*
 * Shows coin amounts as checkboxes with one row checked at a time; the last row holds a free-form
 * amount. mSelectList keeps one flag per item and mSelectPosition keeps the checked index. A tap
 * moves the flag, tells the listener, and redraws all rows so each box matches mSelectList.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class IntegralListAdapter extends BaseRvAdapter<IntegralListAdapter.ViewHolder, String> {

    OnIntegralChooseListener mOnIntegralChooseListener;
    List<Boolean> mSelectList = new ArrayList<>();
    int mSelectPosition = 0;
    int mParentWidth = 0, mParentHeight = 0;

    public interface OnIntegralChooseListener {
        void onIntegralChoose(String integral,int position);
    }

    public void setOnIntegralChooseListener(OnIntegralChooseListener onIntegralChooseListener) {
        mOnIntegralChooseListener = onIntegralChooseListener;
    }

    public void setOtherIntegral(String integral) {
        // Replaces the last item, which is the free-form row. The list must not be empty: with
        // size 0 the index is -1 and set throws.
        getData().set(getData().size() - 1, integral);
        refreshData(getData());
    }

    public IntegralListAdapter(List<String> list) {
        super(list);
        // Three items give [true, false, false] with mSelectPosition 0; an empty list leaves
        // mSelectList empty.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                mSelectPosition = i;
                mSelectList.add(i, true);
            } else {
                mSelectList.add(i, false);
            }
        }
    }


    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        mParentWidth = parent.getWidth();
        mParentHeight = parent.getHeight();
        return new ViewHolder(getViewInflate(R.layout.item_integral, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, final int position) {
        final String integral = getData().get(position);

        LogUtils.i("学习币列表：" + getData());

        // Every row except the last gets the learning_coin suffix, so "50" shows as 50 followed by
        // that string; the last row shows its text as is.
        if(position != getData().size()-1){
            holder.mCbIntegral.setText(integral + MyApplication.getStrings(R.string.learning_coin));
        }else{
            holder.mCbIntegral.setText(integral);
        }
        if (mSelectList.get(position)) {
            holder.mCbIntegral.setChecked(true);
        } else {
            holder.mCbIntegral.setChecked(false);
        }
        holder.mCbIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old flag is cleared before the new one is set, so only one flag stays true.
                // Tapping row 2 after row 0 turns [true, false, false] into [false, false, true]
                // and reports that row's text with position 2.
                mSelectList.set(mSelectPosition, false);
                mSelectPosition = position;
                mSelectList.set(mSelectPosition, true);
                if (mOnIntegralChooseListener != null) {
                    mOnIntegralChooseListener.onIntegralChoose(integral, mSelectPosition);
                }
                // A CheckBox toggles itself when clicked, so redrawing resets every box from
                // mSelectList, including a tapped box that was already checked.
                notifyDataSetChanged();
            }
        });

    }

    public static class ViewHolder extends BaseRvAdapter.BaseViewHolder {

        @BindView(R.id.cb_integral)
        CheckBox mCbIntegral;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
