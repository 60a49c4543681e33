/*
 * Each Integer in the list is used as a drawable resource id. createVH inflates
 * item_my_member_menu and bindVH sets the image for that position. No click handlers are attached
 * here.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;

import java.util.List;

/**
 * Grid of membership privileges; each cell only shows its icon.
 */
public class MyMemberMenuAdapter extends BaseRvAdapter<MyMemberMenuAdapter.ViewHolder, Integer> {

    public MyMemberMenuAdapter(List<Integer> data) {
        super(data);
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_my_member_menu, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        // The Integer is unboxed, so a null entry throws NullPointerException here.
        holder.mIvIcon.setImageResource(getData().get(position));
    }

    public static class ViewHolder extends BaseRvAdapter.BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
