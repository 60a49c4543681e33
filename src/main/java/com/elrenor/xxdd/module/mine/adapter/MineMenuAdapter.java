/*
 * Builds the mine page menu rows from a list of icon resource ids. createVH inflates
 * item_mine_menu; bindVH sets the icon, looks up the name by the same position and attaches a
 * click handler. The listener may be set at any time, because each click reads the field when it
 * happens.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;

import java.util.List;

/**
 * Rows of the mine page menu. The data are the row icons; the name of row i is entry i of
 * R.array.mine_menu_name, and a tap reports the row position to the listener.
 */
public class MineMenuAdapter extends BaseRvAdapter<MineMenuAdapter.ViewHolder, Integer> {

    /**
     * May stay null; clicks are then ignored.
     */
    OnMenuClickListener mOnMenuClickListener;

    public MineMenuAdapter(List<Integer> data) {
        super(data);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_mine_menu, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, final int position) {
        holder.mIvIcon.setImageResource(getData().get(position));
        // The name array needs at least as many entries as there are icons; with five names, a
        // sixth icon throws ArrayIndexOutOfBoundsException here.
        holder.mTvName.setText(MyApplication.getStringArr(R.array.mine_menu_name)[position]);
        // Each bind replaces the handler, so a recycled row reports the position it currently
        // shows, captured as final.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuClickListener != null) {
                    mOnMenuClickListener.onMenuClick(position);
                }
            }
        });
    }

    public static class ViewHolder extends BaseRvAdapter.BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnMenuClickListener {
        void onMenuClick(int position);
    }
}
